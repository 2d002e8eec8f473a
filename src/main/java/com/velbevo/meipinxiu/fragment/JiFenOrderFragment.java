/*
 * Lists points-mall orders for one status tab and turns each row button into a presenter call, a
 * confirm dialog, a payment or another screen. newInstance stores the status in the arguments, and
 * initAllMembersView reads it back, gives it to the presenter, loads the first page and wires the
 * click listeners. paymentOrder fetches payment parameters from the server and then hands off to
 * WeChat, runs Alipay on a worker thread whose result returns through mHandler, or goes straight
 * to the success screen. Payment success is announced as a BaseNoticeBean of type 5 or 8 on
 * EventBus, and onGetBoolean reloads the list for either. The EventBus registration made in
 * initAllMembersView is released in onDestroy.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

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
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.JiFenDetailsActivity;
import com.velbevo.meipinxiu.activity.JiFenOrderInfoActivity;
import com.velbevo.meipinxiu.activity.PingJiaActivity;
import com.velbevo.meipinxiu.activity.SelectTypeActivity;
import com.velbevo.meipinxiu.activity.SuccessActivity;
import com.velbevo.meipinxiu.activity.WuLiuActivity;
import com.velbevo.meipinxiu.activity.ZhuPingActivity;
import com.velbevo.meipinxiu.adapter.JiFenOrderAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.JiFenOrderBean;
import com.velbevo.meipinxiu.beans.OrderProduceBean;
import com.velbevo.meipinxiu.dialog.ThirdPayPop;
import com.velbevo.meipinxiu.dialog.TiXingPop;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.JiFenOrderPresenter;
import com.velbevo.meipinxiu.utils.PayResult;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分商城订单
 */
