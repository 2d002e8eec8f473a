package com.velbevo.meipinxiu.beans.lottery;

/**
 * A prize order in full, with the delivery address and the shipping dates; orderStatus as in
 * LotteryOrder.
 */
public class LotteryOrderDetail {
    private String orderNumber;
    private int orderStatus;
    private String orderRemark;
    private String createTime;
    private String shipTime;
    private String receivingTime;
    private String prizeImage;
    private String prizeName;
    private String name;
    private String tel;
    private String address;
    private String addressDetails;
    private String logisticsNumber;

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getShipTime() {
        return shipTime;
    }

    public String getReceivingTime() {
        return receivingTime;
    }

    public String getPrizeImage() {
        return prizeImage;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public String getLogisticsNumber() {
        return logisticsNumber;
    }
}
