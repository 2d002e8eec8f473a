/*
 * Binds a BindTelActivity to its phone and code inputs and to the clickable text views tv_code and
 * tv_sure, which forward taps through debounced listeners to the activity's onClick(View).
 * unbind() clears the four activity fields, removes both listeners, and may run only once.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class BindTelActivity_ViewBinding implements Unbinder {
  private BindTelActivity target;

  /**
   * Held alongside target.tvCode because unbind() nulls the activity field first and still needs
   * the view to remove its listener.
   */
  private View tvCodeView;

  private View tvSureView;

  public BindTelActivity_ViewBinding(BindTelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindTelActivity_ViewBinding(final BindTelActivity target, View source) {
    this.target = target;

    View view;
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The description text goes into the IllegalStateException thrown when tv_code is missing,
    // naming both the field and the click method tied to it.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // A rapid second tap on tv_code or tv_sure, arriving before the shared debounce flag is reset,
    // is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BindTelActivity target = this.target;
    // A second unbind() reaches this with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvSure = null;

    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
