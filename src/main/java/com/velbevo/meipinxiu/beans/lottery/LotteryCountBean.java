/*
 * Holds a message and an int count as public fields.
 */
package com.velbevo.meipinxiu.beans.lottery;

import java.io.Serializable;

public class LotteryCountBean implements Serializable{
    public String msg;
    public int num;
}
