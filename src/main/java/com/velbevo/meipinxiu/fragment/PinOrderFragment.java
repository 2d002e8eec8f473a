/*
 * Shows a paged list of orders filtered by a status type and handles each row's buttons: details,
 * logistics, shipping reminder, receipt, reviews, after-sales, sharing, delete, cancel, rebuy and
 * payment. Page one is reloaded from several places: the refresh_pin_order_list broadcast,
 * EventBus notices 11 and 5, the adapter's countdown callback, and the MyCount timer, which counts
 * down rows with status 0 or 9 once a second. paymentOrder gets pay parameters from the server and
 * hands them to WeChat, Alipay or a direct success path. The Alipay result comes back through
 * mHandler, which posts notice 5 and the broadcast so this list reloads. EventBus registration and
 * the timer begin in initAllMembersView and end in onDestroy.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.PinOrderDetailsActivity;
import com.velbevo.meipinxiu.activity.PingJiaActivity;
import com.velbevo.meipinxiu.activity.SelectTypeActivity;
import com.velbevo.meipinxiu.activity.TuanProduceDetailsActivity;
import com.velbevo.meipinxiu.activity.WuLiuActivity;
import com.velbevo.meipinxiu.activity.ZhuPingActivity;
import com.velbevo.meipinxiu.adapter.PinOrderAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.OrderProduceBean;
import com.velbevo.meipinxiu.beans.PinOrderBean;
import com.velbevo.meipinxiu.dialog.SharePop;
import com.velbevo.meipinxiu.dialog.ThirdPayPop;
import com.velbevo.meipinxiu.dialog.TiXingPop;
import com.velbevo.meipinxiu.helper.BasicHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.ShareUrlHelper;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.PinOrderPresenter;
import com.velbevo.meipinxiu.utils.PayResult;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * page, count, presenter, adapter and mActivity are used here without being declared, so they come
 * from SwipeRefreshFragment.
 */
public class PinOrderFragment extends SwipeRefreshFragment<PinOrderPresenter, PinOrderAdapter, PinOrderBean> {


    /**
     * Status filter read from the arguments, where -1 means no filter; it is also passed on to the
     * details screen.
     */
    public  int type;
    /**
     * Created at most once per instance in initAllMembersView and set back to null in onDestroy.
     */
    public MyCount myCount;

