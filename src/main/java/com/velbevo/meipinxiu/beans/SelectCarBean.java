/*
 * Holds the discount, total and total discount, all as strings.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class SelectCarBean implements Serializable {
    public String discount;
    public String total;
    public String total_discount;
}
