package com.velbevo.core.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns nulls from the server into safe values: "" for text, an empty list for lists.
 */
public class Null {

    public static String compat(String value) {
        return value == null ? "" : value;
    }

    /**
     * The default is used for a null or empty value.
     */
    public static String compat(String value, String def) {
        return TextUtils.isEmpty(value) ? def : value;
    }

    public static <T> List<T> compat(List<T> list) {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * A number as text: "0" for a null, empty or non-numeric value.
     */
    public static String compatNumber(String value) {
        if (TextUtils.isEmpty(value)) return "0";
        try {
            Double.parseDouble(value.trim());
            return value.trim();
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
