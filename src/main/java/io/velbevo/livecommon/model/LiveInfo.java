/*
 * Describes one live room: its group id, name and cover, the host's id, nickname and avatar, plus
 * a stream URL, shop id, a number and a background image. The constructor fills the six room and
 * host fields, and the rest stay null or 0 until their setters run. String getters pass fields
 * through Null.compat, except getLiveBackground, which falls back to the cover instead.
 */
package io.velbevo.livecommon.model;

import android.text.TextUtils;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

/**
 * 直播信息
 */
public class LiveInfo implements Serializable{
    /**
     * 房间群ID
     */
    private String groupId;
    /**
     * 房间群名称
     */
    private String groupName;
    /**
     * 房间封面
     */
    private String groupAvatar;
    /**
     * 主播账号
     */
    private String mySelfUserId;
    /**
     * 主播昵称
     */
    private String mySelfName;
    /**
     * 主播头像
     */
    private String mySelfAvatar;
    /**
     * 直播流地址
     */
    private String playUrl;
    private String shopId;
    /**
     * Primitive int that reads 0 until setLiveNumber runs, since the constructor does not set it.
     */
    private int liveNumber;
    private String liveBackground;

    /**
     * The only constructor, so Java generates no no-argument one and every instance must be
     * created with these six values; they are stored without checks.
     */
    public LiveInfo(String groupId, String groupName, String groupAvatar, String mySelfUserId, String mySelfName, String mySelfAvatar) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupAvatar = groupAvatar;
        this.mySelfUserId = mySelfUserId;
        this.mySelfName = mySelfName;
        this.mySelfAvatar = mySelfAvatar;
    }

    public String getGroupId() {
        return Null.compat(groupId);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return Null.compat(groupName);
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return Null.compat(groupAvatar);
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getMySelfUserId() {
        return Null.compat(mySelfUserId);
    }

    public void setMySelfUserId(String mySelfUserId) {
        this.mySelfUserId = mySelfUserId;
    }

    public String getMySelfName() {
        return Null.compat(mySelfName);
    }

    public void setMySelfName(String mySelfName) {
        this.mySelfName = mySelfName;
    }

    public String getMySelfAvatar() {
        return Null.compat(mySelfAvatar);
    }

    public void setMySelfAvatar(String mySelfAvatar) {
        this.mySelfAvatar = mySelfAvatar;
    }

    public String getPlayUrl() {
        return Null.compat(playUrl);
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getShopId() {
        return Null.compat(shopId);
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getLiveNumber() {
        return liveNumber;
    }

    public void setLiveNumber(int liveNumber) {
        this.liveNumber = liveNumber;
    }

    public String getLiveBackground() {
        // TextUtils.isEmpty treats null and "" alike, so an unset or empty background yields
        // getGroupAvatar() instead. For example, liveBackground "" with groupAvatar "a.png"
        // returns "a.png", while a stored "b.png" returns "b.png" unchanged.
        return TextUtils.isEmpty(liveBackground) ? getGroupAvatar(): liveBackground;
    }

    public void setLiveBackground(String liveBackground) {
        this.liveBackground = liveBackground;
    }

}
