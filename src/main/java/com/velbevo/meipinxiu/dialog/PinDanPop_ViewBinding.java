package com.velbevo.meipinxiu.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.b_2;
import butterknife.internal.c_2;

import com.velbevo.meipinxiu.R;

/**
 * Binds the list and routes the close view to PinDanPop.onClick.
 */
public class PinDanPop_ViewBinding implements Unbinder {
  private PinDanPop target;

  private View ivCloseView;

  public PinDanPop_ViewBinding(PinDanPop target) {
    this(target, target);
  }

  public PinDanPop_ViewBinding(final PinDanPop target, View source) {
    this.target = target;

    target.recyclerView = c_2.c(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view = c_2.b(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets recyclerView be cleared after this.target is nulled. A second unbind
    // throws.
    PinDanPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
