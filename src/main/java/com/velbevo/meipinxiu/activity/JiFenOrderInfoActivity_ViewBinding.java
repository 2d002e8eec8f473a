/*
 * Connects a JiFenOrderInfoActivity to the views of its layout and later releases them, using
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id under a
 * source view and writes it into the activity's package-visible fields. Twelve of these views are
 * also click sources: for each, a private reference is kept and a debouncing listener is attached
 * that forwards to the activity's single onClick. unbind reverses all of this by clearing the
 * activity fields, detaching those twelve listeners and dropping the private references. The
 * constructor must run after the layout exists, and unbind may be called at most once after it.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

public class JiFenOrderInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity so unbind can reach its fields. unbind sets it to null, and that null is
     * how a second unbind call is detected.
     */
    private JiFenOrderInfoActivity target;

    /**
     * Private handles on the twelve click sources, kept only so unbind can remove their listeners.
     * Eleven of these views are also stored in activity fields, but the one behind llProduceView
     * is not.
     */
    private View tvTuikuanView;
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
    private View llProduceView;

    public JiFenOrderInfoActivity_ViewBinding(JiFenOrderInfoActivity target) {
        // Uses the window's decor view as the search root, so this constructor must be called
        // after setContentView. Before that, the required lookups find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public JiFenOrderInfoActivity_ViewBinding(final JiFenOrderInfoActivity target, View source) {
        // Stored so unbind can later clear this same activity. The final parameter target is also
        // captured by every click listener created below.
        this.target = target;

        // Every lookup here is required. If an id is absent under source, or the view is of the
        // wrong class, ButterKnife throws IllegalStateException with the quoted description, and
        // construction stops with the earlier fields already assigned.
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        // Cast to the project's RoundAngleImageView, so the element with this id must be that
        // class or a subclass, or the cast check throws.
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", RoundAngleImageView.class);
        target.tvProduceName = Utils.findRequiredViewAsType(source, R.id.tv_produce_name, "field 'tvProduceName'", TextView.class);
        target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
        target.tvProducePrice = Utils.findRequiredViewAsType(source, R.id.tv_produce_price, "field 'tvProducePrice'", TextView.class);
        target.tvProduceJifen = Utils.findRequiredViewAsType(source, R.id.tv_produce_jifen, "field 'tvProduceJifen'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_Price, "field 'tvOldPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // A view that is both a field and a click source is fetched untyped first and then cast.
        // This lets the same object go into the activity field, into the private handle and under
        // the listener.
        View view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tvTuikuan' and method 'onClick'");
        target.tvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
        tvTuikuanView = view;
        // DebouncingOnClickListener keeps one debounce state shared by all its instances. Of two
        // taps that land before the main thread re-enables it, on this button or any other bound
        // this way, only the first reaches onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All twelve listeners call the same target.onClick with the clicked view. The
                // activity therefore has to tell the sources apart by that view, for example by
                // its id.
                target.onClick(clickedView);
            }
        });
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvYunPrice = Utils.findRequiredViewAsType(source, R.id.tv_yun_price, "field 'tvYunPrice'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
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
        // Same pattern as tv_tuikuan: untyped lookup, cast into the field, private handle, then a
        // debounced listener.
        View view2 = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
        target.tvDel = Utils.castView(view2, R.id.tv_del, "field 'tvDel'", TextView.class);
        tvDelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
        target.tvCancel = Utils.castView(view3, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_shouhou, "field 'tvShouhou' and method 'onClick'");
        target.tvShouhou = Utils.castView(view4, R.id.tv_shouhou, "field 'tvShouhou'", TextView.class);
        tvShouhouView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_wuliu, "field 'tvWuliu' and method 'onClick'");
        target.tvWuliu = Utils.castView(view5, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
        tvWuliuView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.tv_again, "field 'tvAgain' and method 'onClick'");
        target.tvAgain = Utils.castView(view6, R.id.tv_again, "field 'tvAgain'", TextView.class);
        tvAgainView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
        target.tvPay = Utils.castView(view7, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.tv_tixing, "field 'tvTixing' and method 'onClick'");
        target.tvTixing = Utils.castView(view8, R.id.tv_tixing, "field 'tvTixing'", TextView.class);
        tvTixingView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Each numbered local (view, view2 and so on) is used only within its own block. What
        // survives is the field and the private handle, which unbind needs.
        View view9 = Utils.findRequiredView(source, R.id.tv_shouhuo, "field 'tvShouhuo' and method 'onClick'");
        target.tvShouhuo = Utils.castView(view9, R.id.tv_shouhuo, "field 'tvShouhuo'", TextView.class);
        tvShouhuoView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.tv_pingjia, "field 'tvPingjia' and method 'onClick'");
        target.tvPingjia = Utils.castView(view10, R.id.tv_pingjia, "field 'tvPingjia'", TextView.class);
        tvPingjiaView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClick'");
        target.tvShare = Utils.castView(view11, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Plain display fields resume here. The order of lookups only decides which missing id is
        // reported first when the layout is incomplete.
        target.tvCanceltime = Utils.findRequiredViewAsType(source, R.id.tv_canceltime, "field 'tvCanceltime'", TextView.class);
        target.llCancelTime = Utils.findRequiredViewAsType(source, R.id.ll_cancel_time, "field 'llCancelTime'", LinearLayout.class);
        target.tvTuitime = Utils.findRequiredViewAsType(source, R.id.tv_tuitime, "field 'tvTuitime'", TextView.class);
        target.llTuiTime = Utils.findRequiredViewAsType(source, R.id.ll_tui_time, "field 'llTuiTime'", LinearLayout.class);
        // The activity field is named tv_beizhu with an underscore. Renaming it on the activity
        // means changing both this assignment and the matching one in unbind.
        target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
        // ll_produce is bound for clicks only. No activity field receives it, so llProduceView is
        // the sole reference this class keeps to it.
        View view12 = Utils.findRequiredView(source, R.id.ll_produce, "method 'onClick'");
        llProduceView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before the check so the field can be cleared at once while the rest of
        // the method still works on the activity.
        JiFenOrderInfoActivity target = this.target;
        if (target == null) {
            // Reached on a second call, because the first call sets the target field to null just
            // below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Only the fields assigned in the constructor are cleared. Any use of them by the activity
        // after unbind will see null.
        target.tvEndTime = null;
        target.tvArea = null;
        target.tvAddress = null;
        target.ivEdit = null;
        target.tvName = null;
        target.tvTel = null;
        target.ivImage = null;
        target.tvProduceName = null;
        target.tvGuige = null;
        target.tvProducePrice = null;
        target.tvProduceJifen = null;
        target.tvOldPrice = null;
        target.tvNum = null;
        target.tvTuikuan = null;
        target.tvAllNum = null;
        target.tvPrice = null;
        target.tvYunPrice = null;
        target.tvPayPrice = null;
        target.tvJifen = null;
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
        target.tvCanceltime = null;
        target.llCancelTime = null;
        target.tvTuitime = null;
        target.llTuiTime = null;
        target.tv_beizhu = null;

        // Removing each listener drops the captured activity reference from the view. A view that
        // outlives the activity then no longer keeps the activity reachable through its listener.
        tvTuikuanView.setOnClickListener(null);
        tvTuikuanView = null;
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
        // Detached like the others even though no activity field was ever set for this view.
        llProduceView.setOnClickListener(null);
        llProduceView = null;
    }
}
