/*
 * Binds a CanShuPop: recycle_view is looked up as a RecyclerView, and iv_close and tv_close both
 * get a debounced listener that calls target.onClick(v), leaving onClick to branch on the view it
 * receives. The one-argument form uses the pop as its own source view. unbind() clears the field
 * and both listeners, and it can run only once.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class CanShuPop_ViewBinding implements Unbinder {
  private CanShuPop target;

  private View view7f0a027c;

  private View view7f0a067c;

  public CanShuPop_ViewBinding(CanShuPop target) {
    this(target, target);
  }

  public CanShuPop_ViewBinding(final CanShuPop target, View source) {
    this.target = target;

    View view;
    // Throws if recycle_view is missing from the source or is not a RecyclerView, so the layout
    // must declare it with that type.
    target.recycle_view = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycle_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    view7f0a067c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CanShuPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle_view = null;

    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a067c.setOnClickListener(null);
    view7f0a067c = null;
  }
}
