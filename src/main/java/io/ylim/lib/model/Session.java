/*
 * Room entity for the session table, also used for records from the sessionList endpoint. id is
 * the non-null primary key. Most String getters pass the field through YLIMTools.compatNullValue,
 * while getId and getNewMessage return their fields directly. isTop derives a boolean from the
 * integer top column.
 */
package io.ylim.lib.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import io.ylim.lib.utils.YLIMTools;

import java.io.Serializable;

/**
 * 会话：客服接口 sessionList 的一条记录，也存在本地 session 表里。
 */
@Entity(tableName = "session")
public class Session implements Serializable {

    /**
     * 会话ID（删除、置顶用）
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    private String id = "";

    //会话发起方
    @ColumnInfo(name = "from_id")
    private String fromId;

    //会话对方（客服或店铺）
    @ColumnInfo(name = "to_id")
    private String toId;

    /**
     * Display name of the other party, stored as received; the getter applies compatNullValue.
     */
    @ColumnInfo(name = "to_name")
    private String toName;

    /**
     * Avatar of the other party, stored as received; the getter applies compatNullValue.
     */
    @ColumnInfo(name = "to_avatar")
    private String toAvatar;

    //商铺ID
    @ColumnInfo(name = "ext_shopid")
    private String shopId;

    //最后一条消息的类型
    @ColumnInfo(name = "msg_type")
    private int msgType;

    //最后一条消息的摘要
    @ColumnInfo(name = "new_message")
    private String newMessage;

    //消息条数
    @ColumnInfo(name = "msg_count")
    private int msgCount;

    //未读数
    @ColumnInfo(name = "readcount")
    private int noReadNumber;

    //最后一条消息的时间
    @ColumnInfo(name = "created")
    private long created;

    //是否置顶：1 置顶
    @ColumnInfo(name = "top")
    private int top;

    /**
     * Starts as "" so a new Session already satisfies the non-null primary key before setId is
     * called.
     */
    @NonNull
    public String getId() {
        return id;
    }

    /**
     * The column is declared non-null, so null must not be passed here.
     */
    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getFromId() {
        return YLIMTools.compatNullValue(fromId);
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getToId() {
        return YLIMTools.compatNullValue(toId);
    }

    public void setToId(String toId) {
        this.toId = toId;
    }

    public String getToName() {
        return YLIMTools.compatNullValue(toName);
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getToAvatar() {
        return YLIMTools.compatNullValue(toAvatar);
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }

    public String getShopId() {
        return YLIMTools.compatNullValue(shopId);
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    /**
     * Unlike the other String getters, this returns the field as stored, so it may be null.
     */
    public String getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(String newMessage) {
        this.newMessage = newMessage;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    /**
     * Backed by the readcount column, whose name differs from the field.
     */
    public int getNoReadNumber() {
        return noReadNumber;
    }

    public void setNoReadNumber(int noReadNumber) {
        this.noReadNumber = noReadNumber;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    /**
     * Raw pin flag as stored; isTop gives the boolean reading.
     */
    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    /**
     * Only exactly 1 counts as pinned, so 0 or any other value, for example 2, is not.
     */
    public boolean isTop() {
        return top == 1;
    }
}
