/*
 * Binds a LingQuanPop by storing its required recyclerView in the target and routing clicks on
 * iv_close and tv_close to the target's onClick(View). The binder keeps both clickable views so
 * unbind() can detach them. unbind() clears the field and listeners, and throws
 * IllegalStateException if run twice.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class LingQuanPop_ViewBinding implements Unbinder {
  private LingQuanPop target;

  private View ivCloseView;

  private View tvCloseView;

  /**
   * The one-argument form searches the target itself, so LingQuanPop must be a View.
   */
  public LingQuanPop_ViewBinding(LingQuanPop target) {
    this(target, target);
  }

  public LingQuanPop_ViewBinding(final LingQuanPop target, View source) {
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
    // Both close views share one handler, which has to branch on v.getId() if they should act
    // differently.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LingQuanPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
