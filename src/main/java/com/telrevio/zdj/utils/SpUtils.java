/*
 * Wraps one private SharedPreferences file named "SpUtils", reached through MyApp.getInstance(),
 * so MyApp must be set up before any call. Getters return "", 0 or false for missing keys. The
 * single-value setters use commit, which writes synchronously, while putHashMapData uses apply.
 * isLogin combines two stored values, and clearSp wipes the file but keeps the channel id.
 */
package com.telrevio.zdj.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telrevio.zdj.app.MyApp;

import java.util.HashMap;
import java.util.Map;

public class SpUtils {
    private static final String SP_NAME = "SpUtils";

    /**
     * 获得share preference string value 返回后没做null判断
     */
    public static String getSharePreStr(String key) {
        SharedPreferences sp = MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, "");
    }

    public static int getSharePreInt(String key) {
        SharedPreferences sp = MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getInt(key, 0);
    }

    public static boolean getSharePreBoolean(String key) {
        SharedPreferences sp = MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    /*已加同步执行方法*/
    public static void putSharePre(String key, String value) {
        MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static void putSharePre(String key, int value) {
        MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void putSharePre(String key, Boolean value) {
        MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    /**
     * Serializes the whole map with Gson into one string under tag; result is true only if
     * serialization did not throw, and apply runs either way, writing nothing new after a failure.
     */
    public static <K, V> boolean putHashMapData(String tag, Map<K, V> datas) {
        SharedPreferences.Editor editor = MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        boolean result = false;
        try {
            Gson gson = new Gson();//利用了Google的Gson原理
            String strJson = gson.toJson(datas);
            editor.putString(tag, strJson);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        editor.apply();
        return result;
    }

    //这里的泛型描述请参考上面的方法的泛型
    public static <V> HashMap<String, V> getHashMapData(String tag, Class<V> clazz) {
        SharedPreferences sharedPreferences = MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String strJson = sharedPreferences.getString(tag, "");
        HashMap<String, V> datas = new HashMap<>();
        // Expects the stored string to be a JSON object that Gson turns into one V; the returned
        // map holds that single value keyed by tag.
        JsonObject object = new JsonParser().parse(strJson).getAsJsonObject();
        V css = new Gson().fromJson(object, clazz);
        datas.put(tag, css);
        return datas;
    }

    public static void clearSp() {
        SharedPreferences preferences = MyApp.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        // The channel id is read before clearing so it can be written back afterwards; this
        // literal matches SpFiled.CHANNELID.
        String channelId = preferences.getString("channelid", "");
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear().apply();
        editor.commit();
        editor.putString(SpFiled.CHANNELID, channelId);
        editor.commit();
    }

    public static void remove(String key) {
        SharedPreferences.Editor sp = MyApp.getInstance()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        sp.remove(key);
        sp.commit();
    }

    /**
     * 已经登录成功，进入主界面
     */
    public static boolean isLogin() {
        String mCookie = getSharePreStr(SpFiled.mycookie);
        int isLogin = getSharePreInt(SpFiled.islogin);
        // True only when islogin is stored as 1 and the cookie is non-empty; for example, islogin
        // 1 with no stored cookie gives false.
        return isLogin == 1 && !TextUtils.isEmpty(mCookie);
    }
}
