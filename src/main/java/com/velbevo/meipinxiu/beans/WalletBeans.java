/*
 * One page of wallet records together with the frozen amount.
 */
package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

public class WalletBeans {
    public ArrayList<WalletBean> records;
    public double frozenMoney;//冻结钱
}
