/*
 * Replacements for null or empty strings and lists.
 */
package com.velbevo.meipinxiu.network;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Null {

    public static String compatNullValue(String value){
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Also treats whitespace-only text as empty: "  " returns compatValue, while compatNullValue
     * would keep it.
     */
    public static String defaultNullValue(String value, String compatValue) {
        if (TextUtils.isEmpty(value) || value.trim().equals(""))
            return compatValue;
        return value;
    }

    public static String compatNullNumber(String number){
        // Null or empty gives "0".
        return TextUtils.isEmpty(number) ? "0" : number;
    }

    public static <T> List<T> compatNullList(List<T> list) {
        // A non-null list comes back as the same instance.
        return null == list ? new ArrayList<>() : list;
    }

    public static <T> ArrayList<T> compatNullArrayList(ArrayList<T> list) {
        return null == list ? new ArrayList<>() : list;
    }
}
