package com.velbevo.meipinxiu.utils;

import android.os.Build;

/**
 * The device's build facts, for the start-up log.
 */
public class SystemUitls {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    public static String getModelName() {
        return Build.MODEL;
    }

    public static String getProductName() {
        return Build.PRODUCT;
    }

    public static String getCodeName() {
        return Build.HOST;
    }

    public static String getTypeName() {
        return Build.TYPE;
    }

    public static String getTagsName() {
        return Build.TAGS;
    }
}
