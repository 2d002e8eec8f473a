/*
 * Shows the detail screen of a points-goods order and lets the user act on it. Setup reads the
 * "id" extra and asks the presenter for the order; model(), the EntityView callback, stores the
 * bean, fills the text fields and picks which action buttons and time rows to show from status and
 * evaluation. Clicks either open other screens with order fields as extras or call the presenter,
 * and delete and cancel are confirmed by a popup first. Paying goes through paymentOrder, whose
 * Alipay branch reports back through mHandler. While the order is unpaid, MyCount counts the
 * shared time field down each second and reloads the order when it reaches zero.
 */
package com.velbevo.meipinxiu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.JiFenOrderBean;
import com.velbevo.meipinxiu.beans.OrderProduceBean;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.dialog.ThirdPayPop;
import com.velbevo.meipinxiu.dialog.TiXingPop;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.JiFenOrderInfoPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.PayResult;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Detail screen bound to JiFenOrderInfoPresenter; the screen itself is the click listener for
 * every action button and the EntityView that receives the loaded order.
 */
public class JiFenOrderInfoActivity extends ToolBarActivity<JiFenOrderInfoPresenter> implements EntityView<JiFenOrderBean>, View.OnClickListener {

    TextView tvEndTime, tvArea, tvAddress;
    ImageView ivEdit;
    TextView tvName, tvTel;

    RoundAngleImageView ivImage;
    TextView tvProduceName, tvGuige;
    TextView tvProducePrice, tvProduceJifen;

    TextView tvOldPrice, tvNum, tvTuikuan;

    TextView tvAllNum, tvPrice, tvYunPrice, tvPayPrice;
    TextView tvJifen, tvOrderNum, tvXiaTime;
    LinearLayout llPayType;
    TextView tvPayType;
    LinearLayout llPayTime;
    TextView tvPayTime;
    LinearLayout llFaTime;
    TextView tvFaTime;
    LinearLayout llShouTime;
    TextView tvShoutime;
    LinearLayout llTuiTime;
    TextView tvTuitime;
    LinearLayout llCancelTime;
    TextView tvCanceltime;
    TextView tvDel, tvCancel;
    TextView tvShouhou, tvWuliu, tvAgain, tvPay, tvTixing, tvShouhuo, tvPingjia,tvShare;
    private TextView customerTv;
    /**
     * Stays null until model() runs, so every click case in onClick returns early until the order
     * has loaded.
     */
    public JiFenOrderBean jiFenOrderBean;

    /**
     * Order id taken from the launching intent; it is kept so the countdown can reload the same
     * order when it expires.
     */
    public String id;
    private TextView tv_beizhu;

