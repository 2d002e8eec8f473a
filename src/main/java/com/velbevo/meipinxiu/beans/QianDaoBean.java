package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

/**
 * The sign-in calendar: the user's points and the days of the month (flag 1 a day signed in,
 * points the points that day gives).
 */
public class QianDaoBean {
    private int points;
    private ArrayList<ListBean> list;

    public int getPoints() {
        return points;
    }

    public ArrayList<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public static class ListBean {
        private String dayString;
        private int flag;
        private int points;

        public String getDayString() {
            return dayString;
        }

        public int getFlag() {
            return flag;
        }

        public int getPoints() {
            return points;
        }
    }
}
