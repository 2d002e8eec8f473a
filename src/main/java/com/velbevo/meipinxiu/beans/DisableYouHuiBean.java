/*
 * Serializable record using snake_case names: coupon_id, id, name, string start_date and end_date,
 * and double min_price and price.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class DisableYouHuiBean implements Serializable {
    public String coupon_id;
    public String end_date;
    public String id;
    public double  min_price;
    public String  start_date;
    public String  name;
    public double price;
}
