/*
 * Connects a BaoKuanActivity to its layout's widgets. The constructor finds each required id in
 * the source view and assigns the widget to the activity's fields. It attaches debounced click
 * listeners to five views, all forwarding to the activity's onClick(View). iv_image is both stored
 * on the activity and clickable, while tv_edit, ll_search, tv_fenlei and tv_goshopcar are only
 * clickable and are held solely by this binding. unbind() undoes both sides once; a second call
 * throws IllegalStateException.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

public class BaoKuanActivity_ViewBinding implements Unbinder {
  private BaoKuanActivity target;

  /**
   * Kept so unbind() can detach the listener from the same view instance that received it, after
   * the activity's ivImage field is already null.
   */
  private View ivImageView;

  private View tvEditView;

  private View llSearchView;

  private View tvFenleiView;

  private View tvGoshopcarView;

  /**
   * Uses the window's decor view as the lookup root. The activity's content must already be set,
   * or the first required lookup (iv_bg) throws IllegalStateException.
   */
  public BaoKuanActivity_ViewBinding(BaoKuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BaoKuanActivity_ViewBinding(final BaoKuanActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    // Found once and then type-checked by castView. A view under iv_image that is not a
    // RoundAngleImageView throws IllegalStateException naming 'ivImage'.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", RoundAngleImageView.class);
    ivImageView = view;
    // Repeated taps that arrive before the shared debounce flag is reset on the main thread are
    // dropped, so onClick sees one tap per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Click-only bindings: the activity has no field for these four views, so they are reachable
    // only through the listener fields here.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fenlei, "method 'onClick'");
    tvFenleiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goshopcar, "method 'onClick'");
    tvGoshopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaoKuanActivity target = this.target;
    // Rejects a repeat call. target is nulled before the fields are cleared, so this guard still
    // holds if a later line fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivImage = null;
    target.tvContent = null;
    target.tabLayout = null;
    target.llTab = null;
    target.viewPager = null;
    target.tvPrice = null;
    target.tvJianjie = null;
    target.refreshLayout = null;

    // Each listener refers to the activity, so it is removed before the field is nulled; otherwise
    // the view would keep the activity reachable.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    tvFenleiView.setOnClickListener(null);
    tvFenleiView = null;
    tvGoshopcarView.setOnClickListener(null);
    tvGoshopcarView = null;
  }
}
