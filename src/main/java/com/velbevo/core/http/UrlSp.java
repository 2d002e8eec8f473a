/*
 * Stores the chosen server mode and base url in SharedPreferences through a lazily created
 * singleton.
 */
package com.velbevo.core.http;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbevo.core.InnerApplication;
import com.velbevo.core.utils.BaseSharedPreferences;

public class UrlSp extends BaseSharedPreferences {
    private final String mode = "mode";
    private final String url = "url";

    private UrlSp() {
    }

    private static UrlSp urlSp;

    /**
     * 公开的唯一的获取单例的方法
     */
    public static UrlSp getInstance() {
        if (urlSp == null) {
            synchronized (UrlSp.class) {
                if (urlSp == null) {
                    urlSp = new UrlSp();
                }
            }
        }

        return urlSp;
    }

    public void setMode(int mode){
        this.putInt("mode",mode);
    }
    public int getMode(){
        // Returns 1 when no mode has been stored.
        return this.getInt("mode",1);
    }

    public void setUrl(String str){
        this.putString("url",str);
    }
    public String getUrl(){
        // Const.BASE_URL is built from this value only when Const loads and in resetResources, so
        // a new url takes effect only after resetResources runs.
        return this.getString("url","http://shop.appvendor.example");
    }

    /**
     * 必须重写的方法，该方法内定义SP的name和Mode
     */
    @Override
    public SharedPreferences getSharedPreference() {
        // The file name carries BaseHttpUrl.config_version, so version 27 reads url_config27;
        // raising the version opens a new, empty file, and both values fall back to their
        // defaults.
        return InnerApplication.getInnerApp().getSharedPreferences("url_config" + BaseHttpUrl.config_version, Context.MODE_PRIVATE);
    }
}
