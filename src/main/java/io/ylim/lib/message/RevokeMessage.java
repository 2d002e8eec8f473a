/*
 * Body of a revoke notice that holds the revoked message. Parsing reads the "message" key, whether
 * it is a nested object or a string, through its text form and Message.parseMessageToJson. obtain
 * builds one for sending.
 */
package io.ylim.lib.message;

import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 撤回消息（类型 705）：body 的 "message" 带着被撤回的那条消息（JSON 对象或字符串）。
 */
public class RevokeMessage extends MessageBody implements Serializable {

    private Message message;

    public static RevokeMessage obtain(Message revoked) {
        RevokeMessage body = new RevokeMessage();
        body.setMessage(revoked);
        return body;
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        parseExt(json);
        // Cleared first, so reparsing never keeps a message from an earlier parse.
        message = null;
        if (json != null) {
            Object revoked = json.opt("message");
            if (revoked != null && revoked != JSONObject.NULL) {
                Message parsed = Message.parseMessageToJson(revoked.toString());
                // 解析不出收发双方的消息不算被撤回的消息
                if (parsed.getMessageId() > 0) {
                    message = parsed;
                }
            }
        }
        return this;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
