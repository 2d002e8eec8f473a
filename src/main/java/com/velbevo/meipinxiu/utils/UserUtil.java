/*
 * Saves, reads and clears the signed-in user's data, keeping the core User store, the IM kit and
 * push aliases in step. The splash ad banner is kept as Gson JSON in its own private
 * SharedPreferences file, "adBenner", under the same key. On logout, cleanInfo takes down push, IM
 * and the local user data in turn.
 */
package com.velbevo.meipinxiu.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velbevo.core.bean.UserBean;
import com.velbevo.core.utils.User;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.AdBennerBean;
import com.velbevo.meipinxiu.push.JPushHelper;
import com.velbevo.meipinxiu.sdk.tim.TIM;

import io.ylim.kit.IMCenter;
import io.ylim.lib.model.ChatUserType;

public class UserUtil {
    /**
     * 保存用户个人信息到SP
     */
    public static void putUser(UserBean userBean){
        User.putUser(userBean);
        // Registers the same id, nickname and avatar with the IM kit as a User-type connection, so
        // the chat identity matches the stored profile.
        IMCenter.saveConnUser(userBean.getId(),userBean.getNickname(),userBean.getAvatar(), ChatUserType.User.getValue());
    }

    /**
     * 设置开屏广告图
     */
    public static void putAdBenner(AdBennerBean adBennerBean){
        SharedPreferences    adBenner = BaseApp.getContext().getSharedPreferences("adBenner",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = adBenner.edit();
        String newAdBenner = new Gson().toJson(adBennerBean);
        editor.putString("adBenner",newAdBenner);
        // commit writes to disk right away on the calling thread, so a following getAdBenner reads
        // the new value.
        editor.commit();
    }

    /**
     * 移除开屏广告图
     */
    public static void removeAdBenner(){
        SharedPreferences    adBenner = BaseApp.getContext().getSharedPreferences("adBenner",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = adBenner.edit();
        // The key is set to an empty string rather than removed, and getAdBenner treats that empty
        // string as meaning no banner.
        editor.putString("adBenner","");
        editor.commit();
    }

    /**
     * 获得开屏广告图
     */
    public static AdBennerBean getAdBenner(){
        SharedPreferences    adBenner = BaseApp.getContext().getSharedPreferences("adBenner",Context.MODE_PRIVATE);
        String newAdBenner = adBenner.getString("adBenner","");
        // A missing key also yields "" through the default, so both cases return null.
        if ("".equals(newAdBenner)){
            return null;
        }
        return new Gson().fromJson(newAdBenner,AdBennerBean.class);
    }

    public static void removeUserInfo(){
        User.removeUserInfo();
    }

    /**
     * 保存登录token
     */
    public static void putToken(String token){
        User.putToken(token);
    }

    /**
     * 获得登录token
     */
    public static String getToken(){
        return User.getToken();
    }

    /**
     * 是否已经登录
     */
    public static boolean isLogin(){
        return User.isLogin();
    }

    /**
     * 退出登录后，移除token
     */
    public static void removeToken(){
        User.removeToken();
    }

    public static UserBean getUser(){
        UserBean user = User.getUser();
        return user;
    }

    public static void cleanInfo(){
        // The phone number must be read before User.cleanInfo clears the user, because the push
        // alias is removed by that number.
        String userTel = UserUtil.getUser().getTel();
        JPushHelper.instance().deleteAlias(userTel);
        //这里清除im信息
        IMCenter.getDbManager().clearAllDB();
        TIM.loginOut();
        User.cleanInfo();
    }

}
