/*
 * Serializable bean for one goods line in a live order. It holds identifiers for the order row,
 * the live, the goods and the spec, along with the spec's name and image, a count, two prices and
 * a purchased flag. String getters pass fields through Null.compat and numeric getters return
 * fields directly. Setters store values as given, with no checks.
 */
package io.velbevo.livecommon.model;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class PlaceOrderGoods implements Serializable{
    /**
     * 直播订单表主键
     */
    private String id;
    private String liveId;
    private String goodsId;
    private String goodsSpecId;
    private String specName;
    /**
     * Primitive int with no lower bound enforced; unlike Gift.getQuantity, getNumber does not
     * clamp negatives.
     */
    private int number;
    /**
     * Both prices are doubles, so sums of them can carry binary rounding error; this class does no
     * rounding.
     */
    private double livePrice;
    private double dashingPrice;
    private String specImg;
    /**
     * 当前选中的商品是否已被购买
     */
    private int purchase;

    public String getId() {
        return Null.compat(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLiveId() {
        return Null.compat(liveId);
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getGoodsId() {
        return Null.compat(goodsId);
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSpecId() {
        return Null.compat(goodsSpecId);
    }

    public void setGoodsSpecId(String goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public String getSpecName() {
        return Null.compat(specName);
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public double getLivePrice() {
        return livePrice;
    }

    public void setLivePrice(double livePrice) {
        this.livePrice = livePrice;
    }

    public double getDashingPrice() {
        return dashingPrice;
    }

    public void setDashingPrice(double dashingPrice) {
        this.dashingPrice = dashingPrice;
    }

    public String getSpecImg() {
        return Null.compat(specImg);
    }

    public void setSpecImg(String specImg) {
        this.specImg = specImg;
    }

    /**
     * Stored and returned as a raw int; this class does not define which values mean bought.
     */
    public int getPurchase() {
        return purchase;
    }

    public void setPurchase(int purchase) {
        this.purchase = purchase;
    }


}
