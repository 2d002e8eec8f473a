/*
 * Binds views from OrderInfoActivity's layout into the activity's fields with ButterKnife helpers,
 * and sends clicks on eleven of those views to the activity's single onClick method. The
 * constructor looks up each required view by id and casts it to the declared widget type. For each
 * clickable view it also keeps the view in a private field and attaches a debouncing listener.
 * unbind undoes this and may run only once: it nulls every injected field on the activity, then
 * removes each stored listener. The target reference is the shared state that records whether the
 * binding is still live.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  private OrderInfoActivity target;

  /**
   * Each of the eleven *View fields keeps the raw view that received a click listener, so unbind
   * can still detach the listener after the activity's own field for that view has been nulled.
   */
  private View llAddressView;

  private View tvDelView;

  private View tvCancelView;

  private View tvShouhouView;

  private View tvWuliuView;

  private View tvAgainView;

  private View tvPayView;

  private View tvTixingView;

  private View tvShouhuoView;

  private View tvPingjiaView;

  private View tvShareView;

  /**
   * Binds against the window's decor view, so this has to run after the activity's content view is
   * set; otherwise the required lookups find nothing and throw.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing from source, or the view has the wrong class, the ButterKnife helpers
   * throw an IllegalStateException whose message includes the quoted field description. Binding
   * therefore fails at once instead of leaving null fields. target is final because every
   * anonymous listener below captures it.
   */
  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    // Reused scratch variable: for each clickable view it holds the found view long enough to cast
    // it, remember it and attach the listener.
    View view;
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    // Clickable views take two steps, an untyped lookup and then a checked cast, so the same View
    // instance can also be kept in llAddressView for later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onClick'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // All eleven listeners forward to the same target.onClick(v), so the activity has to tell the
    // sources apart by the view it receives. DebouncingOnClickListener suppresses a rapid repeat
    // click before it reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views from here to tv_del are display-only: each is looked up and cast, with no listener and
    // no stored View.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYunPrice = Utils.findRequiredViewAsType(source, R.id.tv_yun_price, "field 'tvYunPrice'", TextView.class);
    target.llYunfei = Utils.findRequiredViewAsType(source, R.id.ll_yunfei, "field 'llYunfei'", LinearLayout.class);
    target.tvManjian = Utils.findRequiredViewAsType(source, R.id.tv_manjian, "field 'tvManjian'", TextView.class);
    target.tvJianPrice = Utils.findRequiredViewAsType(source, R.id.tv_jian_price, "field 'tvJianPrice'", TextView.class);
    target.llManjian = Utils.findRequiredViewAsType(source, R.id.ll_manjian, "field 'llManjian'", LinearLayout.class);
    target.tvDiPrice = Utils.findRequiredViewAsType(source, R.id.tv_di_price, "field 'tvDiPrice'", TextView.class);
    target.llDikou = Utils.findRequiredViewAsType(source, R.id.ll_dikou, "field 'llDikou'", LinearLayout.class);
    target.tvYouPrice = Utils.findRequiredViewAsType(source, R.id.tv_you_price, "field 'tvYouPrice'", TextView.class);
    target.llYouhui = Utils.findRequiredViewAsType(source, R.id.ll_youhui, "field 'llYouhui'", LinearLayout.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvXiaTime = Utils.findRequiredViewAsType(source, R.id.tv_xia_time, "field 'tvXiaTime'", TextView.class);
    target.llXiaTime = Utils.findRequiredViewAsType(source, R.id.ll_xia_time, "field 'llXiaTime'", LinearLayout.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tvPayTime'", TextView.class);
    target.llPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'llPayTime'", LinearLayout.class);
    target.tvFaTime = Utils.findRequiredViewAsType(source, R.id.tv_fa_time, "field 'tvFaTime'", TextView.class);
    target.llFaTime = Utils.findRequiredViewAsType(source, R.id.ll_fa_time, "field 'llFaTime'", LinearLayout.class);
    target.tvShoutime = Utils.findRequiredViewAsType(source, R.id.tv_shoutime, "field 'tvShoutime'", TextView.class);
    target.llShouTime = Utils.findRequiredViewAsType(source, R.id.ll_shou_time, "field 'llShouTime'", LinearLayout.class);
    // tv_del through tv_share repeat the clickable pattern above: find the view, cast it into the
    // target field, store it in the matching *View field and attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhou, "field 'tvShouhou' and method 'onClick'");
    target.tvShouhou = Utils.castView(view, R.id.tv_shouhou, "field 'tvShouhou'", TextView.class);
    tvShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wuliu, "field 'tvWuliu' and method 'onClick'");
    target.tvWuliu = Utils.castView(view, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
    tvWuliuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onClick'");
    target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
    tvAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixing, "field 'tvTixing' and method 'onClick'");
    target.tvTixing = Utils.castView(view, R.id.tv_tixing, "field 'tvTixing'", TextView.class);
    tvTixingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhuo, "field 'tvShouhuo' and method 'onClick'");
    target.tvShouhuo = Utils.castView(view, R.id.tv_shouhuo, "field 'tvShouhuo'", TextView.class);
    tvShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pingjia, "field 'tvPingjia' and method 'onClick'");
    target.tvPingjia = Utils.castView(view, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
    tvPingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are display-only, so unbind needs no listener cleanup for them.
    target.tvCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tvCancelTime'", TextView.class);
    target.llCancelTime = Utils.findRequiredViewAsType(source, R.id.ll_cancel_time, "field 'llCancelTime'", LinearLayout.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.llShoperBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_shoper_beizhu, "field 'llShoperBeizhu'", LinearLayout.class);
    target.tvShoper = Utils.findRequiredViewAsType(source, R.id.tv_shoper, "field 'tvShoper'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    // Copied to a local so that this.target can be cleared first while the local still reaches the
    // activity's fields.
    OrderInfoActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference before anything else marks the binding as cleared, even if a later
    // step throws.
    this.target = null;

    // Nulling each injected field releases the activity's references into the view hierarchy;
    // activity code that touches these fields afterwards gets a NullPointerException.
    target.tvEndTime = null;
    target.tvArea = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvTel = null;
    target.llAddress = null;
    target.tvShopName = null;
    target.tvStatus = null;
    target.recyclerView = null;
    target.tvAllNum = null;
    target.tvPrice = null;
    target.tvYunPrice = null;
    target.llYunfei = null;
    target.tvManjian = null;
    target.tvJianPrice = null;
    target.llManjian = null;
    target.tvDiPrice = null;
    target.llDikou = null;
    target.tvYouPrice = null;
    target.llYouhui = null;
    target.tvPayPrice = null;
    target.tvOrderNum = null;
    target.tvXiaTime = null;
    target.llXiaTime = null;
    target.tvPayType = null;
    target.llPayType = null;
    target.tvPayTime = null;
    target.llPayTime = null;
    target.tvFaTime = null;
    target.llFaTime = null;
    target.tvShoutime = null;
    target.llShouTime = null;
    target.tvDel = null;
    target.tvCancel = null;
    target.tvShouhou = null;
    target.tvWuliu = null;
    target.tvAgain = null;
    target.tvPay = null;
    target.tvTixing = null;
    target.tvShouhuo = null;
    target.tvPingjia = null;
    target.tvShare = null;
    target.tvCancelTime = null;
    target.llCancelTime = null;
    target.tv_beizhu = null;
    target.llShoperBeizhu = null;
    target.tvShoper = null;

    // Listeners are removed explicitly because each anonymous listener captures the activity, so a
    // view that outlives the activity would otherwise keep it reachable. These stored views are
    // non-null here because the constructor either sets all of them or throws.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvShouhouView.setOnClickListener(null);
    tvShouhouView = null;
    tvWuliuView.setOnClickListener(null);
    tvWuliuView = null;
    tvAgainView.setOnClickListener(null);
    tvAgainView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvTixingView.setOnClickListener(null);
    tvTixingView = null;
    tvShouhuoView.setOnClickListener(null);
    tvShouhuoView = null;
    tvPingjiaView.setOnClickListener(null);
    tvPingjiaView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
  }
}
