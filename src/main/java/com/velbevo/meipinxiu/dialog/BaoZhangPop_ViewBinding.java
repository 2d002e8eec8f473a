/*
 * Binds a BaoZhangPop: recyclerView is fetched from the source view, and iv_close and tv_close
 * each get a debounced listener that calls target.onClick(v), so both buttons share one handler
 * that receives the clicked view. With one argument the pop serves as its own source view.
 * unbind() nulls recyclerView, detaches both listeners, and throws if the bindings were already
 * cleared.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class BaoZhangPop_ViewBinding implements Unbinder {
  private BaoZhangPop target;

  private View view7f0a027c;

  private View view7f0a067c;

  public BaoZhangPop_ViewBinding(BaoZhangPop target) {
    this(target, target);
  }

  public BaoZhangPop_ViewBinding(final BaoZhangPop target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    // Copying target to a local lets this.target be nulled first, so the guard trips on any later
    // call, while the local still reaches the fields to clear.
    BaoZhangPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a067c.setOnClickListener(null);
    view7f0a067c = null;
  }
}
