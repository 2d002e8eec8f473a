/*
 * Field-less body: empty() returns a fresh instance, and parseJsonToBody ignores its input without
 * even calling parseExt.
 */
package io.ylim.lib.message;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

import org.json.JSONObject;

public class ReadMsgMessage extends MessageBody implements Serializable {

    public static ReadMsgMessage empty(){
        return new ReadMsgMessage();
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        return this;
    }

}
