/*
 * Wires a LoginPop's tv_cancel and tv_login views to its onViewClicked(View) through debouncing
 * click listeners. No fields of the target are set, so the binder holds the two views only for a
 * later unbind().
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class LoginPop_ViewBinding implements Unbinder {
  private LoginPop target;

  private View tvCancelView;

  private View tvLoginView;

  public LoginPop_ViewBinding(LoginPop target) {
    this(target, target);
  }

  public LoginPop_ViewBinding(final LoginPop target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // With no target fields to clear, the target reference is nulled directly and serves only as
    // the guard against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
