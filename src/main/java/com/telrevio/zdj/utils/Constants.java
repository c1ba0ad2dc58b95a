/*
 * Shared keys and settings: final string keys plus mutable statics (BASEPIC, ISTEST, MAXID,
 * isDelete) that any code can change at run time, starting as empty, 0 and false.
 */
package com.telrevio.zdj.utils;

/**
 * 类描述 ：数据
 */
public class Constants {

    public static final String ISLOGIN ="ISLOGIN";//是否登录
    public static final String ISCACHE ="ISCACHE";//是否缓存
    public static final String ADD_ADDRESS_NAME ="add_address_name";
    public static final String ADD_ADDRESS_PHONE ="add_address_phone";
    public static final String APP_ID="YOUR_WECHAT_APP_ID";
    public static String BASEPIC="";
    public static int ISTEST;
    public static int MAXID;
    public static boolean isDelete;
    public final static String PICFILES = "PICFILESLOCATION";//SD卡下图片文件存储路径

}
