/*
 * Binds a YhqPop's swipe-capable list view from the SwipeRecyclerView library and routes clicks on
 * the close and confirm views to the target's onClick. unbind releases the list field and both
 * listeners and throws if already run.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.velbevo.meipinxiu.R;

public class YhqPop_ViewBinding implements Unbinder {
  private YhqPop target;

  private View ivCloseView;

  private View sureView;

  public YhqPop_ViewBinding(YhqPop target) {
    this(target, target);
  }

  public YhqPop_ViewBinding(final YhqPop target, View source) {
    this.target = target;

    View view;
    // The type check is against SwipeRecyclerView, so a plain RecyclerView under recycle_view
    // would fail binding.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YhqPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleView = null;

    // Listeners are detached before the fields are nulled because the fields are the only handles
    // left to those views.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
