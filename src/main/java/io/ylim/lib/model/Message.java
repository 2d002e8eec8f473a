/*
 * Models one chat message as a serializable object holding sender, receiver, shop and status
 * fields plus a typed body. The body is kept twice: as a JSON string and as a MessageBody parsed
 * from it by the object that YLIMClientCore returns for the message type, with UnknownMessage when
 * the JSON cannot be parsed. Outgoing messages are built by obtain from the logged-in user in
 * Core, and incoming ones by parseMessageToJson from a JSON string; both return results made by
 * clone. Direction is worked out on first request from the login user and then cached.
 */
package io.ylim.lib.model;

import android.text.TextUtils;

import io.ylim.lib.YLIMClientCore;
import io.ylim.lib.core.Core;
import io.ylim.lib.message.UnknownMessage;
import io.ylim.lib.utils.DeepCopyUtils;
import io.ylim.lib.utils.YLIMLogger;
import io.ylim.lib.utils.YLIMTools;
import io.ylim.lib.utils.YLIMUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息体
 */

public final class Message implements Serializable {

    /**
     * 消息ID
     */
    private long messageId;

    /**
     * 消息创建时间
     */
    private long sendTime;

    /**
     * 发送者ID
     */
    private String from;
    /**
     * Sender display name, swapped with to_n by convertFromTo.
     */
    private String from_n;

    //接收者ID
    private String to;
    private String to_n;

    //是否已读标记
    private int isRead;

    //消息类型
    private int type;

    //商铺ID
    private String shopId;

    //用户类型标记
    private int userType;

    //会话类型
    private int chatType;

    //当前用户所在的操作系统
    private String os;

    //当前sdk版本号
    private String version;

    //消息发送状态值
    private int status;

    /**
     * 用户头像地址
     */
    private String from_avatar;
    /**
     * Receiver avatar; like from_avatar, its getter returns the raw field, so it may be null where
     * the id and name getters go through compatNullValue.
     */
    private String to_avatar;

    //body Json格式
    private String bodyJson;
    /**
     * Parsed form of bodyJson. parseBody only fills it while it is null, so once set it is not
     * reparsed when bodyJson changes later.
     */
    private MessageBody body;

    //消息方向
    private MessageDirection messageDirection;

    //消息发送的状态
    private SentStatus sentStatus = SentStatus.SENDING;

    /**
     * Starts a message stamped with the SDK version and OS from Core; body stays null until a
     * setter fills it.
     */
    public Message() {
        this.version = Core.version;
        this.os = Core.os;
    }

    /**
     * Used by parseMessageToJson. It keeps the payload's os but takes version from Core.
     * Assignments must come before parseBody, because parsing reads both type and bodyJson.
     */
    private Message(long messageId, long sendTime, String from, String from_n, String to,
                    String to_n, int type, int userType, int chatType, int isRead, int status
            , String shopId, String from_avatar, String to_avatar, String bodyJson, String os) {
        this.messageId = messageId;
        this.sendTime = sendTime;
        this.from = from;
        this.from_n = from_n;
        this.to = to;
        this.to_n = to_n;
        this.type = type;
        this.userType = userType;
        this.chatType = chatType;
        this.isRead = isRead;
        this.status = status;
        this.shopId = shopId;
        this.from_avatar = from_avatar;
        this.to_avatar = to_avatar;
        this.bodyJson = bodyJson;
        this.version = Core.version;
        this.os = os;
        parseBody();
    }

    /**
     * @param body 消息主体
     */
    public Message(MessageBody body) {
        // The body is set before parseBody, so parseBody does nothing here unless the given body
        // is null; then it parses getBodyJson() with type still 0.
        this.version = Core.version;
        this.os = Core.os;
        this.body = body;
        parseBody();
    }

