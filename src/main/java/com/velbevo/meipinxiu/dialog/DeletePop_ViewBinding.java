/*
 * Connects DeletePop's tv_cancel and tv_delete views to target.onViewClicked(v) through debounced
 * listeners, assigning no fields on the pop. The one-argument constructor uses the pop as the
 * source view. unbind() only detaches the two listeners and throws if the bindings were already
 * cleared.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class DeletePop_ViewBinding implements Unbinder {
  private DeletePop target;

  private View view7f0a0671;

  private View view7f0a068e;

  public DeletePop_ViewBinding(DeletePop target) {
    this(target, target);
  }

  public DeletePop_ViewBinding(final DeletePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0a0671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    view7f0a068e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // This checks and nulls the field directly, with no local copy, which is enough because no
    // target fields are left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0671.setOnClickListener(null);
    view7f0a0671 = null;
    view7f0a068e.setOnClickListener(null);
    view7f0a068e = null;
  }
}
