/*
 * Carries the full details of one report: the filing user, content, violation type, status, reason
 * id and name, remark, creation time and a voucher URL string. String getters go through
 * Null.compat, and getImages derives a list of image URLs from the voucher string by splitting it
 * on commas.
 */
package com.velbevo.meipinxiu.sdk.live.bean;

import android.text.TextUtils;

import com.velbevo.core.utils.Null;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReportDetail {

    private String id;
    private String userId;
    private String username;
    private String content;
    private int violationType;
    /**
     * One string holding zero or more image URLs separated by commas; getImages gives the list
     * view of it.
     */
    private String voucherUrl;
    private String reason;
    private int status;
    private String remark;
    private String createTime;
    private String reasonId;
    private String reasonName;

    public String getId() {
        return Null.compat(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return Null.compat(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return Null.compat(username);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return Null.compat(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getViolationType() {
        return violationType;
    }

    public void setViolationType(int violationType) {
        this.violationType = violationType;
    }

    public String getVoucherUrl() {
        return Null.compat(voucherUrl);
    }

    /**
     * Splits the comma-joined voucher string into separate URLs, so "a.jpg,b.jpg" yields [a.jpg,
     * b.jpg]; when the string is empty the fresh empty ArrayList is kept instead. A non-empty
     * result comes from Arrays.asList and is fixed-size, so callers cannot add or remove entries.
     */
    public List<String> getImages() {
        List<String> images = new ArrayList<>();
        if (!TextUtils.isEmpty(getVoucherUrl())) {
            // String.split drops trailing empty pieces, so "a.jpg," gives a single entry, but an
            // inner gap as in "a,,b" leaves an empty string in the middle.
            images = Arrays.asList(getVoucherUrl().split(","));
        }
        return Null.compat(images);
    }

    public void setVoucherUrl(String voucherUrl) {
        this.voucherUrl = voucherUrl;
    }

    public String getReason() {
        return Null.compat(reason);
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReasonId() {
        return Null.compat(reasonId);
    }

    public void setReasonId(String reasonId) {
        this.reasonId = reasonId;
    }

    public String getReasonName() {
        return Null.compat(reasonName);
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return Null.compat(remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreateTime() {
        return Null.compat(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
