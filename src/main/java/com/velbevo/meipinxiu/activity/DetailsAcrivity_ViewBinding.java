/*
 * Binds DetailsAcrivity's tab strip, its container and six click targets to views in the layout,
 * and later releases them. The base SwipeRefreshActivity_ViewBinding binds its own views first.
 * Then each view here is looked up by id and either stored on the activity or kept in a private
 * field. Every click goes to the single target.onClick, which must tell the sources apart by the
 * View it receives. unbind may run only once and clears this class's work before the base class's.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity_ViewBinding;

public class DetailsAcrivity_ViewBinding extends SwipeRefreshActivity_ViewBinding {
  /**
   * Kept only so unbind can clear the activity's fields; it becomes null after unbind, which is
   * how a second call is caught.
   */
  private DetailsAcrivity target;

  private View view7f0a067f;

  private View view7f0a0278;

  private View view7f0a072b;

  private View view7f0a06c6;

  private View view7f0a0660;

  private View view7f0a066f;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set, or
   * the lookups below throw IllegalStateException.
   */
  public DetailsAcrivity_ViewBinding(DetailsAcrivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsAcrivity_ViewBinding(final DetailsAcrivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    View view;
    // tv_collect is both a field and a click target, so it is found once as a plain View, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view7f0a067f = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // being handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_backs, "method 'onClick'");
    view7f0a0278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onClick'");
    view7f0a072b = view;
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
    view = Utils.findRequiredView(source, R.id.tv_addcar, "method 'onClick'");
    view7f0a0660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view7f0a066f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsAcrivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.llTab = null;
    target.tvCollect = null;

    view7f0a067f.setOnClickListener(null);
    view7f0a067f = null;
    view7f0a0278.setOnClickListener(null);
    view7f0a0278 = null;
    view7f0a072b.setOnClickListener(null);
    view7f0a072b = null;
    view7f0a06c6.setOnClickListener(null);
    view7f0a06c6 = null;
    view7f0a0660.setOnClickListener(null);
    view7f0a0660 = null;
    view7f0a066f.setOnClickListener(null);
    view7f0a066f = null;

    // The base bindings are released last, after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
