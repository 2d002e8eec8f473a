/*
 * Pairs an int frozenPoints count with a list of JiFenBean records.
 */
package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

public class JiFenBeans {
    public int frozenPoints	;//冻结积分
    public ArrayList<JiFenBean> records	;//积分明细
}
