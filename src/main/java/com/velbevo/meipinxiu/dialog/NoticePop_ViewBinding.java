/*
 * Binds a NoticePop by storing its tv_content TextView and sending clicks on tv_cancel and tv_sure
 * to onViewClicked(View). The target has no fields for those two clickable views, so the binder
 * keeps them itself. unbind() uses them to detach the listeners after clearing tv_content.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class NoticePop_ViewBinding implements Unbinder {
  private NoticePop target;

  private View tvCancelView;

  private View tvSureView;

  /**
   * Passing the target as the source means lookups search the popup's own view tree, so NoticePop
   * must be a View.
   */
  public NoticePop_ViewBinding(NoticePop target) {
    this(target, target);
  }

  public NoticePop_ViewBinding(final NoticePop target, View source) {
    this.target = target;

    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same handler as tv_cancel, so onViewClicked must branch on the clicked view's id; debouncing
    // drops rapid repeat taps.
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
    NoticePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
