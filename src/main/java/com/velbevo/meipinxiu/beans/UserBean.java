/*
 * User profile record with shop, balance, points, nickname, token and flag fields, read and
 * written through getters and setters. Four getters, for avatar, id, nickname and invitation code,
 * pass the field through Null.compatNullValue; the others return the stored value as is. Every
 * setter stores its argument unchanged, so that conversion applies only on the way out and never
 * to the stored field.
 */
package com.velbevo.meipinxiu.beans;

import com.velbevo.meipinxiu.network.Null;

import java.io.Serializable;

public class UserBean implements Serializable {

    private String shopAddress;
    private String shopName;
    private int goodsCollectNumber;
    private int shopCollectNumber;
    private String rongToken;
    private int commodityBrowse;
    private int acting;
    private String aliNickname;
    private String avatar;
    private int event;
    private String id;
    /**
     * The only field with an initializer: a new instance starts with identity 1, while the other
     * numbers start at 0 and the strings at null. Data built through the constructor without an
     * identity value therefore keeps 1.
     */
    private int identity = 1;
    private String identityName;
    private double income;
    private String inviter;
    /**
     * An int with no initializer, so it stays 0 unless it is set.
     */
    private int isShop ;
    private String labelId;
    private double money;
    private String nickname;
    private int notification;
    private String remarks;
    private String tel;
    /**
     * Public and without accessors, unlike the other fields, so callers read and write it
     * directly.
     */
    public String userCode;
    private int userPoints;
    private String wxNickname;
    private String invitationCode;
    /**
     * Both frozen amounts are doubles, while userPoints is an int; converting between them needs
     * an explicit cast.
     */
    private double frozenMoney;
    private double frozenPoints;
    private int hasPayPwd;

    public double getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(double frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public double getFrozenPoints() {
        return frozenPoints;
    }

    public void setFrozenPoints(double frozenPoints) {
        this.frozenPoints = frozenPoints;
    }

    public int getHasPayPwd() {
        return hasPayPwd;
    }

    public void setHasPayPwd(int hasPayPwd) {
        this.hasPayPwd = hasPayPwd;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getGoodsCollectNumber() {
        return goodsCollectNumber;
    }

    public void setGoodsCollectNumber(int goodsCollectNumber) {
        this.goodsCollectNumber = goodsCollectNumber;
    }

    public int getShopCollectNumber() {
        return shopCollectNumber;
    }

    public void setShopCollectNumber(int shopCollectNumber) {
        this.shopCollectNumber = shopCollectNumber;
    }

    public String getRongToken() {
        return rongToken;
    }

    public void setRongToken(String rongToken) {
        this.rongToken = rongToken;
    }

    public int getCommodityBrowse() {
        return commodityBrowse;
    }

    public void setCommodityBrowse(int commodityBrowse) {
        this.commodityBrowse = commodityBrowse;
    }

    public int getActing() {
        return acting;
    }

    public void setActing(int acting) {
        this.acting = acting;
    }

    public String getAliNickname() {
        return aliNickname;
    }

    public void setAliNickname(String aliNickname) {
        this.aliNickname = aliNickname;
    }

    public String getAvatar() {
        // setAvatar(null) leaves the field null, and this getter then returns whatever
        // Null.compatNullValue gives for null.
        return Null.compatNullValue(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public String getId() {
        return Null.compatNullValue(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public int getIsShop() {
        return isShop;
    }

    public void setIsShop(int isShop) {
        this.isShop = isShop;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getNickname() {
        return Null.compatNullValue(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }


    public int getUserPoints() {
        return userPoints;
    }

    public void setUserPoints(int userPoints) {
        this.userPoints = userPoints;
    }

    public String getWxNickname() {
        return wxNickname;
    }

    public void setWxNickname(String wxNickname) {
        this.wxNickname = wxNickname;
    }

    public String getInvitationCode() {
        return Null.compatNullValue(invitationCode);
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
