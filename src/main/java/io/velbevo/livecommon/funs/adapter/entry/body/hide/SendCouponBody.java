package io.velbevo.livecommon.funs.adapter.entry.body.hide;

import com.velbevo.core.utils.Null;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;

/**
 * The anchor sent a coupon; content is what the server sent (the coupons are fetched again).
 */
public class SendCouponBody extends LiveBody {
    private String content;

    public static SendCouponBody obtain(String content) {
        SendCouponBody body = new SendCouponBody();
        body.content = content;
        return body;
    }

    public String getContent() {
        return Null.compat(content);
    }
}
