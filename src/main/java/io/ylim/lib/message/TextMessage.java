/*
 * Plain text body. content comes from obtain or the String constructor, or from the content key
 * during parsing, after parseExt has handled the shared ext data.
 */
package io.ylim.lib.message;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

import org.json.JSONObject;

public class TextMessage extends MessageBody implements Serializable {

    private String content;


    public static TextMessage obtain(String content) {
        TextMessage textMessage = new TextMessage();
        textMessage.setContent(content);
        return textMessage;
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        parseExt(json);
        // A null json leaves content as it was, while a missing key sets it to the empty string.
        if (json != null) {
            setContent(json.optString("content"));
        }
        return this;
    }

    public TextMessage() {

    }

    public TextMessage(String content) {
        this.content = content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }




}
