/*
 * Connects ForgotActivity to its layout. Four EditText fields, the tvCode TextView and two
 * ImageView toggles are assigned to the activity, and five views get listeners that all call
 * target.onClick. Three of those clicked views are also activity fields, so each is looked up once
 * and used for both. The activity's onClick must tell the five sources apart by the View passed
 * in. unbind reverses everything exactly once: it nulls the seven fields, detaches each listener
 * and drops the held views.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class ForgotActivity_ViewBinding implements Unbinder {
  private ForgotActivity target;

  private View view7f0a067d;

  private View view7f0a02a1;

  private View view7f0a02a3;

  private View view7f0a0277;

  private View view7f0a073a;

  /**
   * Takes the root from the window's decor view, so it works only once the activity's content view
   * is in place.
   */
  public ForgotActivity_ViewBinding(ForgotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotActivity_ViewBinding(final ForgotActivity target, View source) {
    this.target = target;

    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // The description names both the field and the method, so a missing tv_code view is reported
    // against the binding that needed it.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view7f0a067d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswords = Utils.findRequiredViewAsType(source, R.id.et_passwords, "field 'etPasswords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    view7f0a02a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_opens, "field 'ivOpens' and method 'onClick'");
    target.ivOpens = Utils.castView(view, R.id.iv_opens, "field 'ivOpens'", ImageView.class);
    view7f0a02a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back is only a click target, so it is held in view7f0a0277 for later detaching and never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0a0277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view7f0a073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgotActivity target = this.target;
    // The first call nulls target, so any later call throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.etPasswords = null;
    target.ivOpen = null;
    target.ivOpens = null;

    // Removing each listener means the views no longer reach the activity through the anonymous
    // listener after unbind.
    view7f0a067d.setOnClickListener(null);
    view7f0a067d = null;
    view7f0a02a1.setOnClickListener(null);
    view7f0a02a1 = null;
    view7f0a02a3.setOnClickListener(null);
    view7f0a02a3 = null;
    view7f0a0277.setOnClickListener(null);
    view7f0a0277 = null;
    view7f0a073a.setOnClickListener(null);
    view7f0a073a = null;
  }
}
