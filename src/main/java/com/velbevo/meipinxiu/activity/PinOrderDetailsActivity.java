/*
 * Shows one group-buy order and runs the actions a user can take on it. initAllMembersView binds
 * the views, registers for the cancel and delete broadcasts and for EventBus, then asks the
 * presenter to load the order named by the "id" extra. model() takes the loaded PinOrderBean,
 * fills the text fields, and picks the header, the buttons and the info rows by orderStatus; for
 * statuses 0 and 9 it also starts a one-second countdown that reloads the order when it runs out.
 * Button clicks read the cached pinOrderBean to call the presenter, open other screens, or start
 * paymentOrder, which routes to WeChat, Alipay (through mHandler) or the wallet path. A successful
 * Alipay payment posts an event of type 5, and onGetBoolean uses the orderNumber saved from the
 * payment response to run the lottery count. onDestroy stops the countdown and unregisters from
 * EventBus.
 */
package com.velbevo.meipinxiu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.OrderProduceBean;
import com.velbevo.meipinxiu.beans.PinOrderBean;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.dialog.SharePop;
import com.velbevo.meipinxiu.dialog.ThirdPayPop;
import com.velbevo.meipinxiu.dialog.TiXingPop;
import com.velbevo.meipinxiu.helper.BasicHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.ShareUrlHelper;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.PinOrderDetailsPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.PayResult;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;
import com.velbevo.meipinxiu.widget.PileAvertView;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团详情
 */
public class PinOrderDetailsActivity extends ToolBarActivity<PinOrderDetailsPresenter> implements EntityView<PinOrderBean>, View.OnClickListener {
    /**
     * The running countdown, or null when none runs; model() starts one only while this is null,
     * and stopCount() sets it back to null so a later reload can start a fresh one.
     */
    public MyCount myCount;
    /**
     * The last order passed to model(); it stays null until the first load, and most click
     * handlers return early while it is null.
     */
    public PinOrderBean pinOrderBean;
    /**
     * The Message.what code that the Alipay worker thread uses to hand its result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    LinearLayout llPayType;
    LinearLayout llPayTime;
    LinearLayout llFaTime;
    LinearLayout llShouTime;
    LinearLayout ll_cancel_time;
    LinearLayout llXiaTime;
    LinearLayout llTime;
    LinearLayout llPeople;
    TextView tvHour;
    TextView tvMinute;
    TextView tvSecond;
    TextView tvPeople;
    TextView tvEndTime;
    TextView tvArea;
    TextView tvAddress;
    TextView tvName;
    TextView tvTel;
    LinearLayout llAddress;
    TextView tvShopName;
    TextView tvStatus;
    RoundAngleImageView ivImage;
    TextView tvProduceName;
    TextView tvGuige;
    TextView tvProducePrice;
    TextView tvOldPrice;
    TextView tvNum;
    TextView tvTui;
    TextView tvAllNum;
    TextView tvPrice;
    TextView tvYunPrice;
    TextView tvPayPrice;
    TextView tvOrderNum;
    TextView tvXiaTime;
    TextView tvPayType;
    TextView tvPayTime;
    TextView tvFaTime;
    TextView tvShoutime;
    TextView tvDel;
    TextView tvCancel;
    TextView tvShouhou;
    TextView tvWuliu;
    TextView tvAgain;
    TextView tvPay;
    TextView tvTixing;
    TextView tvShouhuo;
    TextView tvPingjia;
    TextView tvShare;
    TextView tv_cancel_time;
    TextView tv_zhuiping;
    TextView tv_beizhu;
    TextView tv_pining;
    PileAvertView pileHead;
    /**
     * Remaining countdown value, treated as seconds: each one-second tick of MyCount takes one off
     * it and passes time * 1000 ms to TimeUtil.
     */
    public long time;
    public int type;
    /**
     * The order id from the launching intent, kept so the countdown can reload the same order when
     * it expires.
     */
    public String id;
    /**
     * Set from the payment response in paymentOrder and read later by onGetBoolean when the type 5
     * success event arrives.
     */
    private String orderNumber;
    LinearLayout llShoperBeizhu;
    TextView tvShoper;

