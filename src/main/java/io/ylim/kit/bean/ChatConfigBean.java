/*
 * Per-user chat settings: the keypad choice and three new-message reminder switches, plus the
 * owning customer id and record id. Every setting starts at 1 both through field initializers and
 * through defaultConfig and reset; newInstance copies all six fields into a separate object.
 */
package io.ylim.kit.bean;

import java.io.Serializable;

/**
 * 用户对应的聊天配置表
 *
 */
public class ChatConfigBean implements Serializable {

    public static ChatConfigBean defaultConfig() {
        ChatConfigBean bean = new ChatConfigBean();
        bean.setConfigKeypad(1);
        bean.setNewMsgShake(1);
        bean.setNewMsgPush(1);
        bean.setNewMsgPush(1);
        return bean;
    }

    /**
     * Copies all six fields into a new object, so changing the copy's settings does not affect
     * this instance; the strings are shared, which is harmless since strings are immutable.
     */
    public ChatConfigBean newInstance() {
        ChatConfigBean bean = new ChatConfigBean();
        bean.setConfigKeypad(this.getConfigKeypad());
        bean.setNewMsgShake(this.getNewMsgShake());
        bean.setNewMsgPush(this.getNewMsgPush());
        bean.setNewMsgSound(this.getNewMsgSound());
        bean.setCustomerId(this.getCustomerId());
        bean.setId(this.getId());
        return bean;
    }

    /**
     * Restores the four settings to 1 in place but keeps customerId and id, and returns this so it
     * can be chained, for example bean.reset().getNewMsgSound() gives 1.
     */
    public ChatConfigBean reset() {
        setConfigKeypad(1);
        setNewMsgShake(1);
        setNewMsgPush(1);
        setNewMsgSound(1);
        return this;
    }

    //键盘配置
    private int configKeypad = 1;

    //新消息震动提醒
    private int newMsgShake = 1;

    //新消息声音提醒
    private int newMsgSound = 1;

    //消息推送提醒
    private int newMsgPush = 1;

    /**
     * Ids start as empty strings rather than null.
     */
    private String customerId = "";
    private String id = "";

    public int getConfigKeypad() {
        return configKeypad;
    }

    public void setConfigKeypad(int configKeypad) {
        this.configKeypad = configKeypad;
    }

    public int getNewMsgShake() {
        return newMsgShake;
    }

    public void setNewMsgShake(int newMsgShake) {
        this.newMsgShake = newMsgShake;
    }

    public int getNewMsgSound() {
        return newMsgSound;
    }

    public void setNewMsgSound(int newMsgSound) {
        this.newMsgSound = newMsgSound;
    }

    public int getNewMsgPush() {
        return newMsgPush;
    }

    public void setNewMsgPush(int newMsgPush) {
        this.newMsgPush = newMsgPush;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