    /**
     * Binds the views, wires the listeners and only then requests the order, so every view model()
     * touches is already bound when the result comes in.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        customerTv = findViewById(R.id.right_small_tv);
        tvEndTime = (TextView) findViewById(R.id.tv_end_time);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        ivEdit = (ImageView) findViewById(R.id.iv_edit);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTel = (TextView) findViewById(R.id.tv_tel);

        ivImage = (RoundAngleImageView) findViewById(R.id.iv_image);
        tvProduceName = (TextView) findViewById(R.id.tv_produce_name);
        tvGuige = (TextView) findViewById(R.id.tv_guige);

        tvProducePrice = (TextView) findViewById(R.id.tv_produce_price);
        tvProduceJifen = (TextView) findViewById(R.id.tv_produce_jifen);
        tvOldPrice = (TextView) findViewById(R.id.tv_old_Price);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvTuikuan = (TextView) findViewById(R.id.tv_tuikuan);
        tvAllNum = (TextView) findViewById(R.id.tv_all_num);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvYunPrice = (TextView) findViewById(R.id.tv_yun_price);
        tvPayPrice = (TextView) findViewById(R.id.tv_pay_price);
        tvJifen = (TextView) findViewById(R.id.tv_jifen);
        tvOrderNum = (TextView) findViewById(R.id.tv_order_num);
        tvXiaTime = (TextView) findViewById(R.id.tv_xia_time);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        llPayType = (LinearLayout) findViewById(R.id.ll_pay_type);

        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        llPayTime = (LinearLayout) findViewById(R.id.ll_pay_time);
        tvFaTime = (TextView) findViewById(R.id.tv_fa_time);
        llFaTime = (LinearLayout) findViewById(R.id.ll_fa_time);

        tvShoutime = (TextView) findViewById(R.id.tv_shoutime);
        llShouTime = (LinearLayout) findViewById(R.id.ll_shou_time);
        tvDel = (TextView) findViewById(R.id.tv_del);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        tvShouhou = (TextView) findViewById(R.id.tv_shouhou);
        tvWuliu = (TextView) findViewById(R.id.tv_wuliu);
        tvAgain = (TextView) findViewById(R.id.tv_again);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvTixing = (TextView) findViewById(R.id.tv_tixing);
        tvShouhuo = (TextView) findViewById(R.id.tv_shouhuo);
        tvPingjia = (TextView) findViewById(R.id.tv_pingjia);
        tvShare = (TextView)findViewById(R.id.tv_share);
        tvCanceltime = (TextView) findViewById(R.id.tv_canceltime);
        llCancelTime = (LinearLayout) findViewById(R.id.ll_cancel_time);
        tvTuitime = (TextView) findViewById(R.id.tv_tuitime);
        llTuiTime = (LinearLayout) findViewById(R.id.ll_tui_time);
        tv_beizhu = (TextView) findViewById(R.id.tv_beizhu);
        findViewById(R.id.ll_produce).setOnClickListener(this);

        tvTuikuan.setOnClickListener(this);
        tvDel.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvShouhou.setOnClickListener(this);
        tvWuliu.setOnClickListener(this);
        tvAgain.setOnClickListener(this);
        tvPay.setOnClickListener(this);
        tvTixing.setOnClickListener(this);
        tvShouhuo.setOnClickListener(this);
        tvPingjia.setOnClickListener(this);
        tvShare.setOnClickListener(this);

        customerTv.setOnClickListener(this);
        // The small right-hand toolbar button opens the customer chat, so it is made visible here.
        customerTv.setVisibility(View.VISIBLE);
        // Registers for the two actions that onSafeReceive handles by toasting and closing this
        // screen.
        regBroadcastRecv("cancel_order", "delete_order");
        // A missing extra yields null, which is passed to the presenter as is.
        id = getIntent().getStringExtra("id");
        presenter.integralGoodsOrderDetails(id);
    }

    /**
     * Set from the "type" extra, defaulting to 0, when the base class asks for the title.
     */
    public int type;

    @Override
    protected String provideTitle() {
        // The returned title is empty; the heading text is set later through tv_head in model()
        // according to order status.
        type = getIntent().getIntExtra("type", 0);
        return "";
    }

    @Override
    protected String provideButton() {
        // Null means no toolbar text button from the base class; the customer button is set up
        // separately in initAllMembersView.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jifen_orderinfo;
    }

    @Override
    public JiFenOrderInfoPresenter createPresenter() {
        return new JiFenOrderInfoPresenter();
    }

