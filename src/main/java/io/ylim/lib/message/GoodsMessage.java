/*
 * Goods card body whose content string is a JSON object with picUrl, price, name, id and type.
 * Parsing copies only the content key and skips parseExt. Each getter re-parses content on every
 * call, returning an empty string, or -1 for type, whenever the data is missing or malformed.
 */
package io.ylim.lib.message;

import android.text.TextUtils;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsMessage extends MessageBody implements Serializable {

    private String content;


    public static GoodsMessage obtain(String content) {
        GoodsMessage textMessage = new GoodsMessage();
        textMessage.setContent(content);
        return textMessage;
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        // A null json leaves content unchanged, while a missing key sets it to the empty string.
        if (json != null) {
            setContent(json.optString("content"));
        }
        return this;
    }

    public GoodsMessage() {

    }


    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return getStringParams("picUrl");
    }

    public String getPrice() {
        return getStringParams("price");
    }

    public String getName() {
        return getStringParams("name");
    }


    public String getId() {
        return getStringParams("id");
    }

    public int getType() {
        return getIntParams("type");
    }

    /**
     * New JSONObject per call. Empty content, malformed JSON or a missing key all yield an empty
     * string; for example, content {"name":"Cup"} gives "Cup" for name and "" for picUrl.
     */
    private String getStringParams(String params) {
        if (!TextUtils.isEmpty(this.content)) {
            try {
                JSONObject obj = new JSONObject(this.content);
                return obj.optString(params);
            } catch (JSONException e) {
                return "";
            }
        }
        return "";
    }

    /**
     * -1 means absent: empty content, malformed JSON, or a missing or non-numeric type key.
     */
    private int getIntParams(String params) {
        if (!TextUtils.isEmpty(this.content)) {
            try {
                JSONObject obj = new JSONObject(this.content);
                return obj.optInt(params,-1);
            } catch (JSONException e) {
                return -1;
            }
        }
        return -1;
    }

}
