/*
 * Shows the details of one order and the actions that fit its state. The order id comes from the
 * launching Intent and is used to ask OrderInfoPresenter for the details, and model renders the
 * returned OrderDetailsBean into address, price, pay-type and timestamp rows, then picks the
 * action buttons by orderStatus. Clicks go through onClick, which either confirms a destructive
 * action in a popup before calling the presenter or opens a follow-up screen with fields of the
 * stored orderDetailsBean. Paying an unpaid order runs paymentOrder, and an Alipay success comes
 * back through mHandler as an EventBus notice that this activity receives to call
 * BasicHelper.lotteryCount. A one-second MyCount timer counts an unpaid order's expiry down and
 * reloads the details at zero, and broadcasts for deletion, cancellation and refund submission
 * either close or reload the screen.
 */
package com.velbevo.meipinxiu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.ProduceAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.OrderDetailsBean;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.dialog.ThirdPayPop;
import com.velbevo.meipinxiu.dialog.TiXingPop;
import com.velbevo.meipinxiu.helper.BasicHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.OrderInfoPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.PayResult;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情页
 */

public class OrderInfoActivity extends ToolBarActivity<OrderInfoPresenter> implements EntityView<OrderDetailsBean>, View.OnClickListener {
    /**
     * Order id read from the "id" Intent extra. Every details request uses it: the first load, the
     * tuikuan_commit broadcast and the end of the countdown.
     */
    public String id;
    RecyclerView recyclerView;

    /**
     * Latest details stored by model. It stays null until the first response arrives, which is why
     * most onClick branches return early on null.
     */
    public OrderDetailsBean orderDetailsBean;


    TextView tvName, tvTel, tvPrice;

    TextView tvShopName, tvAllNum, tvPayPrice;

    /**
     * Action buttons. model sets each of them VISIBLE or GONE for every known orderStatus, and
     * onClick routes their clicks.
     */
    TextView tvDel, tvCancel, tvShouhou, tvWuliu, tvAgain, tvPay, tvTixing, tvShouhuo, tvPingjia, tvShare;

    /**
     * Discount row, shown only when preferential is nonzero.
     */
    LinearLayout llManjian;


    private TextView customerTv;//客服
    /**
     * Countdown text. It is hidden on every render and shown again only for unpaid orders
     * (orderStatus 0).
     */
    TextView tvEndTime;
    TextView tvArea;
    TextView tvAddress;


    TextView tvJianPrice;

    TextView tvDiPrice;
    TextView tvYouPrice;


    TextView tvOrderNum;
    TextView tvXiaTime;
    TextView tvYunPrice;

    TextView tvPayTime;
    LinearLayout llPayTime;
    TextView tvFaTime;
    LinearLayout llFaTime;
    TextView tvShoutime;
    LinearLayout llShouTime;
    TextView tvCancelTime;
    LinearLayout llCancelTime;
    /**
     * Refund time row, hidden when refundTime is empty.
     */
    private LinearLayout ll_tuikuan_time;
    private TextView tv_tuikuan_time;

    TextView tv_beizhu;

    /**
     * Original-price row for the first-order reduction, shown only when reductionStatus is 1.
     */
    LinearLayout old_pay_price_ll;
    TextView tv_old_pay_price;

    TextView tvPayType;

    /**
     * Seller remark row, shown only when getShippingRemarks() is non-empty.
     */
    LinearLayout llShoperBeizhu;
    TextView tvShoper;

    /**
     * At most one timer exists at a time. model creates it only when this is null, and stopCount
     * sets it back to null so a later unpaid render can start a new one.
     */
    public MyCount myCount;
    public ProduceAdapter produceAdapter;

