/*
 * Extends the base swipe-refresh binding for JiFenDetailsActivity, adding a tab layout, its
 * container and three click targets. Each click target forwards to target.onClick. The base
 * constructor binds first, and the base unbind runs after this class releases its own fields and
 * listeners.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity_ViewBinding;

public class JiFenDetailsActivity_ViewBinding extends SwipeRefreshActivity_ViewBinding {
  private JiFenDetailsActivity target;

  private View view7f0a0277;

  private View view7f0a06c6;

  private View view7f0a0695;

  public JiFenDetailsActivity_ViewBinding(JiFenDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiFenDetailsActivity_ViewBinding(final JiFenDetailsActivity target, View source) {
    // Must be the first statement, so the base class's views are bound before this class adds its
    // own.
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    View view;
    // iv_back, tv_kefu and tv_duihuan are click-only; they are held just long enough for unbind to
    // detach them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a0277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    view7f0a06c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_duihuan, "method 'onClick'");
    view7f0a0695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiFenDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.llTab = null;

    view7f0a0277.setOnClickListener(null);
    view7f0a0277 = null;
    view7f0a06c6.setOnClickListener(null);
    view7f0a06c6 = null;
    view7f0a0695.setOnClickListener(null);
    view7f0a0695 = null;

    // Calling the base unbind last clears the inherited bindings after this class's, mirroring the
    // constructor's order.
    super.unbind();
  }
}
