/*
 * Connects a ThirdPayPop to its layout: the two icon views become target fields, and four
 * clickable views all report to the target's one onClick, which receives the clicked view. The
 * clickable views are held here so unbind can strip their listeners; unbind also nulls the icon
 * fields and throws on a second call.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class ThirdPayPop_ViewBinding implements Unbinder {
  private ThirdPayPop target;

  private View ivCloseView;

  private View llAlipayView;

  private View llWxView;

  private View tvPayView;

  public ThirdPayPop_ViewBinding(ThirdPayPop target) {
    this(target, target);
  }

  /**
   * source is the view tree searched by id; the one-argument constructor passes the target itself,
   * so the target is also a View.
   */
  public ThirdPayPop_ViewBinding(final ThirdPayPop target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at bind time if the id is absent or the view has a different type, rather
    // than failing later on use.
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdPayPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a second unbind finds null and throws instead of
    // detaching again.
    this.target = null;

    target.ivAlipay = null;
    target.ivWx = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