    @Override
    public PinOrderDetailsPresenter createPresenter() {
        return new PinOrderDetailsPresenter();
    }

    /**
     * The layout that holds every view looked up in initAllMembersView; renaming an id there
     * breaks the lookups at run time.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pin_details;
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * The small right-hand toolbar text view, used here as the entry to customer chat for this
     * order.
     */
    private TextView customerTv;

    @Override
    protected void initAllMembersView() {
        // The superclass must run first so the toolbar views, including tv_head and
        // right_small_tv, exist before they are used below.
        super.initAllMembersView();
        tvHour = findViewById(R.id.tv_hour);
        tvMinute = findViewById(R.id.tv_minute);
        tvSecond = findViewById(R.id.tv_second);
        tvPeople = findViewById(R.id.tv_people);
        llTime = findViewById(R.id.ll_time);
        pileHead = findViewById(R.id.pile_head);
        llPeople = findViewById(R.id.ll_people);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvArea = findViewById(R.id.tv_area);
        tvAddress = findViewById(R.id.tv_address);
        tvName = findViewById(R.id.tv_name);
        tvTel = findViewById(R.id.tv_tel);
        llAddress = findViewById(R.id.ll_address);
        tvShopName = findViewById(R.id.tv_shop_name);
        tvStatus = findViewById(R.id.tv_status);
        ivImage = findViewById(R.id.iv_image);
        tvProduceName = findViewById(R.id.tv_produce_name);
        tvGuige = findViewById(R.id.tv_guige);
        tvProducePrice = findViewById(R.id.tv_produce_price);
        tvOldPrice = findViewById(R.id.tv_old_Price);
        tvNum = findViewById(R.id.tv_num);
        tvTui = findViewById(R.id.tv_tui);
        tvAllNum = findViewById(R.id.tv_all_num);
        tvPrice = findViewById(R.id.tv_price);
        tvYunPrice = findViewById(R.id.tv_yun_price);
        tvPayPrice = findViewById(R.id.tv_pay_price);
        tvOrderNum = findViewById(R.id.tv_order_num);
        tvXiaTime = findViewById(R.id.tv_xia_time);
        llXiaTime = findViewById(R.id.ll_xia_time);
        tvPayType = findViewById(R.id.tv_pay_type);
        llPayType = findViewById(R.id.ll_pay_type);
        tvPayTime = findViewById(R.id.tv_pay_time);
        llPayTime = findViewById(R.id.ll_pay_time);
        tvFaTime = findViewById(R.id.tv_fa_time);
        llFaTime = findViewById(R.id.ll_fa_time);
        tvShoutime = findViewById(R.id.tv_shoutime);
        llShouTime = findViewById(R.id.ll_shou_time);
        ll_cancel_time = findViewById(R.id.ll_cancel_time);
        tvDel = findViewById(R.id.tv_del);
        tvCancel = findViewById(R.id.tv_cancel);
        tvShouhou = findViewById(R.id.tv_shouhou);
        tvWuliu = findViewById(R.id.tv_wuliu);
        tvAgain = findViewById(R.id.tv_again);
        tvPay = findViewById(R.id.tv_pay);
        tvTixing = findViewById(R.id.tv_tixing);
        tvShouhuo = findViewById(R.id.tv_shouhuo);
        tvPingjia = findViewById(R.id.tv_pingjia);
        tvShare = findViewById(R.id.tv_share);
        tv_cancel_time = findViewById(R.id.tv_cancel_time);
        tv_zhuiping = findViewById(R.id.tv_zhuiping);
        tv_beizhu = findViewById(R.id.tv_beizhu);
        tv_pining = findViewById(R.id.tv_pining);
        llShoperBeizhu = findViewById(R.id.ll_shoper_beizhu);
        tvShoper = findViewById(R.id.tv_shoper);
        customerTv = findViewById(R.id.right_small_tv);
        // Hidden at start; its click listener is still set below, so the chat works only if
        // something makes it visible.
        customerTv.setVisibility(View.GONE);
        // Every action button sends its clicks to onClick, which dispatches on the view id.
        findViewById(R.id.ll_produce).setOnClickListener(this);
        tvTui.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvShouhou.setOnClickListener(this);
        tvWuliu.setOnClickListener(this);
        tvAgain.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvTixing.setOnClickListener(this);
        tvShouhuo.setOnClickListener(this);
        tvPingjia.setOnClickListener(this);
        tv_zhuiping.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        customerTv.setOnClickListener(this);

        // Read before the load request below, which depends on it; it is null if the caller gave
        // no "id" extra.
        id = getIntent().getStringExtra("id");
        // Listens for the two actions that onSafeReceive handles by closing the screen.
        regBroadcastRecv("cancel_order", "delete_order");
        // Registration is paired with the unregister in onDestroy; onGetBoolean only receives
        // events while this activity is registered.
        EventBus.getDefault().register(this);
        // Starts the load whose result arrives in model(); until then pinOrderBean is null and
        // most buttons do nothing.
        presenter.myGroupOrderDetail(id);
    }

    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        if (action.equals("cancel_order")) {
            ToolsUtils.toast("取消成功");
            finish();
        } else if (action.equals("delete_order")) {
            ToolsUtils.toast("删除成功");
            finish();
        }
    }

    /**
     * Runs on the main thread for every BaseNoticeBean posted while registered. Only type 5, which
     * mHandler posts after an Alipay payment succeeds, triggers the lottery count for the order
     * paid in paymentOrder; other types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        if (baseNoticeBean.type == 5) {
            BasicHelper.lotteryCount(ActivityManager.getAppInstance().currentActivity(), orderNumber);
        }
    }

    /**
     * Fills the screen from a freshly loaded order. Shared text is written first, then each row is
     * shown or hidden by whether its time string is empty, and last the orderStatus branch sets
     * the header and the buttons and may override those rows. It can run more than once, for
     * example after the countdown reloads, so every branch sets each button explicitly.
     */
    @Override
    public void model(PinOrderBean item) {
        // A load that finishes after the screen has begun closing is dropped, so no views of a
        // closing activity are touched.
        if (this.isFinishing()) {
            return;
        }
        this.pinOrderBean = item;
        tvArea.setText(item.address);
        tvAddress.setText(item.fullAddress);
        tvName.setText(item.name);
        // The phone number goes through StringUtil.hidePhoneNum before display instead of being
        // shown as stored.
        tvTel.setText(StringUtil.hidePhoneNum(item.tel));
        TextUtil.getImagePath(getContext(), item.specImage, ivImage, 2);
        tvProduceName.setText(item.goodsName);
        tvOldPrice.setText("¥" + DFUtils.getNumPrice(item.originalPrice));
        // setFlags replaces the paint flags, so anti-aliasing has to be set again next to the
        // strike-through that marks the original price.
        tvOldPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.setText(DFUtils.getNumPrice(item.totalPrice));
        tvProducePrice.setText(DFUtils.getNumPrice(item.memberPrice));
        tvPayPrice.setText(DFUtils.getNumPrice(item.payPrice));
        tvYunPrice.setText("¥ " + DFUtils.getNumPrice(item.payPostage));
        if (!StringUtil.isEmpty(item.remark)) {
            tv_beizhu.setText(item.remark);
        }

        // Concatenating with an empty string turns the order number into text, and a null value
        // shows as "null".
        tvOrderNum.setText(item.orderNumber + "");
        // Payment type 1 is labelled WeChat and type 2 Alipay, each with "+ wallet balance" added
        // when balancePrice is nonzero; type 3 is wallet balance only. Any other type leaves the
        // label as it was.
        if (item.type == 1) {
            if (item.balancePrice == 0) {
                tvPayType.setText("微信");
            } else {
                tvPayType.setText("微信+钱包余额");
            }

        } else if (item.type == 2) {
            if (item.balancePrice == 0) {
                tvPayType.setText("支付宝");
            } else {
                tvPayType.setText("支付宝+钱包余额");
            }
        } else if (item.type == 3) {
            tvPayType.setText("钱包余额");
        }
        tvXiaTime.setText(item.orderTime);
        tvShopName.setText(item.shopName);

        // These four checks only set defaults: the status branch below runs afterwards and can
        // force a row visible or hidden whatever its string holds.
        if (StringUtil.isEmpty(item.payTime)) {
            llPayTime.setVisibility(View.GONE);
        } else {
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(item.payTime);
        }
        if (StringUtil.isEmpty(item.shipTime)) {
            llFaTime.setVisibility(View.GONE);
        } else {
            llFaTime.setVisibility(View.VISIBLE);
            tvFaTime.setText(item.shipTime);
        }
        if (StringUtil.isEmpty(item.finallyTime)) {
            llShouTime.setVisibility(View.GONE);
        } else {
            llShouTime.setVisibility(View.VISIBLE);
            tvShoutime.setText(item.finallyTime);
        }
        if (StringUtil.isEmpty(item.cancelTime)) {
            ll_cancel_time.setVisibility(View.GONE);
        } else {
            ll_cancel_time.setVisibility(View.VISIBLE);
            tv_cancel_time.setText(item.cancelTime);
        }

        // The seller remark row is shown only when getShippingRemarks() is non-empty.
        if (!TextUtils.isEmpty(item.getShippingRemarks())) {
            llShoperBeizhu.setVisibility(View.VISIBLE);
            tvShoper.setText(item.getShippingRemarks());
        } else {
            llShoperBeizhu.setVisibility(View.GONE);
        }

        // Hidden first because only the pending-payment branch (status 0) shows the auto-close
        // notice.
        tvEndTime.setVisibility(View.GONE);
        // Status 0, awaiting payment: only cancel and pay are offered, all detail rows are hidden,
        // and the auto-close countdown starts.
        if (item.orderStatus == 0) {
            tv_head.setText("待支付");
            tvTui.setVisibility(View.GONE);
            tvDel.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvShouhou.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            tvPay.setVisibility(View.VISIBLE);
            tvShouhuo.setVisibility(View.GONE);
            tvAgain.setVisibility(View.GONE);
            tvEndTime.setVisibility(View.VISIBLE);
            tv_zhuiping.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            llPeople.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llFaTime.setVisibility(View.GONE);
            llShouTime.setVisibility(View.GONE);
            ll_cancel_time.setVisibility(View.GONE);
            // Status 0 reads expireTimes, while status 9 below reads expireTime.
            time = item.expireTimes;
            // 1,000,000,000 ms is about 11.6 days, so the timer in practice runs until stopCount()
            // cancels it; when to stop is decided by the time field, not by this duration.
            if (myCount == null) {
                myCount = new MyCount(1000000000, 1000);
                myCount.start();
            }
        } else if (item.orderStatus == 1) {
            tv_head.setText("待发货");
            tvTui.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.VISIBLE);
            tvTixing.setVisibility(View.VISIBLE);
            tvWuliu.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.GONE);
            tvAgain.setVisibility(View.GONE);
            tv_zhuiping.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            // The avatar string is split into an image list by TextUtil, with groupsNumber passed
            // to the pile view alongside it.
            pileHead.setAvertImages(TextUtil.getImageList(item.avatar), item.groupsNumber);
            llPeople.setVisibility(View.VISIBLE);
            tvPeople.setVisibility(View.GONE);
            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llFaTime.setVisibility(View.GONE);
            llShouTime.setVisibility(View.GONE);
            ll_cancel_time.setVisibility(View.GONE);
            tv_pining.setText("拼单成功");
        } else if (item.orderStatus == 2) {
            tv_head.setText("待收货");
            tvTui.setVisibility(View.VISIBLE);
            tvDel.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.VISIBLE);
            tvTixing.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.VISIBLE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.VISIBLE);
            tvAgain.setVisibility(View.GONE);
            tv_zhuiping.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            pileHead.setAvertImages(TextUtil.getImageList(item.avatar), item.groupsNumber);
            llPeople.setVisibility(View.VISIBLE);
            tvPeople.setVisibility(View.GONE);
            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llFaTime.setVisibility(View.VISIBLE);
            llShouTime.setVisibility(View.GONE);
            ll_cancel_time.setVisibility(View.GONE);
            tv_pining.setText("拼单成功");
        } else if (item.orderStatus == 3) {
            tv_head.setText("已完成");
            if (item.commSts == 0) {
                tvTui.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvShouhou.setVisibility(View.VISIBLE);
                tvTixing.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvPingjia.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvShouhuo.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);
                tv_zhuiping.setVisibility(View.GONE);
            } else if (item.commSts == 1) {
                tvTui.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvShouhou.setVisibility(View.VISIBLE);
                tvTixing.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvPingjia.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvShouhuo.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);
                tv_zhuiping.setVisibility(View.VISIBLE);
            } else if (item.commSts == 2) {
                tvTui.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvShouhou.setVisibility(View.VISIBLE);
                tvTixing.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvPingjia.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);
                tvShouhuo.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);
                tv_zhuiping.setVisibility(View.GONE);
            }
            // These lines run for every commSts value, including values other than 0 to 2, which
            // keep the buttons from the previous state.
            llTime.setVisibility(View.GONE);
            pileHead.setAvertImages(TextUtil.getImageList(item.avatar), item.groupsNumber);
            llPeople.setVisibility(View.VISIBLE);
            tvPeople.setVisibility(View.GONE);
            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llFaTime.setVisibility(View.VISIBLE);
            llShouTime.setVisibility(View.VISIBLE);
            ll_cancel_time.setVisibility(View.GONE);
            tv_pining.setText("拼单成功");
        } else if (item.orderStatus == 4) {
            tv_head.setText("已取消");
            tvTui.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.GONE);
            tvAgain.setVisibility(View.VISIBLE);
            tv_zhuiping.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            llPeople.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llFaTime.setVisibility(View.GONE);
            llShouTime.setVisibility(View.GONE);
            ll_cancel_time.setVisibility(View.VISIBLE);
        } else if (item.orderStatus == 5) {
            tv_head.setText("交易关闭");
            tvTui.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.GONE);
            tvAgain.setVisibility(View.VISIBLE);
            tv_zhuiping.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            llPeople.setVisibility(View.GONE);
            llPayType.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llFaTime.setVisibility(View.GONE);
            llShouTime.setVisibility(View.GONE);
            ll_cancel_time.setVisibility(View.GONE);
        } else if (item.orderStatus == 6) {
            tv_head.setText("交易成功");
            tvTui.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.GONE);
            tvAgain.setVisibility(View.VISIBLE);
            tv_zhuiping.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            pileHead.setAvertImages(TextUtil.getImageList(item.avatar), item.groupsNumber);
            llPeople.setVisibility(View.VISIBLE);
            tvPeople.setVisibility(View.GONE);
            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llFaTime.setVisibility(View.VISIBLE);
            llShouTime.setVisibility(View.VISIBLE);
            ll_cancel_time.setVisibility(View.GONE);
            tv_pining.setText("拼单成功");
        } else if (item.orderStatus == 9) {
            tv_head.setText("待分享");
            tvTui.setVisibility(View.GONE);
            tvDel.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvShouhou.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.GONE);
            tvAgain.setVisibility(View.GONE);
            tv_zhuiping.setVisibility(View.GONE);
            pileHead.setAvertImages(TextUtil.getImageList(item.avatar), item.groupsNumber);
            // Builds a "waiting to share, N short" label from groupsNumber; for example, with
            // groupsNumber 2 the text reads "待分享，差2人".
            tvPeople.setText("待分享，差" + item.groupsNumber + "人");
            time = item.expireTime;
            if (myCount == null) {
                myCount = new MyCount(1000000000, 1000);
                myCount.start();
            }
            llTime.setVisibility(View.VISIBLE);
            llPeople.setVisibility(View.VISIBLE);
            tvPeople.setVisibility(View.VISIBLE);
            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llFaTime.setVisibility(View.GONE);
            llShouTime.setVisibility(View.GONE);
            ll_cancel_time.setVisibility(View.GONE);
            tv_pining.setText("拼单中...");
        } else if (item.orderStatus == 10) {
            tv_head.setText("拼团失败");
            tvTui.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.GONE);
            tvAgain.setVisibility(View.VISIBLE);
            tv_zhuiping.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            pileHead.setAvertImages(TextUtil.getImageList(item.avatar), item.groupsNumber);
            llPeople.setVisibility(View.VISIBLE);
            tvPeople.setVisibility(View.GONE);
            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llFaTime.setVisibility(View.GONE);
            llShouTime.setVisibility(View.GONE);
            ll_cancel_time.setVisibility(View.GONE);
            tv_pining.setText("拼单失败");
        }
    }

    /**
     * Dispatches each action button. Most cases return early when no order has loaded yet; the
     * rest read ids from pinOrderBean to open a screen, confirm through a popup and then call the
     * presenter, or start payment.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_produce:
                if (pinOrderBean == null) {
                    return;

                }
                // Opening the product and buying again both lead to the same group product screen,
                // keyed by goodsId.
                startActivity(new Intent(getContext(), TuanProduceDetailsActivity.class).putExtra("id", pinOrderBean.goodsId));
                break;
            case R.id.tv_again:
                if (pinOrderBean != null) {
                    startActivity(new Intent(getContext(), TuanProduceDetailsActivity.class).putExtra("id", pinOrderBean.goodsId));
                }
                break;
            case R.id.tv_cancel:
                if (pinOrderBean == null) {
                    return;

                }
                // The cancel request is sent only after the user confirms in the popup; closing
                // the screen is left to the "cancel_order" broadcast handled in onSafeReceive.
                new XPopup.Builder(getContext()).asCustom(new TiXingPop(getContext(), "确定取消订单？", "订单取消后不可恢复", new TiXingPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm() {
                        presenter.cancelGroupOrder(pinOrderBean.orderId);
                    }
                })).show();
                break;
            case R.id.tv_del:
                if (pinOrderBean == null) {
                    return;

                }
                new XPopup.Builder(getContext()).asCustom(new TiXingPop(getContext(), "确定删除订单？", "订单删除后不可恢复", new TiXingPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm() {
                        presenter.delUserOrder(pinOrderBean.orderId);
                    }
                })).show();
                break;
            // Opens customer chat with this order passed to CustomerHelper.
            case R.id.right_small_tv:
                if (pinOrderBean == null) {
                    return;

                }
                CustomerHelper.goChatWithPinGroupOrder(this,pinOrderBean);
                break;
            case R.id.tv_pay:
                if (pinOrderBean == null) {
                    return;

                }
                // ThirdPayPop returns the chosen payment type, which paymentOrder sends to the
                // server and then uses to pick the payment path.
                new XPopup.Builder(getContext()).asCustom(new ThirdPayPop(getContext(), new ThirdPayPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(int pay) {
                        paymentOrder(pinOrderBean.orderId, pay);
                    }
                })).show();
                break;
            case R.id.tv_tixing:
                if (pinOrderBean == null) {
                    return;

                }
                // Asks the presenter to send a shipping reminder for this order; the screen is not
                // reloaded here.
                presenter.reminderShipment(pinOrderBean.orderId);
                break;
            case R.id.tv_shouhuo:
                if (pinOrderBean == null) {
                    return;

                }
                // The lambda runs BasicHelper.confirmOrder with this order, handing the presenter
                // the follow-up step for after receipt is confirmed.
                presenter.confirmReceipt(pinOrderBean.orderId,()->{
                    BasicHelper.confirmOrder(this,pinOrderBean);
                });
                break;
            case R.id.tv_pingjia:
                if (pinOrderBean == null) {
                    return;

                }
                // Review screens are keyed by ordersId, not orderId, and get type 1.
                startActivity(new Intent(getContext(), PingJiaActivity.class).putExtra("id", pinOrderBean.ordersId).putExtra("type", 1));
                break;
            case R.id.tv_zhuiping:
                startActivity(new Intent(getContext(), ZhuPingActivity.class).putExtra("id", pinOrderBean.ordersId).putExtra("type", 1));
                break;
            case R.id.tv_share:
                if (pinOrderBean == null) {
                    return;

                }
                // SharePop returns a share target: type 3 copies the group link to the clipboard,
                // and any other type shares a web card built from the same link.
                new XPopup.Builder(getContext()).asCustom(new SharePop(getContext(), new SharePop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(int type) {
                        if (type == 3) {
                            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                            ClipData clipData = ClipData.newPlainText("text",  ShareUrlHelper.shareGroupURL(pinOrderBean.groupId, pinOrderBean.goodsId));
                            clipboardManager.setPrimaryClip(clipData);
                            ToolsUtils.toast(" 已复制");
                        } else {
                            // The product image is downloaded on a worker thread because Android
                            // forbids network access on the main thread; the decoded bitmap
                            // becomes the share thumbnail.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try (InputStream in = new URL(pinOrderBean.specImage).openStream()) {
                                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                                        ToolsUtils.shareWeb(getContext(), type,ShareUrlHelper.shareGroupURL(pinOrderBean.groupId, pinOrderBean.goodsId), pinOrderBean.goodsName, pinOrderBean.brief, bitmap);
                                    } catch (IOException e) {
                                    }
                                }
                            }).start();
                        }
                    }
                })).show();
                break;
            case R.id.tv_shouhou:
                if (pinOrderBean == null) {
                    return;

                }
                // After-sales and refund build the same OrderProduceBean, except that refund also
                // sets orderId; memberPrice gets the amount actually paid, not the member price.
                OrderProduceBean orderProduceBean = new OrderProduceBean();
                orderProduceBean.id = pinOrderBean.ordersId;
                orderProduceBean.goodsId = pinOrderBean.goodsId;
                orderProduceBean.goodsName = pinOrderBean.goodsName;
                orderProduceBean.specImage = pinOrderBean.specImage;
                orderProduceBean.specName = pinOrderBean.specName;
                orderProduceBean.memberPrice = pinOrderBean.payPrice;
                orderProduceBean.originalPrice = pinOrderBean.originalPrice;
                startActivity(new Intent(getContext(), SelectTypeActivity.class).putExtra("orderProduceBean", orderProduceBean).putExtra("from", 1)
                        .putExtra("retTime", pinOrderBean.retTime)
                        .putExtra("orderStatus", pinOrderBean.orderStatus));
                break;
            case R.id.tv_tui:
                if (pinOrderBean == null) {
                    return;

                }
                OrderProduceBean orderProduceBean1 = new OrderProduceBean();
                orderProduceBean1.id = pinOrderBean.ordersId;
                orderProduceBean1.orderId = pinOrderBean.orderId;
                orderProduceBean1.goodsId = pinOrderBean.goodsId;
                orderProduceBean1.goodsName = pinOrderBean.goodsName;
                orderProduceBean1.specImage = pinOrderBean.specImage;
                orderProduceBean1.specName = pinOrderBean.specName;
                orderProduceBean1.memberPrice = pinOrderBean.payPrice;
                orderProduceBean1.originalPrice = pinOrderBean.originalPrice;
                startActivity(new Intent(getContext(), SelectTypeActivity.class).putExtra("orderProduceBean", orderProduceBean1).putExtra("from", 1)
                        .putExtra("retTime", pinOrderBean.retTime)
                        .putExtra("orderStatus", pinOrderBean.orderStatus));
                break;
            case R.id.tv_wuliu:
                if (pinOrderBean == null) {
                    return;

                }
                // The logistics screen needs only the tracking number.
                startActivity(new Intent(getContext(), WuLiuActivity.class).putExtra("expressNumber", pinOrderBean.logisticsNumber));
                break;

        }
    }

    /**
     * Asks the server to pay order id with payment type type, then acts on the response: 1 hands a
     * prepared request to the WeChat SDK, 2 runs Alipay on a worker thread and reports through
     * mHandler, and any other value is taken as paid and goes to the success screen. The loading
     * dialog opened here is closed in onSuccess or in completeDialog.
     */
    public void paymentOrder(String id, int type) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("type", type);
        smallDialogLoading();
        new SubscriberRes<PayOrderBean>(Net.getService().paymentOrder(HttpUtils.getMap(param))) {
            @Override
            public void onSuccess(PayOrderBean bean) {
                // Saved before anything else so that onGetBoolean has the order number when the
                // type 5 success event arrives later.
                orderNumber = bean.orderNumber;
                dismissSmallDialogLoading();
                if (type == 1) {
                    // Every PayReq field is copied from the server response; sendReq only hands
                    // the request to the WeChat app, and no result is handled in this method.
                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
                    api.registerApp(bean.appid);
                    PayReq req = new PayReq();
                    req.appId = bean.appid;
                    req.partnerId = bean.partnerid;
                    req.prepayId = bean.prepayid;
                    req.packageValue = bean.packages;
                    req.nonceStr = bean.noncestr;
                    req.timeStamp = bean.timestamp;
                    req.sign = bean.sign;
                    api.sendReq(req);
                } else if (type == 2) {
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow ends, which is why it runs on
                            // this worker thread and returns its result map through mHandler
                            // rather than touching views.
                            PayTask alipay = new PayTask(PinOrderDetailsActivity.this);
                            Map<String, String> result = alipay.payV2(bean.data, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                    baseNoticeBean.type = 11;
                    EventBus.getDefault().post(baseNoticeBean);
                    JumpHelper.toSubmitOrderSuccess(PinOrderDetailsActivity.this,0,bean.orderNumber);
                }
            }

            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can show toasts for the Alipay result sent from the worker thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case SDK_PAY_FLAG: {
                    // msg.obj holds the Map<String, String> returned by payV2, wrapped in
                    // PayResult to read its status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                        // Type 5 is the event onGetBoolean listens for, so a successful Alipay
                        // payment also triggers the lottery count for the paid order.
                        baseNoticeBean.type = 5;
                        EventBus.getDefault().post(baseNoticeBean);
                    } else {
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Stops the countdown first so no tick runs against a destroyed screen, then removes the
     * EventBus registration made in initAllMembersView.
     */
    @Override
    protected void onDestroy() {
        stopCount();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A one-second ticker whose display comes from the outer time field, not from
     * millisUntilFinished, so model() can set a new remaining time without restarting it.
     */
    public class MyCount extends CountDownTimer {
        /**
         * @param millisInFuture    总时间
         * @param countDownInterval 间隔时间
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once time reaches zero the tick does nothing; the reload is triggered through
            // TimeUtil's completion callback instead.
            if (time != 0) {
                time -= 1;
                // TimeUtil splits the milliseconds into hour, minute and second strings; for
                // example, time 3661 gives 3,661,000 ms, or 1 hour, 1 minute and 1 second.
                TimeUtil.timeFormatDao(time * 1000, new TimeUtil.TimeDownCallback() {
                    @Override
                    public void onTime(String hour, String minute, String second) {
                        runOnUiThread(() -> {
                            // Updates both the auto-close notice used by status 0 and the hour,
                            // minute and second boxes used by status 9.
                            tvEndTime.setText(hour + "小时" + minute + "分钟后未支付，订单将自动关闭");
                            tvHour.setText(hour);
                            tvMinute.setText(minute);
                            tvSecond.setText(second);
                        });
                    }

                    @Override
                    public void onTimeComplete() {
                        // Stops the timer and reloads the order so model() can show the new
                        // status; stopping first clears myCount, which lets model() start a new
                        // countdown if one is still needed.
                        runOnUiThread(() -> {
                            stopCount();
                            presenter.myGroupOrderDetail(id);

                        });

                    }
                });
            }
        }

        @Override
        public void onFinish() {

        }
    }

    /**
     * Called on destroy and on countdown completion. It runs the empty onFinish, cancels the
     * timer, and clears the field so the null check in model() passes again.
     */
    private void stopCount() {
        if (myCount != null) {
            myCount.onFinish();
            myCount.cancel();
        }
        myCount = null;
    }
}
