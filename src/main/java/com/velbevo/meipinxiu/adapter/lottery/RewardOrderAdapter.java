/*
 * Lists lottery prize orders with load-more paging, showing each prize's image, name, win time,
 * status label and the action buttons for that status. Status codes 1 to 4 each select one label
 * and one set of buttons; any other code shows no label and no buttons. Taps on the five buttons
 * are reported as child clicks. After acting on a tap, the host can call updateOrderStatus to
 * change the status in place and redraw, or use getPosition to find an order's row.
 */
package com.velbevo.meipinxiu.adapter.lottery;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.lottery.LotteryOrder;

public class RewardOrderAdapter extends BaseQuickAdapter<LotteryOrder, BaseViewHolder> implements LoadMoreModule {

    public RewardOrderAdapter() {
        super(R.layout.v2_item_flash_sale_order);
        addChildClickViewIds(R.id.notify, R.id.wuliu, R.id.delete, R.id.confirm, R.id.receive);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LotteryOrder item) {
        ShapeableImageView image = helper.getView(R.id.image);
        Glide.with(image).load(item.getPrizeImage()).into(image);

        TextView name = helper.getView(R.id.name);
        name.setText(item.getPrizeName());

        TextView time = helper.getView(R.id.time);
        time.setText("中奖时间：" + item.getCreateTime());

        TextView status = helper.getView(R.id.status);

        MaterialButton notify = helper.getView(R.id.notify);
        MaterialButton send = helper.getView(R.id.wuliu);
        MaterialButton delete = helper.getView(R.id.delete);
        MaterialButton confirm = helper.getView(R.id.confirm);
        MaterialButton mReceive = helper.getView(R.id.receive);

        // Every branch sets the visibility of all five buttons because rows are recycled, and an
        // untouched button would keep an earlier order's state. Code 1 shows only the receive
        // button.
        if (item.getOrderStatus() == 1) {
            //待领取
            status.setTextColor(Color.parseColor("#E90606"));
            status.setText("待领取");
            mReceive.setVisibility(View.VISIBLE);
            notify.setVisibility(View.GONE);
            send.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
        } else if (item.getOrderStatus() == 2) {
            status.setTextColor(Color.parseColor("#E90606"));
            status.setText("待发货");
            notify.setVisibility(View.VISIBLE);
            send.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            mReceive.setVisibility(View.GONE);
        } else if (item.getOrderStatus() == 3) {
            status.setTextColor(Color.parseColor("#E90606"));
            status.setText("待收货");
            send.setVisibility(View.VISIBLE);
            confirm.setVisibility(View.VISIBLE);
            notify.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            mReceive.setVisibility(View.GONE);
        } else if (item.getOrderStatus() == 4) {
            // Completed orders switch to a grey label and offer only delete.
            status.setTextColor(Color.parseColor("#949697"));
            status.setText("已完成");
            delete.setVisibility(View.VISIBLE);
            notify.setVisibility(View.GONE);
            send.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            mReceive.setVisibility(View.GONE);
        } else {
            // Unknown codes clear the label text but leave its colour as it was.
            status.setText("");
            delete.setVisibility(View.GONE);
            notify.setVisibility(View.GONE);
            send.setVisibility(View.GONE);
            confirm.setVisibility(View.GONE);
            mReceive.setVisibility(View.GONE);
        }
    }

    /**
     * Changes every entry with a matching id, not just the first, then rebinds all rows so the
     * buttons follow the new status. If no id matches, the data is unchanged but the list still
     * redraws.
     */
    public void updateOrderStatus(String orderId, int status) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getOrderId().equals(orderId)) {
                getData().get(i).setOrderStatus(status);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first matching order, or -1 when none matches, so an empty list
     * always gives -1.
     */
    public int getPosition(String orderId) {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).getOrderId().equals(orderId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Provides the load-more helper the library attaches because this adapter implements
     * LoadMoreModule.
     */
    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(baseQuickAdapter);
    }
}