    public int type;
    /**
     * Counted in seconds: onTick subtracts 1 per tick and multiplies by 1000 before formatting.
     * model replaces the value with expireTime for unpaid orders.
     */
    public long time = 86400;//默认显示一天
    /**
     * Set from the payment response in paymentOrder and read by onGetBoolean when the type 5
     * notice arrives. It stays null until a payment request succeeds.
     */
    private String orderNumber;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_order_info;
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
     * Binds every view and reads the order id. It then registers for three broadcast actions and
     * EventBus, builds the goods list with its click handlers and requests the details before
     * attaching onClick to the address row, the buttons and the customer service entry.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        customerTv = findViewById(R.id.right_small_tv);
        // The toolbar's right text view is made visible because it serves as the customer service
        // entry handled in onClick.
        customerTv.setVisibility(View.VISIBLE);

        tvEndTime = findViewById(R.id.tv_end_time);
        tvArea = findViewById(R.id.tv_area);
        tvAddress = findViewById(R.id.tv_address);
        tvName = findViewById(R.id.tv_name);
        tvTel = findViewById(R.id.tv_tel);
        tvShopName = findViewById(R.id.tv_shop_name);
        recyclerView = findViewById(R.id.recyclerView);
        tvAllNum = findViewById(R.id.tv_all_num);
        tvPrice = findViewById(R.id.tv_price);
        tvYunPrice = findViewById(R.id.tv_yun_price);
        tvJianPrice = findViewById(R.id.tv_jian_price);
        llManjian = findViewById(R.id.ll_manjian);
        tvDiPrice = findViewById(R.id.tv_di_price);
        tvYouPrice = findViewById(R.id.tv_you_price);
        tvPayPrice = findViewById(R.id.tv_pay_price);
        tvOrderNum = findViewById(R.id.tv_order_num);
        tvXiaTime = findViewById(R.id.tv_xia_time);
        tvPayType = findViewById(R.id.tv_pay_type);
        tvPayTime = findViewById(R.id.tv_pay_time);
        llPayTime = findViewById(R.id.ll_pay_time);
        tvFaTime = findViewById(R.id.tv_fa_time);
        llFaTime = findViewById(R.id.ll_fa_time);
        tvShoutime = findViewById(R.id.tv_shoutime);
        llShouTime = findViewById(R.id.ll_shou_time);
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

        tvCancelTime = findViewById(R.id.tv_cancel_time);
        llCancelTime = findViewById(R.id.ll_cancel_time);

        tv_beizhu = findViewById(R.id.tv_beizhu);
        llShoperBeizhu = findViewById(R.id.ll_shoper_beizhu);
        tvShoper = findViewById(R.id.tv_shoper);
        ll_tuikuan_time = findViewById(R.id.ll_tuikuan_time);
        tv_tuikuan_time = findViewById(R.id.tv_tuikuan_time);

        old_pay_price_ll = findViewById(R.id.old_pay_price_ll);
        tv_old_pay_price = findViewById(R.id.tv_old_pay_price);

        id = getIntent().getStringExtra("id");
        // onSafeReceive handles these actions: the first two close the screen and the third
        // reloads the details.
        regBroadcastRecv("delete_order", "cancel_order", "tuikuan_commit");

