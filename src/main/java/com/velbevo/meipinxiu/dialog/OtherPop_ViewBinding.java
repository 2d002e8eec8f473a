/*
 * Connects an OtherPop's tv_cancel and tv_go views to its onViewClicked(View) with debouncing
 * listeners, setting no fields on the target. unbind() removes both listeners and can succeed only
 * once.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class OtherPop_ViewBinding implements Unbinder {
  private OtherPop target;

  private View tvCancelView;

  private View tvGoView;

  public OtherPop_ViewBinding(OtherPop target) {
    this(target, target);
  }

  public OtherPop_ViewBinding(final OtherPop target, View source) {
    this.target = target;

    // Throws IllegalStateException during construction if tv_cancel is missing from the source
    // tree.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewClicked'");
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target reference is the only state guarding against repeat calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
