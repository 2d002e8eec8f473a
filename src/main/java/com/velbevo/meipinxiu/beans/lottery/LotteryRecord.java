package com.velbevo.meipinxiu.beans.lottery;

/**
 * A prize the user won: prizeType 1 points, 2 goods (status 0 while its order is not yet made), 3 a
 * coupon.
 */
public class LotteryRecord {
    private String prizeName;
    private String prizeTime;
    private int prizeType;
    private int status;

    public String getPrizeName() {
        return prizeName;
    }

    public String getPrizeTime() {
        return prizeTime;
    }

    public int getPrizeType() {
        return prizeType;
    }

    public int getStatus() {
        return status;
    }
}
