/*
 * Message body that holds a content string. When parsed, it also reads an ext type straight from
 * the extType key instead of going through parseExt. It can be built through obtain, through the
 * String constructor, or by parsing.
 */
package io.ylim.lib.message;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

import org.json.JSONObject;

public class EndChatMessage extends MessageBody implements Serializable {

    private String content;


    public static EndChatMessage obtain(String content) {
        EndChatMessage textMessage = new EndChatMessage();
        textMessage.setContent(content);
        return textMessage;
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        if (json != null) {
            setContent(json.optString("content"));
            // optInt yields 0 when extType is absent or not numeric, and that 0 overwrites any
            // value set earlier.
            setExtType(json.optInt("extType"));
        }
        return this;
    }

    public EndChatMessage() {

    }

    public EndChatMessage(String content) {
        this.content = content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

}
