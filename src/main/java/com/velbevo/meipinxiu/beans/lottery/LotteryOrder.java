package com.velbevo.meipinxiu.beans.lottery;

/**
 * A prize order: orderStatus 1 waits for the address, 2 waits for shipping, 3 is shipped, 4 is done.
 */
public class LotteryOrder {
    private String orderId;
    private String orderNumber;
    private int orderStatus;
    private String createTime;
    private String logisticsNumber;
    private String prizeImage;
    private String prizeName;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }

    public String getPrizeImage() {
        return prizeImage;
    }

    public String getPrizeName() {
        return prizeName;
    }
}
