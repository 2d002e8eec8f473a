/*
 * Holds a flash-sale listing: an expiry time, an explanatory text and a list of goods entries, all
 * serializable. Each goods entry keeps ids, picture URL, a progress-like float and three prices.
 * jiangJia derives the markdown from the underlined price and the sale price and returns it as a
 * string. Only the text and list getters pass through Null helpers; ids, URL and numbers come back
 * raw.
 */
package com.velbevo.meipinxiu.beans.flashsale;

import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.utils.DFUtils;

import java.io.Serializable;
import java.util.List;

public class FlashSaleBean implements Serializable {
    /**
     * Public long with no accessor; it is 0 when the source omits it.
     */
    public long expireTime;
    private String illustrate;
    private List<FlashSaleGoodList> goodsList;

    public String getIllustrate() {
        return Null.compatNullValue(illustrate);
    }

    public void setIllustrate(String illustrate) {
        this.illustrate = illustrate;
    }

    public void setGoodsList(List<FlashSaleGoodList> goodsList) {
        this.goodsList = goodsList;
    }

    public List<FlashSaleGoodList> getGoodsList() {
        return Null.compatNullList(goodsList);
    }

    public static class FlashSaleGoodList implements Serializable {
        private float perCent;
        private String goodsName;
        private String seckillId;
        private String goodsId;
        private String picUrl;
        private double price;
        /**
         * Stored separately and not kept in step with what jiangJia computes.
         */
        private double differencePrice;
        private double underlinedPrice;

        public double getDifferencePrice() {
            return differencePrice;
        }

        public void setDifferencePrice(double differencePrice) {
            this.differencePrice = differencePrice;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getSeckillId() {
            return seckillId;
        }

        public void setSeckillId(String seckillId) {
            this.seckillId = seckillId;
        }

        public double getUnderlinedPrice() {
            return underlinedPrice;
        }

        public void setUnderlinedPrice(double underlinedPrice) {
            this.underlinedPrice = underlinedPrice;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public float getPerCent() {
            return perCent;
        }

        public void setPerCent(float perCent) {
            this.perCent = perCent;
        }

        public String getGoodsName() {
            return Null.compatNullValue(goodsName);
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        /**
         * Subtracts price from underlinedPrice via the getters and passes the double to
         * DFUtils.compatGetNumPrice for the returned string. For example, an underlinedPrice of
         * 99.0 and a price of 79.5 pass 19.5. If price exceeds underlinedPrice, the value passed
         * is negative.
         */
        public String jiangJia() {
            return DFUtils.compatGetNumPrice(getUnderlinedPrice() - getPrice());
        }
    }
}
