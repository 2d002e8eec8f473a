/*
 * Body that keeps no fields of its own; parsing only hands the json to parseExt and returns this.
 */
package io.ylim.lib.message;

import io.ylim.lib.model.MessageBody;

import org.json.JSONObject;

public class StaticMessage extends MessageBody {
    // 静态消息
    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        parseExt(json);
        return this;
    }
}
