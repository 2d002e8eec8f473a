/*
 * Looks up tvClass as a TextView and recyclerView as a RecyclerView under the source view and
 * assigns them to the DrawerPop, with no click handling. Passing only the pop makes it its own
 * source. unbind() nulls both fields and throws on a repeated call.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class DrawerPop_ViewBinding implements Unbinder {
  private DrawerPop target;

  public DrawerPop_ViewBinding(DrawerPop target) {
    this(target, target);
  }

  public DrawerPop_ViewBinding(DrawerPop target, View source) {
    this.target = target;

    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DrawerPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClass = null;
    target.recyclerView = null;
  }
}
