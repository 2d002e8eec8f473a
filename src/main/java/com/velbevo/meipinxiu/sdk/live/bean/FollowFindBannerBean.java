package com.velbevo.meipinxiu.sdk.live.bean;

/**
 * A banner above the live rooms: its picture, and what a tap on it does (type 1: ask the server
 * where it leads with checkBannerClick; other types do nothing).
 */
public class FollowFindBannerBean {
    public String id;
    public String bannerUrl;
    public int type;
}
