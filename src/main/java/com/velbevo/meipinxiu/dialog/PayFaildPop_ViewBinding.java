package com.velbevo.meipinxiu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c_2;

import com.velbevo.meipinxiu.R;

/**
 * Listener-only binding. Cancel and sure share onViewClicked, so the handler tells them apart by
 * the view it gets.
 */
public class PayFaildPop_ViewBinding implements Unbinder {
  private PayFaildPop target;

  private View tvCancelView;

  private View tvSureView;

  public PayFaildPop_ViewBinding(PayFaildPop target) {
    this(target, target);
  }

  public PayFaildPop_ViewBinding(final PayFaildPop target, View source) {
    this.target = target;

    View view = c_2.b(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.b(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The null check makes a second unbind fail with a clear message, since the listener views are
    // already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