public class JiFenOrderFragment extends SwipeRefreshFragment<JiFenOrderPresenter, JiFenOrderAdapter, JiFenOrderBean> {
    /**
     * Order status tab taken from the arguments and passed to the presenter to filter the list;
     * the parameter named type in paymentOrder and in the pay dialog callback is the payment
     * channel, not this field.
     */
    public int type;
    /**
     * Message code that marks Alipay results; mHandler acts only on messages with this what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The status goes into the arguments under "type" rather than a field so that it is kept when
     * the system recreates the fragment; initAllMembersView reads it back.
     */
    public static JiFenOrderFragment newInstance(int state){
        JiFenOrderFragment fragment = new JiFenOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", state);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public JiFenOrderPresenter createPresenter() {
        return new JiFenOrderPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected JiFenOrderAdapter provideAdapter() {
        return new JiFenOrderAdapter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Needed for onGetBoolean to receive payment events; it is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        // getArguments() is null unless the fragment came from newInstance, so creating it any
        // other way fails here.
        type = getArguments().getInt("type");
        // The status is set before the first getList so that the first request is already
        // filtered.
        presenter.setType(type);
        presenter.getList(page,count);
        // Each case looks up the tapped row by its position in the adapter's data and acts on that
        // order's id or fields.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_again:
                        startActivity(new Intent(getContext(), JiFenDetailsActivity.class)
                                .putExtra("id",((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).goodsId));
                        break;
                    case R.id.tv_cancel:
                        // Cancel and delete go to the presenter only after the user confirms in
                        // TiXingPop; the row is looked up by the captured position when confirm is
                        // tapped.
                        new XPopup.Builder(getContext())
                                .asCustom(new TiXingPop(getContext(), "确定取消订单？", "订单取消后不可恢复", new TiXingPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                        presenter.cancelOrder(((JiFenOrderAdapter)adapter).getData().get(position).id);
                                    }
                                })).show();
                        break;
                    case R.id.tv_del:
                        new XPopup.Builder(getContext())
                                .asCustom(new TiXingPop(getContext(), "确定删除订单？", "订单删除后不可恢复", new TiXingPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                        presenter.delUserOrder(((JiFenOrderAdapter)adapter).getData().get(position).id);
                                    }
                                })).show();
                        break;
                    // ThirdPayPop reports the chosen channel as an int, which paymentOrder treats
                    // as 1 for WeChat, 2 for Alipay and any other value as needing no third-party
                    // step.
                    case R.id.tv_pay:
                        new XPopup.Builder(getContext())
                                .asCustom(new ThirdPayPop(getContext(),new ThirdPayPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm(int type) {
                                        paymentOrder(((JiFenOrderAdapter)adapter).getData().get(position).id,type);
                                    }
                                })).show();
                        break;
                    case R.id.tv_pingjia:
                        // The same extra type value 2 is sent to ZhuPingActivity for follow-up
                        // reviews.
                        startActivity(new Intent(getContext(), PingJiaActivity.class)
                                .putExtra("id",((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).id)
                                .putExtra("type",2));
                        break;
                    case R.id.tv_shouhou:
                        // SelectTypeActivity takes an OrderProduceBean, so one is built from the
                        // points order: goodsImg fills specImage, payPrice fills memberPrice and
                        // specName is left empty.
                        OrderProduceBean bean = new OrderProduceBean();
                        bean.goodsName = ((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).goodsName;
                        bean.specImage = ((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).goodsImg;
                        bean.goodsId = ((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).goodsId;
                        bean.orderId = ((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).id;
                        bean.specName = "";
                        bean.memberPrice = ((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).payPrice;
                        // from=2 is sent together with the order's retTime and status.
                        startActivity(new Intent(getContext(),SelectTypeActivity.class)
                                .putExtra("orderProduceBean",bean)
                                .putExtra("from",2)
                                .putExtra("retTime",((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).retTime)
                                .putExtra("orderStatus",((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).status));
                        break;
                    case R.id.tv_shouhuo:
                        // Confirm receipt and the shipping reminder are sent at once, with no
                        // confirm dialog.
                        presenter.confirmReceipt(((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).id);
                        break;
                    case R.id.tv_tixing:
                        presenter.reminderShipment(((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).id);
                        break;
                    case R.id.tv_wuliu:
                        startActivity(new Intent(getContext(),WuLiuActivity.class)
                                .putExtra("expressNumber",((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).logisticsNumber));
                        break;
                    case R.id.tv_zhuiping:
                        startActivity(new Intent(getContext(),ZhuPingActivity.class)
                                .putExtra("id",((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).id)
                                .putExtra("type",2));
                        break;
                }
            }
        });
        // Tapping a row opens the order detail, passing the order's status under "type" as well as
        // its id.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(),JiFenOrderInfoActivity.class)
                        .putExtra("type",((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).status)
                        .putExtra("id",((JiFenOrderAdapter) JiFenOrderFragment.this.adapter).getData().get(position).id));
            }
        });
    }
    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    /**
     * Runs on the main thread. Type 5 comes from mHandler after Alipay succeeds and type 8 from
     * the direct branch of paymentOrder. Both reload page 1 with 20 items, using fixed numbers
     * instead of the page and count fields. Every registered instance receives the event, so every
     * status tab reloads. Other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        //支付成功刷新数据
        if (baseNoticeBean.type == 5) {
            presenter.getList(1,20);
        }else if (baseNoticeBean.type == 8){
            presenter.getList(1,20);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A Handler built with no Looper argument is bound to the looper of the thread that creates
     * the fragment. That lets the Alipay worker thread hand its result back to this thread for the
     * Toast and the EventBus post.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The Alipay thread can return after the fragment has been detached, when
                        // getContext() is null, so each Toast is guarded.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        }
                        // Only status "9000" posts the type 5 event that refreshes the lists; any
                        // other status only shows the failure Toast.
                        BaseNoticeBean bean = new BaseNoticeBean();
                        bean.type = 5;
                        EventBus.getDefault().post(bean);
                    } else {
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //订单付款
    public void paymentOrder(String id, final int type) {
        // The request carries the order id and the chosen payment channel.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        // The loading dialog is dismissed in onSuccess and also in completeDialog.
        smallDialogLoading();
        // The anonymous SubscriberRes is not kept in a field; its onSuccess receives the
        // PayOrderBean for this order.
        new SubscriberRes<PayOrderBean>(Net.getService()
                .orderAddPointsGoodsOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(final PayOrderBean bean) {
                dismissSmallDialogLoading();
                if (type == 1) {
                    //微信支付
                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
                    // The app is registered with the server-supplied appid before the request is
                    // sent.
                    api.registerApp(bean.appid);
                    PayReq payReq = new PayReq();
                    payReq.appId = bean.appid;
                    payReq.partnerId = bean.partnerid;
                    payReq.prepayId = bean.prepayid;
                    payReq.packageValue = bean.packages;
                    payReq.nonceStr = bean.noncestr;
                    payReq.timeStamp = bean.timestamp;
                    payReq.sign = bean.sign;
                    api.sendReq(payReq);
                } else if (type == 2) {
                    //支付宝支付，结果回到mHandler
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(getActivity());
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
                    // Any other channel completes without a third-party SDK. The type 8 event
                    // refreshes the order lists, and SuccessActivity is opened with from=5.
                    BaseNoticeBean noticeBean = new BaseNoticeBean();
                    noticeBean.type = 8;
                    EventBus.getDefault().post(noticeBean);
                    startActivity(new Intent(getContext(), SuccessActivity.class).putExtra("from", 5));
                }
            }

            @Override
            public void completeDialog() {
                // The loading dialog is also dismissed here, so it is closed on paths that do not
                // reach onSuccess as well.
                dismissSmallDialogLoading();
            }
        };
    }

}
