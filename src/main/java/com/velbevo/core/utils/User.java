package com.velbevo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.velbevo.core.InnerApplication;
import com.velbevo.core.bean.UserBean;

/**
 * The logged-in user and their token, kept in the "user_info" preferences. Logged in means a
 * token is stored.
 */
public class User {

    private static final String SP_NAME = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final Gson GSON = new Gson();

    private static SharedPreferences sp() {
        return InnerApplication.getInnerApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putUser(UserBean userBean) {
        if (userBean == null) return;
        sp().edit().putString(KEY_USER, GSON.toJson(userBean)).commit();
    }

    /**
     * The stored user, or an empty one when none is stored (or it can't be read), as after a
     * logout: callers read its fields without a null test.
     */
    public static UserBean getUser() {
        String json = sp().getString(KEY_USER, "");
        try {
            UserBean user = TextUtils.isEmpty(json) ? null : GSON.fromJson(json, UserBean.class);
            return user == null ? new UserBean() : user;
        } catch (Exception e) {
            return new UserBean();
        }
    }

    public static void removeUserInfo() {
        sp().edit().remove(KEY_USER).commit();
    }

    public static void putToken(String token) {
        sp().edit().putString(KEY_TOKEN, token).commit();
    }

    /**
     * The stored token, "" when logged out.
     */
    public static String getToken() {
        return sp().getString(KEY_TOKEN, "");
    }

    public static void removeToken() {
        sp().edit().remove(KEY_TOKEN).commit();
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * Log out: forgets the token and the user.
     */
    public static void cleanInfo() {
        sp().edit().clear().commit();
    }
}
