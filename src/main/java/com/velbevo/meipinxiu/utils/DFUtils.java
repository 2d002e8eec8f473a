/*
 * Formats numbers for display: fixed two-decimal strings, prices with trailing zeros dropped,
 * large counts scaled by Chinese unit words, and strings with trailing zeros trimmed. It also
 * offers a shared one-second repeat-click guard.
 */
package com.velbevo.meipinxiu.utils;

import android.text.TextUtils;
import android.util.Log;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class DFUtils {
    /**
     * Unit thresholds in powers of ten from 10^4 to 10^12, used by getNum3.
     */
    private static long tenThousand = 1 * 10000;
    private static long hundredThousand = 10 * tenThousand;
    private static long million = 100 * tenThousand;
    private static long tenMillion = 1000 * tenThousand;
    private static long hundredMillion = 10000 * tenThousand;
    private static long billion = 10 * hundredMillion;
    private static long tenBillion = 100 * hundredMillion;
    private static long hundredBillion = 1000 * hundredMillion;
    private static long trillion = 10000 * hundredMillion;

    // 保留两位小数
    public static String getNum2(double num) {
        // DecimalFormat rounds HALF_EVEN by default, unlike getNumPrice, which truncates.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

    /**
     * Returns "0" for any price that formats to zero or below, negatives included.
     */
    public static String compatGetNumPrice(double num) {
        String numPrice = DFUtils.getNumPrice(num);
        double doubleValue = Double.parseDouble(numPrice);
        if (doubleValue > 0) {
            return numPrice;
        }
        return "0";
    }

    /**
     * Truncates to two decimals, and the two decimal digits read as an int decide how many to
     * keep. Example: 1.999 gives "1.99". 2.6 gives "2.60", where i=60 ends in 0, so the "0.0"
     * format yields "2.6". 2.009 truncates to "2.00" with i=0, so the "0" format yields "2".
     */
    public static String getNumPrice(double num) {
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.DOWN);
        String s = df.format(num);
        String substring = s.substring(s.length() - 1);
        int i = Integer.parseInt(s.substring(s.length() - 2));
        if (i > 0) {
            if (substring.equals("0")) {
                return DFUtils.getNum(num, "0.0");
            }
            return s;
        } else {
            return DFUtils.getNum(num, "0");
        }
    }


    // 删除人民币后面的0
    public static String DeleteRMBZero(String sss) {
        Log.e("1111111", "sss = " + sss);
        // 没有小数点时末尾的0不是小数部分
        if (!sss.contains(".")) {
            return sss;
        }
        for (int i = 0; i < sss.length(); i++) {
            String substring = sss.substring(sss.length() - 1);
            if (substring.equals("0")) {
                //删除最后一位0
                sss = sss.substring(0, sss.length() - 1);
                substring = sss.substring(sss.length() - 1);
                if (substring.equals(".")) {
                    sss = sss.substring(0, sss.length() - 1);
                    break;
                }
            } else {
                break;
            }
        }
        return sss;
    }

    public static String getNum(double num, String format) {
        DecimalFormat df = new DecimalFormat(format);
        return df.format(num);
    }

    /**
     * Uses strict greater-than, so exactly 10000 stays "10000.00" while 25000 becomes "2.50万".
     */
    public static String getNum3(double num) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (num > trillion) {
            return df.format(num / trillion) + "兆亿";
        } else if (num > hundredBillion) {
            return df.format(num / hundredBillion) + "千亿";
        } else if (num > tenBillion) {
            return df.format(num / tenBillion) + "百亿";
        } else if (num > billion) {
            return df.format(num / billion) + "十亿";
        } else if (num > hundredMillion) {
            return df.format(num / hundredMillion) + "亿";
        } else if (num > tenMillion) {
            return df.format(num / tenMillion) + "千万";
        } else if (num > million) {
            return df.format(num / million) + "百万";
        } else if (num > hundredThousand) {
            return df.format(num / hundredThousand) + "十万";
        } else if (num > tenThousand) {
            return df.format(num / tenThousand) + "万";
        } else {
            return df.format(num);
        }
    }

    private static long currentTime;

    /**
     * One timestamp is shared by every caller and updated on each call. Taps under a second apart
     * therefore keep returning true for as long as they continue.
     */
    public static boolean isQuicklyClick() {
        boolean flag = false;
        if (System.currentTimeMillis() - currentTime <= 1000) {
            Log.e("111111", "is too quickly!");
            flag = true;
        }
        currentTime = System.currentTimeMillis();
        return flag;
    }

    /**
     * 去掉浮点数后面多余的0
     *
     * @param s
     * @return 如果为空则直接返回null
     */
    public static String subZeroAndDot(String s) {
        // Only strips when the point is past index 0. "0+?$" removes the whole trailing run of
        // zeros, so "1.500" gives "1.5" and "2.00" gives "2".
        if (TextUtils.isEmpty(s)) return null;
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
