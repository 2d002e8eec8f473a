/*
 * Extends the SwipeRefreshActivity binding for CollectActivity. The parent constructor binds its
 * views first. This class then binds tv_xiaoliang, tv_price and iv_type as fields and click
 * sources, and iv_col as a click source only, all forwarding to the activity's onClick. Each level
 * keeps its own target reference, and unbind clears this level's views before delegating to the
 * parent's unbind.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity_ViewBinding;

public class CollectActivity_ViewBinding extends SwipeRefreshActivity_ViewBinding {
    /**
     * This holds the same activity as the parent's binding, typed as CollectActivity so its fields
     * can be assigned; each level's unbind clears only its own copy.
     */
    private CollectActivity target;

    private View tvXiaoliangClickTarget;
    private View tvPriceClickTarget;
    private View ivTypeClickTarget;
    private View ivColClickTarget;

    public CollectActivity_ViewBinding(CollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CollectActivity_ViewBinding(final CollectActivity target, View source) {
        // Because this call comes first, the parent's views are already assigned when the lookups
        // below run.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tvXiaoliang' and method 'onClick'");
        target.tvXiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
        tvXiaoliangClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
        target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        tvPriceClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_type, "field 'ivType' and method 'onClick'");
        target.ivType = Utils.castView(view, R.id.iv_type, "field 'ivType'", ImageView.class);
        ivTypeClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_col has no matching field, so the reference kept in ivColClickTarget is the only way
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.iv_col, "method 'onClick'");
        ivColClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CollectActivity target = this.target;
        // The check runs before super.unbind, so a second call fails here without reaching the
        // parent's state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvXiaoliang = null;
        target.tvPrice = null;
        target.ivType = null;
        tvXiaoliangClickTarget.setOnClickListener(null);
        tvXiaoliangClickTarget = null;
        tvPriceClickTarget.setOnClickListener(null);
        tvPriceClickTarget = null;
        ivTypeClickTarget.setOnClickListener(null);
        ivTypeClickTarget = null;
        ivColClickTarget.setOnClickListener(null);
        ivColClickTarget = null;

        // The parent's unbind runs last, with its own null check, and clears the views bound in
        // its constructor.
        super.unbind();
    }
}