    /**
     * Either action ends this screen, since the order shown has been cancelled or deleted.
     */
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
     * Fills the screen from one order; it can run more than once, because the countdown reloads
     * the order when it expires.
     */
    @Override
    public void model(JiFenOrderBean bean) {
        // Drops a response that arrives after the screen has started closing.
        if (isFinishing())
            return;
        this.jiFenOrderBean = bean;
        tvArea.setText(bean.provinceName);
        tvAddress.setText(bean.address);
        tvName.setText(bean.name);
        // The phone number is shown masked by StringUtil.hidePhoneNum rather than in full.
        tvTel.setText(StringUtil.hidePhoneNum(bean.tel));
        TextUtil.getImagePath(getContext(), bean.goodsImg, ivImage, 2);
        tvProduceName.setText(bean.goodsName);
        // Appending "" turns the points value into text before setText, and the same value fills
        // both points fields.
        tvProduceJifen.setText(bean.memberPoints + "");
        tvJifen.setText(bean.memberPoints + "");
        tvOldPrice.setText("¥" + DFUtils.getNumPrice(bean.price));
        // setFlags replaces the paint flags with these two, giving struck-through, anti-aliased
        // text for the original price.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The paid price is formatted once per field and shown in three places: the order total,
        // the product line and the amount paid.
        tvPrice.setText(DFUtils.getNumPrice(bean.payPrice));
        tvProducePrice.setText(DFUtils.getNumPrice(bean.payPrice));
        tvPayPrice.setText(DFUtils.getNumPrice(bean.payPrice));
        // An empty remark leaves whatever text the layout already holds.
        if (!StringUtil.isEmpty(bean.remark)) {
            tv_beizhu.setText(bean.remark);
        }
        tvOrderNum.setText(bean.orderNumber);
        tvXiaTime.setText(bean.createTime);

        // Maps the payment type code to its label: 1 WeChat, 2 Alipay, 4 wallet balance, 5 WeChat
        // plus balance, 6 Alipay plus balance; any other code leaves the layout's text.
        if (bean.type == 1) {
            tvPayType.setText("微信");
        } else if (bean.type == 2) {
            tvPayType.setText("支付宝");
        } else if (bean.type == 4) {
            tvPayType.setText("钱包余额");
        } else if (bean.type == 5) {
            tvPayType.setText("微信+钱包余额");
        } else if (bean.type == 6) {
            tvPayType.setText("支付宝+钱包余额");
        }

        // All time texts are filled regardless of status; whether their rows appear is decided per
        // status below.
        tvPayTime.setText(bean.payTime);
        tvFaTime.setText(bean.shipTime);
        tvShoutime.setText(bean.confirmTime);
        tvCanceltime.setText(bean.cancellationTime);
        tvTuitime.setText(bean.refundTime);
        // Hidden by default; only the unpaid branch shows the countdown line.
        tvEndTime.setVisibility(View.GONE);
        // Status 0, awaiting payment: only cancel and pay are offered, no time rows appear and the
        // countdown starts.
        if (bean.status == 0) {
            tv_head.setText("待支付");
            tvTuikuan.setVisibility(View.GONE);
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

            llPayType.setVisibility(View.GONE);
            llPayTime.setVisibility(View.GONE);
            llCancelTime.setVisibility(View.GONE);
            llFaTime.setVisibility(View.GONE);
            llShouTime.setVisibility(View.GONE);
            llTuiTime.setVisibility(View.GONE);
            // expireTimes is treated as seconds left; onTick multiplies time by 1000 to get
            // milliseconds.
            time = bean.expireTimes;
            // The timer is created only once, so a reload while it runs just refreshes time. Its
            // span 1000000 * 1000 = 1,000,000,000 ms, about 11.6 days, still fits in an int and
            // far exceeds any countdown, so it ends through onTimeComplete rather than the timer's
            // own expiry.
            if (myCount == null) {
                myCount = new MyCount(1000000 * 1000, 1000);
                myCount.start();
            }
        } else if (bean.status == 1) {
            tv_head.setText("待发货");
            tvTuikuan.setVisibility(View.VISIBLE);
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
            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llCancelTime.setVisibility(View.GONE);
            llFaTime.setVisibility(View.GONE);
            llShouTime.setVisibility(View.GONE);
            llTuiTime.setVisibility(View.GONE);

        } else if (bean.status == 2) {
            tv_head.setText("待收货");
            tvTuikuan.setVisibility(View.VISIBLE);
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
            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llCancelTime.setVisibility(View.GONE);
            llFaTime.setVisibility(View.VISIBLE);
            llShouTime.setVisibility(View.GONE);
            llTuiTime.setVisibility(View.GONE);

        } else if (bean.status == 3) {
            tv_head.setText("已完成");
            if (bean.evaluation == 0) {
                tvTuikuan.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvShouhou.setVisibility(View.VISIBLE);
                tvTixing.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvPingjia.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);

                tvShouhuo.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);

            } else if (bean.evaluation == 1) {

                tvTuikuan.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvShouhou.setVisibility(View.VISIBLE);
                tvTixing.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvPingjia.setVisibility(View.GONE);
                tvShare.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);

