/*
 * Runs a balance top-up. Preset amounts load from the server into a three-column grid, a tap on
 * one selects it and fills the amount field, and three payment rows set type with radio images.
 * Submitting checks the amount, shows a loading dialog and asks the presenter for a pay order,
 * which arrives in model(). For type 1 the order goes to the WeChat SDK, and success comes back as
 * an EventBus event. For type 2 the Alipay SDK runs on a worker thread and mHandler reports the
 * result on the main thread; either success closes the screen.
 */
package com.velbevo.meipinxiu.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.ChongZhiAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.ChongZhiBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.ChongZhiPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.PayResult;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;
import com.velbevo.meipinxiu.widget.dialog.MoneyEditText;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChongZhiActivity extends ToolBarActivity<ChongZhiPresenter>  implements EntityView<PayOrderBean>, View.OnClickListener {

    RecyclerView recyclerView;
    public ChongZhiAdapter adapter;
    MoneyEditText etMoney;


    /**
     * Starts at 2, so submitting without touching a payment row takes the Alipay branch in
     * model().
     */
    public int type=2;//1微信支付2支付宝3银行卡
    ImageView ivAlipay,ivWx,ivYinlian;
    /**
     * Set from the tapped preset, but submission reads etMoney's text instead, so an amount typed
     * afterwards is the one sent.
     */
    public double money=0;

    @Override
    public ChongZhiPresenter createPresenter() {
        return new ChongZhiPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        recyclerView = findViewById(R.id.recyclerView);
        etMoney = findViewById(R.id.et_money);
        ivAlipay = findViewById(R.id.iv_alipay);
        ivWx = findViewById(R.id.iv_wx);
        ivYinlian = findViewById(R.id.iv_yinlian);

        // Needed for onGetBoolean to receive the WeChat pay result; paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        adapter = new ChongZhiAdapter();

        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Loads the presets asynchronously; the grid stays empty until onSuccess appends them.
        getUserMoneyModal();

        findViewById(R.id.ll_alipay).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_yinlian).setOnClickListener(this);
        findViewById(R.id.tv_tixian).setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int pos) {
                // Clearing every item and then setting pos keeps exactly one preset selected;
                // notifyDataSetChanged redraws all cells so the old highlight goes away.
                for (int i=0;i<adapter.getData().size();i++){
                    adapter.getData().get(i).isSelect=false;
                }
                adapter.getData().get(pos).isSelect=true;

                money=adapter.getData().get(pos).money;
                etMoney.setText(DFUtils.getNumPrice(money));
                adapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_alipay:
                type=2;
                ivAlipay.setImageResource(R.mipmap.xuanzhong);
                ivWx.setImageResource(R.mipmap.weixuanzhong);
                ivYinlian.setImageResource(R.mipmap.weixuanzhong);
                break;
            case R.id.ll_wx:
                type=1;
                ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                ivWx.setImageResource(R.mipmap.xuanzhong);
                ivYinlian.setImageResource(R.mipmap.weixuanzhong);
                break;

            case R.id.ll_yinlian:
                type=3;
                ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                ivWx.setImageResource(R.mipmap.weixuanzhong);
                ivYinlian.setImageResource(R.mipmap.xuanzhong);
                break;
            case R.id.tv_tixian:
                if (StringUtil.isEmpty(etMoney.getMoneyText())){
                    ToolsUtils.toast("请输入充值金额");
                }else  if (Double.parseDouble(etMoney.getMoneyText())<1){
                    ToolsUtils.toast("充值金额不能低于1元");
                }else {
                    // The dialog is dismissed at the start of model() when the pay order arrives.
                    smallDialogLoading();
                    presenter.payBalanceOrder(type,etMoney.getMoneyText());
                }

                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean event) {
        // Only the WeChat success event closes the screen; any other BaseNoticeBean is ignored
        // here.
        if (event.getEvent()==BaseNoticeBean.EVENT_WECHAT_PAY_SUCCESS) {
            finishActivity();
        }
    }
    @Override
    public void model(PayOrderBean bean) {
        dismissSmallDialogLoading();
        // Branches on the current type field: 1 builds a PayReq from the order's fields, and 2
        // passes bean.data to Alipay.
        if (type==1) {
            // The API is created with no app id and then registered with the one the server
            // returned in the order.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(getContext(), null); //初始化微信api
            iwxapi.registerApp(bean.appid); //注册appid
            PayReq request = new PayReq();
            request.appId = bean.appid;
            request.partnerId = bean.partnerid;
            request.prepayId = bean.prepayid;
            // The order's packages field fills PayReq.packageValue.
            request.packageValue = bean.packages;
            request.nonceStr = bean.noncestr;
            request.timeStamp = bean.timestamp;
            request.sign = bean.sign;
            iwxapi.sendReq(request);//发送调起微信的请求
        }else if (type==2){
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(ChongZhiActivity.this);
                    // payV2 blocks until the user leaves the Alipay flow, then returns its result
                    // map.
                    Map<String, String> result = alipay.payV2(bean.data, true);

                    // The map is posted with SDK_PAY_FLAG so that handleMessage, not this worker
                    // thread, shows the toast and finishes the screen.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // PayResult wraps the SDK's map so its resultStatus can be read.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(getContext(), "支付成功", Toast.LENGTH_SHORT).show();
                    finishActivity();
                } else {
                    Toast.makeText(getContext(), "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_chongzhi;
    }

    @Override
    protected String provideTitle() {
        return "充值";
    }
    public void getUserMoneyModal(){
        new SubscriberRes<ArrayList<ChongZhiBean>>(Net.getService().getUserMoneyModal(HttpUtils.getMap())) {
            @Override
            public void onSuccess(ArrayList<ChongZhiBean> bean) {
                // addData appends, so each load adds to the list rather than replacing it.
                adapter.addData(bean);
            }

            @Override
            public void completeDialog() {
            }
        };

    }
}
