/*
 * Holds one gift record as a serializable bean, including its quantity, owner user id and a type
 * tag. Every String getter passes its field through Null.compat, while setters store values
 * unchanged, so the fields keep whatever was set. The int getters return their fields directly,
 * except getQuantity, which clamps. Nothing requires a particular call order, and a fresh instance
 * already carries the tag default.
 */
package io.velbevo.livecommon.model;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class Gift implements Serializable {

    /**
     * id
     */
    private String id;
    /**
     * name
     */
    private String name;
    /**
     * giftUrl
     */
    private String giftUrl;
    /**
     * status
     */
    private int status;
    /**
     * integral
     */
    private int integral;
    /**
     * marking
     */
    private String marking;
    /**
     * validityPeriod
     */
    private String validityPeriod;
    /**
     * days
     */
    private String days;
    /**
     * svgaUrl
     */
    private String svgaUrl;

    private String expireTime;

    private String giftId;

    /**
     * Read through getQuantity, which never returns a negative value; the field itself can hold a
     * negative until that getter runs.
     */
    private int quantity;

    /**
     * 用户Id
     */
    private String userId;

    /**
     * 标志礼物类型，默认为gift
     */
    private String tag = "gift";

    public String getId() {
        return Null.compat(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return Null.compat(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGiftUrl() {
        return Null.compat(giftUrl);
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getMarking() {
        return Null.compat(marking);
    }

    public void setMarking(String marking) {
        this.marking = marking;
    }

    public String getValidityPeriod() {
        return Null.compat(validityPeriod);
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public String getDays() {
        return Null.compat(days);
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getSvgaUrl() {
        return Null.compat(svgaUrl);
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getExpireTime() {
        return Null.compat(expireTime);
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getGiftId() {
        return Null.compat(giftId);
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getQuantity() {
        // Clamps negatives to zero and writes the result back, so this getter changes state: after
        // setQuantity(-3), getQuantity() returns 0 and the field now holds 0, while a stored 5
        // passes through as 5.
        quantity = (quantity > 0) ? quantity : 0;
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getUserId() {
        return Null.compat(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTag() {
        return Null.compat(tag);
    }

    /**
     * Replaces the tag default without any check, so null or any other string can be stored and is
     * later read back through Null.compat.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }
}
