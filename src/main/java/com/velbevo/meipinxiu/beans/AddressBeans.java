/*
 * Serializable address record with contact details, a default flag, a local selection flag, and
 * postage and free-shipping threshold fields.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;

public class AddressBeans implements Serializable {

    public String address;
    public String detail;
    public String id;
    public int isDefault;//是否是默认地址1是0否
    public String label;
    public String mobile;
    public String name;
    public boolean isSelect;
    public int isPostage;//判断是否满足免邮
    public double postage;//邮费
    public int freeShipping;//金额满多少免邮
    public double price;
}