    /**
     * 解析消息体
     */
    private void parseBody() {
        // The parser is looked up by the current type, so type has to be set before bodyJson for
        // the matching parser to run. A JSONException from malformed text gives UnknownMessage
        // instead of leaving body null.
        if (this.body == null) {
            try {
                JSONObject json = new JSONObject(getBodyJson());
                setBody(YLIMClientCore.getInstance().getMessageBody(type).parseJsonToBody(json));
            } catch (JSONException e) {
                setBody(new UnknownMessage());
            }
        }
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    /**
     * Ids and names pass through YLIMTools.compatNullValue; the avatar getters below do not.
     */
    public String getFrom() {
        return YLIMTools.compatNullValue(from);
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return YLIMTools.compatNullValue(to);
    }

    public void setTo(String to) {
        this.to = to;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getFrom_n() {
        return YLIMTools.compatNullValue(from_n);
    }


    public void setFrom_n(String from_n) {
        this.from_n = from_n;
    }

    public String getTo_n() {
        return YLIMTools.compatNullValue(to_n);
    }

    public void setTo_n(String to_n) {
        this.to_n = to_n;
    }

    public String getShopId() {
        return YLIMTools.compatNullValue(shopId);
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * Passes "{}" to YLIMTools.defaultNullValue as the fallback for a null bodyJson, so parseBody
     * parses an empty object rather than failing on null.
     */
    public String getBodyJson() {
        return YLIMTools.defaultNullValue(bodyJson, "{}");
    }

    /**
     * An existing body is kept; only a message whose body is still null gets a new one parsed from
     * this string.
     */
    public void setBodyJson(String bodyJson) {
        this.bodyJson = bodyJson;
        parseBody();
    }

    public MessageBody getBody() {
        return body;
    }

    public void setBody(MessageBody body) {
        this.body = body;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Keeps the int code and the sentStatus enum in step; an unknown code such as 7 is stored as 7
     * while sentStatus becomes SENDING.
     */
    public void setStatus(int status) {
        this.status = status;
        this.sentStatus = SentStatus.setValue(status);
    }

    /**
     * Derived from status on each call rather than read from the sentStatus field, which the
     * private constructor does not update.
     */
    public SentStatus getSentStatus() {
        return SentStatus.setValue(getStatus());
    }

    public String getFrom_avatar() {
        return from_avatar;
    }

    public void setFrom_avatar(String from_avatar) {
        this.from_avatar = from_avatar;
    }

    public String getTo_avatar() {
        return to_avatar;
    }

    public void setTo_avatar(String to_avatar) {
        this.to_avatar = to_avatar;
    }

    public String getVersion() {
        return YLIMTools.compatNullValue(version);
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOs() {
        return YLIMTools.compatNullValue(os);
    }

    public void setOs(String os) {
        this.os = os;
    }

    /**
     * 消息体构建
     *
     * @param toUser   消息接收者
     * @param convType 会话类型
     * @param msgType  消息类型
     * @param body     消息主体
     * @return 新建的消息
     */
    public static Message obtain(UserInfo toUser, Conversation.ConversationType convType, int msgType, MessageBody body) {
        // new Message().clone() gives a copy through DeepCopyUtils, or a field-by-field copy when
        // that returns null. Sender fields come from Core's login user and receiver fields from
        // toUser.
        Message msg = new Message().clone();
        //当前时间为发送时间
        msg.setSendTime(System.currentTimeMillis());
        //构建消息ID
        msg.setMessageId(msg.buildMessageId());
        //消息发送者信息
        msg.setFrom(Core.getLoginUserId());
        msg.setFrom_n(Core.getLoginUserName());
        msg.setFrom_avatar(Core.getLoginUserAvatar());
        //消息接收人信息
        msg.setTo(toUser.getUserId());
        msg.setTo_n(toUser.getUserName());
        msg.setTo_avatar(toUser.getUserAvatar());

        //消息主体
        msg.setBody(body);
        //用户类型标识
        msg.setUserType(Core.getLoginUserType());
        //消息类型
        msg.setType(msgType);
        //是否已读标识
        msg.setIsRead(0);
        //商铺ID
        msg.setShopId(toUser.getShopId());
        //SDK版本号
        msg.setVersion(Core.version);
        //客户端平台
        msg.setOs(Core.os);
        //消息发送类型
        msg.setChatType(convType.getValue());
        //消息主体
        msg.setBodyJson(YLIMUtils.reqParams(body));
        //消息状态
        msg.setStatus(SentStatus.SENDING.value);
        // The new message leaves with isRead 0 and status SENDING (1).
        return msg;
    }

    /**
     * 转换收发者信息
     *
     * @return 消息体
     */
    public Message convertFromTo() {
        // Swaps sender and receiver in place and returns this same object. Ids and names go
        // through null-safe getters, but the avatar getters return the raw field, so a null
        // avatar is swapped as null.
        String new_from = new String(getFrom());
        String new_from_n = new String(getFrom_n());
        String new_from_a = getFrom_avatar();

        // The old sender values were saved in locals first, because these setters overwrite them
        // before they are written into the receiver fields.
        setFrom(new String(getTo()));
        setFrom_n(new String(getTo_n()));
        setFrom_avatar(getTo_avatar());

        setTo(new_from);
        setTo_n(new_from_n);
        setTo_avatar(new_from_a);
        return this;
    }

    /**
     * 构建消息ID
     *
     * @return 消息ID
     */
    public long buildMessageId() {
        // Adds a number from YLIMUtils.randomNumber(10, 999) to the current millis; for example,
        // 1000000 ms plus 42 gives the id 1000042.
        return System.currentTimeMillis() + YLIMUtils.randomNumber(10, 999);
    }

    /**
     * 获取消息方向
     *
     * @return 消息方向
     */
    public MessageDirection getMessageDirection() {
        // Computed once and cached, so later changes to from or userType do not alter it. Example:
        // a login user of type 2 reading a message from another id with userType 2 gets SEND,
        // because the type check matches.
        if (messageDirection == null) {
            //构建消息方向
            if (Core.getLoginUserId().equals(getFrom())) {
                //判断发送人是否为当前登入用户,如果是则消息方向为发送方向
                setMessageDirection(MessageDirection.SEND);
            } else if (getUserType() == Core.getLoginUserType()) {
                //否则判断消息类型是否与当前登入用户类型一致,如果一致则也认为是发送方向的
                setMessageDirection(MessageDirection.SEND);
            } else {
                setMessageDirection(MessageDirection.RECEIVE);
            }
        }
        return messageDirection;
    }

    public void setMessageDirection(MessageDirection direction) {
        this.messageDirection = direction;
    }

    /**
     * 设置接收者头像地址
     *
     * @param avatar 头像地址
     * @return 当前消息
     */
    public Message mapToAvatar(String avatar) {
        // Same as setTo_avatar but returns this same object for chaining, not a copy.
        setTo_avatar(avatar);
        return this;
    }

    /**
     * 将JSON字符串转换为消息体
     *
     * @param content 消息JSON字符串
     * @return Message
     */
    public static Message parseMessageToJson(String content) {
        // Empty input, a JSONException, or a payload lacking from or to all end in a clone of a
        // Message wrapping UnknownMessage, never null.
        if (!TextUtils.isEmpty(content)) {
            try {
                JSONObject json = new JSONObject(content);
                // optString and optInt fill absent keys with "" and 0, except status, which
                // defaults to SENDING (1).
                long messageId = json.optLong("messageId");
                String from = json.optString("from");
                String from_n = json.optString("from_n");
                String to = json.optString("to");
                String to_n = json.optString("to_n");
                String shopId = json.optString("shopId");
                String from_avatar = json.optString("from_avatar");
                String to_avatar = json.optString("to_avatar");
                String os = json.optString("os", "");

                int type = json.optInt("type");
                int chatType = json.optInt("chatType");
                int isRead = json.optInt("isRead");
                int userType = json.optInt("userType");
                int status = json.optInt("status", SentStatus.SENDING.getValue());

                long send_time = json.optLong("sendTime");

                JSONObject body = null;
                // The body may arrive as a nested object or as a JSON string. A string is parsed
                // only when it starts with { and ends with }, so "hello" is ignored and bodyJson
                // stays "{}", while "{bad}" throws and the whole message becomes UnknownMessage.
                Object bodyObj = json.opt("body");
                if (bodyObj != null) {
                    if (bodyObj instanceof String) {
                        String objStr = bodyObj.toString();
                        if (objStr.startsWith("{") && objStr.endsWith("}")) {
                            body = new JSONObject(objStr);
                        }
                    } else if (bodyObj instanceof JSONObject) {
                        body = json.optJSONObject("body");
                    }
                }
                String bodyJson = "{}";
                if (body != null) {
                    bodyJson = body.toString();
                }
                if (!TextUtils.isEmpty(from) && !TextUtils.isEmpty(to)) {
                    //收发双方都不能为空
                    return new Message(messageId, send_time, from, from_n, to, to_n,
                            type, userType, chatType, isRead,
                            status, shopId, from_avatar, to_avatar, bodyJson, os).clone();
                }
            } catch (JSONException e) {
                YLIMLogger.e("解析消息失败:" + e.getMessage());
            }
        }
        return new Message(new UnknownMessage()).clone();
    }

    /**
     * 解析消息主体为JSON字符串
     *
     * @return JSON 字符串
     */
    public String toJsonBody() {
        // Serializes the parsed body with the shared Gson, not the stored bodyJson string, so the
        // two can differ after setBody.
        return YLIMUtils.gson.toJson(getBody());
    }

    /**
     * 返回消息 实体
     *
     * @return Message 复制的新对象
     */
    @Override
    public Message clone() {
        // When DeepCopyUtils returns null, a new Message is filled through the getters. setType
        // runs before setBodyJson so the parse inside it uses the right type; setBody then
        // replaces that result with the same body reference, which is shared, not copied. Calling
        // getMessageDirection here also computes and caches the direction on this source message.
        Message clone = DeepCopyUtils.clone(this);
        if (clone == null) {
            clone = new Message();
            clone.setMessageId(getMessageId());
            clone.setSendTime(getSendTime());
            clone.setFrom(getFrom());
            clone.setFrom_n(getFrom_n());
            clone.setTo(getTo());
            clone.setTo_n(getTo_n());
            clone.setType(getType());
            clone.setUserType(getUserType());
            clone.setChatType(getChatType());
            clone.setShopId(getShopId());
            clone.setIsRead(getIsRead());
            clone.setBodyJson(getBodyJson());
            clone.setBody(getBody());
            clone.setMessageDirection(getMessageDirection());
            clone.setFrom_avatar(getFrom_avatar());
            clone.setTo_avatar(getTo_avatar());
            clone.setStatus(getStatus());
            clone.setVersion(getVersion());
            clone.setOs(getOs());
        }
        return clone;
    }

    @Override
    public String toString() {
        // Serializes the whole message with YLIMUtils.reqParams, the helper obtain uses for
        // bodyJson.
        return YLIMUtils.reqParams(this);
    }

    /**
     * 消息方向
     */
    public enum MessageDirection {
        /**
         * Direction codes; setValue returns SEND for any code other than 2.
         */
        SEND(1),
        RECEIVE(2);
        private int value;

        MessageDirection(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static MessageDirection setValue(int value) {
            for (MessageDirection direction : values()) {
                if (value == direction.getValue()) {
                    return direction;
                }
            }
            return SEND;
        }
    }

    /**
     * 消息发送状态
     */
    public enum SentStatus {
        /**
         * Codes 1 to 4; setValue maps any other code, such as 0, to SENDING.
         */
        SENDING(1),
        SEND_SUCCESS(2),
        FAILED(3),
        RECEIVED(4);
        private final int value;

        SentStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public static SentStatus setValue(int value) {
            for (SentStatus status : values()) {
                if (value == status.getValue()) {
                    return status;
                }
            }
            return SENDING;
        }
    }
}
