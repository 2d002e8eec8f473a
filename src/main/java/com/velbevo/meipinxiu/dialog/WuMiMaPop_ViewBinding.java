/*
 * Attaches click handling for a WuMiMaPop's cancel and confirm views, both routed to the target's
 * onViewClicked. No view fields are set on the target, so unbind only detaches those two listeners
 * and drops its references, failing if done twice.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class WuMiMaPop_ViewBinding implements Unbinder {
  private WuMiMaPop target;

  private View cancelView;

  private View sureView;

  public WuMiMaPop_ViewBinding(WuMiMaPop target) {
    this(target, target);
  }

  public WuMiMaPop_ViewBinding(final WuMiMaPop target, View source) {
    this.target = target;

    View view;
    // Only presence is checked here; a missing tv_cancel throws while binding.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WuMiMaPop target = this.target;
    // Guards against a repeated unbind, which would otherwise call setOnClickListener on the
    // already nulled views and fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
