/*
 * Renders each order as a card with the shop name, a status label, and action buttons chosen by
 * the order's status code, plus a nested list of its products. Button taps reach the host through
 * the child click ids registered in the constructor, so the host's child click listener decides
 * what each action does. Tapping a product row opens OrderInfoActivity with this adapter's type
 * and the order id.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.OrderInfoActivity;
import com.velbevo.meipinxiu.presenter.OrderBean;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, BaseViewHolder> {
    /**
     * This value is passed unchanged to OrderInfoActivity as the "type" extra when a product row
     * is tapped. It does not change how the card itself is drawn.
     */
    public int type;

    public OrderAdapter(int type) {
        super(R.layout.ui_item_order);
        this.type = type;
        // Registering these ids makes taps on the action buttons reach the host's child click
        // listener along with the row position. A button whose id is not listed here would not be
        // reported, even if it were visible.
        addChildClickViewIds(R.id.tv_del, R.id.tv_cancel, R.id.tv_shouhou, R.id.tv_tixing, R.id.tv_wuliu, R.id.tv_pingjia, R.id.tv_zhuiping,
                R.id.tv_pay, R.id.tv_shouhuo, R.id.tv_again);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderBean item) {
        helper.setText(R.id.tv_name, item.shopName);
        // The notice strip is hidden before the status branch, so no status code ever shows it.
        helper.getView(R.id.ll_notice).setVisibility(View.GONE);
        // Each status branch sets the label and sets the visibility of all ten buttons. This is
        // needed because rows are recycled, and a button left untouched would keep the state of
        // whichever order was bound before. A code outside 0 to 6 matches no branch, so its label
        // and buttons keep those recycled values. Status 0, awaiting payment, shows only cancel
        // and pay.
        if (item.orderStatus == 0) {//待支付
            helper.setText(R.id.tv_status, "待支付");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.GONE);
        } else if (item.orderStatus == 1) {//待发货
            helper.setText(R.id.tv_status, "待发货");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tixing).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.GONE);
        } else if (item.orderStatus == 2) {//待收货
            helper.setText(R.id.tv_status, "待收货");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_again).setVisibility(View.GONE);
            helper.getView(R.id.ll_notice).setVisibility(View.GONE);
        } else if (item.orderStatus == 3) {//已完成
            helper.setText(R.id.tv_status, "已完成");
            // For a completed order, commSts decides only whether the review button appears.
            // Delete, after-sales and buy-again show either way.
            if (item.commSts) {
                helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
                helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
                helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
                helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
                helper.getView(R.id.tv_pay).setVisibility(View.GONE);
                helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
                helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
            }

        } else if (item.orderStatus == 4) {//已取消
            // Status 4, cancelled, and status 5, closed, show the same two buttons, delete and
            // buy-again. They differ only in the label text.
            helper.setText(R.id.tv_status, "已取消");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
        } else if (item.orderStatus == 5) {//交易关闭
            helper.setText(R.id.tv_status, "交易关闭");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility((View.GONE));
            helper.getView(R.id.tv_tixing).setVisibility((View.GONE));
            helper.getView(R.id.tv_wuliu).setVisibility((View.GONE));
            helper.getView(R.id.tv_pingjia).setVisibility((View.GONE));
            helper.getView(R.id.tv_zhuiping).setVisibility((View.GONE));
            helper.getView(R.id.tv_pay).setVisibility((View.GONE));
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
        } else if (item.orderStatus == 6) {//交易成功
            helper.setText(R.id.tv_status, "交易成功");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            helper.getView(R.id.tv_tixing).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            // In status 6, successful, the review button follows commSts as it does in status 3:
            // true shows it and false hides it. Unlike status 3, after-sales stays hidden.
            if (item.commSts) {
                helper.getView(R.id.tv_pingjia).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            }
            helper.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            helper.getView(R.id.tv_pay).setVisibility(View.GONE);
            helper.getView(R.id.tv_shouhuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_again).setVisibility(View.VISIBLE);
        }
        // The nested product list gets a new layout manager and adapter on every bind, so no
        // product state carries over between recycled rows. Type 1 makes OrderProduceAdapter hide
        // each product's own after-sales button.
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        OrderProduceAdapter adapter = new OrderProduceAdapter(1);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // addData appends item.list to the new, empty adapter, so the nested list holds exactly
        // this order's products.
        adapter.addData(item.list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // FLAG_ACTIVITY_NEW_TASK is set because getContext() may not be an Activity, and
                // starting an activity from a non-Activity context requires that flag. Every
                // product row of the same order opens the same order id, and the tapped position
                // is ignored.
                getContext().startActivity(new Intent(getContext(), OrderInfoActivity.class).
                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("type", type).putExtra("id", item.id));
            }
        });
    }
}
