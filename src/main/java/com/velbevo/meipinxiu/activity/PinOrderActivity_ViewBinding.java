package com.velbevo.meipinxiu.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c_2;

import com.google.android.material.tabs.TabLayout;
import com.velbevo.meipinxiu.R;

/**
 * Binds the tab layout and pager fields of PinOrderActivity and sends clicks on iv_col to its
 * onClick.
 */
public class PinOrderActivity_ViewBinding implements Unbinder {
  private PinOrderActivity target;

  private View ivColView;

  public PinOrderActivity_ViewBinding(PinOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PinOrderActivity_ViewBinding(final PinOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayoutimg = c_2.c(source, R.id.tabLayout, "field 'tabLayoutimg'", TabLayout.class);
    target.viewPager = c_2.c(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // iv_col has no field on the target, so ivColView is the only reference unbind can use to
    // remove the listener.
    view = c_2.b(source, R.id.iv_col, "method 'onClick'");
    ivColView = view;
    view.setOnClickListener(new b_2() {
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

    ivColView.setOnClickListener(null);
    ivColView = null;
  }
}
