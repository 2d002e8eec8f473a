/*
 * Binds a ReasonPop by putting the RecyclerView at recycle_view into the target's recycle_view
 * field and routing iv_close clicks to onClick(View) via a debouncing listener. unbind() reverses
 * both and succeeds only once.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class ReasonPop_ViewBinding implements Unbinder {
  private ReasonPop target;

  private View ivCloseView;

  public ReasonPop_ViewBinding(ReasonPop target) {
    this(target, target);
  }

  public ReasonPop_ViewBinding(final ReasonPop target, View source) {
    this.target = target;

    // The id and field here are recycle_view, unlike the recyclerView used by other popups; a
    // layout without recycle_view fails here with IllegalStateException.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ReasonPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    // Detaching the listener stops clicks from reaching the target after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
