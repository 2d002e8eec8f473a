/*
 * Binds a ChangePasswordActivity to its phone, code and two password inputs, the iv_open and
 * iv_open2 images, the tv_code and tv_sure text views, and a text label. Four of these views
 * (tv_code, iv_open, iv_open2 and tv_sure) are stored on the activity and also send taps to its
 * single onClick(View), which has to tell them apart by the view it receives. The binding keeps
 * its own references to those four so unbind() can remove their listeners after clearing the nine
 * activity fields. unbind() may run only once.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  /**
   * Each clickable view is kept both here and on the activity, because unbind() nulls the activity
   * field before it detaches the listener.
   */
  private View tvCodeView;

  private View ivOpenView;

  private View ivOpen2View;

  private View tvSureView;

  /**
   * Looks up ids from the window's decor view, so the content must be set first or the et_tel
   * lookup throws IllegalStateException.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Found once, then castView checks it is a TextView; the same instance is stored on the
    // activity and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    // The debounce flag is shared by every such listener, so a tap on tv_code and a quick tap on
    // tv_sure deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // iv_open and iv_open2 are separate views, each with its own listener, but both call the same
    // method.
    view = Utils.findRequiredView(source, R.id.iv_open, "field 'ivOpen' and method 'onClick'");
    target.ivOpen = Utils.castView(view, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    ivOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPasswords = Utils.findRequiredViewAsType(source, R.id.et_passwords, "field 'etPasswords'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_open2, "field 'ivOpen2' and method 'onClick'");
    target.ivOpen2 = Utils.castView(view, R.id.iv_open2, "field 'ivOpen2'", ImageView.class);
    ivOpen2View = view;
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
    // tv_text is bound last and as a field only. A missing tv_text id still fails the whole bind,
    // but only after the four listeners above are already attached.
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Rejects a second unbind() with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPassword = null;
    target.ivOpen = null;
    target.etPasswords = null;
    target.ivOpen2 = null;
    target.tvSure = null;
    target.tv_text = null;

    // Each listener is removed so the views stop referencing the activity, then the local field is
    // nulled.
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    ivOpenView.setOnClickListener(null);
    ivOpenView = null;
    ivOpen2View.setOnClickListener(null);
    ivOpen2View = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
