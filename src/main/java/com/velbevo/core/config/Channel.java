/*
 * Reads the build channel from the app manifest meta-data and compares it against the known
 * channel names; isLocalConfig is what lets KeFuDomainConfig use locally stored endpoints.
 */
package com.velbevo.core.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.velbevo.core.InnerApplication;

public class Channel {
    public static final String guan_fang = "guanfang";
    public static final String hua_wei = "huawei";
    public static final String local_config = "local_config";

    public static boolean isGuanFang() {
        return getChannel().equals(guan_fang);
    }

    public static boolean isLocalConfig() {
        return getChannel().equals(local_config);
    }

    /**
     * 获取渠道号
     */
    public static String getChannel() {
        return getAppMetaData(InnerApplication.getInnerApp(), "UMENG_CHANNEL");
    }

    /**
     * Returns an empty string when the context is null, the key is empty or the package lookup
     * throws NameNotFoundException, and also when the package has no meta-data bundle; otherwise
     * returns whatever metaData.getString yields for the key.
     */
    public static String getAppMetaData(Context ctx, String key) {
        if (ctx == null || TextUtils.isEmpty(key)) {
            return "";
        }
        String resultData = "";
        try {
            PackageManager packageManager = ctx.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {
                        resultData = applicationInfo.metaData.getString(key);
                    }
                }

            }
        } catch (PackageManager.NameNotFoundException e) {

        }
        return resultData;
    }
}
