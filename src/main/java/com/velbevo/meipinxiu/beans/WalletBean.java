package com.velbevo.meipinxiu.beans;

/**
 * A line of the wallet ledger: type 1 money in, other types money out; state is its processing state.
 */
public class WalletBean {
    private double money;
    private String createTime;
    private String remark;
    private int state;
    private int type;

    public double getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

}
