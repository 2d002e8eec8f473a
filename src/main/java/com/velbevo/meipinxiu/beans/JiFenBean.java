package com.velbevo.meipinxiu.beans;

/**
 * A line of the points ledger: type 1 points gained, other types points spent.
 */
public class JiFenBean {
    private int integral;
    private String createTime;
    private String remark;
    private int type;

    public int getIntegral() {
        return integral;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getRemark() {
        return remark;
    }

    public int getType() {
        return type;
    }

}
