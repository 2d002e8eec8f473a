/*
 * Looks up refreshLayout under the source view and stores it in the activity's mRefreshLayout as a
 * SmartRefreshLayout, searching the window's decor view when only the activity is given. unbind()
 * clears the field and throws if it is called a second time.
 */
package com.velbevo.meipinxiu.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;

public class SwipeRefreshActivity_ViewBinding implements Unbinder {
  private SwipeRefreshActivity target;

  public SwipeRefreshActivity_ViewBinding(SwipeRefreshActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SwipeRefreshActivity_ViewBinding(SwipeRefreshActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view there is not a
    // SmartRefreshLayout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SwipeRefreshActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
  }
}
