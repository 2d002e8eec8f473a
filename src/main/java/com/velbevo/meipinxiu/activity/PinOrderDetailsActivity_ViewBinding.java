/*
 * Binds the views of PinOrderDetailsActivity's layout into that activity's fields and sends clicks
 * from thirteen views to its single onClick method. The constructor looks up each id under a root
 * view, casts it to the declared type and assigns it straight into the activity. For every
 * clickable view it also keeps a private reference, so that unbind can detach the listener later.
 * unbind runs in reverse: it nulls every bound field on the activity, then removes each listener
 * and drops the stored views. Construct only after the layout is inflated, and call unbind once
 * per instance.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.PileAvertView;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

/**
 * A non-null target means the binding is live; unbind sets it to null to mark the binding as
 * cleared.
 */
public class PinOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind, so a second unbind call finds
     * null and throws.
     */
    private PinOrderDetailsActivity target;
    /**
     * Each of these View fields holds the raw view that received a click listener. They are kept
     * apart from the activity's typed fields so unbind can still reach them after it has nulled
     * those fields.
     */
    private View tvTuiView;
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
    private View tvZhuipingView;
    /**
     * ll_produce only has a click binding and the activity has no field for it, so this reference
     * is unbind's only way to remove its listener.
     */
    private View llProduceView;

    /**
     * Searches from the window's decor view, so this must run after the activity's content view is
     * set; otherwise the first required lookup throws.
     */
    public PinOrderDetailsActivity_ViewBinding(PinOrderDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root, so lookups can be limited to any view hierarchy. The string passed
     * with each id only labels the error ButterKnife raises when a view is missing or is the wrong
     * class. A missing id therefore fails here, at bind time, instead of surfacing later as a null
     * field.
     */
    public PinOrderDetailsActivity_ViewBinding(final PinOrderDetailsActivity target, View source) {
        this.target = target;

        // Reused for each clickable view; it holds the uncast View so that one object can be cast
        // into the activity's field and also kept for unbind.
        View view;
        // Fields are assigned directly, so every bound field in PinOrderDetailsActivity must stay
        // non-private. The layout must contain every id requested here.
        target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
        target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
        target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.pileHead = Utils.findRequiredViewAsType(source, R.id.pile_head, "field 'pileHead'", PileAvertView.class);
        target.llPeople = Utils.findRequiredViewAsType(source, R.id.ll_people, "field 'llPeople'", LinearLayout.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // ivImage is cast to the app's RoundAngleImageView, so the element with this id must be
        // that widget or a subclass of it.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundAngleImageView.class);
        target.tvProduceName = Utils.findRequiredViewAsType(source, R.id.tv_produce_name, "field 'tvProduceName'", TextView.class);
        target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
        target.tvProducePrice = Utils.findRequiredViewAsType(source, R.id.tv_produce_price, "field 'tvProducePrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_Price, "field 'tvOldPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // A clickable view that also backs a field takes three steps: find the raw view, cast it
        // into the activity's field, then store the raw view for unbind.
        view = Utils.findRequiredView(source, R.id.tv_tui, "field 'tvTui' and method 'onClick'");
        target.tvTui = Utils.castView(view, R.id.tv_tui, "field 'tvTui'", TextView.class);
        tvTuiView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been re-enabled on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Every listener in this class calls the same onClick and passes the clicked view,
                // which is the handler's only way to tell the controls apart.
                target.onClick(v);
            }
        });
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvYunPrice = Utils.findRequiredViewAsType(source, R.id.tv_yun_price, "field 'tvYunPrice'", TextView.class);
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
        // The underscore names ll_cancel_time and tv_cancel_time are activity field names;
        // renaming either one in the activity means renaming it here and in unbind as well.
        target.ll_cancel_time = Utils.findRequiredViewAsType(source, R.id.ll_cancel_time, "field 'll_cancel_time'", LinearLayout.class);
        // Same three-step pattern as tv_tui: the raw view goes both into tvDel and into tvDelView.
        view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
        target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
        tvDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shouhou, "field 'tvShouhou' and method 'onClick'");
        target.tvShouhou = Utils.castView(view, R.id.tv_shouhou, "field 'tvShouhou'", TextView.class);
        tvShouhouView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wuliu, "field 'tvWuliu' and method 'onClick'");
        target.tvWuliu = Utils.castView(view, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
        tvWuliuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onClick'");
        target.tvAgain = Utils.castView(view, R.id.tv_again, "field 'tvAgain'", TextView.class);
        tvAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tixing, "field 'tvTixing' and method 'onClick'");
        target.tvTixing = Utils.castView(view, R.id.tv_tixing, "field 'tvTixing'", TextView.class);
        tvTixingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shouhuo, "field 'tvShouhuo' and method 'onClick'");
        target.tvShouhuo = Utils.castView(view, R.id.tv_shouhuo, "field 'tvShouhuo'", TextView.class);
        tvShouhuoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pingjia, "field 'tvPingjia' and method 'onClick'");
        target.tvPingjia = Utils.castView(view, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
        tvPingjiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_cancel_time is bound between two clickable views, but as a plain field it gets no
        // listener and no stored reference.
        target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
        // The description string names the field tv_zhuiping, while the raw view is kept in
        // tvZhuipingView; both refer to the same object.
        view = Utils.findRequiredView(source, R.id.tv_zhuiping, "field 'tv_zhuiping' and method 'onClick'");
        target.tv_zhuiping = Utils.castView(view, R.id.tv_zhuiping, "field 'tv_zhuiping'", TextView.class);
        tvZhuipingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
        target.tv_pining = Utils.findRequiredViewAsType(source, R.id.tv_pining, "field 'tv_pining'", TextView.class);
        target.llShoperBeizhu = Utils.findRequiredViewAsType(source, R.id.ll_shoper_beizhu, "field 'llShoperBeizhu'", LinearLayout.class);
        target.tvShoper = Utils.findRequiredViewAsType(source, R.id.tv_shoper, "field 'tvShoper'", TextView.class);
        // ll_produce is only clickable. findRequiredView still throws if the id is missing, but
        // nothing is cast or assigned on the activity.
        view = Utils.findRequiredView(source, R.id.ll_produce, "method 'onClick'");
        llProduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PinOrderDetailsActivity target = this.target;
        // A null target means unbind has already run, so a repeat call throws instead of silently
        // doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to every bound view; the click-only ll_produce has no
        // field here.
        target.tvHour = null;
        target.tvMinute = null;
        target.tvSecond = null;
        target.tvPeople = null;
        target.llTime = null;
        target.pileHead = null;
        target.llPeople = null;
        target.tvEndTime = null;
        target.tvArea = null;
        target.tvAddress = null;
        target.tvName = null;
        target.tvTel = null;
        target.llAddress = null;
        target.tvShopName = null;
        target.tvStatus = null;
        target.ivImage = null;
        target.tvProduceName = null;
        target.tvGuige = null;
        target.tvProducePrice = null;
        target.tvOldPrice = null;
        target.tvNum = null;
        target.tvTui = null;
        target.tvAllNum = null;
        target.tvPrice = null;
        target.tvYunPrice = null;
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
        target.ll_cancel_time = null;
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
        target.tv_cancel_time = null;
        target.tv_zhuiping = null;
        target.tv_beizhu = null;
        target.tv_pining = null;
        target.llShoperBeizhu = null;
        target.tvShoper = null;

        // Listeners are removed through the stored raw views, because the activity's fields are
        // already null at this point. Setting null also releases the anonymous listener and the
        // activity reference it captured.
        tvTuiView.setOnClickListener(null);
        tvTuiView = null;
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
        tvZhuipingView.setOnClickListener(null);
        tvZhuipingView = null;
        // The click-only view is cleared like the others, even though the activity never held a
        // field for it.
        llProduceView.setOnClickListener(null);
        llProduceView = null;
    }
}
