/*
 * Binds an UpdataPop: two text views are plain fields, while tv_sure and iv_close serve both as
 * fields and as click sources forwarding to the target's onViewClicked. unbind nulls all four
 * fields, detaches both listeners and throws if run twice.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class UpdataPop_ViewBinding implements Unbinder {
  private UpdataPop target;

  private View sureView;

  private View ivCloseView;

  public UpdataPop_ViewBinding(UpdataPop target) {
    this(target, target);
  }

  public UpdataPop_ViewBinding(final UpdataPop target, View source) {
    this.target = target;

    View view;
    target.tv_versionname = Utils.findRequiredViewAsType(source, R.id.tv_versionname, "field 'tv_versionname'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The view is looked up once and then used twice, cast into the typed field and given the
    // click listener, so both refer to the same object.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    // castView throws if the view found under tv_sure is not a TextView.
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onViewClicked'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdataPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_versionname = null;
    target.tv_content = null;
    target.tv_sure = null;
    target.iv_close = null;

    // sureView is the same object formerly held in tv_sure, so this detaches the listener from
    // that view.
    sureView.setOnClickListener(null);
    sureView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
