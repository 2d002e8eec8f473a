/*
 * Groups lists of BannerBean under numbered fields, type0 through type22 plus type99, with some
 * numbers such as 1 and 3 not declared. Each field is a public ArrayList with no logic around it.
 * The class implements Serializable, so every held type must be serializable as well, which
 * ArrayList and the Serializable BannerBean are.
 */
package com.velbevo.meipinxiu.beans;

import java.io.Serializable;
import java.util.ArrayList;

public class AdBennerBean implements Serializable {
    public ArrayList<BannerBean> type0;
    public ArrayList<BannerBean> type2;
    public ArrayList<BannerBean> type4;
    public ArrayList<BannerBean> type5;
    public ArrayList<BannerBean> type6;
    public ArrayList<BannerBean> type7;
    public ArrayList<BannerBean> type8;
    public ArrayList<BannerBean> type9;
    public ArrayList<BannerBean> type10;
    public ArrayList<BannerBean> type11;
    public ArrayList<BannerBean> type12;
    public ArrayList<BannerBean> type13;
    public ArrayList<BannerBean> type14;
    public ArrayList<BannerBean> type16;
    public ArrayList<BannerBean> type15;
    public ArrayList<BannerBean> type17;
    public ArrayList<BannerBean> type18;
    public ArrayList<BannerBean> type19;
    public ArrayList<BannerBean> type20;
    public ArrayList<BannerBean> type21;
    public ArrayList<BannerBean> type22;
    public ArrayList<BannerBean> type99;

}
