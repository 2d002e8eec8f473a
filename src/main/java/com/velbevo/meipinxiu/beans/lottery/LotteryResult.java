/*
 * Holds a draw result entirely as String fields, including numeric ones such as prizeWeight and
 * surplusNumber.
 */
package com.velbevo.meipinxiu.beans.lottery;

import java.io.Serializable;

public class LotteryResult implements Serializable{
    public String couponId;
    public String couponName;
    public String id;
    public String prizeImage;
    public String prizeName;
    public String prizeNumber;
    public String prizeTotal;
    public String prizeType;

    public String prizeWeight;
    public String surplusNumber;

}
