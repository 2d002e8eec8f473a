/*
 * Opens this app's page in an app store: jumpMarket picks a store deep link from the device
 * manufacturer or a ROM system property, starts it, and on failure tries a fallback store app if
 * it is installed, then the given web url in a browser. The ROM checks read system properties
 * through getSystemProperty, which calls the hidden android.os.SystemProperties class by
 * reflection and returns an empty string when the key is missing or the call fails. The version
 * helpers build on the same property reads and parse digits at fixed positions.
 */
package com.velbevo.meipinxiu.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.gyf.immersionbar.OSUtils;
import com.velbevo.core.utils.Logger;

import java.lang.reflect.Method;

/**
 * 跳转应用市场的工具类
 */
public class MarketHelper {
    /**
     * 腾讯应用宝的包名
     */
    private static final String YYB = "com.tencent.android.qqdownloader";

    public static void jumpMarket(Activity context, String url, String milletUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String pkgName = context.getPackageName();
        // The checks run in order, so a device that matches two branches takes the first; if none
        // matches, the intent is started with no data, and an exception from that start leads to
        // the same fallback.
        if (isXiaoMi() || isRedMi() || isMIUI()) {
            intent.setData(Uri.parse("market://details?id=" + pkgName));
        } else if (isOppo() || isColorOs()) {
            intent.setData(Uri.parse("oppomarket://details?packagename=" + pkgName));
        } else if (isVivo()) {
            intent.setData(Uri.parse("vivoMarket://details?id=" + pkgName));
        } else if (isHuaWei() || isHonor()) {
            intent.setData(Uri.parse("appmarket://details?id=" + pkgName));
        } else if (isSamsung()) {
            intent.setData(Uri.parse("samsungapps://ProductDetail/" + pkgName));
        }
        try {
            context.startActivity(intent);

        } catch (Exception e) {
            //没有应用市场，通过腾讯应用宝下载
            Log.e("market", "jumpMarket失败:" + e.getMessage());
            // The fallback store is used only if the package in YYB is installed; otherwise, or if
            // its link also fails, the web url is opened.
            if (isInstallApp(context, YYB)) {
                try {
                    intent.setData(Uri.parse("tmast://appdetails?pname=" + pkgName));
                    context.startActivity(intent);
                } catch (Exception ex) {
                    goBrowser(context, url);
                }

            } else {
                goBrowser(context, url);
            }
        }
    }

    private static void goBrowser(Activity context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // Not wrapped in a try, so if no app can open the url the exception reaches the caller of
        // jumpMarket.
        context.startActivity(intent);
    }

