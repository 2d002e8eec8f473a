/*
 * Binds a GuiGePop to its layout. The two-argument constructor looks up each required child view
 * by id and stores ten of them in the target's fields. It also hooks seven clickable views to the
 * target's single onClick(View) through debouncing listeners. The binder keeps its own references
 * to those seven views so unbind() can later detach their listeners. The constructor must run
 * first, and unbind() can succeed only once.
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

public class GuiGePop_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and that null is what makes a repeated unbind() throw.
   */
  private GuiGePop target;

  /**
   * Held only so unbind() can remove the listener; the other clickable views below are kept the
   * same way.
   */
  private View tvNumView;

  private View tvCarView;

  private View tvBuyView;

  private View tvSureView;

  private View ivCloseView;

  private View ivJianView;

  private View ivJiaView;

  /**
   * Uses the target itself as the view tree to search, which requires GuiGePop to be a View that
   * contains every id below.
   */
  public GuiGePop_ViewBinding(GuiGePop target) {
    this(target, target);
  }

  public GuiGePop_ViewBinding(final GuiGePop target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is absent from source or the view is
    // not of the given class. The quoted text names the member in that error, so a layout change
    // fails here rather than later as a null field.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundAngleImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_num is both a field and a click target, so one lookup serves both. findRequiredView gets
    // the raw View, castView narrows it for the field, and the untyped reference is kept for
    // unbind().
    View view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'onClick'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    tvNumView = view;
    // All seven listeners forward to the same onClick, so the target must tell the views apart by
    // v.getId(). The debouncing listener ignores rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onClick'");
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", TextView.class);
    tvCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
    // iv_close, iv_jian and iv_jia are looked up only for clicks; the target gets no field for any
    // of them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian, "method 'onClick'");
    ivJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jia, "method 'onClick'");
    ivJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The member is copied to a local and cleared before the target's fields are nulled, so a
    // second call sees null and throws instead of running again.
    GuiGePop target = this.target;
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
    target.tv_kucun = null;

    // Removing the listeners stops later clicks from calling into the unbound target. The seven
    // views are read without null checks, relying on the constructor having set every one.
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    tvCarView.setOnClickListener(null);
    tvCarView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivJianView.setOnClickListener(null);
    ivJianView = null;
    ivJiaView.setOnClickListener(null);
    ivJiaView = null;
  }
}
