/*
 * Binds a BeiZhuPop: etContent, tvNum and llPop are looked up with type checks, view_visibility
 * and view_keyboard as plain Views, and iv_close and tv_sure both forward clicks to
 * target.onClick(v). The pop is its own source when the one-argument constructor is used. unbind()
 * nulls all five fields and removes both listeners; calling it twice throws.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class BeiZhuPop_ViewBinding implements Unbinder {
  private BeiZhuPop target;

  private View view7f0a027c;

  private View view7f0a073a;

  public BeiZhuPop_ViewBinding(BeiZhuPop target) {
    this(target, target);
  }

  public BeiZhuPop_ViewBinding(final BeiZhuPop target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llPop = Utils.findRequiredViewAsType(source, R.id.ll_pop, "field 'llPop'", LinearLayout.class);
    // findRequiredView does no cast, so these two fields accept whatever View sits at these ids.
    target.view_visibility = Utils.findRequiredView(source, R.id.view_visibility, "field 'view_visibility'");
    target.view_keyboard = Utils.findRequiredView(source, R.id.view_keyboard, "field 'view_keyboard'");
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0a027c = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables itself on the
    // main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f0a073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BeiZhuPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvNum = null;
    target.llPop = null;
    target.view_visibility = null;
    target.view_keyboard = null;

    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a073a.setOnClickListener(null);
    view7f0a073a = null;
  }
}
