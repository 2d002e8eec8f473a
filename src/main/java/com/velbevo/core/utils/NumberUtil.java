/*
 * Formats prices for display by rounding half-up to two decimals, then dropping trailing zeros.
 */
package com.velbevo.core.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class NumberUtil {

    /**
     * A price rounded half-up to cents, without trailing zeros: 12.5 → "12.5", 3.456 → "3.46",
     * 100.0 → "100".
     */
    public static String getPrice(double price) {
        if (Double.isNaN(price) || Double.isInfinite(price)) return "0";
        // String.valueOf gives the double's shortest decimal form, so 2.675 rounds to "2.68",
        // whereas new BigDecimal(2.675) would hold 2.67499… and give "2.67".
        BigDecimal value = new BigDecimal(String.valueOf(price)).setScale(2, RoundingMode.HALF_UP);
        if (value.signum() == 0) return "0";
        return value.stripTrailingZeros().toPlainString();
    }
}
