/*
 * Wires a SharePop's four clickable views, iv_close, ll_wx, ll_pyq and ll_copy, to its
 * onViewClicked(View) with debouncing listeners. No fields are stored on the target. The binder
 * holds the four views only so unbind() can detach them, and unbind() can succeed only once.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class SharePop_ViewBinding implements Unbinder {
  private SharePop target;

  private View ivCloseView;

  private View llWxView;

  private View llPyqView;

  private View llCopyView;

  /**
   * The target doubles as the view tree to search, so SharePop must be a View holding all four
   * ids.
   */
  public SharePop_ViewBinding(SharePop target) {
    this(target, target);
  }

  public SharePop_ViewBinding(final SharePop target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if its id is missing, which stops construction
    // before any later listener is attached.
    View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // All four views share one handler, which must branch on v.getId() to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pyq, "method 'onViewClicked'");
    llPyqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onViewClicked'");
    llCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling the target is the only guard against a repeat call; the four views are then read
    // without null checks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
    llPyqView.setOnClickListener(null);
    llPyqView = null;
    llCopyView.setOnClickListener(null);
    llCopyView = null;
  }
}
