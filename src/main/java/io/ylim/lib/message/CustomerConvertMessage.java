/*
 * Message body that carries a single content string, built through obtain or filled from the
 * content key of a JSON object. Unlike several sibling bodies, its parsing does not call parseExt.
 */
package io.ylim.lib.message;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

import org.json.JSONObject;

public class CustomerConvertMessage extends MessageBody implements Serializable {

    private String content;


    public static CustomerConvertMessage obtain(String content) {
        CustomerConvertMessage textMessage = new CustomerConvertMessage();
        textMessage.setContent(content);
        return textMessage;
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        // A null json leaves content unchanged, while a missing key sets content to the empty
        // string.
        if (json != null) {
            setContent(json.optString("content"));
        }
        return this;
    }

    public CustomerConvertMessage() {

    }


    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

}
