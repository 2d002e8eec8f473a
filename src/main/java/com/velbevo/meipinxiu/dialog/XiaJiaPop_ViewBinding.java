/*
 * Binds a XiaJiaPop's content text view to the target and forwards clicks on its confirm view to
 * onViewClicked; unbind reverses both, once.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class XiaJiaPop_ViewBinding implements Unbinder {
  private XiaJiaPop target;

  private View sureView;

  public XiaJiaPop_ViewBinding(XiaJiaPop target) {
    this(target, target);
  }

  public XiaJiaPop_ViewBinding(final XiaJiaPop target, View source) {
    // Holding the target lets unbind reach its fields and detect a prior unbind.
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    // Debounced: a second click before the listener re-enables itself is ignored, so the target
    // does not get two calls from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XiaJiaPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    sureView.setOnClickListener(null);
    sureView = null;
  }
}
