/*
 * Binds a ChangeGuiPop: image, price, old price, list, quantity text and quantity row are looked
 * up as fields, and six views (tv_car, tv_buy, tv_sure, iv_close, iv_jian, iv_jia) each get a
 * debounced listener calling the shared target.onClick(v). tv_car, tv_buy and tv_sure are also
 * stored as TextView fields from the same lookup. With one argument the pop is its own source
 * view. unbind() nulls nine fields and detaches six listeners, throwing if run twice.
 */
package com.velbevo.meipinxiu.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

public class ChangeGuiPop_ViewBinding implements Unbinder {
  private ChangeGuiPop target;

  /**
   * Each clickable view is held here so unbind() can later detach its listener.
   */
  private View view7f0a0675;

  private View view7f0a066f;

  private View view7f0a073a;

  private View view7f0a027c;

  private View view7f0a0296;

  private View view7f0a0295;

  public ChangeGuiPop_ViewBinding(ChangeGuiPop target) {
    this(target, target);
  }

  public ChangeGuiPop_ViewBinding(final ChangeGuiPop target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundAngleImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    // The text after the id goes only into the exception raised when tv_car is absent, naming both
    // the field and the click method that need it.
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onClick'");
    // castView reuses the view already found instead of searching again, and throws if tv_car is
    // not a TextView; the same view then receives the listener.
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    view7f0a0675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view7f0a066f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view7f0a073a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_close, iv_jian and iv_jia get listeners but no target field, so the target reaches them
    // only through the v passed to onClick.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian, "method 'onClick'");
    view7f0a0296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia, "method 'onClick'");
    view7f0a0295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeGuiPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.recyclerView = null;
    target.tvNum = null;
    target.llNum = null;
    target.tvCar = null;
    target.tvBuy = null;
    target.tvSure = null;

    // Each holder is non-null here because the constructor either set all six or threw, so no null
    // check is needed before setOnClickListener(null).
    view7f0a0675.setOnClickListener(null);
    view7f0a0675 = null;
    view7f0a066f.setOnClickListener(null);
    view7f0a066f = null;
    view7f0a073a.setOnClickListener(null);
    view7f0a073a = null;
    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a0296.setOnClickListener(null);
    view7f0a0296 = null;
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
  }
}
