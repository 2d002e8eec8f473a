/*
 * Shows a swipe-refresh list of orders filtered by the status number given to newInstance, with a
 * goods-name search, per-row actions and order payment. Each reload resets page to 1 and calls
 * presenter.getList; the search button, the clear icon, three broadcast actions and EventBus
 * notices of type 5 or 9 all trigger one. paymentOrder asks the server for payment data, then
 * opens WeChat, runs Alipay on a worker thread whose result returns through mHandler, or posts
 * notice type 8 and jumps to a success screen. orderNumber is shared state: paymentOrder sets it
 * and onGetBoolean reads and clears it after an Alipay success.
 */
package com.velbevo.meipinxiu.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.button.MaterialButton;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ApplyTuiActivity;
import com.velbevo.meipinxiu.activity.OrderInfoActivity;
import com.velbevo.meipinxiu.activity.WuLiuActivity;
import com.velbevo.meipinxiu.activity.ZhuPingActivity;
import com.velbevo.meipinxiu.adapter.OrderAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.dialog.ThirdPayPop;
import com.velbevo.meipinxiu.dialog.TiXingPop;
import com.velbevo.meipinxiu.helper.BasicHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.listener.TextWatcherImpl;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.OrderBean;
import com.velbevo.meipinxiu.presenter.OrderPresenter;
import com.velbevo.meipinxiu.utils.PayResult;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base class supplies page, count, presenter, adapter and the broadcast plumbing used below;
 * this subclass only wires order-specific views, actions and payment.
 */
public class OrderFragment extends SwipeRefreshFragment<OrderPresenter, OrderAdapter, OrderBean> {

    /**
     * Assigned only in provideAdapter, so it holds 0 until the base class asks for the adapter;
     * initAllMembersView reads it after super.initAllMembersView and relies on that order.
     */
    public int type;
    private MaterialButton search;
    private EditText search_et;
    private ImageView clean;
    /**
     * Order number from the last successful paymentOrder response, held until an Alipay success
     * notice uses it.
     */
    private String orderNumber;

