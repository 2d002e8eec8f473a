/*
 * Submits an order for a points-priced product and walks the user through payment. On start it
 * loads the default shipping address, or uses addressBeans if it is already set. It then asks the
 * presenter for an order preview for the product id and that address. The preview arrives in
 * model(), and getPrice() turns it into the displayed totals. The payment toggles combine into the
 * type code. Submitting sends the order through addPointsGoodsOrder, then hands off to the WeChat
 * or Alipay SDK or finishes at once; a BaseNoticeBean of type 5 arriving over EventBus opens the
 * success screen.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.core.bean.AddressBean;
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.JiFenSubmitBean;
import com.velbevo.meipinxiu.dialog.BeiZhuPop;
import com.velbevo.meipinxiu.dialog.PayFaildPop;
import com.velbevo.meipinxiu.dialog.PayPasswordPop;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.JiFenSubmitPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.PayResult;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.aes.AESUtil;
import com.velbevo.meipinxiu.view.EntityView;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 积分商品提交订单页面
 */
public class JiFenSubmitActivity extends ToolBarActivity<JiFenSubmitPresenter> implements EntityView<JiFenSubmitBean>, View.OnClickListener {
    LinearLayout llAddress;
    TextView tvArea;
    TextView tvAddress;
    TextView tvName;
    TextView tvTel;
    TextView tvAllNum;
    ImageView ivAlipay;
    ImageView ivWx;
    ImageView ivWallet;
    TextView tvPayPrice;
    //选中的地址ID
    public String userAddressId;
    /**
     * The wallet and third-party toggles in onClick also produce 5 (wallet plus WeChat), 6 (wallet
     * plus Alipay) and 0 (nothing selected), and submission refuses 0.
     */
    public int type = 2;//1是微信 2是支付宝 4是钱包
    public String id;//productId
    /**
     * Set from the note popup; it is added to the request only when non-empty.
     */
    public String remark;

    /**
     * Shown instead of llAddress when no usable address id exists.
     */
    LinearLayout ll_no_address;
    /**
     * Share of the balance applied to this order: the smaller of payPrice and money while the
     * wallet is selected, otherwise 0; also shown in the password popup.
     */
    public double shijiyue = 0.00;
    public double allPrice = 0.00;
    /**
     * Amount left for the third-party payment after the wallet share is deducted.
     */
    public double payPrice = 0.00;
    TextView tvPayYue;
    TextView tvYue;
    //产品信息
    RoundAngleImageView ivImage;
    TextView tvProduceName;
    TextView tvGuige;
    TextView tvPrice;
    TextView tvProduceJifen;
    TextView tvOldPrice;
    TextView tvNum;
    TextView tvYunfei;
    TextView tvBeizhu;
    TextView tvXiaojiNum;
    TextView tvProducePrice;
    TextView tvYunPrice;
    TextView tvXiaojiPrice;
    TextView tvXiaojiJifen;
    TextView tvShijiJifen;
    /**
     * Stays null until the first preview arrives; getPrice and submission return early while it is
     * null.
     */
    public JiFenSubmitBean jiFenSubmitBean;
    /**
     * selectZhi and selectWX are kept mutually exclusive by their click handlers, while selectYue
     * toggles independently of both.
     */
    public boolean selectZhi;
    public boolean selectWX;
    public boolean selectYue;

    public int allNum = 0;
    /**
     * When non-null at initialisation, its address is used directly and the default-address
     * request is skipped.
     */
    public AddressBeans addressBeans;
    public double payPostage;
    /**
     * Cleared in model() when the default address in the preview has isPostage == 1, which blocks
     * submission.
     */
    public boolean isPei = true;

    @Override
    protected String provideTitle() {
        return "提交订单";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jifen_submit;
    }

    @Override
    public JiFenSubmitPresenter createPresenter() {
        return new JiFenSubmitPresenter();
    }


