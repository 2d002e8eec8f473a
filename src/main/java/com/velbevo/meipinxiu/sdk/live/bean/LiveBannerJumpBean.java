/*
 * Public-field holder pairing a live id with two int codes, jump and type; it has no logic.
 */
package com.velbevo.meipinxiu.sdk.live.bean;

public class LiveBannerJumpBean {

    public String liveId;
    public int jump;
    public int type;
}
