/*
 * Holds a store and its scheduled lives as three nested levels: ReserveLiveBean → LiveList →
 * LiveGoodList, where each live lists its goods. The fields mix two styles. Public fields are read
 * directly and bypass Null.compat, while private fields go through getters that apply it to
 * Strings and Lists. Only the two nested classes implement Serializable.
 */
package io.velbevo.livecommon.model;

import com.velbevo.core.utils.Null;

import java.io.Serializable;
import java.util.List;

public class ReserveLiveBean {

    /**
     * Public fields with no accessors; callers read the raw values, untouched by Null.compat.
     */
    public String id;
    public String name;
    private String storePicture;
    /**
     * isFollow and follow are separate ints, each set and read on its own, and nothing here keeps
     * them in step.
     */
    public int isFollow;
    public int follow;
    private List<LiveList> liveList;

    public String getStorePicture() {
        return Null.compat(storePicture);
    }

    public void setStorePicture(String storePicture) {
        this.storePicture = storePicture;
    }

    public List<LiveList> getLiveList() {
        return Null.compat(liveList);
    }

    public void setLiveList(List<LiveList> liveList) {
        this.liveList = liveList;
    }

    public static class LiveList implements Serializable {

        /**
         * Same public-field pattern as the outer class; only liveGoodsList goes through
         * Null.compat.
         */
        public String id;
        public String name;
        public String liveTime;
        public int status;
        private List<LiveGoodList> liveGoodsList;

        public List<LiveGoodList> getLiveGoodsList() {
            return Null.compat(liveGoodsList);
        }

        public void setLiveGoodsList(List<LiveGoodList> liveGoodsList) {
            this.liveGoodsList = liveGoodsList;
        }

        public static class LiveGoodList implements Serializable {

            private String goodsId;
            private String name;
            /**
             * Primitive double, so an unset price reads as 0.0.
             */
            private double livePrice;
            private String liveId;
            private String picUrl;

            public String getPicUrl() {
                return Null.compat(picUrl);
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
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

            public String getLiveId() {
                return Null.compat(liveId);
            }

            public void setLiveId(String liveId) {
                this.liveId = liveId;
            }

            public double getLivePrice() {
                return livePrice;
            }

            public void setLivePrice(double livePrice) {
                this.livePrice = livePrice;
            }
        }
    }
}
