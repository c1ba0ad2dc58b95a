/*
 * Key names for SpUtils preferences. The values are the strings actually stored, so changing one
 * leaves data saved under the old name unread. isTest and istest are separate keys that differ
 * only in case.
 */
package com.telrevio.zdj.utils;

public interface SpFiled {
    String formhash = "Formhash";
    String mycookie = "MY_COOKIE";
    String videourl = "VideoURL";
    String isTest = "isTest";
    String CHANNELID = "channelid";
    String username = "Username";
    String avat = "avat";
    String addImg = "addImg";
    String manid = "manid";
    String islogin = "isLogin";
    String headimgurl = "headimgurl";
    String WXAuth = "wxauth";
    String AliAuth = "aliauth";
    String AUTH = "auth";
    String MineRefresh = "mineRefresh";
    String isVip = "isVip";
    String istest = "istest";
    String newAll = "newAll";
    String yaocode = "yaocode";
    String getLog = "getLog";
    String mysetuid = "myuuid";

    String hideGame = "hidegame";
    String videoRecordTime = "videoRecordTime";
}
