/*
 * Drives the checkout screen for a flash-sale item. It reads the goods, spec, sale id, quantity
 * and an optional address from the launching intent, and fetches an address if none was passed. It
 * then asks the presenter for order info keyed by that address. The presenter answers through
 * onAddress, onOrderInfo and onSubmitSuccess, which fill the views and recompute the amounts in
 * getPrice. Payment toggles in onClick keep the flags and type in step, and the submit button
 * turns them into a request map in startSubmit. After submission the result goes to WeChat, Alipay
 * or straight to the success page, and EventBus events (registered in initData, unregistered in
 * onDestroy) deliver later outcomes.
 */
package com.velbevo.meipinxiu.activity.flashsale;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.velbevo.core.bean.AddressBean;
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.bean.PayOrderBean;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.AddressActivity;
import com.velbevo.meipinxiu.activity.ChangePasswordActivity;
import com.velbevo.meipinxiu.activity.WalletActivity;
import com.velbevo.meipinxiu.adapter.flashsale.FlashSaleSubmitAdapter;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.event.CommonEvent;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleOrderInfoBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleSubmitOrderBean;
import com.velbevo.meipinxiu.contract.FlashSaleSubmitContract;
import com.velbevo.meipinxiu.databinding.V2ActivityFlashSaleSubmitBinding;
import com.velbevo.meipinxiu.dialog.BeiZhuPop;
import com.velbevo.meipinxiu.dialog.PayFaildPop;
import com.velbevo.meipinxiu.dialog.PayPasswordPop;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.PayHelper;
import com.velbevo.meipinxiu.listener.PayListener;
import com.velbevo.meipinxiu.listener.PerfectClickListener;
import com.velbevo.meipinxiu.presenter.impl.FlashSaleSubmitPresenterImpl;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.utils.aes.AESUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FlashSaleSubmitActivity extends V2BaseToolBarActivity<V2ActivityFlashSaleSubmitBinding, FlashSaleSubmitContract.FlashSaleSubmitPresenter> implements FlashSaleSubmitContract.FlashSaleSubmitView, View.OnClickListener {

    /**
     * Last order info from the presenter. It stays null until the first answer arrives, and while
     * it is null the submit click and getPrice do nothing.
     */
    private FlashSaleOrderInfoBean orderInfoBean;
    /**
     * Request state reused for every order-info call; addressId is rewritten whenever an address
     * is chosen or loaded.
     */
    private FlashSaleSubmitOrderBean submitOrderBean = new FlashSaleSubmitOrderBean();
    private FlashSaleSubmitAdapter submitAdapter = new FlashSaleSubmitAdapter();
    /**
     * Cleared when the order info reports isPostage 0; submission is then refused with a toast.
     */
    private boolean isPei = true;
    /**
     * Amount taken from the balance: the smaller of allPrice and the balance while the wallet is
     * selected, otherwise 0.
     */
    private double shijiyue = 0;
    private double allPrice = 0;
    /**
     * allPrice minus shijiyue, shown as the amount still to pay and passed to the password popup.
     */
    private double payPrice = 0;
    /**
     * Payment flags toggled in onClick; Alipay and WeChat exclude each other, while the wallet can
     * be on together with either.
     */
    public boolean selectWX;
    public boolean selectZhi;
    public boolean selectYue;
    public int type = 2;  // 支付方式：2支付宝，1微信，3仅余额，0未选择
    private AddressBeans addressBeans;
    private BeiZhuPop beiZhuPop;
    /**
     * Note typed in the note popup; it is sent only when non-empty.
     */
    private String remark;
    /**
     * Set by onSubmitSuccess so that onGetBoolean can open the success page for the submitted
     * order.
     */
    private String orderNumber;

    @Override
    public FlashSaleSubmitContract.FlashSaleSubmitPresenter createPresenter() {
        return new FlashSaleSubmitPresenterImpl();
    }

    /**
     * Runs once at setup. It registers with EventBus before any request so the payment events
     * below can arrive, and it defaults to Alipay (selectZhi true with type 2).
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        addressBeans = (AddressBeans) getIntent().getSerializableExtra("address");
        submitOrderBean.goodsId = getIntent().getStringExtra("goodsId");
        submitOrderBean.specId = getIntent().getStringExtra("specId");
        submitOrderBean.seckillId = getIntent().getStringExtra("seckillId");
        // The quantity is stored as text; a missing extra gives "0".
        submitOrderBean.number = getIntent().getIntExtra("number", 0) + "";
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(submitAdapter);
        selectZhi = true;
        // Both branches end in requestOrderInfo: directly here when an address was passed, or
        // through onAddress after the address list loads.
        if (addressBeans == null) {
            // 没有地址首先去请求地址信息
            presenter.requestAddressList();
        } else {
            binding.llNoAddress.setVisibility(View.GONE);
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvArea.setText(addressBeans.address);
            binding.tvAddress.setText(addressBeans.detail);
            binding.tvName.setText(addressBeans.name);
            binding.tvTel.setText(StringUtil.hidePhoneNum(addressBeans.mobile));
            // 有地址之后开始获取订单信息
            submitOrderBean.addressId = addressBeans.id;
            presenter.requestOrderInfo(submitOrderBean);
        }
        initListener();
    }

    // 接收事件通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean bean) {
        // Only events with type 5 act. The success page receives orderNumber as saved by
        // onSubmitSuccess, so this relies on a submission having happened first.
        if (bean.type == 5) {
            SendReceiverHelper.send(this, "flash_sale_order_success");
            //跳转到下单成功页
            JumpHelper.toSubmitOrderSuccess(this, 1, orderNumber);
            finish();
        }
    }

    /**
     * Fills the page from new order info. The bean is stored before the finishing and null checks,
     * so a null answer also clears orderInfoBean and makes later submit clicks return early.
     */
    @Override
    public void onOrderInfo(FlashSaleOrderInfoBean bean) {
        orderInfoBean = bean;
        if (isFinishing()) {
            return;
        }
        if (bean == null) {
            return;
        }
        List<FlashSaleOrderInfoBean> list = new ArrayList<>();
        list.add(bean);
        // The adapter shows a one-item list built from the bean itself.
        submitAdapter.setNewData(list);
        //进行相关赋值
        shijiyue = 0;
        allPrice = bean.totalPrice;
        payPrice = 0;
        // Each load resets delivery to allowed and the button to full opacity, so choosing a new
        // address can undo an earlier dimmed state. isPostage 0 then dims the button to half
        // (alpha 128 of 255).
        isPei = true;
        binding.tvSubmit.getBackground().setAlpha(255);
        if (bean.isPostage == 0) {
            isPei = false;
            binding.tvSubmit.getBackground().setAlpha(128);
        }
        binding.tvAllNum.setText("共" + bean.goodsNumber + "件，");
        String numPrice = DFUtils.getNumPrice(allPrice);
        // A negative formatted total is shown as 0.
        if (Float.parseFloat(numPrice) < 0) {
            numPrice = "0";
        }
        binding.tvAllPrice.setText(numPrice);
        binding.tvYue.setText("余额¥ " + DFUtils.getNumPrice(bean.balance));
        // Recomputes the balance use and the payable amount against the fresh total and balance.
        getPrice();
    }


    private void initListener() {
        // The note row in an adapter item opens a popup prefilled with the current remark. Its
        // callback stores the new text and hands it to the adapter for display.
        submitAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.ll_beizhu) {
                beiZhuPop = new BeiZhuPop(getContext(), remark, remark ->{
                    FlashSaleSubmitActivity.this.remark = remark;
                   submitAdapter.setRemark(remark);
                });
                // XPopup's own keyboard shift is off; the keyboard listener set in styleBar moves
                // this popup instead.
                new XPopup.Builder(getContext())
                        .isViewMode(true)
                        .moveUpToKeyboard(false)
                        .asCustom(beiZhuPop)
                        .show();
            }
        });
        binding.llNoAddress.setOnClickListener(this);
        binding.llAddress.setOnClickListener(this);
        binding.llAlipay.setOnClickListener(this);
        binding.llWx.setOnClickListener(this);
        binding.llWallet.setOnClickListener(this);
        // Checks run in order: order info loaded, delivery allowed, some payment chosen. Wallet
        // payment then needs a password set and entered, and submits with balance 1 and that
        // password. Every other case submits with balance 0 and no password.
        binding.tvSubmit.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (orderInfoBean == null){
                    return;
                }
                if (!isPei) {
                    ToolsUtils.toast("当前地区不支持配送");
                    return;
                }
                if (!checkPayWay()) {
                    ToolsUtils.toast("请选择支付方式");
                    return;
                }
                if (selectYue){
                    // A user with no payment password is stopped here, before the popup opens. The
                    // popup's change link opens the password screen with type 1.
                    if (UserUtil.getUser().getHasPayPwd() == 0){
                        ToolsUtils.toast("暂未设置支付密码");
                        return;
                    }
                    new XPopup.Builder(getContext())
                            .isViewMode(true)
                            .asCustom(new PayPasswordPop(getContext(), payPrice, new PayPasswordPop.OnConfirmListener() {
                                @Override
                                public void onClickfirm(String pwd) {
                                    startSubmit(1, pwd);
                                }

                                @Override
                                public void onClickChange() {
                                    startActivity(new Intent(getContext(), ChangePasswordActivity.class)
                                            .putExtra("type", 1)
                                            .putExtra("title", "设置支付密码"));
                                }
                            })).show();
                }else {
                    // type 为 3 时弹出支付失败提示，可前往钱包
                   if (type == 3){
                       // Reached when the wallet is off but type still holds 3, because turning
                       // the wallet off in onClick leaves type as it was. This popup offers the
                       // wallet screen, and nothing is submitted.
                       new XPopup.Builder(getContext())
                               .isViewMode(true)
                               .asCustom(new PayFaildPop(getContext(), () -> startActivity(WalletActivity.class)))
                               .show();
                       return;
                   }
                    startSubmit(0, "");
                }
            }
        });
    }

    /**
     * Both address rows open the address list for a pick, which is answered in onActivityResult
     * under request code 10086.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_no_address:
            case R.id.ll_address://选择地址
                startActivityForResult(new Intent(getContext(), AddressActivity.class).putExtra("from", "select"), 10086);
                break;
            case R.id.ll_alipay:
                // Turning Alipay or WeChat on turns the other off. The selected method decides type
                // (2 Alipay, 1 WeChat). Toggling one off falls back to 3 if the wallet is on,
                // otherwise 0.
                selectZhi = !selectZhi;
                if (selectZhi) {
                    type = 2;
                    selectWX = false;
                    binding.ivAlipay.setImageResource(R.mipmap.xuanzhong);
                    binding.ivWx.setImageResource(R.mipmap.weixuanzhong);
                } else {
                    if (selectYue){
                        type = 3;
                    }else {
                        type = 0;
                    }
                    binding.ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                }
                break;
            // The wallet sets type to 3 only when neither Alipay nor WeChat is on, so wallet plus
            // Alipay keeps type 2. Only this toggle calls getPrice, since only it changes the
            // balance deduction.
            case R.id.ll_wallet:
                selectYue = !selectYue;
                if (selectYue) {
                    binding.ivWallet.setImageResource(R.mipmap.xuanzhong);
                    if (!selectZhi && !selectWX){
                        type = 3;
                    }
                } else {
                    binding.ivWallet.setImageResource(R.mipmap.weixuanzhong);
                }
                getPrice();
                break;
            // Mirrors the Alipay case: turning WeChat on sets type 1 and clears Alipay.
            case R.id.ll_wx:
                selectWX = !selectWX;
                if (selectWX) {
                    type = 1;
                    selectZhi = false;
                    binding.ivAlipay.setImageResource(R.mipmap.weixuanzhong);
                    binding.ivWx.setImageResource(R.mipmap.xuanzhong);
                } else {
                    if (selectYue){
                        type = 3;
                    }else {
                        type = 0;
                    }
                    binding.ivWx.setImageResource(R.mipmap.weixuanzhong);
                }
                break;
            default:
        }
    }

    /**
     * 提交订单
     */
    private void startSubmit(int balance, String pwd) {
        // The address id is empty when no address loaded, and the request is not sent then.
        if (StringUtil.isEmpty(submitOrderBean.addressId)) {
            ToolsUtils.toast("请选择收货地址");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // balance is 1 on the wallet path and 0 otherwise, while type comes from the toggles.
        // Wallet plus Alipay therefore sends balance 1 with type 2.
        map.put("balance", balance);
        map.put("commodityNumber", orderInfoBean.goodsNumber);
        map.put("seckillId", orderInfoBean.seckillId);
        map.put("specId", orderInfoBean.specId);
        map.put("type", type);
        map.put("userAddressId", submitOrderBean.addressId);
        // Only the wallet path passes a password; it is sent AES-encrypted, with encryption set to
        // 1.
        if (!TextUtils.isEmpty(pwd)) {
            map.put("encryption", 1);
            map.put("balancePassword", AESUtil.encrypt(pwd));
        }
        if (!StringUtil.isEmpty(remark)){
            map.put("remark", remark);
        }
        // lat and lng are sent as whatever submitOrderBean holds.
        map.put("lat", submitOrderBean.lat);
        map.put("lng", submitOrderBean.lng);
        presenter.startSubmit(map);
    }

    /**
     * Routes by the returned type. Type 1 starts WeChat pay, whose result comes back through
     * EventBus, and type 2 starts Alipay with a callback. Any other value is treated as paid: the
     * success broadcast is sent and the success page opens.
     */
    @Override
    public void onSubmitSuccess(PayOrderBean bean) {
        if (isFinishing()) {
            return;
        }
        if (bean == null) {
            return;
        }
        orderNumber = bean.orderNumber;
        if (bean.type == 1) {
            //调起微信
            PayHelper.wechatPay(this, bean);
        } else if (bean.type ==2) {
            //调起支付宝
            aliPay(bean);
        } else {
            SendReceiverHelper.send(this, "flash_sale_order_success");
            //跳转到下单成功页
            JumpHelper.toSubmitOrderSuccess(this, 1, bean.orderNumber);
            finish();
        }
    }

    /**
     * Alipay success sends the same broadcast and opens the success page, while failure opens the
     * order list instead. Both close this screen.
     */
    private void aliPay(PayOrderBean bean) {
        PayHelper.aliPay(this, bean.data, new PayListener() {
            @Override
            public void onPaySuccess() {
                SendReceiverHelper.send(FlashSaleSubmitActivity.this, "flash_sale_order_success");
                //跳转到下单成功页
                JumpHelper.toSubmitOrderSuccess(FlashSaleSubmitActivity.this, 1, bean.orderNumber);
                finish();
            }

            @Override
            public void onPayError(Exception exception) {
                JumpHelper.toOrder(FlashSaleSubmitActivity.this, 1);
                finish();
            }
        });
    }

    /**
     * Only action 2 acts, opening the order list and closing this screen; other WeChat results
     * leave the screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWechatPay(CommonEvent event) {
        if (isFinishing()) {
            return;
        }
        if (event.action == 2) {
            JumpHelper.toOrder(this, 1);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_flash_sale_submit;
    }

    @Override
    protected int getTitleResId() {
        return R.string.reward_order_t1;
    }

    /**
     * True when any of the three payment flags is on.
     */
    private boolean checkPayWay() {
        return selectZhi || selectWX || selectYue;
    }

    /**
     * Handles the pick from the address list. The address rows switch on as soon as data is
     * present, even if the "dizhi" extra is missing. Only a present bean updates the id, shows the
     * address and reloads order info for it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10086 && data != null) {
            binding.llNoAddress.setVisibility(View.GONE);
            binding.llAddress.setVisibility(View.VISIBLE);
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("dizhi");
            if (addressBean != null) {
                submitOrderBean.addressId = addressBean.getId();
                binding.tvArea.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea());
                binding.tvAddress.setText(addressBean.getDetailed());
                binding.tvName.setText(addressBean.getName());
                binding.tvTel.setText(StringUtil.hidePhoneNum(addressBean.getTel()));
                presenter.requestOrderInfo(submitOrderBean);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Worked example: allPrice 100 and balance 30 with the wallet on give shijiyue 30 and payPrice
     * 70; with balance 150, shijiyue is 100 and payPrice 0. With the wallet off, shijiyue resets
     * to 0 after its text is set, the balance row hides, and payPrice stays 100.
     */
    public void getPrice() {
        // 订单信息尚未加载时无法计算
        if (orderInfoBean == null) {
            return;
        }
        if (allPrice > orderInfoBean.balance) {
            shijiyue = orderInfoBean.balance;
        } else {
            shijiyue = allPrice;
        }
        binding.tvPayYue.setText("-¥ " + DFUtils.compatGetNumPrice(shijiyue));
        payPrice = allPrice;
        if (selectYue) {
            payPrice -= shijiyue;
            binding.tvPayYue.setVisibility(View.VISIBLE);
        } else {
            shijiyue = 0;
            binding.tvPayYue.setVisibility(View.GONE);
        }
        // A negative payable amount is shown as 0.
        binding.tvPayPrice.setText(payPrice < 0 ? "0" : TextUtil.changTVsize(payPrice));

    }

    /**
     * With no address, the empty-address row shows and order info is still requested with an empty
     * id. A later submit is then stopped by the address check in startSubmit.
     */
    @Override
    public void onAddress(AddressBean addressBean) {
        if (addressBean != null) {
            binding.llNoAddress.setVisibility(View.GONE);
            binding.llAddress.setVisibility(View.VISIBLE);
            binding.tvArea.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea());
            binding.tvAddress.setText(addressBean.getDetailed());
            binding.tvName.setText(addressBean.getName());
            binding.tvTel.setText(StringUtil.hidePhoneNum(addressBean.getTel()));
            submitOrderBean.addressId = addressBean.getId();
            presenter.requestOrderInfo(submitOrderBean);
        } else {
            binding.llNoAddress.setVisibility(View.VISIBLE);
            binding.llAddress.setVisibility(View.GONE);
            submitOrderBean.addressId = "";
            presenter.requestOrderInfo(submitOrderBean);
        }
    }

    /**
     * Turns on keyboard handling for the window and, while the note popup is showing, forwards
     * each keyboard show or hide with its height to it.
     */
    @Override
    public void styleBar(Activity activity) {
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .setOnKeyboardListener((isPopup, keyboardHeight) -> {
                    if (beiZhuPop != null && beiZhuPop.isShow()) {
                        beiZhuPop.keyBoardPop(isPopup, keyboardHeight);
                    }
                })
                .init();
    }
}
