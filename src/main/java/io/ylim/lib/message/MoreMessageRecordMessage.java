/*
 * Field-less body: obtain ignores its string argument, and parseJsonToBody returns this unchanged
 * without even calling parseExt.
 */
package io.ylim.lib.message;

import io.ylim.lib.model.MessageBody;

import org.json.JSONObject;

public class MoreMessageRecordMessage extends MessageBody {

    public static MoreMessageRecordMessage obtain(String s) {
        MoreMessageRecordMessage moreMessageRecordMessage = new MoreMessageRecordMessage();
        return moreMessageRecordMessage;
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        return this;
    }
}
