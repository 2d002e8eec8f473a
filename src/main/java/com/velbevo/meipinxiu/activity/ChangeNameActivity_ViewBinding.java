/*
 * Binds a ChangeNameActivity to its name input and to iv_clean and tv_sure, whose taps reach the
 * activity's onClick(View) through debounced listeners. iv_clean is also stored on the activity
 * but tv_sure is not, and unbind() clears the two fields and both listeners exactly once.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class ChangeNameActivity_ViewBinding implements Unbinder {
  private ChangeNameActivity target;

  private View ivCleanView;

  private View tvSureView;

  public ChangeNameActivity_ViewBinding(ChangeNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNameActivity_ViewBinding(final ChangeNameActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // Found once, then type-checked as an ImageView. A different widget type under iv_clean throws
    // IllegalStateException naming 'ivClean'.
    view = Utils.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onClick'");
    target.ivClean = Utils.castView(view, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    ivCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Click-only binding: the activity has no field for tv_sure, so only tvSureView here refers to
    // it.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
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
    ChangeNameActivity target = this.target;
    // A repeat unbind() throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.ivClean = null;

    // Listeners are removed before the fields are nulled, since each listener holds the activity.
    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
