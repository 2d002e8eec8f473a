/*
 * Binds a FlashSaleGuiGePop: image, prices, list, quantity row and stock text are looked up as
 * fields, and seven views get debounced listeners that all call target.onClick(v). tv_num, tv_buy,
 * tv_sure and tv_car are both fields and click targets, each found once and cast with castView.
 * The one-argument form makes the pop its own source view. unbind() nulls ten fields and detaches
 * seven listeners, and a second call throws.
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

public class FlashSaleGuiGePop_ViewBinding implements Unbinder {
  private FlashSaleGuiGePop target;

  private View view7f0a06e5;

  private View view7f0a066f;

  private View view7f0a073a;

  private View view7f0a0675;

  private View view7f0a027c;

  private View view7f0a0296;

  private View view7f0a0295;

  public FlashSaleGuiGePop_ViewBinding(FlashSaleGuiGePop target) {
    this(target, target);
  }

  public FlashSaleGuiGePop_ViewBinding(final FlashSaleGuiGePop target, View source) {
    this.target = target;

    View view;
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundAngleImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Unlike ChangeGuiPop, tv_num here is clickable as well as a field, so a tap on the quantity
    // text also reaches onClick(v).
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onClick'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    view7f0a06e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Lookups run in source order, and the first missing or mistyped id throws, leaving later
    // fields unassigned on the target.
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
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
    // tv_kucun is display-only: found with a type check and given no listener.
    target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
    // The description string is used only in the error raised when tv_car is missing; it names
    // both the field and the click method bound here.
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tv_car' and method 'onClick'");
    target.tv_car = Utils.castView(view, R.id.tv_car, "field 'tv_car'", TextView.class);
    view7f0a0675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0a027c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_jian and iv_jia, like iv_close, are click-only, so target.onClick(v) receives them
    // without any stored field.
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
    FlashSaleGuiGePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared first so a repeated call fails at the guard; the local copy is then
    // used to release the ten view fields.
    this.target = null;

    target.ivImage = null;
    target.tvPrice = null;
    target.tvOldPrice = null;
    target.recyclerView = null;
    target.tvNum = null;
    target.llNum = null;
    target.tvBuy = null;
    target.tvSure = null;
    target.tv_kucun = null;
    target.tv_car = null;

    // Every holder was set in the constructor, so none is null here, and each listener is detached
    // before its holder is dropped.
    view7f0a06e5.setOnClickListener(null);
    view7f0a06e5 = null;
    view7f0a066f.setOnClickListener(null);
    view7f0a066f = null;
    view7f0a073a.setOnClickListener(null);
    view7f0a073a = null;
    view7f0a0675.setOnClickListener(null);
    view7f0a0675 = null;
    view7f0a027c.setOnClickListener(null);
    view7f0a027c = null;
    view7f0a0296.setOnClickListener(null);
    view7f0a0296 = null;
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;
  }
}
