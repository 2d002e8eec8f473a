/*
 * Binds ImageZhuanActivity's views: a tab layout, view pager, app bar with toolbar, text views, a
 * bottom bar, a list and a SmartRefreshLayout. Four views also get click listeners that forward to
 * target.onClick. tv_fenlei and tv_edit are both fields and click targets. ll_search and
 * tv_goshopcar are click-only and kept just in private fields. unbind runs once: it nulls all
 * thirteen activity fields and then detaches and drops the four listeners.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;

public class ImageZhuanActivity_ViewBinding implements Unbinder {
  private ImageZhuanActivity target;

  /**
   * These four fields hold the clicked views solely so unbind can remove their listeners; they are
   * not exposed to the activity.
   */
  private View view7f0a06a0;

  private View view7f0a0697;

  private View view7f0a0341;

  private View view7f0a06a6;

  /**
   * The one-argument form binds against the whole window, so call it after the activity's content
   * is inflated.
   */
  public ImageZhuanActivity_ViewBinding(ImageZhuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageZhuanActivity_ViewBinding(final ImageZhuanActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    View view;
    // One lookup serves both roles: the View is cast for tvFenlei and the same instance gets the
    // listener, so the field and the click source are always the same view.
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "field 'tvFenlei' and method 'onClick'");
    target.tvFenlei = Utils.castView(view, R.id.tv_fenlei, "field 'tvFenlei'", TextView.class);
    view7f0a06a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // The toolbar is looked up by appbar_layout_toolbar, not by a toolbar id; renaming that id in
    // the layout breaks this lookup.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.appbar_layout_toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_head = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tv_head'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view7f0a0697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // ll_search is bound only for clicks; a missing ll_search still throws, because
    // findRequiredView requires every listed view.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view7f0a0341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goshopcar, "method 'onClick'");
    view7f0a06a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageZhuanActivity target = this.target;
    // Throws on a second unbind because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tvFenlei = null;
    target.llTab = null;
    target.viewPager = null;
    target.tvPrice = null;
    target.tvJianjie = null;
    target.appbarLayout = null;
    target.toolbar = null;
    target.tv_head = null;
    target.tv_edit = null;
    target.ll_bottom = null;
    target.recycle_view = null;
    target.refreshLayout = null;

    // Each listener is removed before its reference is dropped, so the view stops forwarding
    // clicks to the released activity.
    view7f0a06a0.setOnClickListener(null);
    view7f0a06a0 = null;
    view7f0a0697.setOnClickListener(null);
    view7f0a0697 = null;
    view7f0a0341.setOnClickListener(null);
    view7f0a0341 = null;
    view7f0a06a6.setOnClickListener(null);
    view7f0a06a6 = null;
  }
}
