/*
 * Binds ZhuXiaoActivity's views from a source view: wv_recharge is assigned as a BridgeWebView,
 * and tv_sure gets a debounced click listener that calls target.onClick() with no argument. The
 * one-argument constructor searches the window's decor view. unbind() undoes both steps and may
 * run only once.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.velbevo.meipinxiu.R;

public class ZhuXiaoActivity_ViewBinding implements Unbinder {
  private ZhuXiaoActivity target;

  private View view7f0a073a;

  /**
   * The layout must already be set on the window, because findRequiredView throws when an id is
   * not found under the decor view.
   */
  public ZhuXiaoActivity_ViewBinding(ZhuXiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuXiaoActivity_ViewBinding(final ZhuXiaoActivity target, View source) {
    this.target = target;

    View view;
    target.wv_recharge = Utils.findRequiredViewAsType(source, R.id.wv_recharge, "field 'wv_recharge'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f0a073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ZhuXiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_recharge = null;

    // Removing the listener drops the view's reference to the captured target.
    view7f0a073a.setOnClickListener(null);
    view7f0a073a = null;
  }
}
