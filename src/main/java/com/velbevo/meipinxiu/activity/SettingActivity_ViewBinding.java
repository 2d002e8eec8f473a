/*
 * Binds a SettingActivity to its layout in two groups: seven display views (the head image, five
 * labels and the ll_shop_address layout) are written into activity fields, and ten views (nine ll_
 * views and tv_out) are wired to target.onClick. None of the clickable views is also an activity
 * field, so each is held only by this binding. unbind nulls the seven fields, detaches all ten
 * listeners, and throws on a second call.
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

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * This and the nine fields below are the only references to the clickable views, since none is
   * bound into the activity; unbind needs them to detach listeners.
   */
  private View llInfoView;

  private View llDizhiView;

  private View llShopView;

  private View llAddressView;

  private View llNoticeView;

  private View llAnquanView;

  private View llAboutView;

  private View llUpdateView;

  private View llZhuxiaoView;

  private View tvOutView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must have run already; any
   * missing id makes the constructor throw.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Display views are resolved before any listener is attached, so a missing display view throws
    // before any click handler exists.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
    // Bound as a LinearLayout; a different view type under ll_shop_address fails the cast with
    // this field's description.
    target.ll_shop_address = Utils.findRequiredViewAsType(source, R.id.ll_shop_address, "field 'll_shop_address'", LinearLayout.class);
    // From here on, each lookup only describes method 'onClick', since these views are wired but
    // never stored in the activity.
    view = Utils.findRequiredView(source, R.id.ll_info, "method 'onClick'");
    llInfoView = view;
    // All ten listeners call the same target.onClick, passing the clicked view as the only thing
    // that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dizhi, "method 'onClick'");
    llDizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shop, "method 'onClick'");
    llShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClick'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notice, "method 'onClick'");
    llNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_anquan, "method 'onClick'");
    llAnquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update, "method 'onClick'");
    llUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuxiao, "method 'onClick'");
    llZhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_out, "method 'onClick'");
    tvOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Nulling target before clearing anything makes a repeated unbind throw here instead of
    // touching nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvShop = null;
    target.tvAddress = null;
    target.tvArea = null;
    target.tvBanben = null;
    target.ll_shop_address = null;

    // Each listener is removed before its reference is dropped; every listener captures target, so
    // this stops the views from keeping the activity reachable.
    llInfoView.setOnClickListener(null);
    llInfoView = null;
    llDizhiView.setOnClickListener(null);
    llDizhiView = null;
    llShopView.setOnClickListener(null);
    llShopView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llNoticeView.setOnClickListener(null);
    llNoticeView = null;
    llAnquanView.setOnClickListener(null);
    llAnquanView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llUpdateView.setOnClickListener(null);
    llUpdateView = null;
    llZhuxiaoView.setOnClickListener(null);
    llZhuxiaoView = null;
    tvOutView.setOnClickListener(null);
    tvOutView = null;
  }
}