    /**
     * Stores type in the arguments, and initAllMembersView reads it back without a null check, so
     * build instances here rather than with the constructor.
     */
    public static PinOrderFragment newInstance(int type) {
        PinOrderFragment fragment = new PinOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public PinOrderPresenter createPresenter() {

        return new PinOrderPresenter();
    }


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected PinOrderAdapter provideAdapter() {
        return new PinOrderAdapter();
    }

    @Override
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        super.onSafeReceiv(context, intent, action);
        switch (action) {
            // mHandler sends this broadcast after an Alipay success; it reloads from page one with
            // the base class's count.
            case "refresh_pin_order_list":
                // No reload is requested once the fragment is detached from its activity.
                if (!isDetached()) {
                    page = 1;
                    presenter.getList(page, count);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        regBroadcastRecv("refresh_pin_order_list");
        // Matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        type = getArguments().getInt("type");
        // -1 is sent to the presenter as an empty filter; any other value goes as its decimal
        // text, e.g. 2 becomes "2".
        if (type==-1){
            presenter.setType("");
        }else {
            presenter.setType(type+"");
        }
        // Runs after setType so that the first request already carries the filter.
        presenter.getList(page,count);
        // The adapter calls this when a row's countdown runs out; the list reloads from page one.
        adapter.setOnTimeComplete(() -> {
            page=1;
            presenter.getList(1,count);
        });
        // Tapping a row opens its details with the filter type and the row's orderId.
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(), PinOrderDetailsActivity.class)
                        .putExtra("type",type)
                        .putExtra("id",((PinOrderAdapter) adapter).getData().get(position).orderId));
            }
        });
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.tv_wuliu:
                        startActivity(new Intent(getContext(), WuLiuActivity.class)
                                .putExtra("expressNumber",((PinOrderAdapter) adapter).getData().get(position).logisticsNumber));
                        break;
                    case R.id.tv_tixing:
                        // Only the order id is sent, with no confirmation dialog first.
                        presenter.reminderShipment(((PinOrderAdapter) adapter).getData().get(position).orderId);

                        break;
                    case R.id.tv_shouhuo: //确认收货
                        // After the presenter confirms, the callback passes the row bean at the
                        // position captured when the button was tapped.
                        presenter.confirmReceipt(((PinOrderAdapter) adapter).getData().get(position).orderId,
                                () -> {
                                    BasicHelper.confirmOrder(mActivity, (PinOrderBean) adapter.getData().get(position));
                                });
                        break;
                    case R.id.tv_pingjia:
                        // Reviews and follow-up reviews are keyed by ordersId rather than orderId,
                        // and both pass type 1.
                        startActivity(new Intent(getContext(),PingJiaActivity.class)
                                .putExtra("id",((PinOrderAdapter) adapter).getData().get(position).ordersId)
                                .putExtra("type",1));
                        break;
                    case R.id.tv_zhuiping:
                        startActivity(new Intent(getContext(), ZhuPingActivity.class)
                                .putExtra("id",((PinOrderAdapter) adapter).getData().get(position).ordersId)
                                .putExtra("type",1));
                        break;
                    case R.id.tv_shouhou:
                        // Copies the row into an OrderProduceBean for the after-sales screen.
                        // memberPrice takes the paid price, while retTime and orderStatus go as
                        // separate extras.
                        OrderProduceBean orderProduceBean=new OrderProduceBean();
                        orderProduceBean.id=((PinOrderAdapter) adapter).getData().get(position).ordersId;
                        orderProduceBean.orderId=((PinOrderAdapter) adapter).getData().get(position).orderId;
                        orderProduceBean.goodsId=((PinOrderAdapter) adapter).getData().get(position).goodsId;
                        orderProduceBean.goodsName=((PinOrderAdapter) adapter).getData().get(position).goodsName;
                        orderProduceBean.specImage=((PinOrderAdapter) adapter).getData().get(position).specImage;
                        orderProduceBean.specName=(((PinOrderAdapter) adapter).getData().get(position).specName);
                        orderProduceBean.memberPrice=(((PinOrderAdapter) adapter).getData().get(position).payPrice);
                        orderProduceBean.originalPrice=(((PinOrderAdapter) adapter).getData().get(position).originalPrice);
                        startActivity(new Intent(getContext(), SelectTypeActivity.class)
                                .putExtra("orderProduceBean",orderProduceBean)
                                .putExtra("from",1)
                        .putExtra("retTime",((PinOrderAdapter) adapter).getData().get(position).retTime)
                        .putExtra("orderStatus",((PinOrderAdapter) adapter).getData().get(position).orderStatus));
                        break;
                    case R.id.tv_share://分享
                        new XPopup.Builder(getContext())
                                .asCustom(new SharePop(getContext(), new SharePop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm(int type) {
                                        // Here type is the share channel picked in SharePop and
                                        // hides the fragment's type field; 3 copies the group link
                                        // to the clipboard instead of sharing.
                                        if (type==3) {
                                            ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE); //获取剪贴板管理器
                                            //  将url复制到粘贴板上
                                            cmb.setPrimaryClip(ClipData.newPlainText("text", ShareUrlHelper.shareGroupURL(((PinOrderAdapter) adapter).getData().get(position).groupId,((PinOrderAdapter) adapter).getData().get(position).goodsId)));
                                            ToolsUtils.toast(" 已复制");
                                        } else {
                                            // The image is downloaded on a new thread because
                                            // Android refuses network access on the main thread.
                                            // If an IOException occurs, the thread ends and
                                            // nothing is shared.
                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Bitmap newBitmap = null;
                                                    try {
                                                        try (InputStream in = new URL(((PinOrderAdapter) adapter).getData().get(position).specImage).openStream()) {
                                                            newBitmap = BitmapFactory.decodeStream(in);
                                                        }
                                                        // decodeStream returns null for data it cannot
                                                        // decode, and that null bitmap is passed to shareWeb
                                                        // as it is.
                                                        ToolsUtils.shareWeb(getContext(),type,ShareUrlHelper.shareGroupURL(((PinOrderAdapter) adapter).getData().get(position).groupId,((PinOrderAdapter) adapter).getData().get(position).goodsId), ((PinOrderAdapter) adapter).getData().get(position).goodsName, ((PinOrderAdapter) adapter).getData().get(position).brief, newBitmap);
                                                    } catch (IOException e) {
                                                    }
                                                }
                                            }).start();
                                        }
                                    }
                                })).show();
                        break;
                    case R.id.tv_del://删除订单
                        // The id is read when the button is tapped, so confirming later acts on
                        // that order even if the list reloads while the dialog is open.
                        final String delOrderId = ((PinOrderAdapter) adapter).getData().get(position).orderId;
                        new XPopup.Builder(getContext())
                                .asCustom(new TiXingPop(getContext(), "确定删除订单？", "订单删除后不可恢复", new TiXingPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                        presenter.delUserOrder(delOrderId);
                                    }
                                })).show();
                        break;
                    case R.id.tv_cancel://取消订单
                        // The same reasoning applies here: the order id is fixed before the dialog
                        // opens.
                        final String cancelOrderId = ((PinOrderAdapter) adapter).getData().get(position).orderId;
                        new XPopup.Builder(getContext())
                                .asCustom(new TiXingPop(getContext(), "确定取消订单？","订单取消后不可恢复", new TiXingPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                        presenter.cancelGroupOrder(cancelOrderId);

                                    }
                                })).show();
                        break;
                    case R.id.tv_again://再次购买
                        // Rebuying opens the product page by goodsId, not the order.
                        startActivity(new Intent(getContext(), TuanProduceDetailsActivity.class)
                                .putExtra("id",((PinOrderAdapter) adapter).getData().get(position).goodsId));
                        break;
                    case R.id.tv_pay://支付订单
                        // ThirdPayPop reports the chosen pay channel, which goes straight to
                        // paymentOrder.
                        final String payOrderId = ((PinOrderAdapter) adapter).getData().get(position).orderId;
                        new XPopup.Builder(getContext())
                                .asCustom(new ThirdPayPop(getContext(), new ThirdPayPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm(int type) {

                                        paymentOrder(payOrderId,type);
                                    }

                                })).show();
                        break;
                    default:
                        break;
                }

            }
        });
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(), PinOrderDetailsActivity.class)
                        .putExtra("type",type)
        .putExtra("id",((PinOrderAdapter) adapter).getData().get(position).orderId));
            }
        });
        // The null check keeps a repeated view init from starting a second timer. At 1000 ms per
        // tick, 1000000000 ms gives about 11.6 days of one-second ticks.
        if (myCount==null){
            myCount = new MyCount(1000000000, 1000);
            myCount.start();
        }
    }


    /**
     * Notices 11 and 5 reload page 1 with a fixed size of 20, not `count`. This fragment posts 5
     * itself after Alipay success, and `orderNumber` comes from the last paymentOrder call. It
     * is null if no payment was started here, or once its lottery has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        if (baseNoticeBean.type == 11 || baseNoticeBean.type == 5) {
            page = 1;
            presenter.getList(page, 20);
            if (baseNoticeBean.type == 5){
                BasicHelper.lotteryCount(ActivityManager.getAppInstance().currentActivity(),orderNumber);
                // Used once, so a later payment elsewhere runs no lottery for this order again.
                orderNumber = null;

            }
        }
    }

    /**
     * Set by every successful paymentOrder response before a channel is chosen, and read by
     * onGetBoolean for the lottery call.
     */
    private String orderNumber;
    /**
     * type picks the channel: 1 uses the WeChat SDK, 2 uses Alipay, and any other value goes
     * straight to the success screen. The loading dialog shown below is dismissed both in
     * onSuccess and in completeDialog.
     */
    public void paymentOrder(String id,int type){
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        smallDialogLoading();
        new SubscriberRes<PayOrderBean>(Net.getService().paymentOrder(HttpUtils.getMap(map))) {

            @Override
            public void onSuccess(PayOrderBean bean) {
                orderNumber=bean.orderNumber;
                dismissSmallDialogLoading();
                if (type==1){
                    // A PayReq is built field by field from the server response and sent; this
                    // method neither waits for nor reads the WeChat result.
                    IWXAPI api = WXAPIFactory.createWXAPI(getContext(), null);
                    api.registerApp(bean.appid);
                    PayReq request = new PayReq();
                    request.appId = bean.appid;
                    request.partnerId = bean.partnerid;
                    request.prepayId= bean.prepayid;
                    request.packageValue = bean.packages;
                    request.nonceStr= bean.noncestr;
                    request.timeStamp= bean.timestamp;
                    request.sign= bean.sign;
                    api.sendReq(request);
                }else if (type==2){
                    // PayTask.payV2 blocks until the user finishes paying, so it runs on its own
                    // thread and hands the result map to mHandler under SDK_PAY_FLAG.
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask(getActivity());
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(bean.data, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };

                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }else {
                    // Neither SDK is used on this path. Notice 8 is posted, page one is reloaded,
                    // and the success screen opens with the order number.
                    BaseNoticeBean baseNoticeBean=new BaseNoticeBean();
                    baseNoticeBean.type=8;
                    EventBus.getDefault().post(baseNoticeBean);

                    page = 1;
                    presenter.getList(page, count);
                    JumpHelper.toSubmitOrderSuccess(mActivity,0,bean.orderNumber);
                }
            }

            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
    }


    /**
     * The what value that marks Alipay result messages for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;


    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * fragment, so handleMessage runs on that thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by payV2 on the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success, notice 5 reaches this fragment's onGetBoolean, which reloads
                        // page one with size 20 and runs the lottery. The broadcast then reloads
                        // it again through onSafeReceiv with count.
                        Toast.makeText(BaseApp.getContext(),"支付成功",Toast.LENGTH_SHORT).show();
                        BaseNoticeBean baseNoticeBean=new BaseNoticeBean();
                        baseNoticeBean.type=5;
                        EventBus.getDefault().post(baseNoticeBean);
                        SendReceiverHelper.send(BaseApp.getContext(), "refresh_pin_order_list");

                    } else {
                        Toast.makeText(BaseApp.getContext(),"支付失败",Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
    }

    /**
     * Walks every loaded row on each one-second tick and updates its countdown field in place.
     */
    public class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rows with status 0 count down expireTimes and rows with status 9 count down
            // expireTime, by one per tick. A value already at 0 triggers a page-one reload
            // instead; for example, 3 becomes 2, then 1, then 0, and the next tick reloads.
            for (int i=0;i<adapter.getData().size();i++){
                if (adapter.getData().get(i).orderStatus == 0) {
                    if (!StringUtil.isEmpty(adapter.getData().get(i).expireTimes + "") && adapter.getData().get(i).expireTimes != 0) {
                        adapter.getData().get(i).expireTimes = adapter.getData().get(i).expireTimes - 1;
                    } else if (adapter.getData().get(i).expireTimes == 0) {
                        page=1;
                        presenter.getList(1, count);
                    }

                } else if (adapter.getData().get(i).orderStatus == 9) {
                    if (!StringUtil.isEmpty(adapter.getData().get(i).expireTime + "") && adapter.getData().get(i).expireTime != 0) {
                        adapter.getData().get(i).expireTime = adapter.getData().get(i).expireTime - 1;
                    } else if (adapter.getData().get(i).expireTime == 0) {
                        page=1;
                        presenter.getList(1, count);
                    }
                }
                // Every row gets a partial update with the payload "time" on each tick, including
                // rows whose value did not change.
                adapter.notifyItemChanged(i,"time");

            }
        }

        /**
         * Nothing is done when the timer's span runs out.
         */
        @Override
        public void onFinish() {

        }
    }
}
