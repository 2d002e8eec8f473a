/*
 * Binds JiFenSubmitActivity's layout views to its fields and wires six click sources to its
 * onClick, then undoes both in unbind, per ButterKnife's Unbinder interface. Each required lookup
 * throws IllegalStateException if its id is missing or the view has another class, so the layout
 * must contain every id used here. Only ll_address is both an activity field and a click source.
 * ll_beizhu, ll_alipay, ll_wx, ll_wallet and tv_submit are bound for clicks alone, so their
 * private handles are the only references this class keeps to them.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

public class JiFenSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first thing in unbind. Its null state is what makes a
     * repeated unbind throw.
     */
    private JiFenSubmitActivity target;

    /**
     * Handles kept only for unbind, which uses them to remove the six click listeners.
     */
    private View llAddressView;
    private View llBeizhuView;
    private View llAlipayView;
    private View llWxView;
    private View llWalletView;
    private View tvSubmitView;

    public JiFenSubmitActivity_ViewBinding(JiFenSubmitActivity target) {
        // Uses the decor view as the search root, so this constructor is only valid after
        // setContentView has installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    public JiFenSubmitActivity_ViewBinding(final JiFenSubmitActivity target, View source) {
        this.target = target;

        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        // Fetched untyped and then cast to LinearLayout, so one object serves as the activity
        // field, the private handle and the listener's view.
        View view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressView = view;
        // The debounce state is shared across all DebouncingOnClickListener instances. A second
        // tap that arrives before the main thread re-enables it is dropped, whichever bound view
        // it hits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this class forwards to the same onClick with the clicked view.
                // The activity has to branch on that view to know which row or button was tapped.
                target.onClick(clickedView);
            }
        });
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
        target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvPayYue = Utils.findRequiredViewAsType(source, R.id.tv_pay_yue, "field 'tvPayYue'", TextView.class);
        // The activity field keeps its underscore name ll_no_address. This assignment and the one
        // in unbind must match it exactly.
        target.ll_no_address = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'll_no_address'", LinearLayout.class);
        // Cast to the project's RoundAngleImageView, so the element with this id must be of that
        // class.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundAngleImageView.class);
        target.tvProduceName = Utils.findRequiredViewAsType(source, R.id.tv_produce_name, "field 'tvProduceName'", TextView.class);
        target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvProduceJifen = Utils.findRequiredViewAsType(source, R.id.tv_produce_jifen, "field 'tvProduceJifen'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_Price, "field 'tvOldPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvYunfei = Utils.findRequiredViewAsType(source, R.id.tv_yunfei, "field 'tvYunfei'", TextView.class);
        target.tvBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tvBeizhu'", TextView.class);
        target.tvXiaojiNum = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji_num, "field 'tvXiaojiNum'", TextView.class);
        target.tvProducePrice = Utils.findRequiredViewAsType(source, R.id.tv_produce_price, "field 'tvProducePrice'", TextView.class);
        target.tvYunPrice = Utils.findRequiredViewAsType(source, R.id.tv_yun_price, "field 'tvYunPrice'", TextView.class);
        target.tvXiaojiPrice = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji_price, "field 'tvXiaojiPrice'", TextView.class);
        target.tvXiaojiJifen = Utils.findRequiredViewAsType(source, R.id.tv_xiaoji_jifen, "field 'tvXiaojiJifen'", TextView.class);
        target.tvShijiJifen = Utils.findRequiredViewAsType(source, R.id.tv_shiji_jifen, "field 'tvShijiJifen'", TextView.class);
        // The first of five click-only bindings. No activity field is set, and the view lives only
        // in llBeizhuView.
        View view2 = Utils.findRequiredView(source, R.id.ll_beizhu, "method 'onClick'");
        llBeizhuView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // ll_alipay, ll_wx and ll_wallet are bound the same way, each with its own handle and its
        // own debounced listener into onClick.
        View view3 = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
        llAlipayView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
        llWxView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
        llWalletView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Submit goes through the same debounced listener, so a quick double tap on it reaches
        // onClick only once.
        View view6 = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        tvSubmitView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local so the field can be nulled before the activity's fields are cleared.
        JiFenSubmitActivity target = this.target;
        if (target == null) {
            // Thrown on any call after the first, since the first call nulls the target field just
            // below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls exactly the fields assigned in the constructor. The activity must not rely on them
        // once unbind has run.
        target.tvArea = null;
        target.tvAddress = null;
        target.tvName = null;
        target.tvTel = null;
        target.llAddress = null;
        target.tvAllNum = null;
        target.ivAlipay = null;
        target.ivWx = null;
        target.tvYue = null;
        target.ivWallet = null;
        target.tvPayPrice = null;
        target.tvPayYue = null;
        target.ll_no_address = null;
        target.ivImage = null;
        target.tvProduceName = null;
        target.tvGuige = null;
        target.tvPrice = null;
        target.tvProduceJifen = null;
        target.tvOldPrice = null;
        target.tvNum = null;
        target.tvYunfei = null;
        target.tvBeizhu = null;
        target.tvXiaojiNum = null;
        target.tvProducePrice = null;
        target.tvYunPrice = null;
        target.tvXiaojiPrice = null;
        target.tvXiaojiJifen = null;
        target.tvShijiJifen = null;

        // Clearing each listener frees the captured activity reference held by that view, and
        // nulling the handle frees the view from this object.
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        llBeizhuView.setOnClickListener(null);
        llBeizhuView = null;
        llAlipayView.setOnClickListener(null);
        llAlipayView = null;
        llWxView.setOnClickListener(null);
        llWxView = null;
        llWalletView.setOnClickListener(null);
        llWalletView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
