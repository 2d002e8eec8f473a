/*
 * Wraps a list of BrowesTwoBean entries with an updateTime string.
 */
package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

public class BrowesBean {
    public ArrayList<BrowesTwoBean> entityList;
    public String updateTime;
}
