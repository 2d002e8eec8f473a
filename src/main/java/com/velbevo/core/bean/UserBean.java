/*
 * Holds a user's profile, balances, shop details, verification state and counters as a
 * Serializable bean. Most getters return fields as stored, but avatar, id, nickname and
 * invitationCode go through Null.compat. getHairName falls back to the nickname when the stored
 * publisher name is empty. Several int fields hold coded states with non-zero or explicit
 * defaults.
 */
package com.velbevo.core.bean;

import android.text.TextUtils;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

/**
 * 用户个人信息bean
 */
public class UserBean implements Serializable {
  /**
   * Public and without accessors, so it is read and written directly.
   */
  public String userCode;
  private String avatar; //头像地址
  private String id; //ID
  private String nickname; //昵称
  private String aliNickname; //支付宝昵称
  /**
   * Unlike getNickname, getWxNickname and getAliNickname return their fields with no Null.compat
   * step.
   */
  private String wxNickname;
  private String labelId;  //用户分类id
  private String rongToken;
  private String remarks;//备注
  /**
   * Amounts pending arrival are doubles here, while userPoints is an int, so they are not the same
   * numeric type.
   */
  private double frozenMoney;//待到账金额
  private double frozenPoints;//待到账
  /**
   * 0 means no payment password and 1 means one is set; it defaults to 0 and is returned
   * unchecked.
   */
  private int hasPayPwd; //是否有支付密码0无1有
  
  private String shopName;//商家信息多一个店铺名
  private String shopAddress;//商家信息多一个店铺地址
  private String hairName;//商家多一个发布者姓名

  /**
   * Starts at 0, meaning the gift pack is not claimed, until setActing stores 1.
   */
  private int acting = 0; //是否领取开店礼包 1代表领取，0代表未领取
  private int event = 0; // 银联和支付宝是否已经绑定1：是，0：否
  /**
   * Defaults to 1, so a new bean reads as not verified; 2 is success and 3 is failure.
   */
  private int identity = 1;//是否是实名认证1代表未实名认证，2代表实名认证成功，3代表实名认证失败
  private int isShop = 0; //是否是商家1，代表是，0代表否
  /**
   * Asset money and income are doubles; no rounding is applied on get or set.
   */
  private double money = 0; //  我的资产钱
  private int userPoints = 0; // 我的资产点
  private double income; //我的收益

  private String tel; //电话
  private String identityName;//实名认证名字
  /**
   * 0 means notifications are off and 1 means on; the field starts at 0.
   */
  private int notification; // 0代表关闭通知，1代表打开通知
  private String inviter;//推荐人邀请码
  /**
   * Holds the user's own code, which is returned through Null.compat; inviter holds the referrer's
   * code and is returned raw.
   */
  private String invitationCode;//我的邀请码 公开二维码上的个人二维码专用
  /**
   * These three counters are plain ints set by their setters; nothing here adjusts them.
   */
  private int goodsCollectNumber;//商品收藏数目
  private int shopCollectNumber;//店铺收藏数目
  private int commodityBrowse;//浏览商品数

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
    return Null.compat(avatar);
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
    return Null.compat(id);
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
    return Null.compat(nickname);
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
    return Null.compat(invitationCode);
  }

  public void setInvitationCode(String invitationCode) {
    this.invitationCode = invitationCode;
  }

  /**
   * If Null.compat(hairName) is null or has zero length, the method returns getNickname(). For
   * example, hairName "" with nickname "abc" gives "abc". A blank " " is not empty, so it is
   * returned as is.
   */
  public String getHairName() {
    if (!TextUtils.isEmpty(Null.compat(hairName))) return Null.compat(hairName);
    else return getNickname();
  }

  /**
   * Storing null or "" makes getHairName follow the nickname.
   */
  public void setHairName(String hairName) {
    this.hairName = hairName;
  }
}
