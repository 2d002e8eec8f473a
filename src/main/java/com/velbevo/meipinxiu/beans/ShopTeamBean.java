/*
 * Team statistics kept in private fields behind plain getters and setters: an overall amount,
 * in-region and out-region amounts with their counts, a figure for yesterday, and a list of
 * TeamBean members.
 */
package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

public class ShopTeamBean {

    private double all;
    private String inNum;
    private double inRegion;
    /**
     * The counts are held as strings, while their matching amounts are doubles.
     */
    private String num;
    private String outNum;
    private double outRegion;
    private double yesterday;
    private ArrayList<TeamBean> list;

    public double getAll() {
        return all;
    }

    public void setAll(double all) {
        this.all = all;
    }

    public String getInNum() {
        return inNum;
    }

    public void setInNum(String inNum) {
        this.inNum = inNum;
    }

    public double getInRegion() {
        return inRegion;
    }

    public void setInRegion(double inRegion) {
        this.inRegion = inRegion;
    }


    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOutNum() {
        return outNum;
    }

    public void setOutNum(String outNum) {
        this.outNum = outNum;
    }

    public double getOutRegion() {
        return outRegion;
    }

    public void setOutRegion(double outRegion) {
        this.outRegion = outRegion;
    }

    public double getYesterday() {
        return yesterday;
    }

    public void setYesterday(double yesterday) {
        this.yesterday = yesterday;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean.
     */
    public ArrayList<TeamBean> getList() {
        return list;
    }

    public void setList(ArrayList<TeamBean> list) {
        this.list = list;
    }


}
