package com.velbevo.meipinxiu.utils;

/**
 * String checks shared by the screens.
 */
public class StringUtil {

    /**
     * True for null, for text that is only blanks, and for the text "null" (what a null value
     * becomes after string concatenation, e.g. an unset coordinate).
     */
    public static boolean isEmpty(String str) {
        if (str == null) {
            return true;
        }
        String s = str.trim();
        return s.length() == 0 || "null".equals(s);
    }

    /**
     * Masks the middle four digits of an 11-digit phone number: 13812345678 becomes 138****5678.
     * Anything else (empty, shorter or longer) is returned unchanged, empty as "".
     */
    public static String hidePhoneNum(String phone) {
        if (isEmpty(phone)) {
            return "";
        }
        String tel = phone.trim();
        if (tel.length() != 11) {
            return tel;
        }
        return tel.substring(0, 3) + "****" + tel.substring(7);
    }
}
