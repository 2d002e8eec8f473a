/*
 * Binds the ShopLeiPop's list view by resource id and later clears that reference; construction
 * must come before unbind, which may run only once.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class ShopLeiPop_ViewBinding implements Unbinder {
  private ShopLeiPop target;

  public ShopLeiPop_ViewBinding(ShopLeiPop target) {
    this(target, target);
  }

  public ShopLeiPop_ViewBinding(ShopLeiPop target, View source) {
    this.target = target;

    // Throws if no view with that id exists under source, or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopLeiPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
