/*
 * Binds a DuiHuanPop: tv_content is stored as a TextView, and tv_cancel and tv_sure each get a
 * debounced listener that forwards to target.onViewClicked(v). When built from the pop alone, the
 * pop is the source view. unbind() clears tv_content and both listeners and refuses a second call.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class DuiHuanPop_ViewBinding implements Unbinder {
  private DuiHuanPop target;

  private View view7f0a0671;

  private View view7f0a073a;

  public DuiHuanPop_ViewBinding(DuiHuanPop target) {
    this(target, target);
  }

  /**
   * target is final so the anonymous listeners can capture it; they keep that reference after
   * this.target is nulled, until unbind() detaches them.
   */
  public DuiHuanPop_ViewBinding(final DuiHuanPop target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view7f0a0671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view7f0a073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DuiHuanPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    view7f0a0671.setOnClickListener(null);
    view7f0a0671 = null;
    view7f0a073a.setOnClickListener(null);
    view7f0a073a = null;
  }
}
