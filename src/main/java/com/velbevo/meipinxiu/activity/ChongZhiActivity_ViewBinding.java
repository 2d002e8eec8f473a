/*
 * Connects ChongZhiActivity to its layout. Five views (a RecyclerView, a MoneyEditText and three
 * ImageViews) are assigned to the activity's fields. ll_alipay, ll_wx, ll_yinlian and tv_tixian
 * are bound only as click sources, and all four call the activity's onClick. Those four views are
 * kept in private fields because the activity has no field for them, and unbind needs them to
 * remove the listeners.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.dialog.MoneyEditText;

public class ChongZhiActivity_ViewBinding implements Unbinder {
    private ChongZhiActivity target;

    /**
     * These are set in the constructor and read only by unbind; they are the only references this
     * class holds to the four click views.
     */
    private View llAlipayClickTarget;
    private View llWxClickTarget;
    private View llYinlianClickTarget;
    private View tvTixianClickTarget;

    public ChongZhiActivity_ViewBinding(ChongZhiActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChongZhiActivity_ViewBinding(final ChongZhiActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The type must match the layout: if et_money is not a MoneyEditText, this call throws
        // instead of assigning.
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", MoneyEditText.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        target.ivYinlian = Utils.findRequiredViewAsType(source, R.id.iv_yinlian, "field 'ivYinlian'", ImageView.class);
        View view;
        // The description has no field part, so this view only delivers clicks and is never
        // exposed to the activity.
        view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
        llAlipayClickTarget = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released, so a double tap on any bound view reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
        llWxClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yinlian, "method 'onClick'");
        llYinlianClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'onClick'");
        tvTixianClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChongZhiActivity target = this.target;
        // The method throws when called twice, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.etMoney = null;
        target.ivAlipay = null;
        target.ivWx = null;
        target.ivYinlian = null;

        // After the fields are cleared, the listeners are detached so the views stop referring to
        // the activity through the captured target.
        llAlipayClickTarget.setOnClickListener(null);
        llAlipayClickTarget = null;
        llWxClickTarget.setOnClickListener(null);
        llWxClickTarget = null;
        llYinlianClickTarget.setOnClickListener(null);
        llYinlianClickTarget = null;
        tvTixianClickTarget.setOnClickListener(null);
        tvTixianClickTarget = null;
    }
}
