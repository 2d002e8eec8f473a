package com.velbevo.meipinxiu.beans;

import java.util.ArrayList;

/**
 * A followed shop with a few of its goods. type 1 means the shop is live now (liveId is the room).
 */
public class FollowBean {
    public String shopId;
    public String shopName;
    public String image;
    public int follow;
    public ArrayList<PicBean> goodsList;
    private int type;
    private String liveId;

    public int getType() {
        return type;
    }

    public String getLiveId() {
        return liveId;
    }
}