    /**
     * Binds views, registers for EventBus, reads the product id and starts the address and preview
     * flow, then wires the keyboard listener and click handlers.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        //配送信息
        tvArea = findViewById(R.id.tv_area);
        tvAddress = findViewById(R.id.tv_address);
        tvName = findViewById(R.id.tv_name);
        tvTel = findViewById(R.id.tv_tel);
        llAddress = findViewById(R.id.ll_address);
        //支付方式
        tvAllNum = findViewById(R.id.tv_all_num);
        ivAlipay = findViewById(R.id.iv_alipay);
        ivWx = findViewById(R.id.iv_wx);
        tvYue = findViewById(R.id.tv_yue);

        ivWallet = findViewById(R.id.iv_wallet);
        tvPayPrice = findViewById(R.id.tv_pay_price);
        tvPayYue = findViewById(R.id.tv_pay_yue);
        ll_no_address = findViewById(R.id.ll_no_address);
        ivImage = findViewById(R.id.iv_image);
        tvProduceName = findViewById(R.id.tv_produce_name);
        tvGuige = findViewById(R.id.tv_guige);
        tvPrice = findViewById(R.id.tv_price);
        tvProduceJifen = findViewById(R.id.tv_produce_jifen);
        tvOldPrice = findViewById(R.id.tv_old_Price);
        tvNum = findViewById(R.id.tv_num);
        tvYunfei = findViewById(R.id.tv_yunfei);
        tvBeizhu = findViewById(R.id.tv_beizhu);
        tvXiaojiNum = findViewById(R.id.tv_xiaoji_num);
        tvProducePrice = findViewById(R.id.tv_produce_price);
        tvYunPrice = findViewById(R.id.tv_yun_price);
        tvXiaojiPrice = findViewById(R.id.tv_xiaoji_price);
        tvXiaojiJifen = findViewById(R.id.tv_xiaoji_jifen);
        tvShijiJifen = findViewById(R.id.tv_shiji_jifen);
        // Registered here and unregistered in onDestroy, so payment notices reach onGetBoolean
        // only while the screen exists.
        EventBus.getDefault().register(this);
        // Read before either address branch runs, because both send this id with the preview
        // request.
        id = getIntent().getStringExtra("id");
        if (addressBeans == null) {
            getDefaultShippingAddressList();
        } else {
            ll_no_address.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            userAddressId = addressBeans.id;
            tvArea.setText(addressBeans.address);
            tvAddress.setText(addressBeans.detail);
            tvName.setText(addressBeans.name);
            tvTel.setText(StringUtil.hidePhoneNum(addressBeans.mobile));
            presenter.submitPointsGoodsOrder(id, userAddressId);
        }

        // The note popup is built with moveUpToKeyboard(false), so keyboard height changes are
        // forwarded to it by hand, and only while it is showing.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> {
                    if (beiZhuPop != null && beiZhuPop.isShow()) {
                        beiZhuPop.keyBoardPop(isPopup, keyboardHeight);
                    }
                });

        llAddress.setOnClickListener(this);
        findViewById(R.id.ll_beizhu).setOnClickListener(this);
        findViewById(R.id.ll_alipay).setOnClickListener(this);
        findViewById(R.id.ll_wx).setOnClickListener(this);
        findViewById(R.id.ll_wallet).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    /**
     * Delivered on the main thread; only type 5, which the Alipay handler below posts on success,
     * opens SuccessActivity with from=5 and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        //支付成功
        if (baseNoticeBean.type == 5) {
            startActivity(new Intent(getContext(), SuccessActivity.class).putExtra("from", 5));
            finish();
        }
    }

    @Override
    public void model(JiFenSubmitBean jiFenSubmitBean) {
        this.jiFenSubmitBean = jiFenSubmitBean;
        payPrice = 0;
        allNum = 0;
        payPostage = 0;
        isPei = true;
        TextUtil.getImagePath(getContext(), jiFenSubmitBean.goodsImg, ivImage, 2);
        tvProduceName.setText(jiFenSubmitBean.goodsName);
        tvNum.setText("x1");
        tvXiaojiNum.setText("共1件");
        tvAllNum.setText("共1件，");
        for (int i = 0; i < jiFenSubmitBean.addressList.size(); i++) {
            // Every default entry rewrites the labels, but once isPei becomes false nothing in the
            // loop sets it back.
            if (jiFenSubmitBean.addressList.get(i).isDefault == 1) {
                if (jiFenSubmitBean.addressList.get(i).isPostage == 1) {
                    tvYunfei.setText("不支持配送");
                    tvYunPrice.setText("不支持配送");
                    isPei = false;
                } else if (jiFenSubmitBean.addressList.get(i).postage == 0.00) {
                    tvYunfei.setText("快递 免邮");
                    tvYunPrice.setText("快递 免邮");
                } else {
                    tvYunfei.setText("¥ " + DFUtils.getNumPrice(jiFenSubmitBean.addressList.get(i).postage));
                    tvYunPrice.setText("¥ " + DFUtils.getNumPrice(jiFenSubmitBean.addressList.get(i).postage));

                }
            }
        }
        getPrice();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_beizhu:
                // The current remark seeds the popup, and its callback writes the edited text back
                // to both the field and the label.
                beiZhuPop = new BeiZhuPop(getContext(), remark, remark -> {
                    this.remark = remark;
                    tvBeizhu.setText(remark);
                });
                new XPopup.Builder(getContext())
                        .isViewMode(true)
                        .moveUpToKeyboard(false)
                        .asCustom(beiZhuPop).show();
                break;
            case R.id.ll_wallet:
                // Toggling the wallet keeps the chosen third party and only switches between the
                // combined and single codes. For example, with Alipay on, the code goes 2 to 6
                // when the wallet is turned on and back to 2 when it is turned off; with no third
                // party it goes between 4 and 0.
                selectYue = !selectYue;
                if (selectYue) {
                    ivWallet.setImageResource(R.mipmap.xuanzhong);
                    if (!selectZhi && !selectWX) {
                        type = 4;
                    } else if (selectZhi) {
                        type = 6;
                    } else if (selectWX) {
                        type = 5;
                    }
                } else {
                    if (!selectZhi && !selectWX) {
                        type = 0;
                    } else if (selectZhi) {
                        type = 2;
                    } else if (selectWX) {
                        type = 1;
                    }
                    ivWallet.setImageResource(R.mipmap.weixuanzhong);
                }
                // The wallet share changes the amount due, so the totals are recomputed after
                // every toggle.
                getPrice();
                break;
            case R.id.ll_alipay:
                // Selecting Alipay deselects WeChat; deselecting it leaves 4 when the wallet is
                // on, or 0 when nothing is selected.
                selectZhi = !selectZhi;
                if (selectZhi) {
                    selectWX = false;
                    ivAlipay.setImageResource(R.mipmap.xuanzhong);
                    ivWx.setImageResource(R.mipmap.weixuanzhong);
                    if (selectYue) {
                        type = 6;
                    } else {
                        type = 2;
                    }
                } else {
                    if (selectYue) {
                        type = 4;
                    } else {
                        type = 0;
                    }
                    ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                }
                getPrice();
                break;
            case R.id.ll_wx:
                // Mirrors the Alipay case with codes 1 and 5, and clears selectZhi when WeChat is
                // chosen.
                selectWX = !selectWX;
                if (selectWX) {
                    selectZhi = false;
                    if (selectYue) {
                        type = 5;
                    } else {
                        type = 1;
                    }
                    ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                    ivWx.setImageResource(R.mipmap.xuanzhong);
                } else {
                    if (selectYue) {
                        type = 4;
                    } else {
                        type = 0;
                    }
                    ivWx.setImageResource(R.mipmap.weixuanzhong);
                }
                getPrice();
                break;
            case R.id.ll_address:
                // The request code 10086 must match the check in onActivityResult.
                startActivityForResult(new Intent(getContext(), AddressActivity.class).putExtra("from", "select"), 10086);
                break;
            case R.id.tv_submit:
                // Checks run in order: preview loaded, delivery supported, then either the
                // password path or the plain path.
                if (jiFenSubmitBean == null) {
                    return;
                }
                if (!isPei) {
                    ToolsUtils.toast("当前地区不支持配送");
                    return;
                }
                Logger.e("=======selectYue:" + selectYue + "," + UserUtil.getUser().getMoney());
                // With the wallet selected but a balance of 0, control falls to the plain branch,
                // which still rejects a user with no payment password.
                if (selectYue && UserUtil.getUser().getMoney() != 0) {
                    if (UserUtil.getUser().getHasPayPwd() == 0) {
                        ToolsUtils.toast("暂未设置支付密码");
                        return;
                    }
                    // The popup receives shijiyue so it can show the wallet amount being charged.
                    new XPopup.Builder(getContext())
                            .isViewMode(true)
                            .asCustom(new PayPasswordPop(getContext(), shijiyue, new PayPasswordPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm(String psww) {
                                    if (StringUtil.isEmpty(userAddressId)) {
                                        ToolsUtils.toast("请选择收货地址");
                                    } else {
                                        HashMap map = new HashMap();
                                        map.put("addressId", userAddressId);
                                        map.put("id", id);
                                        if (!StringUtil.isEmpty(remark)) {
                                            map.put("remark", remark);
                                        }
                                        // Marks the password as encrypted; it is sent
                                        // AES-encrypted by AESUtil, never as typed.
                                        map.put("encryption", 1);
                                        map.put("payPassword", AESUtil.encrypt(psww));
                                        map.put("type", type);
                                        // balancePrice carries the preview's money value, the same
                                        // value getPrice uses to cap shijiyue.
                                        map.put("balancePrice", jiFenSubmitBean.money);
                                        map.put("addressId", userAddressId);
                                        // The payment type is checked only after the password is
                                        // entered, so choosing no method still shows the password
                                        // popup first.
                                        if (type == 0) {
                                            ToolsUtils.toast("请选择支付类型");
                                        } else {
                                            addPointsGoodsOrder(map);
                                        }
                                    }
                                }

                                @Override
                                public void onClickChange() {
                                    startActivity(new Intent(getContext(), ChangePasswordActivity.class).putExtra("type", 1).putExtra("title", "设置支付密码"));
                                }
                            })).show();
                } else {
                    // Without the wallet no password fields are sent, and the request carries only
                    // the address, id, optional remark, type and balancePrice.
                    if (StringUtil.isEmpty(userAddressId)) {
                        ToolsUtils.toast("请选择收货地址");
                    } else {
                        if (UserUtil.getUser().getHasPayPwd() == 0 && selectYue) {
                            ToolsUtils.toast("暂未设置支付密码");
                            return;
                        }
                        HashMap map = new HashMap();
                        map.put("addressId", userAddressId);
                        map.put("id", id);
                        if (!StringUtil.isEmpty(remark)) {
                            map.put("remark", remark);
                        }
                        map.put("type", type);
                        map.put("balancePrice", jiFenSubmitBean.money);
                        map.put("addressId", userAddressId);
                        if (type == 0) {
                            ToolsUtils.toast("请选择支付类型");
                        } else {
                            addPointsGoodsOrder(map);
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086) {
            if (data != null) {
                ll_no_address.setVisibility(View.GONE);
                llAddress.setVisibility(View.VISIBLE);
                AddressBean addressBean = (AddressBean) data.getSerializableExtra("dizhi");
                userAddressId = addressBean.getId();
                tvArea.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea());
                tvAddress.setText(addressBean.getDetailed());
                tvName.setText(addressBean.getName());
                tvTel.setText(StringUtil.hidePhoneNum(addressBean.getTel()));
                presenter.submitPointsGoodsOrder(id, addressBean.getId());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Derives the display totals from the preview and the wallet flag. For example, with payPrice
     * 30 and money 50, shijiyue is 30, so the wallet covers everything and 0 is left to pay. With
     * money 10, shijiyue is 10 and 20 is left. With the wallet off, shijiyue becomes 0 and 30 is
     * due.
     */
    public void getPrice() {
        if (jiFenSubmitBean == null) {
            return;
        }
        // The same memberPoints value fills the product, subtotal and actual points labels.
        tvProduceJifen.setText("" + jiFenSubmitBean.memberPoints);
        tvXiaojiJifen.setText("" + jiFenSubmitBean.memberPoints);
        tvShijiJifen.setText("" + jiFenSubmitBean.memberPoints);
        tvOldPrice.setText("¥" + DFUtils.getNumPrice(jiFenSubmitBean.price));
        // Strikes through the original price so it reads as the pre-discount amount.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        tvPrice.setText(DFUtils.getNumPrice(jiFenSubmitBean.payPrice));
        tvProducePrice.setText(DFUtils.getNumPrice(jiFenSubmitBean.payPrice));
        tvXiaojiPrice.setText(DFUtils.getNumPrice(jiFenSubmitBean.payPrice));
        tvYue.setText("余额¥ " + DFUtils.getNumPrice(UserUtil.getUser().getMoney()));
        // This label, based on the user's own balance, is overwritten below with the shijiyue
        // amount.
        if (jiFenSubmitBean.payPrice > UserUtil.getUser().getMoney()) {
            tvPayYue.setText("- ¥ " + DFUtils.getNumPrice(UserUtil.getUser().getMoney()));
        } else {
            tvPayYue.setText("- ¥ " + DFUtils.getNumPrice(jiFenSubmitBean.payPrice));
        }
        allPrice = jiFenSubmitBean.payPrice;
        if (allPrice > jiFenSubmitBean.money) {
            shijiyue = jiFenSubmitBean.money;
        } else {
            shijiyue = allPrice;
        }
        tvPayYue.setText("-¥ " + DFUtils.getNumPrice(shijiyue));
        payPrice = allPrice;
        if (selectYue) {
            payPrice -= shijiyue;
            tvPayYue.setVisibility(View.VISIBLE);
        } else {
            shijiyue = 0;
            tvPayYue.setVisibility(View.GONE);
        }
        // Shows what remains after the wallet share, formatted by TextUtil.changTVsize.
        tvPayPrice.setText(TextUtil.changTVsize(payPrice));

    }

