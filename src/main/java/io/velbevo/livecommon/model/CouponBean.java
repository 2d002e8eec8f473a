package io.velbevo.livecommon.model;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

/**
 * A live-room coupon the user has just received: its discount, the order amount it needs (0: no
 * threshold) and the text of its terms.
 */
public class CouponBean implements Serializable {
    private String id;
    private String name;
    private double discount;
    private double min;
    private String text;

    public String getId() {
        return Null.compat(id);
    }

    public String getName() {
        return Null.compat(name);
    }

    public double getDiscount() {
        return discount;
    }

    public double getMin() {
        return min;
    }

    public String getText() {
        return Null.compat(text);
    }
}
