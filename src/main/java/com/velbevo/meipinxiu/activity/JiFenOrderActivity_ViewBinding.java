/*
 * Binds JiFenOrderActivity's tab layout and view pager, and forwards clicks on iv_col to
 * target.onClick through a debouncing listener. unbind may run once: it nulls both fields and
 * detaches the listener.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.velbevo.meipinxiu.R;

public class JiFenOrderActivity_ViewBinding implements Unbinder {
  private JiFenOrderActivity target;

  private View view7f0a027d;

  public JiFenOrderActivity_ViewBinding(JiFenOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JiFenOrderActivity_ViewBinding(final JiFenOrderActivity target, View source) {
    this.target = target;

    // The layout id is tabLayout while the activity field is tabLayoutimg; the description string
    // uses the field name for error messages.
    target.tabLayoutimg = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayoutimg'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    View view;
    // iv_col is not stored on the activity; the private field keeps it only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_col, "method 'onClick'");
    view7f0a027d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JiFenOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutimg = null;
    target.viewPager = null;

    view7f0a027d.setOnClickListener(null);
    view7f0a027d = null;
  }
}
