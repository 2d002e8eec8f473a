/*
 * Connects a BannerZhuanActivity to the widgets of its layout and later detaches it. The
 * constructor looks up each required id in the source view and stores the widget in a field of the
 * activity. It also wires eight clickable views so that every tap reaches the activity's single
 * onClick(View), which must tell them apart by the view it receives. The binding keeps its own
 * references to those clickable views, because four of them have no field on the activity and
 * unbind() still has to remove their listeners. unbind() clears the activity fields and the
 * listeners, and may run only once after construction.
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
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

public class BannerZhuanActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null and then uses null as the sign that
   * bindings were already cleared.
   */
  private BannerZhuanActivity target;

  /**
   * The clickable views are held here because unbind() needs every one of them to detach its
   * listener. tv_edit, ll_search, tv_fenlei and tv_goshopcar exist nowhere else, since the
   * activity has no field for them.
   */
  private View llView1;

  private View llView2;

  private View llView4;

  private View llView3;

  private View tvEditView;

  private View llSearchView;

  private View tvFenleiView;

  private View tvGoshopcarView;

  /**
   * Searches from the window's decor view, so the ids only have to exist somewhere in the
   * activity's content. If the content has not been set yet, the first required lookup throws
   * IllegalStateException.
   */
  public BannerZhuanActivity_ViewBinding(BannerZhuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException when its id is absent from source, and the quoted
   * text (such as "field 'blHorizontal'") names the member in the message. A layout missing any
   * one of these ids therefore fails at bind time rather than later with a null field.
   */
  public BannerZhuanActivity_ViewBinding(final BannerZhuanActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each view that needs a listener, whether or not it also gets a
    // field.
    View view;
    target.blHorizontal = Utils.findRequiredViewAsType(source, R.id.bl_horizontal, "field 'blHorizontal'", BannerLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivImg1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'ivImg1'", RoundAngleImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    // A view that is both stored and clicked is found once as a plain View. castView then checks
    // its type, throwing IllegalStateException on a mismatch (for example, if ll1 were not a
    // LinearLayout), and that same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    llView1 = view;
    // DebouncingOnClickListener drops a click that arrives before its re-enable step, posted on
    // the first click, has run. The flag is shared by all such listeners, so a quick tap on ll1
    // followed by ll2 delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, so the activity must branch on the view passed
        // in to know which one was tapped.
        target.onClick(v);
      }
    });
    target.ivImg2 = Utils.findRequiredViewAsType(source, R.id.iv_img2, "field 'ivImg2'", RoundAngleImageView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    llView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivImg3 = Utils.findRequiredViewAsType(source, R.id.iv_img3, "field 'ivImg3'", RoundAngleImageView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    target.ivImg4 = Utils.findRequiredViewAsType(source, R.id.iv_img4, "field 'ivImg4'", RoundAngleImageView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvPrice4 = Utils.findRequiredViewAsType(source, R.id.tv_price4, "field 'tvPrice4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onClick'");
    target.ll4 = Utils.castView(view, R.id.ll4, "field 'll4'", LinearLayout.class);
    llView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll3 is looked up after ll4. The lookups are independent, so this order only decides which
    // missing id gets reported first.
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onClick'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    llView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llTuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'llTuijian'", LinearLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tvJianjie'", TextView.class);
    // Click-only binding: no activity field receives this view, so the listener reference held by
    // this binding is the only one.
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
    BannerZhuanActivity target = this.target;
    // A second unbind() finds target already null and throws here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a repeat call is rejected even if a later line in this
    // method fails.
    this.target = null;

    // After this block every bound field on the activity is null. Any activity code that reads one
    // of them, such as tvPrice, after unbind gets a NullPointerException.
    target.blHorizontal = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivBg = null;
    target.ivImg1 = null;
    target.tvName1 = null;
    target.tvPrice1 = null;
    target.ll1 = null;
    target.ivImg2 = null;
    target.tvName2 = null;
    target.tvPrice2 = null;
    target.ll2 = null;
    target.ivImg3 = null;
    target.tvName3 = null;
    target.tvPrice3 = null;
    target.ivImg4 = null;
    target.tvName4 = null;
    target.tvPrice4 = null;
    target.ll4 = null;
    target.ll3 = null;
    target.llTuijian = null;
    target.tvContent = null;
    target.llTab = null;
    target.tvPrice = null;
    target.tvJianjie = null;

    // Each anonymous listener holds the activity, so removing them stops the views from
    // referencing it. The local fields are then nulled so this binding does not keep the views
    // alive either.
    llView1.setOnClickListener(null);
    llView1 = null;
    llView2.setOnClickListener(null);
    llView2 = null;
    llView4.setOnClickListener(null);
    llView4 = null;
    llView3.setOnClickListener(null);
    llView3 = null;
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
