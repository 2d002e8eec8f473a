/*
 * One stored message record whose msgOld field holds the message as JSON; getMessage turns it into
 * a Message for the chat screens.
 */
package io.ylim.kit.bean;

import io.ylim.kit.manager.MessageManager;
import io.ylim.lib.model.Message;
import io.ylim.lib.utils.YLIMTools;

import java.io.Serializable;

/**
 * 消息表
 *
 */
public class MessageRecord implements Serializable {

    /**
     * 老消息json
     */
    private String msgOld;

    public String getMsgOld() {
        // The raw value is passed through compatNullValue before being returned or parsed.
        return YLIMTools.compatNullValue(msgOld);
    }

    public void setMsgOld(String msg) {
        this.msgOld = msg;
    }

    /**
     * 解析消息，无论消息方向如何，状态都设置为发送成功
     */
    public Message getMessage() {
        // The stored JSON is parsed anew on every call, so each call builds its own Message.
        Message msg = Message.parseMessageToJson(getMsgOld());
        if (msg.getMessageDirection() == Message.MessageDirection.RECEIVE) {
            msg.setStatus(Message.SentStatus.SEND_SUCCESS.getValue());
        } else {
            msg.setStatus(Message.SentStatus.SEND_SUCCESS.getValue());
        }
        // The parsed message is passed through MessageManager.transformMessage before being
        // returned.
        return MessageManager.getInstance().transformMessage(msg);
    }
}