                tvShouhuo.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);

            } else if (bean.evaluation == 2) {
                tvTuikuan.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
                tvShouhou.setVisibility(View.VISIBLE);
                tvTixing.setVisibility(View.GONE);
                tvWuliu.setVisibility(View.GONE);
                tvPingjia.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                tvPay.setVisibility(View.GONE);

                tvShouhuo.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);

            }
            // The time rows for status 3 are set the same way whatever the evaluation value.
            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llCancelTime.setVisibility(View.GONE);
            llFaTime.setVisibility(View.VISIBLE);
            llShouTime.setVisibility(View.VISIBLE);
            llTuiTime.setVisibility(View.GONE);
        } else if (bean.status == 4) {
            tv_head.setText("已取消");
            tvTuikuan.setVisibility(View.GONE);
            tvDel.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.GONE);
            tvAgain.setVisibility(View.VISIBLE);

            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llCancelTime.setVisibility(View.VISIBLE);
            llFaTime.setVisibility(View.GONE);
            llShouTime.setVisibility(View.GONE);
            llTuiTime.setVisibility(View.GONE);

        } else if (bean.status == 5) {
            tv_head.setText("退款中");
            tvTuikuan.setVisibility(View.GONE);
            tvDel.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);

            tvShouhuo.setVisibility(View.GONE);
            tvAgain.setVisibility(View.GONE);

            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llCancelTime.setVisibility(View.GONE);
            llFaTime.setVisibility(View.GONE);
            llShouTime.setVisibility(View.GONE);
            llTuiTime.setVisibility(View.GONE);

        } else if (bean.status == 6) {
            tv_head.setText("退款中");
        } else if (bean.status == 7) {
            tv_head.setText("退款成功");
            tvTuikuan.setVisibility(View.GONE);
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

            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llCancelTime.setVisibility(View.GONE);
            llFaTime.setVisibility(View.GONE);
            llShouTime.setVisibility(View.GONE);
            llTuiTime.setVisibility(View.VISIBLE);

        } else if (bean.status == 8) {
            tv_head.setText("已完成");
            tvTuikuan.setVisibility(View.GONE);
            tvDel.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);

            tvShouhuo.setVisibility(View.GONE);
            tvAgain.setVisibility(View.VISIBLE);

            llPayType.setVisibility(View.VISIBLE);
            llPayTime.setVisibility(View.VISIBLE);
            llCancelTime.setVisibility(View.GONE);
            llFaTime.setVisibility(View.VISIBLE);
            llShouTime.setVisibility(View.VISIBLE);
            llTuiTime.setVisibility(View.GONE);
        }
    }

    /**
     * Each case first checks that the order has loaded, since every action needs its fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_small_tv:
                if (jiFenOrderBean == null)
                    return;
                // Opens the customer chat, passing the whole loaded order.
                CustomerHelper.goChatWithAiDouOrder(this, jiFenOrderBean);
                break;
            case R.id.ll_produce://产品详情
                if (jiFenOrderBean == null)
                    return;
                // Product tap and buy again both open the points-goods detail screen for the
                // order's goodsId.
                startActivity(new Intent(getContext(), JiFenDetailsActivity.class)
                        .putExtra("id", jiFenOrderBean.goodsId));
                break;
            case R.id.tv_del://删除订单
                if (jiFenOrderBean == null)
                    return;
                // The presenter is called only when the user confirms in the popup.
                new XPopup.Builder(getContext()).asCustom(new TiXingPop(getContext(), "确定删除订单？",
                        "订单删除后不可恢复", new TiXingPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm() {
                        presenter.delUserOrder(jiFenOrderBean.id);
                    }
                })).show();
                break;
            case R.id.tv_cancel://取消订单
                if (jiFenOrderBean == null)
                    return;
                // As with delete, the cancel request is sent only after the user confirms.
                new XPopup.Builder(getContext()).asCustom(new TiXingPop(getContext(), "确定取消订单？",
                        "订单取消后不可恢复", new TiXingPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm() {
                        presenter.cancelOrder(jiFenOrderBean.id);
                    }
                })).show();
                break;
            case R.id.tv_shouhou://售后
                if (jiFenOrderBean == null)
                    return;
                // After-sales and refund build the same OrderProduceBean, with an empty spec name,
                // and open SelectTypeActivity with from 2, the return time and the current status.
                OrderProduceBean orderProduceBean = new OrderProduceBean();
                orderProduceBean.goodsName = jiFenOrderBean.goodsName;
                orderProduceBean.specImage = jiFenOrderBean.goodsImg;
                orderProduceBean.goodsId = jiFenOrderBean.goodsId;
                orderProduceBean.orderId = jiFenOrderBean.id;
                orderProduceBean.specName = "";
                startActivity(new Intent(getContext(), SelectTypeActivity.class).putExtra("orderProduceBean", orderProduceBean).
                        putExtra("from", 2).putExtra("retTime", jiFenOrderBean.retTime).
                        putExtra("orderStatus", jiFenOrderBean.status));
                break;
            case R.id.tv_wuliu://物流详情
                if (jiFenOrderBean == null)
                    return;
                // The logistics screen gets only the order's logistics number.
                startActivity(new Intent(getContext(), WuLiuActivity.class)
                        .putExtra("expressNumber", jiFenOrderBean.logisticsNumber));
                break;
            case R.id.tv_again://再次购买
                if (jiFenOrderBean == null)
                    return;
                startActivity(new Intent(getContext(), JiFenDetailsActivity.class)
                        .putExtra("id", jiFenOrderBean.goodsId));
                break;
            case R.id.tv_pay://去支付
                if (jiFenOrderBean == null)
                    return;
                // The pay popup hands back the chosen payment type, which paymentOrder uses to
                // pick its branch.
                new XPopup.Builder(getContext()).asCustom(new ThirdPayPop(getContext(),
                        new ThirdPayPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(int type) {
                                paymentOrder(jiFenOrderBean.id, type);
                            }
                        })).show();
                break;
            case R.id.tv_tixing://提醒发货
                if (jiFenOrderBean == null)
                    return;
                // Sends the shipping reminder straight away, with no confirmation popup.
                presenter.reminderShipment(jiFenOrderBean.id);
                break;
            case R.id.tv_pingjia://评价
                if (jiFenOrderBean == null)
                    return;
                // Review and share open their screens with the order id and type 2.
                startActivity(new Intent(getContext(), PingJiaActivity.class).putExtra("id", jiFenOrderBean.id)
                        .putExtra("type", 2));
                break;
            case R.id.tv_shouhuo://确认收货
                if (jiFenOrderBean == null)
                    return;
                // Confirms receipt straight away, with no confirmation popup.
                presenter.confirmReceipt(jiFenOrderBean.id);
                break;
            case R.id.tv_tuikuan://退款
                if (jiFenOrderBean == null)
                    return;
                // Builds the same item bean and extras as the after-sales case above.
                OrderProduceBean orderProduceBean1 = new OrderProduceBean();
                orderProduceBean1.goodsName = jiFenOrderBean.goodsName;
                orderProduceBean1.specImage = jiFenOrderBean.goodsImg;
                orderProduceBean1.goodsId = jiFenOrderBean.goodsId;
                orderProduceBean1.orderId = jiFenOrderBean.id;
                orderProduceBean1.specName = "";
                startActivity(new Intent(getContext(), SelectTypeActivity.class).putExtra("orderProduceBean", orderProduceBean1).
                        putExtra("from", 2).putExtra("retTime", jiFenOrderBean.retTime).
                        putExtra("orderStatus", jiFenOrderBean.status));
                break;
            case R.id.tv_share:
                if (jiFenOrderBean == null)
                    return;
                // Share passes the same extras as review: the order id and type 2.
                startActivity(new Intent(getContext(),ZhuPingActivity.class).putExtra("id", jiFenOrderBean.id)
                        .putExtra("type", 2));
                break;
        }
    }

    /**
     * type is final because the anonymous subscriber reads it to choose the payment branch. The
     * loading dialog shown here is dismissed in both onSuccess and completeDialog.
     */
    public void paymentOrder(String id, final int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        smallDialogLoading();
        // The anonymous SubscriberRes is built around the points-order payment call, and its
        // overrides handle the result.
        new SubscriberRes<PayOrderBean>(Net.getService().orderAddPointsGoodsOrder(HttpUtils.getMap(params))) {
            @Override
            public void onSuccess(final PayOrderBean bean) {
                dismissSmallDialogLoading();
                // Type 1 copies the signed fields from the server response into a WeChat PayReq
                // and sends it through the WeChat API registered with the returned appid.
                if (type == 1) {
                    final IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
                    msgApi.registerApp(bean.appid);
                    PayReq request = new PayReq();
                    request.appId = bean.appid;
                    request.partnerId = bean.partnerid;
                    request.prepayId = bean.prepayid;
                    request.packageValue = bean.packages;
                    request.nonceStr = bean.noncestr;
                    request.timeStamp = bean.timestamp;
                    request.sign = bean.sign;
                    msgApi.sendReq(request);
                } else if (type == 2) {
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(JiFenOrderInfoActivity.this);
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
                    baseNoticeBean.type = 8;
                    EventBus.getDefault().post(baseNoticeBean);
                    startActivity(new Intent(getContext(), SuccessActivity.class).putExtra("from", 0));
                }
            }

            // Dismisses the loading dialog here too, so it closes even when onSuccess is not
            // reached.
            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
    }

    /**
     * Tags the Alipay result message so handleMessage can tell it apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * the activity, and toasts in handleMessage run there.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the raw result map from payV2 to read its status code.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        // On success posts a type 5 notice; a failure only shows a toast.
                        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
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

        ;
    };

    /**
     * Stops the countdown before the activity is torn down, so no later tick writes to tvEndTime
     * or reloads the order.
     */
    @Override
    protected void onDestroy() {
        stopCount();
        super.onDestroy();
    }

    /**
     * Calls the empty onFinish, cancels, then clears the field, so a later model() with status 0
     * creates a fresh timer.
     */
    private void stopCount() {
        if (myCount != null) {
            myCount.onFinish();
            myCount.cancel();
        }
        myCount = null;
    }

    /**
     * Seconds left before the unpaid order closes; model() sets it and each tick decrements it.
     */
    public long time = 0;
    public MyCount myCount;

    /**
     * The countdown comes from the time field, not from millisUntilFinished: each one-second tick
     * takes one off time.
     */
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onFinish() {
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: time 3661 becomes 3660 on a tick, and 3,660,000 ms is passed to TimeUtil to
            // split into hours, minutes and seconds.
            time--;
            TimeUtil.timeFormatDao(time * 1000, new TimeUtil.TimeDownCallback() {
                @Override
                public void onTime(String hour, String minute, String second) {
                    // Updates the label on the UI thread, whatever thread TimeUtil calls back on.
                    runOnUiThread(() -> {
                        tvEndTime.setText(hour + "小时" + minute + "分钟" + "后未支付，订单将自动关闭");
                    });
                }

                @Override
                public void onTimeComplete() {
                    // At zero the timer stops and the order reloads, so model() redraws the new
                    // status; if the order is still status 0, a new timer starts because myCount
                    // was cleared.
                    runOnUiThread(() -> {
                        stopCount();
                        presenter.integralGoodsOrderDetails(id);
                    });
                }

            });

        }
    }

}
