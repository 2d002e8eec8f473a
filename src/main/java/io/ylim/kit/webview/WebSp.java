/*
 * Lazily created singleton that stores web settings, a cache mode and a clear-cache flag, in the
 * private web_config SharedPreferences file. Each setter uses commit, so it writes synchronously
 * before returning.
 */
package io.ylim.kit.webview;

import android.content.Context;
import android.content.SharedPreferences;

public class WebSp {

    private static WebSp sp;

    public static WebSp instance(){
        if(sp==null){
            synchronized (WebSp.class){
                if(sp==null){
                    sp = new WebSp();
                }
            }
        }
        return sp;
    }

    private WebSp(){

    }

    public void setCacheMode(Context context, int mode) {
        getSharedPreference(context).edit().putInt("cacheMode", mode).commit();
    }

    public int getCacheMode(Context context) {
        // Returns -1 when no mode has been stored.
        return getSharedPreference(context).getInt("cacheMode", -1);
    }

    public void setClearCache(Context context, boolean clear) {
        getSharedPreference(context).edit().putBoolean("clearCache", clear).commit();
    }

    public boolean getClearCache(Context context) {
        // Returns true when the flag has never been set.
        return getSharedPreference(context).getBoolean("clearCache", true);
    }

    public SharedPreferences getSharedPreference(Context context){
        return context.getSharedPreferences("web_config", Context.MODE_PRIVATE);
    }
}