    /**
     * Fetches the default address with an empty request map. A null result or empty id shows the
     * no-address panel and requests no preview, so jiFenSubmitBean stays null and submit does
     * nothing until an address is picked.
     */
    public void getDefaultShippingAddressList() {
        new SubscriberRes<AddressBean>(Net.getService().getDefaultShippingAddressList(new HashMap<>())) {
            @Override
            public void onSuccess(AddressBean addressBean) {
                if (addressBean == null || StringUtil.isEmpty(addressBean.getId())) {
                    ll_no_address.setVisibility(View.VISIBLE);
                    llAddress.setVisibility(View.GONE);
                } else {
                    ll_no_address.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    userAddressId = addressBean.getId();
                    tvArea.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea());
                    tvAddress.setText(addressBean.getDetailed());
                    tvName.setText(addressBean.getName());
                    tvTel.setText(StringUtil.hidePhoneNum(addressBean.getTel()));
                    presenter.submitPointsGoodsOrder(id, addressBean.getId());
                }
            }

            // Left empty, so this request adds nothing when the subscriber finishes.
            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Shows a loading dialog and sends the order map wrapped by HttpUtils.getMap. The response is
     * dispatched on the type field as read when the response arrives, not when the request was
     * sent.
     */
    public void addPointsGoodsOrder(HashMap map) {
        smallDialogLoading();
        new SubscriberRes<PayOrderBean>(Net.getService().addPointsGoodsOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(PayOrderBean payOrderBean) {
                dismissSmallDialogLoading();
                if (type == 1 || type == 5) {
                    // A null response for a third-party type is treated as needing no external
                    // payment, and goes straight to the success screen.
                    if (payOrderBean == null) {
                        startActivity(new Intent(getContext(), SuccessActivity.class).putExtra("from", 5));
                        finish();
                    } else {
                        // The app is registered with the appid from the response before sendReq,
                        // so the request goes out under that appid.
                        IWXAPI wxapi = WXAPIFactory.createWXAPI(JiFenSubmitActivity.this, null);
                        wxapi.registerApp(payOrderBean.appid);
                        PayReq request = new PayReq();
                        request.appId = payOrderBean.appid;
                        request.partnerId = payOrderBean.partnerid;
                        request.prepayId = payOrderBean.prepayid;
                        request.packageValue = payOrderBean.packages;
                        request.nonceStr = payOrderBean.noncestr;
                        request.timeStamp = payOrderBean.timestamp;
                        request.sign = payOrderBean.sign;
                        wxapi.sendReq(request);
                    }
                } else if (type == 2 || type == 6) {
                    if (payOrderBean == null) {
                        startActivity(new Intent(getContext(), SuccessActivity.class).putExtra("from", 5));
                        finish();
                    } else {
                        // payV2 blocks until Alipay returns, so it runs on a new thread and hands
                        // its result map to mHandler for the UI work.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(JiFenSubmitActivity.this);
                                Map<String, String> result = alipay.payV2(payOrderBean.data, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else if (type == 4) {
                    startActivity(new Intent(getContext(), SuccessActivity.class).putExtra("from", 5));
                    finish();
                }
            }

            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
                new XPopup.Builder(getContext())
                        .isViewMode(true)
                        .asCustom(new PayFaildPop(getContext(), new PayFaildPop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                startActivity(WalletActivity.class);
                            }
                        })).show();
            }
        };
    }

    /**
     * The what code that marks Alipay results in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Stored so the keyboard listener can reach the open note popup; it stays null until the note
     * row is tapped.
     */
    private BeiZhuPop beiZhuPop;
    /**
     * Created during construction on the main thread, so the no-argument Handler binds to the main
     * looper and handleMessage may touch views. On success it posts the type 5 notice that
     * onGetBoolean handles. Any other status opens the points order list and closes this screen.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                payResult.getResult();
                // The status is compared as a string, and only the value checked below counts as
                // success.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Toast.makeText(JiFenSubmitActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    // The notice goes through EventBus, so this activity's own onGetBoolean opens
                    // the success screen on the main thread.
                    BaseNoticeBean wxNotice = new BaseNoticeBean();
                    wxNotice.type = 5;
                    EventBus.getDefault().post(wxNotice);
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    JumpHelper.toJifenOrder(JiFenSubmitActivity.this, 1);
                    finish();
                }
            }
        }
    };
}
