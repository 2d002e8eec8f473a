/*
 * Binds a PayPasswordPop by storing tv_money and the NumPswView et_password in the target, and
 * sending clicks on iv_close and tv_forgot to onClick(View). unbind() nulls the two fields,
 * removes the two listeners, and throws IllegalStateException if called again.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.NumPswView;

public class PayPasswordPop_ViewBinding implements Unbinder {
  private PayPasswordPop target;

  private View ivCloseView;

  private View tvForgotView;

  public PayPasswordPop_ViewBinding(PayPasswordPop target) {
    this(target, target);
  }

  public PayPasswordPop_ViewBinding(final PayPasswordPop target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The view at et_password must be a NumPswView or a subclass; any other type makes
    // construction fail with IllegalStateException.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", NumPswView.class);
    // iv_close and tv_forgot get no field on the target, so the binder's own references are the
    // only ones kept for cleanup.
    View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot, "method 'onClick'");
    tvForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the member be cleared before the fields are nulled, so a repeat call
    // throws.
    PayPasswordPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.etPassword = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvForgotView.setOnClickListener(null);
    tvForgotView = null;
  }
}
