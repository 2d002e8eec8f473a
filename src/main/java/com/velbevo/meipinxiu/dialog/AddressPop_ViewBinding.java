/*
 * Wires an AddressPop: recyclerView is looked up under the source, and iv_close and tv_other each
 * get a debounced listener that forwards to the same target.onClick(v), so the handler receives
 * the clicked view to tell them apart. The one-argument constructor passes the pop itself as the
 * source, so AddressPop is itself a View. unbind() clears the field and both listeners, and a
 * second call throws.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class AddressPop_ViewBinding implements Unbinder {
  private AddressPop target;

  private View view7f0a027c;

  private View view7f0a06f4;

  public AddressPop_ViewBinding(AddressPop target) {
    this(target, target);
  }

  public AddressPop_ViewBinding(final AddressPop target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0a027c = view;
    // The listener captures target, so the pop stays reachable from this view until unbind()
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "method 'onClick'");
    view7f0a06f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddressPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a06f4.setOnClickListener(null);
    view7f0a06f4 = null;
  }
}
