/*
 * Wires a ShopPricePop to its layout. It stores the content text view on the target and routes
 * clicks from the close and confirm views to the target's single onClick, which must tell them
 * apart by the view passed in. unbind undoes both steps and may be called only once.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class ShopPricePop_ViewBinding implements Unbinder {
  private ShopPricePop target;

  /**
   * Kept so unbind can detach the listener it installed.
   */
  private View ivCloseView;

  private View sureView;

  public ShopPricePop_ViewBinding(ShopPricePop target) {
    this(target, target);
  }

  public ShopPricePop_ViewBinding(final ShopPricePop target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one's
    // re-enable has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopPricePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
