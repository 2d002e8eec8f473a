/*
 * Binds a RuZhuActivity to its layout, filling ten activity fields (six EditText inputs, the
 * tvArea label and three ImageViews) and routing clicks on seven views to the single
 * target.onClick, which receives the clicked view. Three of the clickable views are also activity
 * fields; the other four are reachable only through this binding's private references. unbind
 * clears the ten fields first, then detaches the seven listeners, and throws if called a second
 * time.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class RuZhuActivity_ViewBinding implements Unbinder {
  private RuZhuActivity target;

  /**
   * Same object as target.ivZhizhao, held separately because unbind nulls the activity field
   * before it removes this view's listener.
   */
  private View ivZhizhaoView;

  private View ivZizhiView;

  private View ivSelectView;

  private View tvEditView;

  private View llAreaView;

  private View tvXieyiView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have run; any
   * missing id throws IllegalStateException naming the field or method.
   */
  public RuZhuActivity_ViewBinding(RuZhuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RuZhuActivity_ViewBinding(final RuZhuActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view so its reference can be copied into the
    // matching private field before the next lookup.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    // One lookup serves both the field and the listener; a missing view fails with a message
    // naming both roles, and castView then rejects a wrong type, naming the field.
    view = Utils.findRequiredView(source, R.id.iv_zhizhao, "field 'ivZhizhao' and method 'onClick'");
    target.ivZhizhao = Utils.castView(view, R.id.iv_zhizhao, "field 'ivZhizhao'", ImageView.class);
    ivZhizhaoView = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zizhi, "field 'ivZizhi' and method 'onClick'");
    target.ivZizhi = Utils.castView(view, R.id.iv_zizhi, "field 'ivZizhi'", ImageView.class);
    ivZizhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etZhiwu = Utils.findRequiredViewAsType(source, R.id.et_zhiwu, "field 'etZhiwu'", EditText.class);
    target.et_houaccount = Utils.findRequiredViewAsType(source, R.id.et_houaccount, "field 'et_houaccount'", EditText.class);
    target.et_houpassword = Utils.findRequiredViewAsType(source, R.id.et_houpassword, "field 'et_houpassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No activity field is bound here, so tvEditView is the only reference unbind can use to
    // detach this listener.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onClick'");
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RuZhuActivity target = this.target;
    // Clearing this.target first turns any repeated unbind into an immediate exception rather than
    // a second pass over nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvArea = null;
    target.ivZhizhao = null;
    target.ivZizhi = null;
    target.etUsername = null;
    target.etTel = null;
    target.etZhiwu = null;
    target.et_houaccount = null;
    target.et_houpassword = null;
    target.ivSelect = null;

    // Listeners are detached through the private references because the activity fields were
    // already nulled above.
    ivZhizhaoView.setOnClickListener(null);
    ivZhizhaoView = null;
    ivZizhiView.setOnClickListener(null);
    ivZizhiView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
