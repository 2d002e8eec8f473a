/*
 * Runs the order confirmation screen. It reads the goods, an optional address and the order kind
 * from the launching Intent, asks the presenter to price the order, and shows the result one row
 * per shop. The user picks Alipay, WeChat, wallet balance and points, then one of four order
 * requests is posted. Each pricing response goes to model(), which resets and recomputes the
 * totals and then calls getPrice() to split the total between points, balance and the external
 * payment; the submit branch of onClick reads those shared fields. A successful order response
 * either calls the WeChat SDK, runs the Alipay SDK on a worker thread that reports back through
 * mHandler, or jumps straight to the success page. Other outcomes arrive as EventBus events, which
 * is why the activity registers during view setup and unregisters in onDestroy.
 */
package com.velbevo.meipinxiu.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.core.bean.AddressBean;
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.core.utils.Logger;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.SubmitAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.AddOrderBean;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.CarOrderBean;
import com.velbevo.meipinxiu.beans.CarProduceBean;
import com.velbevo.meipinxiu.beans.OrderInfoBean;
import com.velbevo.meipinxiu.beans.ShopOrderBean;
import com.velbevo.meipinxiu.beans.SubmitOrderBean;
import com.velbevo.meipinxiu.beans.event.CommonEvent;
import com.velbevo.meipinxiu.dialog.BeiZhuPop;
import com.velbevo.meipinxiu.dialog.PayFaildPop;
import com.velbevo.meipinxiu.dialog.PayPasswordPop;
import com.velbevo.meipinxiu.dialog.ShopPricePop;
import com.velbevo.meipinxiu.dialog.YhqPop;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.SubmitPresenter;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.PayResult;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.aes.AESUtil;
import com.velbevo.meipinxiu.view.EntityView;

import io.velbevo.livecommon.utils.LiveLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * EntityView<OrderInfoBean> makes model() the single entry point for fresh order data. The
 * activity is also the click listener for the address views, the three payment rows, the points
 * row and the submit button.
 */
public class SubmitActivity extends ToolBarActivity<SubmitPresenter> implements EntityView<OrderInfoBean>, View.OnClickListener {
    /**
     * Address passed in under the "address" extra. When it is null, the default address is fetched
     * before the first pricing request.
     */
    public AddressBeans addressBeans;
    /**
     * Holds one entry per shop from the priced order. It is built with the order kind and refilled
     * on every model() call.
     */
    public SubmitAdapter submitAdapter;

    /**
     * Id of the chosen shipping address, filled from the Intent, the default-address call or the
     * address picker. Every submit branch stops with a toast while it is empty.
     */
    public String userAddressId;


    /**
     * 0未选择，1微信，2支付宝，3余额
     */
    public int type = 2;
    /**
     * Cash value of the user's points, set in model() as points / integral. For example, 1000
     * points with integral 100 gives 10.0.
     */
    public double diPrice = 0;
    /**
     * Upper limit for the points deduction: the sum of every shop's pointPrice. It stays 0 for
     * group orders because model() skips that loop for them.
     */
    public double maxDiPrice = 0;
    /**
     * Points deduction actually applied. getPrice sets it to the smaller of diPrice and
     * maxDiPrice.
     */
    public double shijidikou = 0;
    /**
     * Part of the order paid from the wallet balance. getPrice sets it to 0 whenever the wallet is
     * not selected.
     */
    public double shijiyue = 0;
    /**
     * Order total before points and balance: the sum of the shop subtotals, or group price plus
     * postage for group orders.
     */
    public double allPrice = 0;
    /**
     * Amount left after points and balance. Kind 1 orders, and group orders paid without balance,
     * send it as payPrice.
     */
    public double payPrice = 0;
    /**
     * Sum of every shop's postage, rebuilt from 0 on each model() call.
     */
    public double payPostage;

    /**
     * 组合优惠的价格
     */
    public double zuheyouhu = 0;

    /**
     * Number of non-gift units ordered. It is fixed at 1 for group orders and sent as
     * commodityNumber for ordinary orders.
     */
    public int allNum = 0;
    /**
     * Either the id picked last in the coupon dialog, or the comma-joined default coupon ids that
     * model() found for the last shop that had any.
     */
    public String couponId;
    /**
     * Group id from the Intent. It is sent only when it is non-empty and not "0".
     */
    public String groupId;
    /**
     * Last priced order; it stays null until the first model() call. The wallet, points and submit
     * clicks return early while it is null.
     */
    public OrderInfoBean orderInfoBean;
    /**
     * Goods list from the Intent. It goes into every pricing request, is edited in place when a
     * coupon is picked, and supplies the cart ids for cart orders.
     */
    public ArrayList<AddOrderBean> goodsInfo;
    /**
     * Request body for getGoodsList. Its address id, goods list and isGroup flag are set again
     * before each pricing request.
     */
    public SubmitOrderBean submitOrderBean;
    /**
     * Last remark typed in the remark popup. Ordinary, group and combination orders send this
     * single value; cart orders read each shop's localRemark instead.
     */
    public String remark;

    LinearLayout llAddress;
    RecyclerView recyclerView;
    TextView tvArea, tvAddress, tvName, tvTel;
    TextView tvAllNum;

    /**
     * Selection marks: each icon switches between the xuanzhong and weixuanzhong images to show
     * whether the row is chosen.
     */
    ImageView ivAlipay, ivWx, ivWallet, ivJifen;
    TextView tvYue;

    TextView tvPayPrice;

    /**
     * Shows the balance part as "-¥ amount". The submit branch parses this text back into a number
     * for the password dialog, so the format must stay as written in getPrice.
     */
    TextView tvPayYue;
    TextView tvJifen;
    TextView tvPayJifen;
    /**
     * Points row. It is hidden for group orders, when the user has no points, and when getPrice
     * finds nothing to deduct.
     */
    LinearLayout ll_jifen;
    TextView tv_all_price;
    TextView tv_submit;
    LinearLayout ll_no_address;

    /**
     * Kept in a field so the keyboard listener can pass the keyboard height to the popup while it
     * is shown.
     */
    private BeiZhuPop beiZhuPop;

