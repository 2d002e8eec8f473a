/*
 * Hooks a PayFaildPop's tv_cancel and tv_sure views to its onViewClicked(View) through debouncing
 * listeners; the target gets no view fields. The binder retains both views so unbind() can remove
 * the listeners, and a second unbind() throws.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class PayFaildPop_ViewBinding implements Unbinder {
  private PayFaildPop target;

  private View tvCancelView;

  private View tvSureView;

  /**
   * The source defaults to the target, which must therefore be a View holding both ids.
   */
  public PayFaildPop_ViewBinding(PayFaildPop target) {
    this(target, target);
  }

  public PayFaildPop_ViewBinding(final PayFaildPop target, View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both views share one callback, so the handler must branch on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
