/*
 * Shows a won prize's order and submits it with a delivery address and a remark. initData reads
 * the order number and id from the intent, asks the presenter for the default address and the
 * order detail, and wires the address, remark and submit rows. The address comes from either the
 * default-address callback or the picker's result, and both go through updateAddress, which sets
 * addressId. Submitting is refused while addressId is empty. The remark popup is kept in a field
 * so the keyboard listener set up in toolbarCreate can move it.
 */
package com.velbevo.meipinxiu.activity.lottery;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.velbevo.core.bean.AddressBean;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarActivity;
import com.velbevo.meipinxiu.beans.lottery.LotteryOrderDetail;
import com.velbevo.meipinxiu.contract.LotteryContract;
import com.velbevo.meipinxiu.databinding.V2ActivityRewardSubmitOrderBinding;
import com.velbevo.meipinxiu.dialog.BeiZhuPop;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.presenter.impl.LotteryPresenterImpl;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;

public class RewardSubmitActivity extends V2BaseToolBarActivity<V2ActivityRewardSubmitOrderBinding, LotteryContract.LotteryPresenter> implements LotteryContract.LotteryView {

    /**
     * Set only by updateAddress when it gets a non-null bean. Until then it stays null and
     * submission is blocked.
     */
    private String addressId;
    private String orderNumber;
    private String orderId;
    private BeiZhuPop beiZhuPop;


    @Override
    public void initData() {
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderId = getIntent().getStringExtra("orderId");
        // Request code 100 must match the check in onActivityResult, or the chosen address is
        // ignored.
        binding.addressLl.setOnClickListener(view -> JumpHelper.toSelectAddressActivity(this, 100));
        binding.remarkLl.setOnClickListener(view -> {
            // A new popup is built on each tap, prefilled with the current remark text. Its
            // callback writes the edited text back to the remark view, and that view's text is
            // what gets submitted.
            beiZhuPop = new BeiZhuPop(getContext(), binding.remark.getText().toString(), s -> binding.remark.setText(s));
            // moveUpToKeyboard(false) leaves repositioning to the keyboard listener in
            // toolbarCreate, which calls keyBoardPop while the popup is showing.
            new XPopup.Builder(getContext())
                    .isViewMode(true)
                    .moveUpToKeyboard(false)
                    .asCustom(beiZhuPop).show();
        });
        // The result goes through updateAddress, so a null default address leaves addressId and
        // the address fields untouched.
        presenter.getDefaultAddress(this::updateAddress);
        presenter.getOrderDetail(orderId);
        binding.submitOrder.setOnClickListener(view -> {
            if (TextUtils.isEmpty(addressId)) {
                ToolsUtils.toast("请选择收货地址");
                return;
            }
            presenter.commitLotteryOrder(addressId, orderNumber, binding.remark.getText().toString(), orderId);
        });
    }

    @Override
    public void onOrderCommitSuccess() {
        finish();
    }

    @Override
    public void onOrderDetail(LotteryOrderDetail detail) {
        Glide.with(this).load(detail.getPrizeImage()).into(binding.image);
        binding.name.setText(detail.getPrizeName());
        binding.orderNum.setText(detail.getOrderNumber());
        // The same create time fills both the prize time, with its label prefix, and the order
        // time.
        binding.rewardTime.setText("中奖时间：" + detail.getCreateTime());
        binding.orderTime.setText(detail.getCreateTime());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A result without data is skipped, and a missing "dizhi" extra
        // gives null, which updateAddress ignores.
        if (requestCode == 100 && data != null) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("dizhi");
            updateAddress(addressBean);
        }
    }

    private void updateAddress(AddressBean addressBean) {
        if (addressBean != null) {
            addressId = addressBean.getId();
            binding.addressArea.setVisibility(View.VISIBLE);
            binding.addressArea.setText(addressBean.getProvince() + addressBean.getCity() + addressBean.getArea());
            binding.addressName.setText(addressBean.getDetailed());
            binding.addressPhone.setVisibility(View.VISIBLE);
            // The name is joined directly to the phone number after it passes through
            // StringUtil.hidePhoneNum, with no separator.
            binding.addressPhone.setText(addressBean.getName() + StringUtil.hidePhoneNum(addressBean.getTel()));
            Logger.e("=======address:" + addressBean.toString() + "");
        }

    }

    @Override
    protected void toolbarCreate() {
        super.toolbarCreate();
        // When immersionBar is null, no keyboard listener is set and the remark popup is never
        // moved.
        if (immersionBar != null) {
            immersionBar.keyboardEnable(true).setOnKeyboardListener((keyboardShown, keyboardHeight) -> {
                if (beiZhuPop != null && beiZhuPop.isShow()) {
                    beiZhuPop.keyBoardPop(keyboardShown, keyboardHeight);
                }
            }).init();
        }
    }

    @Override
    public LotteryContract.LotteryPresenter createPresenter() {
        return new LotteryPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_reward_submit_order;
    }

    @Override
    protected int getTitleResId() {
        return R.string.reward_order_t1;
    }
}
