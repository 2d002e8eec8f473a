/*
 * Shows one lottery prize order, fetched by orderId, with toolbar title, action buttons and time
 * rows chosen by the order status. initData reads the two ids from the intent and requests the
 * detail; onOrderDetail redraws the screen on every answer. Reminder, confirm and delete send
 * orderNumber to the presenter, and confirm and delete also pass orderId.
 */
package com.velbevo.meipinxiu.activity.lottery;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarActivity;
import com.velbevo.meipinxiu.beans.lottery.LotteryOrderDetail;
import com.velbevo.meipinxiu.contract.LotteryContract;
import com.velbevo.meipinxiu.databinding.V2ActivityRewardOrderDetailBinding;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.presenter.impl.LotteryPresenterImpl;
import com.velbevo.meipinxiu.utils.StringUtil;

public class RewardOrderDetailActivity extends V2BaseToolBarActivity<V2ActivityRewardOrderDetailBinding, LotteryContract.LotteryPresenter> implements LotteryContract.LotteryView {
    private String orderNumber;
    private String orderId;

    @Override
    public LotteryContract.LotteryPresenter createPresenter() {
        return new LotteryPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_reward_order_detail;
    }

    @Override
    public void initData() {
        // orderNumber is used only by the reminder, confirm and delete actions, while orderId is
        // used for fetching and is also passed to confirm and delete.
        orderNumber = getIntent().getStringExtra("orderNumber");
        orderId = getIntent().getStringExtra("orderId");
        presenter.getOrderDetail(orderId);
    }

    @Override
    public void onOrderDetail(LotteryOrderDetail bean) {
        // Every status-specific view is hidden first because onOrderDetail runs again after a
        // confirm. Without this, the confirm and logistics views from status 3 would stay visible
        // once the order reaches status 4.
        binding.notify.setVisibility(View.GONE);
        binding.wuliu.setVisibility(View.GONE);
        binding.confirm.setVisibility(View.GONE);
        binding.delete.setVisibility(View.GONE);
        binding.sendLl.setVisibility(View.GONE);
        binding.receiveLl.setVisibility(View.GONE);
        Glide.with(this).load(bean.getPrizeImage()).into(binding.image);
        binding.name.setText(bean.getPrizeName());
        binding.orderNum.setText(bean.getOrderNumber());
        binding.rewardTime.setText("中奖时间：" + bean.getCreateTime());
        binding.orderTime.setText(bean.getCreateTime());
        binding.addressArea.setText(bean.getAddress());
        binding.addressName.setText(bean.getAddressDetails());
        // The recipient name is followed directly by the phone number as masked by
        // StringUtil.hidePhoneNum.
        binding.addressPhone.setText(bean.getName() + StringUtil.hidePhoneNum(bean.getTel()));
        // An empty remark leaves the remark view's layout text in place.
        if (!TextUtils.isEmpty(bean.getOrderRemark())) {
            binding.remark.setText(bean.getOrderRemark());
        }
        // Status 2 shows the reminder button, status 3 shows logistics, confirm and ship time, and
        // status 4 shows delete and receiving time. Any other status leaves all of these hidden
        // and the toolbar title unchanged.
        if (bean.getOrderStatus() == 2) {
            mToolbar.title.setText("待发货");
            binding.notify.setVisibility(View.VISIBLE);
            binding.notify.setOnClickListener(v -> presenter.reminderLotteryShipment(orderNumber));
        } else if (bean.getOrderStatus() == 3) {
            mToolbar.title.setText("待收货");
            binding.wuliu.setVisibility(View.VISIBLE);
            binding.wuliu.setOnClickListener(v -> JumpHelper.toWuLiu(this, bean.getLogisticsNumber()));
            binding.confirm.setVisibility(View.VISIBLE);
            // Once confirmation succeeds, the callback fetches the detail again, which re-enters
            // this method and redraws the screen for the new status.
            binding.confirm.setOnClickListener(v -> presenter.confirmLotteryOrder(orderNumber, orderId, () -> presenter.getOrderDetail(orderId)));
            binding.sendLl.setVisibility(View.VISIBLE);
            binding.sendTime.setText(bean.getShipTime());
        } else if (bean.getOrderStatus() == 4) {
            mToolbar.title.setText("已完成");
            binding.delete.setVisibility(View.VISIBLE);
            // The delete callback closes this screen.
            binding.delete.setOnClickListener(v -> presenter.deleteLotteryOrder(this, orderNumber, orderId, () -> finish()));
            binding.receiveLl.setVisibility(View.VISIBLE);
            binding.receiveTime.setText(bean.getReceivingTime());
        }
    }
}
