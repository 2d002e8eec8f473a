/*
 * Order card body. obtain packs the order fields into a map, and YLIMUtils.reqParams turns that
 * map into the content string. The getters expect content to be a JSON object and re-parse it on
 * every call to read the fields back. Parsing copies only the content key and never calls
 * parseExt.
 */
package io.ylim.lib.message;

import android.text.TextUtils;

import io.ylim.lib.model.MessageBody;
import io.ylim.lib.utils.YLIMTools;
import io.ylim.lib.utils.YLIMUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderMessage extends MessageBody implements Serializable {

    private String content;


    public static OrderMessage obtain(String orderNumber, String orderId,String orderStatus ,String price, int orderType) {
        OrderMessage orderMessage = new OrderMessage();
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderPrice", price);
        params.put("orderNumber", orderNumber);
        params.put("orderStatus", orderStatus);
        // orderType goes into the map boxed as an Integer, unlike the string fields.
        params.put("orderType", orderType);
        orderMessage.setContent(YLIMUtils.reqParams(params));
        return orderMessage;
    }

    public String getContent() {
        // Only getContent passes the field through YLIMTools.compatNullValue; the private parsing
        // helpers read the raw field.
        return YLIMTools.compatNullValue(content);
    }

    public void setContent(String content) {
        this.content = content;
    }


    @Override
    public MessageBody parseJsonToBody(JSONObject json) {
        if(json!=null){
            // A missing content key sets content to the empty string, so every getter then returns
            // its fallback.
            setContent(json.optString("content"));
            return this;
        }else{
            return this;
        }
    }

    /**
     * Empty content or malformed JSON yields an empty string, and so does a missing key through
     * optString's default.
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

    /**
     * Differs from the string getters: a missing or non-numeric orderType key returns 0 from
     * optInt, while empty content or malformed JSON returns -1.
     */
    public int getOrderType() {
        if (!TextUtils.isEmpty(this.content)) {
            try {
                JSONObject obj = new JSONObject(this.content);
                return obj.optInt("orderType");
            } catch (JSONException e) {
                return -1;
            }
        }
        return -1;
    }

}
