/*
 * Holds one live store's data: its id, name, picture, follow flag, a list of coupons and a list of
 * goods, where each goods item can carry a list of service names. The levels nest as LiveDataBean
 * → Goods → ServiceList, with ZbLiveCouponList beside Goods. Every class in the tree implements
 * Serializable, so the whole tree can be serialized together. String and List getters at every
 * level pass fields through Null.compat, and numeric getters return fields directly.
 */
package io.velbevo.livecommon.model;

import com.velbevo.core.utils.Null;

import java.io.Serializable;
import java.util.List;

public class LiveDataBean implements Serializable {

    private String id;
    private String name;
    private String storePicture;
    /**
     * Stored as an int rather than a boolean; the getter returns the raw value with no range
     * check.
     */
    private int isFollow;
    private List<ZbLiveCouponList> zbLiveCouponList;
    /**
     * Exposed through getGoods and setGoods rather than accessors named after the field, so
     * JavaBeans introspection sees a property called goods while the field itself is goodList.
     */
    private List<Goods> goodList;

    public List<Goods> getGoods() {
        return Null.compat(goodList);
    }

    public void setGoods(List<Goods> goodList) {
        this.goodList = goodList;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public List<ZbLiveCouponList> getZbLiveCouponList() {
        return Null.compat(zbLiveCouponList);
    }

    public void setZbLiveCouponList(List<ZbLiveCouponList> zbLiveCouponList) {
        this.zbLiveCouponList = zbLiveCouponList;
    }

    public String getStorePicture() {
        return Null.compat(storePicture);
    }

    public void setStorePicture(String storePicture) {
        this.storePicture = storePicture;
    }

    public String getName() {
        return Null.compat(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return Null.compat(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public static class ZbLiveCouponList implements Serializable{
        /**
         * expireTime : 1610169600000
         * id : 1326168509850829002
         */

        private long expireTime;
        private String id;

        /**
         * Held as a primitive long, so a never-set value reads as 0 rather than null, and this
         * getter applies no Null.compat.
         */
        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getId() {
            return Null.compat(id);
        }

        public void setId(String id) {
            this.id = id;
        }

    }

    public static class Goods implements Serializable{

        private int liveOrderGoodsNumber;
        private String classificationOne;
        private String id;
        private String liveId;
        private String goodsId;
        private String name;
        private String picUrl;
        /**
         * Primitive double, so an unset price reads as 0.0; no rounding is applied here.
         */
        private double livePrice;
        private int topping;
        private int status;
        /**
         * Public, unlike its neighbours, so callers can read or write it directly as well as
         * through getNumber and setNumber; both paths touch the same field with no validation.
         */
        public int number;
        private List<ServiceList> serviceList;

        public List<ServiceList> getServiceList() {
            return Null.compat(serviceList);
        }

        public void setServiceList(List<ServiceList> serviceList) {
            this.serviceList = serviceList;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getLiveOrderGoodsNumber() {
            return liveOrderGoodsNumber;
        }

        public void setLiveOrderGoodsNumber(int liveOrderGoodsNumber) {
            this.liveOrderGoodsNumber = liveOrderGoodsNumber;
        }

        public String getClassificationOne() {
            return Null.compat(classificationOne);
        }

        public void setClassificationOne(String classificationOne) {
            this.classificationOne = classificationOne;
        }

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

        public String getName() {
            return Null.compat(name);
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicUrl() {
            return Null.compat(picUrl);
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public double getLivePrice() {
            return livePrice;
        }

        public void setLivePrice(double livePrice) {
            this.livePrice = livePrice;
        }

        public int getTopping() {
            return topping;
        }

        public void setTopping(int topping) {
            this.topping = topping;
        }

        /**
         * Innermost level: one entry per service attached to a goods item, holding only the
         * service name.
         */
        public static class ServiceList implements Serializable {
            /**
             * serviceName : 专柜还原
             */

            private String serviceName;

            public String getServiceName() {
                return Null.compat(serviceName);
            }

            public void setServiceName(String serviceName) {
                this.serviceName = serviceName;
            }

        }
    }
}
