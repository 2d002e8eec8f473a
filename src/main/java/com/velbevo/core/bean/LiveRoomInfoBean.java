/*
 * Carries one live room's details for display and for pushing or playing the stream: streamer
 * name, schedule text, cover, push and play addresses, shop identity, status, audience count and
 * an enter flag. Five fields are public and also have getters, while the rest are private. String
 * getters pass values through Null.compat, and int getters return them raw.
 */
package com.velbevo.core.bean;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class LiveRoomInfoBean implements Serializable {
	/**
	 * 主播名
	 */
	public String name;
	/**
	 * 周几到周几几点几分的描述
	 */
	public String liveTime;
	/**
	 * 封面图
	 */
	public String coverImage;
	/**
	 * 推流地址
	 */
	public String pushUrl;
	/**
	 * 播放地址
	 */
	public String playUrl;
	/**
	 * 合作商店ID
	 */
	private String id;
	/**
	 * 合作商店名
	 */
	private String shopName;
	/**
	 * 直播状态 0未开播 1直播中 2直播已结束
	 */
	private int liveStatus;
	
	/**
	 * 合作商店图片地址
	 */
	private String storePicture;
	/**
	 * 内容描述
	 */
	private String content;
	/**
	 * 店铺id
	 */
	private String shopId;
	/**
	 * 直播间人数
	 */
	private int liveNumber;
	/**
	 * Has no documented meaning here; it defaults to 0 and is stored and returned unchanged.
	 */
	private int enter;
	
	public int getEnter() {
		return enter;
	}
	
	public void setEnter(int enter) {
		this.enter = enter;
	}
	
	/**
	 * The id field is documented as the partner shop id, yet shopId is a separate field documented
	 * as the shop id, and the two are set independently.
	 */
	public String getId() {
		return Null.compat(id);
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	/**
	 * The field is public, so code reading name directly skips the Null.compat step this getter
	 * applies; the same holds for liveTime, coverImage, pushUrl and playUrl.
	 */
	public String getName() {
		return Null.compat(name);
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getShopName() {
		return Null.compat(shopName);
	}
	
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
	public String getCoverImage() {
		return Null.compat(coverImage);
	}
	
	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}
	
	/**
	 * pushUrl is the address a stream is sent to and playUrl the one it is watched from; they are
	 * separate fields.
	 */
	public String getPushUrl() {
		return Null.compat(pushUrl);
	}
	
	public void setPushUrl(String pushUrl) {
		this.pushUrl = pushUrl;
	}
	
	public String getPlayUrl() {
		return Null.compat(playUrl);
	}
	
	public void setPlayUrl(String playUrl) {
		this.playUrl = playUrl;
	}
	
	/**
	 * Codes 0 (not started), 1 (live) and 2 (ended) are returned without range checks.
	 */
	public int getLiveStatus() {
		return liveStatus;
	}
	
	public void setLiveStatus(int liveStatus) {
		this.liveStatus = liveStatus;
	}
	
	public String getLiveTime() {
		return Null.compat(liveTime);
	}
	
	public void setLiveTime(String liveTime) {
		this.liveTime = liveTime;
	}
	
	public String getStorePicture() {
		return Null.compat(storePicture);
	}
	
	public void setStorePicture(String storePicture) {
		this.storePicture = storePicture;
	}
	
	public String getContent() {
		return Null.compat(content);
	}
	
	public void setContent(String content) {
		this.content = content;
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
}