    /**
     * Keeping the status in the arguments Bundle lets Android rebuild the fragment with the same
     * filter; creating it any other way leaves getArguments() null and provideAdapter fails.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.v2_fragment_order_list;
    }

    @Override
    protected String provideTitle() {
        // No title is provided for this list screen.
        return null;
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected OrderAdapter provideAdapter() {
        // The same status drives both the adapter's row layout and, later, the presenter's status
        // filter.
        type = getArguments().getInt("type");
        return new OrderAdapter(type);
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        search = view.findViewById(R.id.search);
        search_et = view.findViewById(R.id.search_et);
        clean = view.findViewById(R.id.clean);
        // Registration here is paired with the unregister in onDestroy; without it onGetBoolean
        // never receives payment notices.
        EventBus.getDefault().register(this);
        // These three actions are handled in onSafeReceiv, each one reloading the first page.
        regBroadcastRecv("delete_order", "cancel_order", "refresh_order_list");
        presenter.setOrderStatus(type);
        // The filter starts empty, and the search button compares new text against this value.
        presenter.setOrderGoodsName("");
        presenter.getList(page,count);
        // Clearing resets both the text box and the presenter's filter, then reloads from page 1
        // so the unfiltered list replaces the filtered one.
        clean.setOnClickListener(view1 -> {
            search_et.setText("");
            presenter.setOrderGoodsName("");
            hideSoftKeyBoard();
            page = 1;
            presenter.getList(page,count);
        });
        search_et.addTextChangedListener(new TextWatcherImpl(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // INVISIBLE rather than GONE keeps the icon's space, so the search row does not
                // shift while typing.
                clean.setVisibility(TextUtils.isEmpty(s) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        search.setOnClickListener(view1 -> {
            final String s = search_et.getText().toString().trim();
            // An empty query is ignored, so the filter can only be cleared with the clear icon.
            if (TextUtils.isEmpty(s)) {
                return;
            }
            // Repeating the current query skips the reload; for example, with the filter "shoes",
            // searching "shoes" again returns here.
            if(presenter.getOrderGoodsName().equals(s)){
                return;
            }
            presenter.setOrderGoodsName(s);
            hideSoftKeyBoard();
            // A new filter must restart from page 1, or later pages of the old result set would be
            // appended.
            page = 1;
            presenter.getList(page,count);
        });
        // Each branch reads the row with adapter.getData().get(position) when it runs, and the
        // dialog branches do so only when the user confirms.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_del:
                        // 删除订单
                        new XPopup.Builder(getContext())
                                .asCustom(new TiXingPop(getContext(), "确定删除订单？", "订单删除后不可恢复", new TiXingPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                        // Deleting goes through the presenter; the list reload
                                        // follows the "delete_order" broadcast that onSafeReceiv
                                        // handles.
                                        presenter.delUserOrder(adapter.getData().get(position).id);
                                    }
                                })).show();
                        break;
                    case R.id.tv_pay:
                        // 支付
                        new XPopup.Builder(getContext())
                                .asCustom(new ThirdPayPop(getContext(), new ThirdPayPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm(int type) {
                                        // This type is the payment method chosen in the popup and
                                        // hides the status field of the same name; paymentOrder
                                        // treats 1 as WeChat, 2 as Alipay and anything else as the
                                        // remaining path.
                                        paymentOrder(adapter.getData().get(position).id, type);
                                    }
                                })).show();
                        break;
                    case R.id.tv_tixing:
                        // Only the order id is sent; no list reload happens here.
                        presenter.reminderShipment(adapter.getData().get(position).id);
                        break;
                    case R.id.tv_wuliu:
                        // The row's logistics number is passed under the key "expressNumber".
                        startActivity(new Intent(getContext(), WuLiuActivity.class).putExtra("expressNumber", adapter.getData().get(position).logisticsNumber));

                        break;
                    case R.id.tv_shouhuo:
                        // The second argument is a callback that runs BasicHelper.confirmOrder
                        // with this row; when it fires is up to the presenter.
                        presenter.confirmReceipt(adapter.getData().get(position).id,
                                () -> BasicHelper.confirmOrder(mActivity,adapter.getData().get(position)));
                        break;
                    case R.id.tv_cancel:
                        // 取消订单
                        new XPopup.Builder(getContext())
                                .asCustom(new TiXingPop(getContext(), "确定取消订单？", "订单取消后不可恢复", new TiXingPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                        presenter.cancelOrder(adapter.getData().get(position).id);
                                    }
                                })).show();
                        break;

                    case R.id.tv_again:
                        // The three ApplyTuiActivity branches differ by "from": 2 here, 1 for
                        // after-sales and 3 for rating.
                        startActivity(new Intent(getContext(), ApplyTuiActivity.class).putExtra("list", adapter.getData().get(position).list).putExtra("name", adapter.getData().get(position).shopName).putExtra("from", 2));
                        break;
                    case R.id.tv_shouhou:
                        // The after-sales path also passes retTime and orderStatus, which the
                        // other two ApplyTuiActivity branches omit.
                        startActivity(new Intent(getContext(), ApplyTuiActivity.class).putExtra("list", adapter.getData().get(position).list).putExtra("from", 1).putExtra("name", adapter.getData().get(position).shopName).putExtra("retTime", adapter.getData().get(position).retTime).putExtra("orderStatus", adapter.getData().get(position).orderStatus));
                        break;
                    case R.id.tv_zhuiping:
                        // The "type" extra is the constant 1 here, not the fragment's status
                        // field.
                        startActivity(new Intent(getContext(), ZhuPingActivity.class).putExtra("id", adapter.getData().get(position).id).putExtra("type",1));
                        break;
                    case R.id.tv_pingjia:
                        startActivity(new Intent(getContext(), ApplyTuiActivity.class).putExtra("list", adapter.getData().get(position).list).putExtra("name", adapter.getData().get(position).shopName).putExtra("from", 3));
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A row tap opens the detail screen with the list's status and the order id.
                startActivity(new Intent(getContext(), OrderInfoActivity.class).putExtra("type", type).putExtra("id", (adapter.getData().get(position).id)));
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean bean) {
        // Type 5 is posted by mHandler after an Alipay result of 9000. It reloads the first page
        // and then runs the lottery for the order number this fragment paid, once. Type 9 only
        // reloads.
        if(bean.type == 5){
            page = 1;
            // Reloads with a fixed page size of 20 rather than count.
            presenter.getList(1,20);
            BasicHelper.lotteryCount(ActivityManager.getAppInstance().currentActivity(),orderNumber);
            orderNumber = null;
        }else if(bean.type == 9){
            page = 1;
            presenter.getList(1,20);
        }

    }

    @Override
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        super.onSafeReceiv(context, intent, action);
        // A broadcast can still arrive after detaching, so it is dropped before touching the
        // presenter.
        if (isDetached()) {
            return;
        }
        // An Alipay success reaches here too, because mHandler also sends "refresh_order_list", so
        // that path reloads through both this receiver and onGetBoolean.
        if (action.equals("cancel_order") || action.equals("delete_order") || action.equals("refresh_order_list")) {
            page = 1;
            presenter.getList(page,count);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the register call in initAllMembersView, so EventBus stops
        // delivering to this fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择支付方式
     */
    public void paymentOrder(String id, int type) {
        // The order id and chosen method go into a raw map that HttpUtils.getMap turns into the
        // request parameters.
        HashMap map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        // The loading dialog is dismissed in both onSuccess and completeDialog.
        smallDialogLoading();
        new SubscriberRes<PayOrderBean>(Net.getService().paymentOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PayOrderBean bean) {
                // This is saved before branching because the lottery call for event type 5 reads
                // it later. It is null until a payment request succeeds, and once the lottery ran.
                orderNumber = bean.orderNumber;
                dismissSmallDialogLoading();
                if (type == 1) {    // 微信
                    // The API object is created with a null app id, and the id from the response
                    // is registered before the request is sent.
                    IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
                    msgApi.registerApp(bean.appid);

                    // Every PayReq field is copied from the server response; the WeChat result is
                    // not handled in this fragment.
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
                    // PayTask.payV2 blocks until Alipay returns, so it runs on a new thread and
                    // its result map is handed to mHandler to be processed on the handler's
                    // looper.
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

                    // For any method other than 1 or 2 no SDK is opened; notice type 8 is posted
                    // and the success screen opens with 0 and the order number.
                    BaseNoticeBean bean1 = new BaseNoticeBean();
                    bean1.type = 8;
                    EventBus.getDefault().post(bean1);
                    JumpHelper.toSubmitOrderSuccess(mActivity, 0,bean.orderNumber);

                }
            }

            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
    }


    /**
     * Tags Alipay result messages so handleMessage can pick them out of mHandler's queue.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BaseApp.getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                        BaseNoticeBean bea = new BaseNoticeBean();
                        bea.type = 5;
                        // Every registered BaseNoticeBean subscriber receives this type 5 notice,
                        // including onGetBoolean here, which reloads and runs the lottery.
                        EventBus.getDefault().post(bea);
                        // This broadcast reaches the receivers registered for
                        // "refresh_order_list", onSafeReceiv among them.
                        SendReceiverHelper.send(BaseApp.getContext(), "refresh_order_list");
                    } else {
                        // Any status other than "9000", including cancellation, shows only this
                        // toast; the list and orderNumber stay unchanged.
                        Toast.makeText(BaseApp.getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
}