    /**
     * 判断是否安装了指定应用
     */
    private static boolean isInstallApp(Context context, String packageName) {
        boolean flag = false;
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws when the package is not installed, and the catch turns that
            // into false.
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            if (info != null) {
                flag = true;
            }
        } catch (Exception e) {
            Logger.e("获取是否安装应用失败:" + e.getMessage());
        }
        return flag;
    }

    //判断手机厂商
    private static boolean isXiaoMi() {
        // Each manufacturer check lower-cases Build.MANUFACTURER and looks for a substring, so the
        // case of the reported name does not matter.
        return android.os.Build.MANUFACTURER.toLowerCase().contains("xiaomi");
    }

    private static boolean isRedMi() {
        return android.os.Build.MANUFACTURER.toLowerCase().contains("redmi");
    }

    private static boolean isHuaWei() {
        return android.os.Build.MANUFACTURER.toLowerCase().contains("huawei");
    }

    private static boolean isHonor() {
        // Also checks Build.BRAND, so a device matches when either the manufacturer or the brand
        // contains the name.
        return android.os.Build.MANUFACTURER.toLowerCase().contains("honor") || android.os.Build.BRAND.toLowerCase().contains("honor");
    }

    private static boolean isOppo() {
        return android.os.Build.MANUFACTURER.toLowerCase().contains("oppo");
    }

    private static boolean isVivo() {
        return android.os.Build.MANUFACTURER.toLowerCase().contains("vivo");
    }

    private static boolean isSamsung() {
        return android.os.Build.MANUFACTURER.toLowerCase().contains("samsung");
    }

    private static boolean isLenovo() {
        return android.os.Build.MANUFACTURER.toLowerCase().contains("lenovo");
    }

    private static boolean isMeizu() {
        return android.os.Build.MANUFACTURER.toLowerCase().contains("meizu");
    }

    //判断miui
    private static final String KEY_MIUI_VERSION_NAME = "ro.miui.ui.version.name";

    //判断是否为MIUI
    private static boolean isMIUI() {
        String property = getSystemProperty(KEY_MIUI_VERSION_NAME);
        // Any non-empty value of the property counts, so presence of the key alone decides.
        return !TextUtils.isEmpty(property);
    }

    //判断是否是MIUI6以上版本
    private static boolean isMIUI6Later() {
        String version = getMIUIVersion();
        if (!version.isEmpty()) {
            try {
                // Drops the first character and parses the rest: a value "V12" parses to 12 and
                // returns true, while a non-numeric remainder is caught and returns false.
                return Integer.parseInt(version.substring(1)) >= 6;
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }

    //获取MIUI版本号
    private static String getMIUIVersion() {
        String version = "";
        if (isMIUI()) {
            version = getSystemProperty(KEY_MIUI_VERSION_NAME);
        }
        return version;
    }


    //判断是否为华为的EMUI
    private static final String KEY_EMUI_VERSION_NAME = "ro.build.version.emui";

    private static boolean isEMUI() {
        String property = getSystemProperty(KEY_EMUI_VERSION_NAME);
        return !TextUtils.isEmpty(property);
    }

    //获取华为EMUI的版本
    private static String getEMUIVersion() {
        String version = "";
        if (isEMUI()) {
            version = getSystemProperty(KEY_EMUI_VERSION_NAME);
        }
        return version;
    }

    private static boolean isEMUI3_1() {
        String version = getEMUIVersion();
        // Matches either the exact value "EmotionUI 3" or any value containing "EmotionUI_3.1".
        return "EmotionUI 3".equals(version) || version.contains("EmotionUI_3.1");
    }

    private static boolean isEMUI3_0() {
        String version = getEMUIVersion();
        return version.contains("EmotionUI_3.0");
    }

    private static boolean isEMUI3_x() {
        // Delegates to OSUtils from the immersionbar library instead of the local isEMUI3_0 and
        // isEMUI3_1.
        return OSUtils.isEMUI3_0() || OSUtils.isEMUI3_1();
    }

    //判断ColorOS
    private static final String KEY_COLOROS_VERSION_NAME = "ro.build.version.opporom";

    private static boolean isColorOs() {
        String property = getSystemProperty(KEY_COLOROS_VERSION_NAME);
        return !TextUtils.isEmpty(property);
    }

    //Funtouch OS/OriginOS合并后的vivo新系统
    private static final String KEY_VIVO_VERSION_NAME = "ro.vivo.os.version";

    private static boolean isFuntouchOrOriginOs() {
        String property = getSystemProperty(KEY_VIVO_VERSION_NAME);
        return !TextUtils.isEmpty(property);
    }


    private static boolean isFlymeOS() {
        // Reads the general display id, not a ROM-specific key, and matches the substring without
        // regard to case.
        String flymeOS = getFlymeOSFlag().toLowerCase();
        return flymeOS.contains("flyme");
    }

    private static boolean isFlymeOS4Later() {
        String version = getFlymeOSVersion();
        if (!version.isEmpty()) {
            try {
                if (version.toLowerCase().contains("os")) {
                    // The major digit's index depends on whether the string contains "os": in
                    // "Flyme OS 4.5" it is at index 9 and gives 4, so true; without "os" it is
                    // read at index 6, as in "Flyme 5.1".
                    return Integer.parseInt(version.substring(9, 10)) >= 4;
                } else {
                    return Integer.parseInt(version.substring(6, 7)) >= 4;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }

    private static boolean isFlymeOS5() {
        String version = getFlymeOSVersion();
        if (!version.isEmpty()) {
            try {
                if (version.toLowerCase().contains("os")) {
                    // Reads the digit at the same positions as isFlymeOS4Later but tests for
                    // exactly 5.
                    return Integer.parseInt(version.substring(9, 10)) == 5;
                } else {
                    return Integer.parseInt(version.substring(6, 7)) == 5;
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return false;
    }

    /**
     * The same display id key serves both the Flyme check and the Flyme version read.
     */
    private static final String KEY_DISPLAY = "ro.build.display.id";

    private static String getFlymeOSVersion() {
        String version = "";
        if (isFlymeOS()) {
            version = getSystemProperty(KEY_DISPLAY);
        }
        return version;
    }

    private static String getFlymeOSFlag() {
        // Returns the raw display id without the Flyme check that getFlymeOSVersion adds.
        return getSystemProperty(KEY_DISPLAY);
    }


    private static String getSystemProperty(String key) {
        String value = "";
        Class<?> clz;
        try {
            clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            // Calls the static get(key, def) with an empty default, so a missing key gives an
            // empty string; the receiver argument is ignored for a static method, and any
            // reflection failure is printed and also leaves the empty string.
            value = (String) method.invoke(clz, key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
