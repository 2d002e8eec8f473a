/*
 * Keeps one flag under the yinsi key in the private "meipin_data" preferences file, through one
 * lazily created shared instance. isAgree reads it as false until setAgree stores a value.
 */
package com.velbevo.meipinxiu.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbevo.core.utils.BaseSharedPreferences;
import com.velbevo.meipinxiu.base.BaseApp;

public class CommonHelper extends BaseSharedPreferences {
    private static CommonHelper helper;

    private final String yinsi = "yinsi";

    private CommonHelper() {
    }

    public static CommonHelper getInstance() {
        if (helper == null) {
            synchronized (CommonHelper.class) {
                if (helper == null) {
                    helper = new CommonHelper();
                }
            }
        }
        return helper;
    }

    public void setAgree(boolean agree) {
        putBool(yinsi, agree);
    }

    public boolean isAgree() {
        return getBool(yinsi, false);
    }


    @Override
    public SharedPreferences getSharedPreference() {
        // Uses BaseApp.getContext() rather than getInstance(), and a file separate from AppSp's,
        // so the two sets of values do not mix.
        return BaseApp.getContext().getSharedPreferences("meipin_data", Context.MODE_PRIVATE);
    }
}
