/*
 * Binds a PayPop by storing six views in the target: four ImageViews and two TextViews. Six
 * clickable views, from iv_close to tv_pay, all forward to the target's single onClick(View).
 * Those clickable views get no target fields and are held by the binder only so unbind() can
 * remove their listeners. unbind() clears the six target fields, then the listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class PayPop_ViewBinding implements Unbinder {
  private PayPop target;

  private View ivCloseView;

  private View llAlipayView;

  private View llWxView;

  private View llYinlianView;

  private View llWalletView;

  private View tvPayView;

  public PayPop_ViewBinding(PayPop target) {
    this(target, target);
  }

  public PayPop_ViewBinding(final PayPop target, View source) {
    this.target = target;

    // Each lookup fails construction with IllegalStateException if the id is absent or the view is
    // not of the requested class. So once the constructor returns, none of these six target fields
    // is null.
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
    target.ivYinlian = Utils.findRequiredViewAsType(source, R.id.iv_yinlian, "field 'ivYinlian'", ImageView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tv_pay_yue = Utils.findRequiredViewAsType(source, R.id.tv_pay_yue, "field 'tv_pay_yue'", TextView.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.iv_wallet, "field 'ivWallet'", ImageView.class);
    // One handler serves all six clickable views, so onClick must branch on v.getId(). Adding a
    // clickable view here means handling its id there as well.
    View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ll_alipay, ll_wx, ll_yinlian and ll_wallet are bound only for clicks, unlike the ImageViews
    // stored above.
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onClick'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yinlian, "method 'onClick'");
    llYinlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onClick'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing the member before anything else makes the null check reject a second call.
    PayPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlipay = null;
    target.ivWx = null;
    target.ivYinlian = null;
    target.tvYue = null;
    target.tv_pay_yue = null;
    target.ivWallet = null;

    // Listener removal reads the six stored views without null checks, relying on the constructor
    // having set each one.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llYinlianView.setOnClickListener(null);
    llYinlianView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
