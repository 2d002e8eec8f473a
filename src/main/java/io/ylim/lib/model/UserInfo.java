/*
 * Holds one user or shop as a Room entity in the user table, keyed by a NonNull userId column
 * named id, and Serializable. Most string getters pass through YLIMTools.compatNullValue, while
 * created and status are plain numbers. Message.obtain reads userId, userName, userAvatar and
 * shopId from it to fill a new message's receiver fields. Both argument constructors copy userName
 * into shopName, so shopName starts equal to userName until setShopName changes it.
 */
package io.ylim.lib.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import io.ylim.lib.utils.YLIMTools;

import java.io.Serializable;

/**
 * 用户信息实体
 */

@Entity(tableName = "user")
public class UserInfo implements Serializable {
    /**
     * 用户ID
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private String userId = "";
    /**
     * 用户名称
     */
    private String userName;
    /**
     * Filled from the userSvg constructor argument.
     */
    private String userAvatar;

    /**
     * 商铺ID
     */
    private String shopId;

    /**
     * 商铺名称
     */
    private String shopName;

    private String shopAvatar;

    /**
     * 用户手机号
     */
    private String userMobile;

    /**
     * Columns of the local contact table (UserDao orders by created and filters on status).
     */
    private long created;
    private int status;

    /**
     * Leaves userId as the empty string from its initializer, so the NonNull key holds a value
     * before setUserId is called.
     */
    public UserInfo() {
    }

    /**
     * @param userId     用户ID
     * @param userName   用户名称
     * @param userSvg    用户头像
     * @param userMobile 用户手机号
     * @param shopId     商铺ID
     * @param shopAvatar 商铺头像
     */
    public UserInfo(String userId, String userName, String userSvg, String userMobile, String shopId, String shopAvatar) {
        // shopName is not a parameter; it is copied from userName and can be changed later with
        // setShopName.
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userSvg;
        this.userMobile = userMobile;
        this.shopId = shopId;
        this.shopAvatar = shopAvatar;
        this.shopName = userName;
    }

    /**
     * @param userId     用户ID
     * @param userName   用户名称
     * @param userSvg    用户头像
     * @param shopId     商铺ID
     * @param shopAvatar 商铺头像
     */
    public UserInfo(String userId, String userName, String userSvg, String shopId, String shopAvatar) {
        // Same as the six-argument constructor but without userMobile, which stays null.
        this.userId = userId;
        this.userName = userName;
        this.userAvatar = userSvg;
        this.shopId = shopId;
        this.shopAvatar = shopAvatar;
        this.shopName = userName;
    }

    public String getUserId() {
        // The getters go through compatNullValue, while toString below prints the raw fields, so a
        // null field shows there as the text null.
        return YLIMTools.compatNullValue(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return YLIMTools.compatNullValue(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return YLIMTools.compatNullValue(userAvatar);
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserMobile() {
        return YLIMTools.compatNullValue(userMobile);
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getShopId() {
        return YLIMTools.compatNullValue(shopId);
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopAvatar() {
        return YLIMTools.compatNullValue(shopAvatar);
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public String getShopName() {
        return YLIMTools.compatNullValue(shopName);
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Leaves out created and status.
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userAvatar='" + userAvatar + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                ", shopAvatar='" + shopAvatar + '\'' +
                ", userMobile='" + userMobile + '\'' +
                '}';
    }
}
