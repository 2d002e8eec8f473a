/*
 * Binds a PinDanPop by storing its recyclerView in the target and forwarding clicks on iv_close to
 * onClick(View) through a debouncing listener. unbind() clears both and throws if repeated.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class PinDanPop_ViewBinding implements Unbinder {
  private PinDanPop target;

  private View ivCloseView;

  /**
   * Searches the target itself, so PinDanPop must be a View containing both ids.
   */
  public PinDanPop_ViewBinding(PinDanPop target) {
    this(target, target);
  }

  public PinDanPop_ViewBinding(final PinDanPop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    // The local copy lets the member be cleared first, so a second unbind() fails the null check.
    PinDanPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
