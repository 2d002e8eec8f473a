/*
 * Turns the goods or order card that CustomerHelper put into a chat Intent into an AccessMessage,
 * copying the card's fields into a map whose keys depend on the card type.
 */
package com.velbevo.meipinxiu.customer;

import android.content.Intent;
import android.os.Bundle;

import androidx.okhttp.core.utils.OkHttpUtil;

import io.ylim.kit.utils.IMHelper;
import io.ylim.lib.message.AccessMessage;

import java.util.HashMap;
import java.util.Map;

/**
 * 进店消息（704）：把用户打开聊天时所在的商品或订单告诉接待的客服。
 */
public class MessageHelper {

    /**
     * 由聊天页 Intent 的 bundle_data（CustomerHelper.goChat* 放入）生成；没有商品或订单时为 null。
     * extType 与 bundle 的 type 相同：1 商品，2 订单。
     */
    public static AccessMessage buildAccessMessage(Intent intent) {
        // A null intent and an intent without this extra both reach the null check below and
        // return null.
        Bundle bundle = intent == null ? null : intent.getBundleExtra(IMHelper.BUNDLE_DATA);
        if (bundle == null) {
            return null;
        }
        // the card types of CustomerHelper: 1 goods (type_goods), 2 order (type_order)
        int type = bundle.getInt("type", 0);
        Map<String, Object> content = new HashMap<>();
        if (type == 1) {
            content.put("id", bundle.getString("id"));
            content.put("name", bundle.getString("name"));
            content.put("price", bundle.getString("price"));
            content.put("picUrl", bundle.getString("image"));
            // goods_type is read with getInt's default, so a missing key puts 0 in the map, while
            // orderType below falls back to 1 instead.
            content.put("type", bundle.getInt("goods_type"));
        } else if (type == 2) {
            content.put("orderId", bundle.getString("orderId"));
            content.put("orderNumber", bundle.getString("orderNumber"));
            content.put("orderStatus", bundle.getString("orderStatus"));
            content.put("orderPrice", bundle.getString("orderPrice"));
            content.put("orderType", bundle.getInt("orderType", 1));
        } else {
            // Any other type, including 0 when the bundle has no type key, produces no message.
            return null;
        }
        return AccessMessage.obtain(OkHttpUtil.reqParams(content), type);
    }
}
