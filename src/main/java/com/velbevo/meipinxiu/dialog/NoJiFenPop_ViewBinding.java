/*
 * Binds a NoJiFenPop by storing tv_content in the target's field and forwarding clicks on
 * tv_cancel and tv_go to onViewClicked(View), which must tell them apart by view id. unbind()
 * reverses this by nulling tv_content and removing both listeners, and throws
 * IllegalStateException if repeated.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class NoJiFenPop_ViewBinding implements Unbinder {
  private NoJiFenPop target;

  private View tvCancelView;

  private View tvGoView;

  public NoJiFenPop_ViewBinding(NoJiFenPop target) {
    this(target, target);
  }

  public NoJiFenPop_ViewBinding(final NoJiFenPop target, View source) {
    this.target = target;

    // Construction fails with IllegalStateException if the layout lacks tv_content or it is not a
    // TextView.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go, "method 'onViewClicked'");
    tvGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the member can be cleared first, which makes a repeat call fail the
    // null check.
    NoJiFenPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;

    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
