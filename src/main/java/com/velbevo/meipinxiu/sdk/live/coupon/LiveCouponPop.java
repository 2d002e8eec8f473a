/*
 * Centre popup announcing a coupon: it shows the live room's group avatar, the discount amount, a
 * threshold label and the coupon text, and offers a use button. Pressing use runs the callback
 * from the constructor and then dismisses; the close button only dismisses. All views are bound
 * and filled in onCreate from the stored LiveInfo and CouponBean.
 */
package com.velbevo.meipinxiu.sdk.live.coupon;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.span.TextSpan;
import com.velbevo.core.utils.NumberUtil;
import com.velbevo.meipinxiu.R;

import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.model.CouponBean;
import io.velbevo.livecommon.model.LiveInfo;
import io.velbevo.livecommon.widgets.text.AbcNumBoldText;

public class LiveCouponPop extends CenterPopupView {
    private ShapeableImageView head;
    private AbcNumBoldText price;
    private TextView coupon_type;
    private TextView coupon_use;
    private MaterialButton use;

    private final LiveInfo info;
    private final CouponBean data;
    private final Function.Fun useCall;

    public LiveCouponPop(Context context, LiveInfo info, CouponBean data, Function.Fun use) {
        super(context);
        this.info = info;
        this.data = data;
        this.useCall = use;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_live_coupon;
    }

    @Override
    protected void onCreate() {
        head = findViewById(R.id.head);
        findViewById(R.id.close).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                dismiss();
            }
        });

        price = findViewById(R.id.price);
        coupon_type = findViewById(R.id.coupon_type);
        coupon_use = findViewById(R.id.coupon_use);
        use = findViewById(R.id.use);

        Glide.with(getContext()).load(info.getGroupAvatar()).into(head);
        // Price is a two-part span: a small currency sign at size 30 followed by the formatted
        // discount at size 60, so the amount dominates.
        price.setText(TextSpan.get()
                .add(TextSpan.build("¥").textSize(30))
                .add(TextSpan.build(NumberUtil.getPrice(data.getDiscount())).textSize(60))
                .build()
        );

        // Only an exact zero minimum counts as no threshold; any other value, negative included,
        // shows the "满...可用" label.
        if (data.getMin() == 0) {
            coupon_type.setText("无门槛");
        } else {
            coupon_type.setText("满" + NumberUtil.getPrice(data.getMin()) + "可用");
        }
        coupon_use.setText(data.getText());
        use.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                // The callback runs before dismiss, so it executes while the popup is still
                // showing.
                useCall.apply();
                dismiss();
            }
        });
    }
}
