/*
 * Finds the tv_reason TextView in FaildActivity's layout and assigns it to the activity, throwing
 * IllegalStateException if it is missing or not a TextView; unbind clears the field once and
 * throws on a second call.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class FaildActivity_ViewBinding implements Unbinder {
  private FaildActivity target;

  public FaildActivity_ViewBinding(FaildActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FaildActivity_ViewBinding(FaildActivity target, View source) {
    this.target = target;

    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
  }

  @Override
  public void unbind() {
    FaildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_reason = null;
  }
}
