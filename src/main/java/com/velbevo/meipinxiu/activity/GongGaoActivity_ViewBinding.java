/*
 * Assigns three TextViews and a BridgeWebView from GongGaoActivity's layout to the activity's
 * fields, with no click handling; unbind nulls them once.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.velbevo.meipinxiu.R;

public class GongGaoActivity_ViewBinding implements Unbinder {
  private GongGaoActivity target;

  public GongGaoActivity_ViewBinding(GongGaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GongGaoActivity_ViewBinding(GongGaoActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // wv_recharge must be a BridgeWebView, not merely any WebView; any other class in the layout
    // makes this lookup throw.
    target.wvRecharge = Utils.findRequiredViewAsType(source, R.id.wv_recharge, "field 'wvRecharge'", BridgeWebView.class);
  }

  @Override
  public void unbind() {
    GongGaoActivity target = this.target;
    // The target is nulled before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvTime = null;
    target.wvRecharge = null;
  }
}
