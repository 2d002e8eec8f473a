/*
 * Message body that stores its payload as one raw content string holding goods and order fields.
 * obtain sets the content and the ext type. parseJsonToBody runs parseExt, then copies the content
 * key. The getters re-parse content as JSON on every call and never throw: missing data falls back
 * to an empty string or to -1.
 */
package io.ylim.lib.message;

import android.text.TextUtils;

import io.ylim.lib.model.MessageBody;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessMessage extends MessageBody implements Serializable {

    private String content;


    /**
     * The type argument goes to the inherited ext type, not into content.
     */
    public static AccessMessage obtain(String content,int type) {
        AccessMessage textMessage = new AccessMessage();
        textMessage.setContent(content);
        textMessage.setExtType(type);
        return textMessage;
    }

    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        // parseExt runs before the null check, so it also receives the json when it is null.
        parseExt(json);
        if (json != null) {
            // A missing content key sets content to the empty string, which the getters then treat
            // as no data.
            setContent(json.optString("content"));
        }
        return this;
    }

    public AccessMessage() {

    }


    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getGoodsPicUrl() {
        return getStringParams("picUrl");
    }

    public String getGoodsPrice() {
        return getStringParams("price");
    }

    public String getGoodsName() {
        return getStringParams("name");
    }

    public String getGoodsId() {
        return getStringParams("id");
    }

    public int getGoodsType() {
        return getIntParams("type");
    }

    public String getOrderPrice() {
        return getStringParams("orderPrice");
    }

    public String getOrderNumber() {
        return getStringParams("orderNumber");
    }

    public String getOrderId() {
        return getStringParams("orderId");
    }

    public String getOrderStatus() {
        return getStringParams("orderStatus");
    }

    public int getOrderType() {
        return getIntParams("orderType");
    }

    /**
     * Builds a new JSONObject from content on each call. Null or empty content and malformed JSON
     * both return an empty string, and so does a missing key, through optString's default. For
     * example, content {"price":"9.9"} gives "9.9" for price and "" for name.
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
     * -1 marks an absent value: it comes back for empty content, malformed JSON, or a missing or
     * non-numeric key. A key holding the string "3" yields 3, because optInt coerces numeric
     * strings.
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