    /**
     * 1.普通订单，2购物车，3拼团，4组合
     */
    public int from = 1;
    /**
     * Combination id from the Intent. It is used for pricing through comGoodsList and for
     * submitting through combinationOrder.
     */
    public String combinationId;
    /**
     * Set to false in model() when any shop has isPostage == 0. Submit is then blocked with a
     * toast and the button is drawn at half opacity.
     */
    public boolean isPei = true;
    public String specId;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_submit;
    }

    @Override
    protected String provideTitle() {
        return "提交订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Binds the views, reads the Intent extras, wires the listeners and starts the first pricing
     * request. If the Intent carries an address, pricing starts at once; otherwise
     * getDefaultShippingAddressList starts it later. The order kind is read from the "type" extra,
     * default 1, before the adapter and the requests use it.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvArea = findViewById(R.id.tv_area);
        tvAddress = findViewById(R.id.tv_address);
        tvName = findViewById(R.id.tv_name);
        tvTel = findViewById(R.id.tv_tel);
        llAddress = findViewById(R.id.ll_address);

        recyclerView = findViewById(R.id.recyclerView);
        tvAllNum = findViewById(R.id.tv_all_num);

        ll_jifen = findViewById(R.id.ll_jifen);

        ivAlipay = findViewById(R.id.iv_alipay);
        ivWx = findViewById(R.id.iv_wx);
        tvYue = findViewById(R.id.tv_yue);
        ivWallet = findViewById(R.id.iv_wallet);
        tvPayPrice = findViewById(R.id.tv_pay_price);
        tvPayYue = findViewById(R.id.tv_pay_yue);
        tvJifen = findViewById(R.id.tv_jifen);
        tvPayJifen = findViewById(R.id.tv_pay_jifen);
        ivJifen = findViewById(R.id.iv_jifen);
        tv_all_price = findViewById(R.id.tv_all_price);
        tv_submit = findViewById(R.id.tv_submit);

        ll_no_address = findViewById(R.id.ll_no_address);
        /**
         * 1.普通订单，2购物车，3拼团，4组合
         */
        from = getIntent().getIntExtra("type", 1);

        // Alipay starts out selected, which matches the initial type value of 2.
        selectZhi = true;

        // Registered before any payment can start, so the notice and WeChat events reach
        // onGetBoolean and onWechatPay. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // Extras come back as Serializable and are cast directly. goodsInfo is the same list later
        // edited when a coupon is picked.
        goodsInfo = (ArrayList<AddOrderBean>) getIntent().getSerializableExtra("goodsInfo");
        addressBeans = (AddressBeans) getIntent().getSerializableExtra("address");
        groupId = getIntent().getStringExtra("groupId");
        combinationId = getIntent().getStringExtra("combinationId");
        submitOrderBean = new SubmitOrderBean();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // Built only after the order kind is known, because the adapter receives it.
        submitAdapter = new SubmitAdapter(from);

        // Forwards keyboard visibility and height to the remark popup, but only while that popup
        // is shown. The popup is opened with moveUpToKeyboard(false), so it relies on these calls
        // to move.
        ImmersionBar.with(this).keyboardEnable(true).setOnKeyboardListener((isPopup, keyboardHeight) -> {
            if (beiZhuPop != null && beiZhuPop.isShow()) {
                beiZhuPop.keyBoardPop(isPopup, keyboardHeight);
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(submitAdapter);

        //店铺条目点击：优惠说明、备注、优惠券
        submitAdapter.setOnItemChildClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> {
            // Handles taps inside a shop row. position indexes the adapter data, the order's shop
            // list and goodsInfo alike.
            switch (view.getId()) {
                case R.id.shop_zhekou_ll:
                    // Shows the shop's discount explanation popup only when there is text to show.
                    String discription = ((ShopOrderBean) submitAdapter.getData().get(position)).discription;
                    if (!TextUtils.isEmpty(discription)) {
                        new XPopup.Builder(getContext())
                                .asCustom(new ShopPricePop(this, discription))
                                .show();
                    }
                    break;
                case R.id.tv_beizhu:
                    //选择备注
                    TextView view1 = (TextView) view;
                    // The callback stores the text in remark, writes it onto the tapped view, and
                    // copies it into that shop's localRemark. The cart order branches send
                    // localRemark per shop.
                    beiZhuPop = new BeiZhuPop(getContext(), remark, remark -> {
                        this.remark = remark;
                        view1.setText(remark);
                        if (orderInfoBean != null && orderInfoBean.getShopOrderEntityList().size() > 0)
                            ((ShopOrderBean) orderInfoBean.getShopOrderEntityList().get(position)).localRemark = remark;
                    });
                    // View mode with moveUpToKeyboard(false); keyboard movement is handled through
                    // keyBoardPop from the ImmersionBar listener instead.
                    new XPopup.Builder(getContext()).isViewMode(true).moveUpToKeyboard(false).asCustom(beiZhuPop).show();
                    break;
                case R.id.tv_you_price:
                    new XPopup.Builder(getContext())
                            .asCustom(new YhqPop(getContext(), ((ShopOrderBean) submitAdapter.getData().get(position)).getCouponList(), new YhqPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm(String id) {
                                    // An empty selection is stored for this shop's goods entry as
                                    // "-1" rather than left blank. The whole list is then priced
                                    // again, and the new model() call rebuilds every total.
                                    couponId = id;
                                    if (StringUtil.isEmpty(id)) {
                                        goodsInfo.get(position).couponId = "-1";
                                    } else
                                        goodsInfo.get(position).couponId = id;
                                    // isGroup is 1 only for group orders, here and before every
                                    // other pricing request.
                                    submitOrderBean.goodsInfo = goodsInfo;

                                    if (from == 3)
                                        submitOrderBean.isGroup = 1;
                                    else
                                        submitOrderBean.isGroup = 0;
                                    presenter.getGoodsList(HttpUtils.getJson(submitOrderBean), from);
                                }
                            }))
                            .show();
                    break;
            }
        });
        // With no address passed in, the default address is fetched first. Otherwise the passed
        // address is shown and pricing starts right away.
        if (addressBeans == null) {
            getDefaultShippingAddressList();
        } else {
            ll_no_address.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            userAddressId = addressBeans.id;
            tvArea.setText(addressBeans.address);
            tvAddress.setText(addressBeans.detail);
            tvName.setText(addressBeans.name);
            // The phone number is shown masked through StringUtil.hidePhoneNum.
            tvTel.setText(StringUtil.hidePhoneNum(addressBeans.mobile));

            submitOrderBean.addressId = addressBeans.id;
            submitOrderBean.goodsInfo = goodsInfo;
            if (from == 3)
                submitOrderBean.isGroup = 1;
            else
                submitOrderBean.isGroup = 0;
            // Combination orders are priced by combination id and address. Every other kind posts
            // submitOrderBean as JSON together with the order kind.
            if (from == 4)
                presenter.comGoodsList(combinationId, userAddressId);
            else
                presenter.getGoodsList(HttpUtils.getJson(submitOrderBean), from);
        }
        // Both the empty-address prompt and the filled address block open the address picker.
        ll_no_address.setOnClickListener(this);
        llAddress.setOnClickListener(this);
        ll_jifen.setOnClickListener(this);

        tv_submit.setOnClickListener(this);
        findViewById(R.id.ll_alipay).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_wallet).setOnClickListener(this);
    }

    /**
     * Broadcasts "refresh_shopcar" through SendReceiverHelper using the application context, so it
     * does not depend on this activity staying alive.
     */
    private void refreshShopCar(){
        SendReceiverHelper.send(BaseApp.getContext(), "refresh_shopcar");
    }

    /**
     * Handles only notice type 5, which opens the success page with the orderNumber stored by the
     * last order response. The isFinishing check stops a second navigation once the screen is
     * already closing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        if (isFinishing()) {
            return;
        }
        if (baseNoticeBean.type == 5) {
            refreshShopCar();
            JumpHelper.toSubmitOrderSuccess(this, from, orderNumber);
            finish();
        }
    }

    /**
     * On CommonEvent action 2, opens the order list on tab 1 (the group-order list for group
     * orders), refreshes the cart and closes. Other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPay(CommonEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.action == 2) {
            if (from == 3)
                JumpHelper.toPinOrder(SubmitActivity.this, 1);
            else
                JumpHelper.toOrder(SubmitActivity.this, 1);
            refreshShopCar();
            finish();
        }
    }

    @Override
    public SubmitPresenter createPresenter() {
        return new SubmitPresenter();
    }

    /**
     * Rebuilds every total from one pricing response. It resets the accumulators, derives each
     * shop's subtotal and default coupon, refills the list, checks delivery, sums the price and
     * item count, shows the points data, and finally calls getPrice to split the payment.
     */
    @Override
    public void model(OrderInfoBean model) {
        // Reset first because model() runs again after each address or coupon change. Without
        // this, the totals would add up across responses.
        diPrice = 0;
        maxDiPrice = 0;
        shijidikou = 0;
        shijiyue = 0;
        allPrice = 0;
        payPrice = 0;
        allNum = 0;
        payPostage = 0;
        zuheyouhu = 0;
        isPei = true;
        // Restores full opacity. The delivery loop below dims the button again if any shop cannot
        // deliver.
        tv_submit.getBackground().setAlpha(255);
        for (int i = 0; i < model.shopOrderEntityList.size(); i++) {
            double price = 0;
            // Collects this shop's default coupon ids, each with a leading comma, and the loop
            // keeps the price of the last default coupon found.
            StringBuilder couponId = new StringBuilder();
            payPostage = payPostage + model.shopOrderEntityList.get(i).postage;

            // Each default coupon is marked selected so the coupon dialog shows it checked. For
            // example, defaults 11 and 12 build ",11,12", which becomes "11,12" after the leading
            // comma is dropped.
            if (model.shopOrderEntityList.get(i).couponEntityList != null) {
                if (model.shopOrderEntityList.get(i).couponEntityList.size() != 0) {
                    for (int j = 0; j < model.shopOrderEntityList.get(i).couponEntityList.size(); j++) {
                        if (model.shopOrderEntityList.get(i).couponEntityList.get(j).isDefault) {
                            model.shopOrderEntityList.get(i).couponEntityList.get(j).isSelect = true;
                            price = model.shopOrderEntityList.get(i).couponEntityList.get(j).price;
                            couponId.append("," + model.shopOrderEntityList.get(i).couponEntityList.get(j).id);
                        }
                    }
                }
                // couponId is overwritten only when this shop had a default coupon, so a later
                // shop with defaults replaces an earlier shop's ids.
                if (!StringUtil.isEmpty(couponId.toString()) && couponId.toString().length() > 1)
                    this.couponId = couponId.substring(1);
            }

            // Subtotal per kind. Group: groupPrice + postage. Combination: totalPrice + postage −
            // comDiscount − shopPrice. Other kinds: totalPrice − decrement − discount + postage −
            // coupon price − shopPrice. For example, 100 − 10 − 5 + 8 − 20 − 0 = 73.
            if (from == 3) {
                model.shopOrderEntityList.get(i).xiaoJiPrice = model.shopOrderEntityList.get(i).groupPrice + model.shopOrderEntityList.get(i).postage;
            } else if (from == 4) {
                model.shopOrderEntityList.get(i).xiaoJiPrice = model.shopOrderEntityList.get(i).totalPrice + model.shopOrderEntityList.get(i).postage - model.shopOrderEntityList.get(i).comDiscount - model.shopOrderEntityList.get(i).shopPrice;

            } else {
                model.shopOrderEntityList.get(i).xiaoJiPrice = model.shopOrderEntityList.get(i).totalPrice - model.shopOrderEntityList.get(i).decrement - model.shopOrderEntityList.get(i).discount + model.shopOrderEntityList.get(i).postage - price - model.shopOrderEntityList.get(i).shopPrice;
            }
        }
        // Stored before the list refresh so the remark callback and submit see the new data.
        orderInfoBean = model;

        // Replaces the list contents rather than appending to them.
        submitAdapter.getData().clear();
        submitAdapter.addData(model.shopOrderEntityList);

        // Any shop with isPostage == 0 makes the whole order undeliverable.
        for (int i = 0; i < model.shopOrderEntityList.size(); i++) {
            if (model.shopOrderEntityList.get(i).isPostage == 0) {
                isPei = false;
                tv_submit.getBackground().setAlpha(128);
            }

        }
            // Group orders take only the first shop's group price plus total postage and count one
            // item. The points cap stays 0 for them.
            if (from == 3) {
                allPrice = model.shopOrderEntityList.get(0).groupPrice + payPostage;
                allNum = 1;
            } else {
                // Other kinds add up the shop subtotals and point caps. zuheyouhu is assigned, not
                // summed, so it ends up holding the last shop's comDiscount.
                for (int i = 0; i < model.shopOrderEntityList.size(); i++) {
                    allPrice = allPrice + model.shopOrderEntityList.get(i).xiaoJiPrice;
                    maxDiPrice = maxDiPrice + model.shopOrderEntityList.get(i).pointPrice;
                    Logger.e("====getPrice111:" + model.shopOrderEntityList.get(i).pointPrice);
                    zuheyouhu = model.shopOrderEntityList.get(i).comDiscount;
                    // Gift items (isGive != 0) are not counted.
                    for (int j = 0; j < model.shopOrderEntityList.get(i).shopGoodsEntityList.size(); j++) {
                        if (model.shopOrderEntityList.get(i).shopGoodsEntityList.get(j).isGive == 0)
                            allNum += model.shopOrderEntityList.get(i).shopGoodsEntityList.get(j).goodsNumber;
                    }
                }
            }

        tvAllNum.setText("共" + allNum + "件，");

        //防止金额小于0
        String totalPrice = DFUtils.getNumPrice(allPrice);
        // The formatted total is parsed back only to show "0" instead of a negative number;
        // allPrice itself keeps its value.
        if (Float.parseFloat(totalPrice) < 0) totalPrice = "0";
        tv_all_price.setText(totalPrice);
        tvYue.setText("余额¥ " + DFUtils.getNumPrice(model.balance));
        // The points row is hidden for group orders and when the user has no points. getPrice may
        // hide it later too.
        if (from == 3) {
            ll_jifen.setVisibility(View.GONE);
        } else {
            Logger.e("===point：" + model.points);
            if (model.points == 0) {
                ll_jifen.setVisibility(View.GONE);
            } else {
                ll_jifen.setVisibility(View.VISIBLE);
            }
        }
        tvJifen.setText("可用" + DFUtils.getNumPrice(model.points));
        // For example, 1000 points with integral 100 gives a points value of 10.0.
        diPrice = model.points / model.integral;

        Logger.e("=====diPrice:" + diPrice);
        // Called last so the payment split uses the totals just computed.
        getPrice();
    }


    @Override
    public void onClick(View view) {
        // WeChat and Alipay exclude each other, while the wallet and points can be combined with
        // either. type records the chosen way to pay and is sent with every order.
        switch (view.getId()) {
            // Selecting Alipay clears the WeChat flag and icon. Deselecting it falls back to type
            // 3 if the wallet is on, otherwise to 0.
            case R.id.ll_alipay:
                selectZhi = !selectZhi;
                if (selectZhi) {
                    type = 2;
                    selectWX = false;
                    ivAlipay.setImageResource(R.mipmap.xuanzhong);
                    ivWx.setImageResource(R.mipmap.weixuanzhong);
                } else {
                    if (selectYue)
                        type = 3;
                    else type = 0;
                    ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                }
                break;
            case R.id.ll_wx:
                selectWX = !selectWX;
                // Mirrors the Alipay row: selecting WeChat sets type 1 and clears Alipay;
                // deselecting falls back to 3 or 0.
                if (selectWX) {
                    type = 1;
                    selectZhi = false;
                    ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                    ivWx.setImageResource(R.mipmap.xuanzhong);
                } else {
                    if (selectYue)
                        type = 3;
                    else type = 0;
                    ivWx.setImageResource(R.mipmap.weixuanzhong);
                }

                break;
            // Turning the wallet on sets type 3 only when no external method is chosen. Turning it
            // off leaves type as it was. Either way the split is computed again.
            case R.id.ll_wallet:
                if (orderInfoBean == null)
                    return;
                selectYue = !selectYue;
                if (selectYue) {
                    ivWallet.setImageResource(R.mipmap.xuanzhong);
                    if (!selectZhi && !selectWX)
                        type = 3;
                } else {
                    ivWallet.setImageResource(R.mipmap.weixuanzhong);
                }
                getPrice();
                break;
            // Points change only the price split, not type.
            case R.id.ll_jifen:
                if (orderInfoBean == null)
                    return;
                selectJiFen = !selectJiFen;
                if (selectJiFen) {
                    ivJifen.setImageResource(R.mipmap.xuanzhong);
                } else {
                    ivJifen.setImageResource(R.mipmap.weixuanzhong);
                }
                getPrice();

                break;
            // Checks run in this order: the order has been priced, every shop can deliver, and at
            // least one of the four flags is set.
            case R.id.tv_submit:
                if (orderInfoBean == null)
                    return;

                if (!isPei) {
                    ToolsUtils.toast("当前地区不支持配送");
                    return;
                }

                if (!checkPayWay()){
                    ToolsUtils.toast("请选择支付方式");
                    return;
                }

                // Paying with balance needs a pay password already set. The dialog shows the
                // balance amount parsed from tvPayYue; for example, "-¥ 12.50" becomes 12.5.
                if (selectYue) {
                    if (UserUtil.getUser().getHasPayPwd() == 0) {
                        ToolsUtils.toast("暂未设置支付密码");
                        return;
                    }

                    if (selectYue) {
                        String yue = tvPayYue.getText().toString().replace("-¥", "").replace(" ", "").trim();
                        new XPopup.Builder(getContext()).isViewMode(true)
                                .asCustom(new PayPasswordPop(getContext(), Double.parseDouble(yue), new PayPasswordPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm(String pass) {
                                        // The password callback builds the map for the current
                                        // kind. Each map carries balance 1, encryption 1 and the
                                        // password encrypted with AESUtil, and each kind again
                                        // checks that an address is set.
                                        if (from == 1) {
                                            if (StringUtil.isEmpty(userAddressId)) {
                                                ToolsUtils.toast("请选择收货地址");
                                                return;
                                            }
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("balance", 1);
                                            if (selectJiFen)
                                                map.put("bonusPoints", 1);
                                            else
                                                map.put("bonusPoints", 0);

                                            map.put("commodityNumber", allNum);
                                            map.put("payPostage", payPostage);
                                            map.put("payPrice", payPrice);
                                            // The spec id comes from the first goods item of the
                                            // first shop.
                                            map.put("specId", orderInfoBean.shopOrderEntityList.get(0).shopGoodsEntityList.get(0).specId);
                                            map.put("type", type);
                                            map.put("userAddressId", userAddressId);
                                            map.put("encryption", 1);
                                            map.put("balancePassword", AESUtil.encrypt(pass));
                                            if (!StringUtil.isEmpty(couponId))
                                                map.put("couponId", couponId);
                                            // Location is read from ACache as stored objects and
                                            // sent as-is.
                                            map.put("lat", ACache.get(getContext()).getAsObject("lat"));
                                            map.put("lng", ACache.get(getContext()).getAsObject("lng"));
                                            if (!StringUtil.isEmpty(remark))
                                                map.put("remark", remark);

                                            normalOrder(map);
                                        } else if (from == 2) {
                                            if (StringUtil.isEmpty(userAddressId)) {
                                                ToolsUtils.toast("请选择收货地址");
                                                return;
                                            }
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("balance", 1);
                                            if (selectJiFen)
                                                map.put("bonusPoints", 1);
                                            else
                                                map.put("bonusPoints", 0);
                                            map.put("balancePassword", AESUtil.encrypt(pass));
                                            map.put("type", type);
                                            map.put("userAddressId", userAddressId);

                                            // Joins the cart ids of every goods entry and drops
                                            // the leading comma; for example, ids 3 and 7 become
                                            // "3,7".
                                            StringBuilder ids = new StringBuilder();
                                            for (int i = 0; i < goodsInfo.size(); i++) {
                                                AddOrderBean addOrderBean = goodsInfo.get(i);
                                                for (int j = 0; j < addOrderBean.goodsInfo.size(); j++) {
                                                    ids.append("," + goodsInfo.get(i).goodsInfo.get(j).carId);
                                                }
                                            }
                                            map.put("lat", ACache.get(getContext()).getAsObject("lat"));
                                            map.put("lng", ACache.get(getContext()).getAsObject("lng"));
                                            map.put("shoppingId", ids.toString().length() > 0 ? ids.toString().substring(1) : ids.toString());
                                            // Builds one entry per shop from its non-gift goods
                                            // and leaves out shops that have only gifts. goodsType
                                            // is "3" when a liveId is present, else "1". couponId
                                            // is the shop's last default coupon, and the remark is
                                            // the shop's localRemark.
                                            ArrayList<CarOrderBean> shop = new ArrayList<>();
                                            for (int i = 0; i < orderInfoBean.shopOrderEntityList.size(); i++) {
                                                CarOrderBean carOrderBean = new CarOrderBean();
                                                ArrayList<CarProduceBean> goods = new ArrayList<>();
                                                for (int j = 0; j < orderInfoBean.shopOrderEntityList.get(i).shopGoodsEntityList.size(); j++) {
                                                    if (orderInfoBean.shopOrderEntityList.get(i).shopGoodsEntityList.get(j).isGive == 0) {
                                                        CarProduceBean carProduceBean = new CarProduceBean();
                                                        carProduceBean.goodsId = orderInfoBean.shopOrderEntityList.get(i).shopGoodsEntityList.get(j).goodsId;
                                                        carProduceBean.specId = orderInfoBean.shopOrderEntityList.get(i).shopGoodsEntityList.get(j).specId;
                                                        carProduceBean.commodityNumber = orderInfoBean.shopOrderEntityList.get(i).shopGoodsEntityList.get(j).goodsNumber + "";
                                                        carProduceBean.liveId = ((ShopOrderBean) orderInfoBean.getShopOrderEntityList().get(i)).shopGoodsEntityList.get(j).getLiveId();
                                                        if(!TextUtils.isEmpty(carProduceBean.liveId)){
                                                            carProduceBean.goodsType = "3";
                                                        }else{
                                                            carProduceBean.goodsType = "1";
                                                        }
                                                        goods.add(carProduceBean);
                                                    }
                                                }
                                                if (goods.size() != 0) {
                                                    carOrderBean.shopId = orderInfoBean.shopOrderEntityList.get(i).shopId;
                                                    carOrderBean.shopName = orderInfoBean.shopOrderEntityList.get(i).shopName;
                                                    carOrderBean.payPostage = orderInfoBean.shopOrderEntityList.get(i).postage + "";
                                                    carOrderBean.remark = orderInfoBean.shopOrderEntityList.get(i).getLocalRemark();
                                                    for (int j = 0; orderInfoBean.shopOrderEntityList.get(i).couponEntityList != null
                                                            && j < orderInfoBean.shopOrderEntityList.get(i).couponEntityList.size(); j++) {
                                                        if (orderInfoBean.shopOrderEntityList.get(i).couponEntityList.get(j).isDefault) {
                                                            carOrderBean.couponId = orderInfoBean.shopOrderEntityList.get(i).couponEntityList.get(j).id;
                                                        }
                                                    }

                                                    carOrderBean.goods = goods;
                                                    shop.add(carOrderBean);
                                                }
                                            }
                                            // The nested shop list stays inside the map.
                                            // shopCarOrder serialises the whole map as JSON.
                                            map.put("shop", shop);
                                            shopCarOrder(map);
                                        } else if (from == 3) {
                                            if (StringUtil.isEmpty(userAddressId)) {
                                                ToolsUtils.toast("请选择收货地址");
                                                return;
                                            }
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("balance", 1);
                                            // Group orders send the first goods entry's id with a
                                            // fixed number of 1. groupId is added only when it
                                            // names a real group.
                                            map.put("goodsId", goodsInfo.get(0).goodsInfo.get(0).goodsId);
                                            map.put("number", 1);
                                            map.put("encryption", 1);
                                            map.put("balancePassword", AESUtil.encrypt(pass));
                                            map.put("specId", orderInfoBean.shopOrderEntityList.get(0).shopGoodsEntityList.get(0).specId);
                                            map.put("type", type);
                                            map.put("userAddressId", userAddressId);

                                            if (!StringUtil.isEmpty(groupId) && !"0".equals(groupId))
                                                map.put("groupId", groupId);
                                            if (!StringUtil.isEmpty(remark))
                                                map.put("remark", remark);

                                            submitOrder(map);

                                        } else if (from == 4) {
                                            // Combination orders send the combination id and
                                            // postage; the goods come from the combination itself.
                                            if (StringUtil.isEmpty(userAddressId)) {
                                                ToolsUtils.toast("请选择收货地址");
                                                return;
                                            }
                                            HashMap<String, Object> map = new HashMap<>();
                                            map.put("balance", 1);
                                            map.put("combinationId", combinationId);
                                            map.put("payPostage", payPostage);
                                            map.put("encryption", 1);
                                            map.put("balancePassword", AESUtil.encrypt(pass));
                                            map.put("type", type);
                                            map.put("userAddressId", userAddressId);
                                            if (!StringUtil.isEmpty(remark))
                                                map.put("remark", remark);

                                            combinationOrder(map);
                                        }
                                    }

                                    @Override
                                    public void onClickChange() {
                                        // Opens ChangePasswordActivity with type 1 so the user can
                                        // set a pay password.
                                        startActivity(new Intent(getContext(), ChangePasswordActivity.class).putExtra("type", 1).putExtra("title", "设置支付密码"));
                                    }

                                })).show();
                    }
                } else {
                    // Reached when type is still 3 but the wallet is off, because turning the
                    // wallet off does not reset type. No order is sent; a popup offers the wallet
                    // screen instead.
                    if (type == 3) {
                        new XPopup.Builder(getContext()).isViewMode(true)
                                .asCustom(new PayFaildPop(getContext(), new PayFaildPop.OnConfirmListener() {
                                    @Override
                                    public void onClickfirm() {
                                        startActivity(WalletActivity.class);
                                    }
                                })).show();
                        return;
                    }

                    if (from == 1) {
                        if (StringUtil.isEmpty(userAddressId)) {
                            ToolsUtils.toast("请选择收货地址");
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        // The non-balance branches build the same kinds of maps with balance 0 and
                        // no password fields.
                        map.put("balance", 0);
                        if (selectJiFen)
                            map.put("bonusPoints", 1);
                        else
                            map.put("bonusPoints", 0);

                        map.put("commodityNumber", allNum);
                        map.put("payPostage", payPostage);
                        map.put("payPrice", payPrice);
                        map.put("specId", orderInfoBean.shopOrderEntityList.get(0).shopGoodsEntityList.get(0).specId);
                        map.put("type", type);
                        map.put("userAddressId", userAddressId);
                        if (!StringUtil.isEmpty(couponId))
                            map.put("couponId", couponId);
                        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
                        map.put("lng", ACache.get(getContext()).getAsObject("lng"));
                        if (!StringUtil.isEmpty(remark))
                            map.put("remark", remark);

                        // This kind checks for type 0 only after the map is built. type 0 can get
                        // here when points alone satisfied checkPayWay.
                        if (type == 0) {
                            ToastUtil.custom("请选择支付方式");
                            return;
                        }
                        normalOrder(map);
                    } else if (from == 2) {
                        if (StringUtil.isEmpty(userAddressId)) {
                            ToolsUtils.toast("请选择收货地址");
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("balance", 0);
                        if (selectJiFen)
                            map.put("bonusPoints", 1);
                        else
                            map.put("bonusPoints", 0);
                        map.put("type", type);
                        map.put("userAddressId", userAddressId);

                        StringBuilder ids = new StringBuilder();
                        for (int i = 0; i < goodsInfo.size(); i++) {
                            AddOrderBean addOrderBean = goodsInfo.get(i);
                            for (int j = 0; j < addOrderBean.goodsInfo.size(); j++) {
                                ids.append("," + goodsInfo.get(i).goodsInfo.get(j).carId);
                            }
                        }
                        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
                        map.put("lng", ACache.get(getContext()).getAsObject("lng"));
                        // Here the first character is dropped from the joined cart ids without
                        // checking the length first.
                        map.put("shoppingId", ids.toString().substring(1));
                        ArrayList<CarOrderBean> shop = new ArrayList<>();
                        for (int i = 0; i < orderInfoBean.shopOrderEntityList.size(); i++) {
                            CarOrderBean carOrderBean = new CarOrderBean();
                            ArrayList<CarProduceBean> goods = new ArrayList<>();
                            for (int j = 0; j < ((ShopOrderBean) orderInfoBean.getShopOrderEntityList().get(i)).shopGoodsEntityList.size(); j++) {
                                if (orderInfoBean.shopOrderEntityList.get(i).shopGoodsEntityList.get(j).isGive == 0) {
                                    CarProduceBean carProduceBean = new CarProduceBean();
                                    carProduceBean.goodsId = ((ShopOrderBean) orderInfoBean.getShopOrderEntityList().get(i)).shopGoodsEntityList.get(j).goodsId;
                                    carProduceBean.specId = ((ShopOrderBean) orderInfoBean.getShopOrderEntityList().get(i)).shopGoodsEntityList.get(j).specId;
                                    carProduceBean.commodityNumber = ((ShopOrderBean) orderInfoBean.getShopOrderEntityList().get(i)).shopGoodsEntityList.get(j).goodsNumber + "";
                                    carProduceBean.liveId = ((ShopOrderBean) orderInfoBean.getShopOrderEntityList().get(i)).shopGoodsEntityList.get(j).getLiveId();
                                    if(!TextUtils.isEmpty(carProduceBean.liveId)){
                                        carProduceBean.goodsType = "3";
                                    }else{
                                        carProduceBean.goodsType = "1";
                                    }
                                    goods.add(carProduceBean);
                                }
                            }
                            if (goods.size() != 0) {
                                carOrderBean.shopId = orderInfoBean.shopOrderEntityList.get(i).shopId;
                                carOrderBean.shopName = orderInfoBean.shopOrderEntityList.get(i).shopName;
                                carOrderBean.payPostage = orderInfoBean.shopOrderEntityList.get(i).postage + "";
                                carOrderBean.remark = orderInfoBean.shopOrderEntityList.get(i).getLocalRemark();
                                for (int j = 0; orderInfoBean.shopOrderEntityList.get(i).couponEntityList != null
                                        && j < orderInfoBean.shopOrderEntityList.get(i).couponEntityList.size(); j++) {
                                    if (orderInfoBean.shopOrderEntityList.get(i).couponEntityList.get(j).isDefault) {
                                        carOrderBean.couponId = orderInfoBean.shopOrderEntityList.get(i).couponEntityList.get(j).id;
                                    }
                                }
                                carOrderBean.goods = goods;
                                shop.add(carOrderBean);
                            }
                        }
                        map.put("shop", shop);
                        shopCarOrder(map);
                    } else if (from == 3) {
                        if (StringUtil.isEmpty(userAddressId)) {
                            ToolsUtils.toast("请选择收货地址");
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("balance", 0);
                        map.put("goodsId", goodsInfo.get(0).goodsInfo.get(0).goodsId);
                        map.put("number", 1);
                        // Compared with the balance branch for group orders, this map also carries
                        // postage, payPrice, coupon id and location.
                        map.put("payPostage", payPostage);
                        map.put("payPrice", payPrice);
                        map.put("specId", orderInfoBean.shopOrderEntityList.get(0).shopGoodsEntityList.get(0).specId);
                        map.put("type", type);
                        map.put("userAddressId", userAddressId);
                        if (!StringUtil.isEmpty(couponId))
                            map.put("couponId", couponId);
                        if (!StringUtil.isEmpty(groupId) && !"0".equals(groupId))
                            map.put("groupId", groupId);
                        map.put("lat", ACache.get(getContext()).getAsObject("lat"));
                        map.put("lng", ACache.get(getContext()).getAsObject("lng"));

                        if (!StringUtil.isEmpty(remark))
                            map.put("remark", remark);

                        submitOrder(map);

                    } else if (from == 4) {
                        if (StringUtil.isEmpty(userAddressId)) {
                            ToolsUtils.toast("请选择收货地址");
                            return;
                        }
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("balance", 0);
                        map.put("combinationId", combinationId);
                        map.put("payPostage", payPostage);
                        map.put("type", type);
                        map.put("userAddressId", userAddressId);
                        if (!StringUtil.isEmpty(remark))
                            map.put("remark", remark);

                        combinationOrder(map);
                    }
                }
                break;
            // Both address views open AddressActivity in select mode. onActivityResult matches the
            // reply by the same request code.
            case R.id.ll_address:
            case R.id.ll_no_address:
                startActivityForResult(new Intent(getContext(), AddressActivity.class).
                        putExtra("from", "select"), 10086);
                break;
        }
    }

    /**
     * True when any of the four flags is set. Points alone pass this check even though they set no
     * type.
     */
    private boolean checkPayWay() {
        return  selectZhi || selectWX || selectYue || selectJiFen;
    }

    /**
     * Selection flags shared by onClick, checkPayWay and getPrice. Alipay is set to true during
     * view setup.
     */
    public boolean selectZhi;
    public boolean selectWX;
    public boolean selectYue;
    public boolean selectJiFen;

    /**
     * Set from each successful order response. The notice event and the Alipay result later use it
     * to open the success page.
     */
    private String orderNumber;

    /**
     * Accepts any reply for the picker request code that carries data, without checking
     * resultCode. The AddressBean under "dizhi" becomes the new address, and the order is priced
     * again for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && data != null) {
            ll_no_address.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            AddressBean bean = (AddressBean) data.getSerializableExtra("dizhi");
            userAddressId = bean.getId();
            tvArea.setText(bean.getProvince() + bean.getCity() + bean.getArea());
            tvAddress.setText(bean.getDetailed());
            tvName.setText(bean.getName());
            tvTel.setText(StringUtil.hidePhoneNum(bean.getTel()));
            submitOrderBean.addressId = bean.getId();
            submitOrderBean.goodsInfo = goodsInfo;
            if (from == 3)
                submitOrderBean.isGroup = 1;
            else
                submitOrderBean.isGroup = 0;
            if (from == 4)
                presenter.comGoodsList(combinationId, userAddressId);
            else
                presenter.getGoodsList(HttpUtils.getJson(submitOrderBean), from);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Splits allPrice into points deduction, balance and the amount to pay externally. For
     * example, with allPrice 100, balance 30, diPrice 10 and maxDiPrice 8, the deduction is 8;
     * with points on, balance is 30 and the payment is 92, or 62 with the wallet on. With points
     * off, balance is 30 and the payment is 100, or 70 with the wallet on.
     */
    public void getPrice() {

        if (orderInfoBean == null) return;

        Logger.e("=====getPrice:" + maxDiPrice + ",diPrice:" + diPrice + ",orderInfoBean.balance:" + orderInfoBean.balance + ",allPrice:" + allPrice);

        // The deduction is the smaller of the points value and the shops' points cap.
        if (diPrice > maxDiPrice) {
            shijidikou = maxDiPrice;
        } else {
            shijidikou = diPrice;
        }
        if (zuheyouhu != 0) {
            payPrice -= zuheyouhu;
        }
        tvPayJifen.setText("已抵扣 ¥ " + shijidikou);
        // Hides the points row when nothing can be deducted, even when the user has points.
        if (shijidikou == 0) ll_jifen.setVisibility(View.GONE);

        // With points on, the three branches come to min(balance, allPrice − deduction). For
        // example, allPrice 35, balance 30, deduction 8 reaches the middle case and gives 27.
        if (selectJiFen) {
            tvPayJifen.setVisibility(View.VISIBLE);
            if (allPrice > orderInfoBean.balance + shijidikou) {
                shijiyue = orderInfoBean.balance;
            } else if (allPrice > orderInfoBean.balance) {
                if (allPrice - shijidikou > orderInfoBean.balance) {
                    shijiyue = orderInfoBean.balance;
                } else
                    shijiyue = allPrice - shijidikou;
            } else {
                shijiyue = allPrice - shijidikou;
            }
            tvPayYue.setText("-¥ " + DFUtils.compatGetNumPrice(shijiyue));
            // payPrice here is before balance; the wallet block below subtracts the balance part.
            payPrice = allPrice - shijidikou;
        } else {
            tvPayJifen.setVisibility(View.GONE);
            // Without points, balance covers min(balance, allPrice).
            if (allPrice > orderInfoBean.balance) {
                shijiyue = orderInfoBean.balance;
            } else
                shijiyue = allPrice;
            tvPayYue.setText("-¥ " + DFUtils.compatGetNumPrice(shijiyue));
            payPrice = allPrice;
        }

        // Balance is taken off only when the wallet is selected. Otherwise shijiyue is cleared, so
        // later reads of it see 0.
        if (selectYue) {
            payPrice -= shijiyue;
            tvPayYue.setVisibility(View.VISIBLE);

            LiveLog.e("getPrice5555:" + shijiyue + ",payPrice:" + payPrice);
        } else {
            shijiyue = 0;
            tvPayYue.setVisibility(View.GONE);
        }

        // A negative remainder is shown as "0"; other values are formatted by
        // TextUtil.changTVsize.
        tvPayPrice.setText(payPrice < 0 ? "0" : TextUtil.changTVsize(payPrice));
    }

    /**
     * 获取默认地址
     */
    public void getDefaultShippingAddressList() {

        // Sends an empty parameter map. onSuccess fills the address block when an address comes
        // back, and prices the order in both cases.
        HashMap<String, Object> map = new HashMap<>();

        new SubscriberRes<AddressBean>(Net.getService().getDefaultShippingAddressList(map)) {
            @Override
            public void onSuccess(AddressBean model) {

                // With an address, the view and request body are filled just as for an address
                // passed through the Intent.
                if (model != null) {
                    ll_no_address.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    userAddressId = model.getId();
                    tvArea.setText(model.getProvince() + model.getCity() + model.getArea());
                    tvAddress.setText(model.getDetailed());
                    tvName.setText(model.getName());
                    tvTel.setText(StringUtil.hidePhoneNum(model.getTel()));
                    submitOrderBean.addressId = model.getId();
                    submitOrderBean.goodsInfo = goodsInfo;
                    if (from == 3)
                        submitOrderBean.isGroup = 1;
                    else
                        submitOrderBean.isGroup = 0;
                    if (from == 4)
                        presenter.comGoodsList(combinationId, userAddressId);
                    else
                        presenter.getGoodsList(HttpUtils.getJson(submitOrderBean), from);
                } else {
                    // Without an address, the no-address prompt is shown and pricing still runs.
                    // The goods request sends an empty address id, and combination pricing passes
                    // the current userAddressId.
                    ll_no_address.setVisibility(View.VISIBLE);
                    llAddress.setVisibility(View.GONE);
                    if (from == 3)
                        submitOrderBean.isGroup = 1;
                    else
                        submitOrderBean.isGroup = 0;
                    if (from == 4)
                        presenter.comGoodsList(combinationId, userAddressId);
                    else {
                        submitOrderBean.addressId = "";
                        submitOrderBean.goodsInfo = goodsInfo;
                        presenter.getGoodsList(HttpUtils.getJson(submitOrderBean), from);
                    }
                }
            }

            // Left empty because this request shows no loading dialog.
            @Override
            public void completeDialog() {
            }
        };
    }


    /**
     * Shows the loading dialog and posts the ordinary order as form fields through
     * HttpUtils.getMap. The response type then picks WeChat, Alipay, or the success page.
     */
    public void normalOrder(HashMap map) {
        //显示加载框
        smallDialogLoading();
        new SubscriberRes<PayOrderBean>(Net.getService().normalOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PayOrderBean bean) {
                // Stored before branching, because the EventBus handlers and mHandler need it
                // after the external payment returns.
                orderNumber = bean.orderNumber;
                //取消加载框
                dismissSmallDialogLoading();
                if (bean.type == 1) {
                    //微信
                    IWXAPI api = WXAPIFactory.createWXAPI(SubmitActivity.this, null);
                    // Registers the app id from the response and sends a PayReq filled field by
                    // field from it. The activity stays open after sending.
                    api.registerApp(bean.appid);
                    PayReq request = new PayReq();
                    request.appId = bean.appid;
                    request.partnerId = bean.partnerid;
                    request.prepayId = bean.prepayid;
                    request.packageValue = bean.packages;
                    request.nonceStr = bean.noncestr;
                    request.timeStamp = bean.timestamp;
                    request.sign = bean.sign;
                    api.sendReq(request);
                } else if (bean.type == 2) {
                    //支付宝
                    final Runnable payRunnable = () -> {
                        // payV2 blocks until the Alipay flow ends, hence the worker thread. The
                        // result map goes back to the main thread through mHandler as an
                        // SDK_PAY_FLAG message.
                        PayTask alipay = new PayTask(SubmitActivity.this);
                        Map<String, String> result = alipay.payV2(bean.data, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    // Any other response type opens the success page with the response's order
                    // number and closes.
                    JumpHelper.toSubmitOrderSuccess(getContext(), from, bean.orderNumber);
                    finish();
                }
            }

            // Dismisses the loading dialog when the request completes, so it also closes on paths
            // that skip onSuccess.
            @Override
            public void completeDialog() {
                //取消加载框
                dismissSmallDialogLoading();
            }
        };
    }

    public void shopCarOrder(HashMap map) {

        //显示加载框
        smallDialogLoading();
        HashMap<String, Object> shopMap = new HashMap<>();
        shopMap.put("jsonStr", HttpUtils.getJson(map));

        // The whole map, including the nested shop list, is sent as one JSON string from
        // HttpUtils.getJson. The other three order calls send HttpUtils.getMap instead.
        new SubscriberRes<PayOrderBean>(Net.getService().shopCarOrder(HttpUtils.getJson(map))) {
            @Override
            public void onSuccess(PayOrderBean bean) {
                orderNumber = bean.orderNumber;
                //取消加载框
                dismissSmallDialogLoading();
                if (bean.type == 1) {
                    //微信
                    IWXAPI api = WXAPIFactory.createWXAPI(SubmitActivity.this, null);
                    api.registerApp(bean.appid);
                    PayReq request = new PayReq();
                    request.appId = bean.appid;
                    request.partnerId = bean.partnerid;
                    request.prepayId = bean.prepayid;
                    request.packageValue = bean.packages;
                    request.nonceStr = bean.noncestr;
                    request.timeStamp = bean.timestamp;
                    request.sign = bean.sign;
                    api.sendReq(request);
                } else if (bean.type == 2) {
                    //支付宝
                    final Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(SubmitActivity.this);
                        Map<String, String> result = alipay.payV2(bean.data, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    JumpHelper.toSubmitOrderSuccess(getContext(), from, bean.orderNumber);
                    // The ordered cart items are gone, so cart screens are told to reload before
                    // this one closes.
                    refreshShopCar();
                    finish();
                }
            }

            @Override
            public void completeDialog() {
                //取消加载框
                dismissSmallDialogLoading();
            }
        };
    }

    public void submitOrder(HashMap map) {
        //显示加载框
        smallDialogLoading();
        // Group order request: the same flow as normalOrder, sent as form fields.
        new SubscriberRes<PayOrderBean>(Net.getService().submitOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PayOrderBean bean) {
                orderNumber = bean.orderNumber;
                //取消加载框
                dismissSmallDialogLoading();
                if (bean.type == 1) {
                    //微信
                    IWXAPI api = WXAPIFactory.createWXAPI(SubmitActivity.this, null);
                    api.registerApp(bean.appid);
                    PayReq request = new PayReq();
                    request.appId = bean.appid;
                    request.partnerId = bean.partnerid;
                    request.prepayId = bean.prepayid;
                    request.packageValue = bean.packages;
                    request.nonceStr = bean.noncestr;
                    request.timeStamp = bean.timestamp;
                    request.sign = bean.sign;
                    api.sendReq(request);
                } else if (bean.type == 2) {
                    //支付宝
                    final Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(SubmitActivity.this);
                        Map<String, String> result = alipay.payV2(bean.data, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    JumpHelper.toSubmitOrderSuccess(getContext(), from, bean.orderNumber);
                    finish();
                }
            }

            @Override
            public void completeDialog() {
                //取消加载框
                dismissSmallDialogLoading();
            }
        };
    }

    public void combinationOrder(HashMap map) {
        //显示加载框
        smallDialogLoading();

        // Combination order request: the same flow, sent as form fields.
        new SubscriberRes<PayOrderBean>(Net.getService().combinationOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PayOrderBean bean) {
                orderNumber = bean.orderNumber;
                //取消加载框
                dismissSmallDialogLoading();
                if (bean.type == 1) {
                    //微信
                    IWXAPI api = WXAPIFactory.createWXAPI(SubmitActivity.this, null);
                    api.registerApp(bean.appid);
                    PayReq request = new PayReq();
                    request.appId = bean.appid;
                    request.partnerId = bean.partnerid;
                    request.prepayId = bean.prepayid;
                    request.packageValue = bean.packages;
                    request.nonceStr = bean.noncestr;
                    request.timeStamp = bean.timestamp;
                    request.sign = bean.sign;
                    api.sendReq(request);
                } else if (bean.type == 2) {
                    //支付宝
                    final Runnable payRunnable = () -> {
                        PayTask alipay = new PayTask(SubmitActivity.this);
                        Map<String, String> result = alipay.payV2(bean.data, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    JumpHelper.toSubmitOrderSuccess(getContext(), from, bean.orderNumber);
                    finish();
                }
            }

            @Override
            public void completeDialog() {
                //取消加载框
                dismissSmallDialogLoading();
            }
        };
    }

    /**
     * The what value that marks Alipay result messages in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created during activity construction, so its handleMessage runs on the main thread. That
     * lets the Alipay result show toasts and start activities.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // PayResult wraps the raw result map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(SubmitActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the cart is refreshed and the success page opens with the
                        // stored order number.
                        refreshShopCar();
                        JumpHelper.toSubmitOrderSuccess(SubmitActivity.this, from, orderNumber);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (from == 3)
                            JumpHelper.toPinOrder(SubmitActivity.this, 1);
                        else
                            JumpHelper.toOrder(SubmitActivity.this, 1);
                        // Any other status, including cancel, sends the user to the order list
                        // (the group-order list for group orders) instead of the success page, and
                        // the cart is refreshed anyway.
                        refreshShopCar();
                        finish();
                    }
                    break;
                }
            }
        }
    };
}
