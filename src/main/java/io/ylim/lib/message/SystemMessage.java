/*
 * Body of a system notice that carries only a content string plus the shared ext fields. obtain
 * builds one from text, and parseJsonToBody fills it from JSON.
 */
package io.ylim.lib.message;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 系统提示消息（类型 100），居中显示 content。
 */
public class SystemMessage extends MessageBody implements Serializable {

    private String content;

    public static SystemMessage obtain(String content) {
        SystemMessage message = new SystemMessage();
        message.setContent(content);
        return message;
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        parseExt(json);
        if (json != null) {
            // A missing "content" key gives "", not null. A null json leaves content unchanged,
            // which is null on a new object.
            setContent(json.optString("content"));
        }
        return this;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
