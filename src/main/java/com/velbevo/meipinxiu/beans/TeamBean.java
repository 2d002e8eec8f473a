package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

/**
 * A member of the user's team with the commission earned through them; the commission page reads
 * the same bean with the order lines in detailedVoList.
 */
public class TeamBean {
    private String userId;
    private String avatar;
    private String nickname;
    private String name;
    private String tel;
    private double price;
    private double allPrice;
    private ArrayList<YongJinBean> detailedVoList;

    public String getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public double getPrice() {
        return price;
    }

    public double getAllPrice() {
        return allPrice;
    }

    public ArrayList<YongJinBean> getDetailedVoList() {
        return detailedVoList;
    }

}
