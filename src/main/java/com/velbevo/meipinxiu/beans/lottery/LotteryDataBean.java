/*
 * Holds a lottery's draw count, its prize list and a config block, all serializable. Only the
 * prize list has a getter, which passes it through Null.compatNullList. The number and config
 * fields are read directly, so config may be null.
 */
package com.velbevo.meipinxiu.beans.lottery;

import com.velbevo.meipinxiu.network.Null;

import java.io.Serializable;
import java.util.List;

public class LotteryDataBean implements Serializable {

    public int number;
    public List<PrizeList> prize;
    public LotteryConfig config;

    public List<PrizeList> getPrize() {
        return Null.compatNullList(prize);
    }

    public static class LotteryConfig implements Serializable {
        public String createTime;
        public String id;
        public String lotteryDetial;
        public String lotteryRemark;
        /**
         * orderMoney and the time fields are Strings, so parse them before any arithmetic.
         */
        public String orderMoney;
        public String updateTime;
    }

    public static class PrizeList implements Serializable {
        public int number;
        public String image;
        //奖品名称
        public String name;
        public String id;

        /**
         * Reads the fields directly, so a null image or name prints as null.
         */
        @Override
        public String toString() {
            return "PrizeList{" +
                    "number=" + number +
                    ", image='" + image + '\'' +
                    ", name='" + name + '\'' +
                    ", id='" + id + '\'' +
                    '}';
        }
    }
}
