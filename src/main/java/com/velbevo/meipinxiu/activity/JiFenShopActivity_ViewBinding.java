/*
 * Binds JiFenShopActivity's views by resource id and releases them in unbind, following
 * ButterKnife's Unbinder contract. Six views go into activity fields. Three click sources
 * (tv_qiandao, tv_edit, tv_fenlei) get debouncing listeners that all forward to the activity's
 * single onClick, and only tv_qiandao is both a field and a click source.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;

public class JiFenShopActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null value here means the bindings were already released, and a further
     * unbind throws.
     */
    private JiFenShopActivity target;

    private View tvQiandaoView;
    private View tvEditView;
    private View tvFenleiView;

    public JiFenShopActivity_ViewBinding(JiFenShopActivity target) {
        // Searches from the window's decor view, so this constructor must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public JiFenShopActivity_ViewBinding(final JiFenShopActivity target, View source) {
        this.target = target;

        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // Typed as SmartRefreshLayout, so the element with this id must be that class. A mismatch
        // makes the lookup throw IllegalStateException.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_qiandao, "field 'tvQiandao' and method 'onClick'");
        target.tvQiandao = Utils.castView(view, R.id.tv_qiandao, "field 'tvQiandao'", TextView.class);
        tvQiandaoView = view;
        // The shared debounce means a double tap, or taps on two of these buttons in quick
        // succession, reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.fl_bg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'fl_bg'", FrameLayout.class);
        // tv_edit and tv_fenlei have no activity field. Their views are kept here only so unbind
        // can detach their listeners.
        View view2 = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        tvEditView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_fenlei, "method 'onClick'");
        tvFenleiView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        JiFenShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the six fields set by the constructor are nulled. Other activity state is left as
        // it is.
        target.tvContent = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.refreshLayout = null;
        target.tvQiandao = null;
        target.fl_bg = null;

        // Detaching the listeners releases their captured reference to the activity from the
        // views.
        tvQiandaoView.setOnClickListener(null);
        tvQiandaoView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        tvFenleiView.setOnClickListener(null);
        tvFenleiView = null;
    }
}
