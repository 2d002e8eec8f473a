/*
 * Assigns JiFenActivity's two score TextViews, its tab layout, view pager and SmartRefreshLayout
 * from the layout. No listeners are attached, so unbind only nulls these five fields, once.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;

public class JiFenActivity_ViewBinding implements Unbinder {
  private JiFenActivity target;

  public JiFenActivity_ViewBinding(JiFenActivity target) {
    // Relies on the window's decor view, so the content view must be set before this runs or a
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public JiFenActivity_ViewBinding(JiFenActivity target, View source) {
    this.target = target;

    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.tvDongScore = Utils.findRequiredViewAsType(source, R.id.tv_dong_score, "field 'tvDongScore'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JiFenActivity target = this.target;
    // Guards against a second unbind; the check reads the local copy before target is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.tvDongScore = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.refreshLayout = null;
  }
}