        // Paired with the unregister in onDestroy. Without this registration onGetBoolean never
        // receives the payment notice.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        produceAdapter = new ProduceAdapter(5);

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(produceAdapter);
        // Tapping a goods row opens that product's page by its goodsId.
        produceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                startActivity(new Intent(getContext(), DetailsActivity.class)
                        .putExtra("id", produceAdapter.getData().get(position).goodsId));
            }
        });
        produceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {

                switch (view.getId()) {

                    case R.id.tv_pingjia://评价
                        startActivity(new Intent(getContext(), PingJiaActivity.class).putExtra("id",
                                produceAdapter.getData().get(position).id).putExtra("type", 1));
                        break;
                    case R.id.tv_zhuiping://追评
                        startActivity(new Intent(getContext(), ZhuPingActivity.class).putExtra("id",
                                produceAdapter.getData().get(position).id).putExtra("type", 1));
                        break;
                    case R.id.tv_shouhou://售后
                        if (produceAdapter.getData().get(position).afterStatus == 0) {//未退过任何款，申请退款
                            // The item is cast to Serializable for the extra, so its class must
                            // implement Serializable or the cast throws at runtime.
                            startActivity(new Intent(getContext(), SelectTypeActivity.class)
                                    .putExtra("orderProduceBean", (Serializable) produceAdapter.getData().get(position)).putExtra("from", 1).putExtra("retTime", orderDetailsBean.retTime).putExtra("orderStatus", orderDetailsBean.orderStatus));
                        } else {
                            // Items with a nonzero afterStatus open their after-sale record by
                            // item id instead.
                            startActivity(new Intent(getContext(), TuiDegitalActivity.class)
                                    .putExtra("id", produceAdapter.getData().get(position).id).putExtra("from", 1));
                        }
                        break;
                    case R.id.tv_shop_car://加入购物车
                        // Adds one unit of this row's goods and spec to the cart.
                        addCar(produceAdapter.getData().get(position).goodsId, 1, produceAdapter.getData().get(position).specId);
                        break;
                    default:
                        break;
                }
            }
        });


        // First details request. model is the EntityView callback that renders the returned
        // OrderDetailsBean.
        presenter.myGroupOrderDetail(id);


        findViewById(R.id.ll_address).setOnClickListener(this);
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
    }

    @Override
    public OrderInfoPresenter createPresenter() {
        return new OrderInfoPresenter();
    }

    /**
     * Reacts to the broadcast actions registered in initAllMembersView. Delete and cancel show a
     * toast and close the screen, and a refund submission reloads the details so the status and
     * buttons update.
     */
    @Override
    public void onSafeReceive(Intent intent, String action) {
        super.onSafeReceive(intent, action);
        // A broadcast can arrive while the activity is closing, so it is ignored then.
        if (isFinishing()) {
            return;
        }
        if (action.equals("delete_order")) {
            ToolsUtils.toast("删除成功");
            finishActivity();
        } else if (action.equals("cancel_order")) {
            ToolsUtils.toast("取消成功");
            finishActivity();
        } else if (action.equals("tuikuan_commit")) {
            presenter.myGroupOrderDetail(id);
        }
    }

    /**
     * Runs on the main thread. Type 5 is the notice mHandler posts after an Alipay success, so
     * orderNumber holds that payment's number by then. A type 5 notice posted from anywhere else
     * in the app triggers it too, since EventBus is global.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        if (baseNoticeBean.type == 5) {
            // Passes the app's current foreground activity from ActivityManager, which need not be
            // this one.
            BasicHelper.lotteryCount(ActivityManager.getAppInstance().currentActivity(), orderNumber);
        }
    }

    /**
     * Dispatches clicks on the toolbar entry and the action buttons. Branches that read
     * orderDetailsBean return early when no details have loaded yet.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_small_tv://客服
                if (orderDetailsBean == null) {
                    return;
                }
                CustomerHelper.goChatWithGoodsOrder(this, orderDetailsBean);
                break;

            case R.id.tv_del://删除订单
                // Delete and cancel both ask for confirmation in a TiXingPop. The presenter call
                // runs only from the popup's confirm callback.
                new XPopup.Builder(getContext()).asCustom(new TiXingPop(getContext(), "确定删除订单？", "订单删除后不可恢复", new TiXingPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm() {
                        presenter.delUserOrder(orderDetailsBean.id);
                    }
                })).show();
                break;
            case R.id.tv_wuliu://物流
                if (orderDetailsBean == null) {
                    return;
                }
                startActivity(new Intent(getContext(), WuLiuActivity.class).putExtra("expressNumber",
                        orderDetailsBean.logisticsNumber));
                break;
            case R.id.tv_pay://待支付 支付
                if (orderDetailsBean == null) {
                    return;
                }
                // ThirdPayPop reports the chosen payment type, and paymentOrder uses it to pick
                // WeChat (1), Alipay (2) or the remaining path.
                new XPopup.Builder(getContext()).asCustom(new ThirdPayPop(getContext(), new ThirdPayPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm(int type) {
                        paymentOrder(orderDetailsBean.id, type);
                    }
                })).show();
                break;
            case R.id.tv_shouhuo://确认收货
                if (orderDetailsBean == null) {
                    return;
                }
                // The lambda is given to the presenter as a callback. It hands this activity and
                // the current order to BasicHelper.confirmOrder.
                presenter.confirmReceipt(orderDetailsBean.id, () -> BasicHelper.confirmOrder(OrderInfoActivity.this, orderDetailsBean));
                break;
            case R.id.tv_pingjia://评价
                if (orderDetailsBean == null) {
                    return;
                }
                // Evaluate, repurchase and after-sale all open ApplyTuiActivity with the whole
                // goods list and shop name, and the "from" extra tells them apart. It is 3 here, 2
                // for repurchase and 1 for after-sale, which also adds retTime and orderStatus.
                startActivity(new Intent(getContext(), ApplyTuiActivity.class)
                        .putExtra("list", orderDetailsBean.list).putExtra("name", orderDetailsBean.shopName).putExtra("from", 3));
                break;
            case R.id.tv_cancel://待支付 取消订单
                if (orderDetailsBean == null) {
                    return;
                }
                new XPopup.Builder(getContext()).asCustom(new TiXingPop(getContext(), "确定取消订单？", "订单取消后不可恢复", new TiXingPop.OnConfirmListener() {
                    @Override
                    public void onClickfirm() {
                        presenter.cancelOrder(orderDetailsBean.id);
                    }
                })).show();
                break;
            case R.id.tv_shouhou://申请售后
                if (orderDetailsBean == null) {
                    return;
                }
                startActivity(new Intent(getContext(), ApplyTuiActivity.class)
                        .putExtra("list", orderDetailsBean.list).putExtra("from", 1).putExtra("name", orderDetailsBean.shopName).putExtra("retTime", orderDetailsBean.retTime).putExtra("orderStatus", orderDetailsBean.orderStatus));
                break;
            case R.id.tv_tixing://待发货 提醒发货
                if (orderDetailsBean == null) {
                    return;
                }
                // Asks the presenter to send a shipping reminder for this order id.
                presenter.reminderShipment(orderDetailsBean.id);
                break;
            case R.id.tv_again:
                if (orderDetailsBean == null) {
                    return;
                }
                startActivity(new Intent(getContext(), ApplyTuiActivity.class)
                        .putExtra("list", orderDetailsBean.list).putExtra("name", orderDetailsBean.shopName).putExtra("from", 2));//重新购买
                break;
            default:
                break;
        }
    }


    /**
     * Renders one OrderDetailsBean and can run repeatedly, after reloads from a broadcast or the
     * countdown. Each row and button is set from the new data, so a re-render replaces what the
     * previous one showed.
     */
    @Override
    public void model(OrderDetailsBean data) {
        if (isFinishing()) {
            return;
        }
        // Stored before rendering so onClick and the list's child handler read the latest order.
        orderDetailsBean = data;
        tvArea.setText(data.address);
        tvAddress.setText(data.addressDetails);
        tvName.setText(data.name);
        // The phone number is shown masked through StringUtil.hidePhoneNum.
        tvTel.setText(StringUtil.hidePhoneNum(data.tel));
        tvPrice.setText("¥ " + DFUtils.getNumPrice(data.price));

        // Status and type are given to the adapter before setNewInstance, so the new rows are
        // bound with them.
        produceAdapter.setOrderStatus(data.orderStatus);
        produceAdapter.setOrderType(data.orderType);
        produceAdapter.setNewInstance(data.list);

        // Compared with exactly 0. Any nonzero discount shows the row; preferential 10, for
        // example, shows "-¥ " followed by getNumPrice(10).
        if (data.preferential == 0) {
            llManjian.setVisibility(View.GONE);
        } else {
            llManjian.setVisibility(View.VISIBLE);
            tvJianPrice.setText("-¥ " + DFUtils.getNumPrice(data.preferential));
        }

        if (data.reductionStatus == 1) {//首单优惠原价
            old_pay_price_ll.setVisibility(View.VISIBLE);
            tv_old_pay_price.setText("¥ " + DFUtils.getNumPrice(data.firstPrice));
        } else {
            old_pay_price_ll.setVisibility(View.GONE);
        }

        tvDiPrice.setText("-¥ " + DFUtils.getNumPrice(data.pointsPrice));
        // Coupon and platform discounts appear as one figure. couponPrice 5 and platformPrice 3
        // give "-¥ " followed by getNumPrice(8).
        tvYouPrice.setText("-¥ " + DFUtils.getNumPrice(data.couponPrice + data.platformPrice));
        // The paid amount goes through TextUtil.changTVsize instead of the "¥ " prefix used by the
        // other prices.
        tvPayPrice.setText(TextUtil.changTVsize(data.payPrice));
        tvShopName.setText(data.shopName);
        tvAllNum.setText("共" + data.number + "件");
        tvOrderNum.setText(data.orderNumber);
        tvYunPrice.setText("¥ " + DFUtils.getNumPrice(data.payPostage));
        if (StringUtil.isEmpty(data.remark)) {
            tv_beizhu.setText("无备注");
        } else {
            tv_beizhu.setText(data.remark);
        }
        // Types 1 and 2 name the channel and add the wallet balance when balancePrice is nonzero,
        // and type 3 is balance only. Any other type leaves the previous text in place.
        if (data.type == 1) {
            if (data.balancePrice == 0) {
                tvPayType.setText("微信");
            } else {
                tvPayType.setText("微信+钱包余额");
            }
        } else if (data.type == 2) {
            if (data.balancePrice == 0) {
                tvPayType.setText("支付宝");
            } else {
                tvPayType.setText("支付宝+钱包余额");
            }
        } else if (data.type == 3) {
            tvPayType.setText("钱包余额");
        }
        tvXiaTime.setText(data.createTime);
        // Each timestamp row is hidden when its string is empty, so only the stages the order has
        // reached are listed.
        if (StringUtil.isEmpty(data.payTime)) {
            llPayTime.setVisibility(View.GONE);
        } else {
            llPayTime.setVisibility(View.VISIBLE);
            tvPayTime.setText(data.payTime);
        }
        if (StringUtil.isEmpty(data.shipTime)) {
            llFaTime.setVisibility(View.GONE);
        } else {
            llFaTime.setVisibility(View.VISIBLE);
            tvFaTime.setText(data.shipTime);
        }
        if (StringUtil.isEmpty(data.finallyTime)) {
            llShouTime.setVisibility(View.GONE);
        } else {
            llShouTime.setVisibility(View.VISIBLE);
            tvShoutime.setText(data.finallyTime);
        }
        if (StringUtil.isEmpty(data.cancelTime)) {
            llCancelTime.setVisibility(View.GONE);
        } else {
            llCancelTime.setVisibility(View.VISIBLE);
            tvCancelTime.setText(data.cancelTime);
        }
        if (StringUtil.isEmpty(data.refundTime)) {
            ll_tuikuan_time.setVisibility(View.GONE);
        } else {
            ll_tuikuan_time.setVisibility(View.VISIBLE);
            tv_tuikuan_time.setText(data.refundTime);
        }
        if (!TextUtils.isEmpty(data.getShippingRemarks())) { //卖家备注
            llShoperBeizhu.setVisibility(View.VISIBLE);
            tvShoper.setText(data.getShippingRemarks()); //卖家备注
        } else {
            llShoperBeizhu.setVisibility(View.GONE);
        }

        // Reset first, so after a status change only the unpaid branch shows the countdown again.
        tvEndTime.setVisibility(View.GONE);
        // Each branch sets every action button, so a re-render after a status change leaves no
        // button from the old status. An orderStatus outside 0 to 6 leaves the title and buttons
        // as they were.
        if (data.orderStatus == 0) {//待支付
            tv_head.setText("待支付");
            // Only the unpaid state switches the adapter's mode here.
            produceAdapter.setFrom(4);
            tvDel.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvShouhou.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvAgain.setVisibility(View.GONE);
            tvPay.setVisibility(View.VISIBLE);
            tvTixing.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);

            // On a reload while the timer is already running, only time is replaced and the
            // existing timer keeps ticking from the new value. For example, expireTime 1800
            // becomes 1740 after 60 ticks.
            time = data.expireTime;
            tvEndTime.setVisibility(View.VISIBLE);
            if (myCount == null) {
                // 1000000000 ms is about 11.6 days, far beyond the one-day default, so counting
                // ends through stopCount when time runs out rather than through the timer's own
                // finish. The 1000 ms interval gives one tick per second.
                myCount = new MyCount(1000000000, 1000);
                myCount.start();
            }

        } else if (data.orderStatus == 1) {//待发货
            tv_head.setText("待发货");
            tvDel.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.VISIBLE);
            tvWuliu.setVisibility(View.GONE);
            tvAgain.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvTixing.setVisibility(View.VISIBLE);
            tvShouhuo.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
        } else if (data.orderStatus == 2) {//待收货
            tv_head.setText("待收货");
            tvDel.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.VISIBLE);
            tvWuliu.setVisibility(View.VISIBLE);
            tvAgain.setVisibility(View.GONE);
            tvPay.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.VISIBLE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
        } else if (data.orderStatus == 3) {//已完成
            tv_head.setText("已完成");
            // The two completed branches differ only in the evaluate button, which shows when
            // commSts is true.
            if (data.commSts) {
                tvDel.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvShouhou.setVisibility(View.VISIBLE);
                tvWuliu.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                tvTixing.setVisibility(View.GONE);
                tvShouhuo.setVisibility(View.GONE);
                tvPingjia.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.GONE);
            } else {
                tvDel.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                tvShouhou.setVisibility(View.VISIBLE);
                tvWuliu.setVisibility(View.GONE);
                tvAgain.setVisibility(View.VISIBLE);
                tvPay.setVisibility(View.GONE);
                tvTixing.setVisibility(View.GONE);
                tvShouhuo.setVisibility(View.GONE);
                tvPingjia.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
            }

        } else if (data.orderStatus == 4) {//已取消
            tv_head.setText("已取消");
            tvDel.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvAgain.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
        } else if (data.orderStatus == 5) {//交易关闭
            tv_head.setText("交易关闭");
            tvDel.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvAgain.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
        } else if (data.orderStatus == 6) {//交易成功
            tv_head.setText("交易成功");
            tvDel.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvShouhou.setVisibility(View.GONE);
            tvWuliu.setVisibility(View.GONE);
            tvAgain.setVisibility(View.VISIBLE);
            tvPay.setVisibility(View.GONE);
            tvTixing.setVisibility(View.GONE);
            tvShouhuo.setVisibility(View.GONE);
            tvPingjia.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
        }

    }


    /**
     * Requests payment data for the order with the chosen type while a loading dialog is shown. On
     * success the response drives one of three paths: a WeChat PayReq, an Alipay call on a worker
     * thread, or a direct jump to the success page.
     */
    public void paymentOrder(String id, final int type) {
        HashMap map = new HashMap();
        map.put("id", id);
        map.put("type", type);
        smallDialogLoading();
        new SubscriberRes<PayOrderBean>(Net.getService().paymentOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PayOrderBean bean) {
                // Saved so onGetBoolean can pass it to the lottery call after an Alipay success.
                orderNumber = bean.orderNumber;
                dismissSmallDialogLoading();
                if (type == 1) {
                    // WeChat path: the app is registered with the returned appid, and every PayReq
                    // field is copied from the server's PayOrderBean before sending.
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), null);
                    wxapi.registerApp(bean.appid);
                    PayReq req = new PayReq();
                    req.appId = bean.appid;
                    req.partnerId = bean.partnerid;
                    req.prepayId = bean.prepayid;
                    req.packageValue = bean.packages;
                    req.nonceStr = bean.noncestr;
                    req.timeStamp = bean.timestamp;
                    req.sign = bean.sign;
                    wxapi.sendReq(req);
                } else if (type == 2) {
                    // The result map from payV2 is wrapped in a Message tagged SDK_PAY_FLAG so
                    // mHandler can tell it apart.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(OrderInfoActivity.this);
                            Map<String, String> result = alipay.payV2(bean.data, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 在子线程中调起支付宝支付，结果经 mHandler 回到主线程
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    // Any other type uses no third-party SDK. A type 9 notice is posted and the
                    // success page opens with the response's order number.
                    BaseNoticeBean bean1 = new BaseNoticeBean();
                    bean1.type = 9;
                    EventBus.getDefault().post(bean1);
                    JumpHelper.toSubmitOrderSuccess(OrderInfoActivity.this, 0, bean.orderNumber);
                }
            }

            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }

        };
    }

    /**
     * Tag checked in handleMessage so that only Alipay results are processed.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the activity on the main thread, so messages sent from the payment thread are
     * handled on the main thread, where toasts and EventBus posts run.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // Only the status string "9000" counts as success, and every other value shows the
                // failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    BaseNoticeBean bean = new BaseNoticeBean();
                    // Type 5 is the notice onGetBoolean listens for, so this screen follows up
                    // with the lottery call.
                    bean.type = 5;
                    EventBus.getDefault().post(bean);
                } else {
                    Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Adds goods to the cart without a loading dialog, which is why completeDialog is empty. On
     * success it posts a type 8 notice and shows a toast.
     */
    public void addCar(String goodId, int number, String specId) {
        HashMap map = new HashMap();
        map.put("goodId", goodId);
        map.put("number", number);
        map.put("specId", specId);
        new SubscriberRes<String>(Net.getService().addCar(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String bean) {
                BaseNoticeBean bean1 = new BaseNoticeBean();
                bean1.type = 8;
                EventBus.getDefault().post(bean1);
                ToolsUtils.toast("已加入购物车");
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Calls the empty onFinish, then cancel, and always sets the field to null so model can create
     * a fresh timer later. It also works when myCount is already null.
     */
    private void stopCount() {
        if (myCount != null) {
            myCount.onFinish();
            myCount.cancel();
        }
        myCount = null;
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before unregistering, so no further tick touches the views or the
        // presenter after destruction.
        stopCount();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * One-second countdown for unpaid orders. It ignores its own remaining millis and counts the
     * activity's time field down, reloading the details when that runs out.
     */
    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture,
                       long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Decrements the shared time field instead of using millisUntilFinished, so a new
            // expireTime from model takes effect on the next tick.
            time -= 1;
            TimeUtil.timeFormatDao(time * 1000, new TimeUtil.TimeDownCallback() {
                @Override
                public void onTime(String hour, String minute, String second) {
                    // Only hours and minutes are shown, and the seconds value from the callback is
                    // unused.
                    runOnUiThread(() -> tvEndTime.setText(hour + "小时" + minute + "分钟后未支付，订单将自动关闭"));

                }

                @Override
                public void onTimeComplete() {
                    // When time runs out the timer stops and the details are reloaded, which
                    // re-renders the order in its new status.
                    stopCount();
                    runOnUiThread(() -> presenter.myGroupOrderDetail(id));
                }
            });
        }
    }

}
