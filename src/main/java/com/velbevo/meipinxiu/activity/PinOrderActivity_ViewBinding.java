/*
 * Binds PinOrderActivity's tab layout and view pager fields through ButterKnife and forwards
 * clicks on iv_col to the activity's onClick. unbind may run only once; it nulls those fields and
 * detaches that listener.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velbevo.meipinxiu.R;

public class PinOrderActivity_ViewBinding implements Unbinder {
  private PinOrderActivity target;

  /**
   * iv_col is looked up only for its click handler and the activity has no field for it, so this
   * is the only reference to it.
   */
  private View ivColView;

  public PinOrderActivity_ViewBinding(PinOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PinOrderActivity_ViewBinding(final PinOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayoutimg = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayoutimg'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_col, "method 'onClick'");
    ivColView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PinOrderActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tabLayoutimg = null;
    target.viewPager = null;

    // Detaching the listener drops the activity reference that the listener captured.
    ivColView.setOnClickListener(null);
    ivColView = null;
  }
}
