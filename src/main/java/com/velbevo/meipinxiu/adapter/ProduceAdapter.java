/*
 * Binds each product of an order into the ui_item_produce layout: image, name, spec, member price,
 * struck-through original price, quantity and a refund tag. It then picks which action buttons
 * show, by the from mode; mode 5 also reads orderType and orderStatus. Button taps are not handled
 * here; the ids are registered so the host's child click listener receives them.
 */
package com.velbevo.meipinxiu.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.OrderProduceBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;

/**
 * 订单下商品列表
 */
public class ProduceAdapter extends BaseQuickAdapter<OrderProduceBean, BaseViewHolder> {

    /**
     * Read on every bind. Values 1 through 5 each have a branch in convert; any other value leaves
     * the buttons as the layout or a recycled row left them.
     */
    private int from;
    /**
     * Only mode 5 reads this: 1, 2 and 3 allow the after-sales button, and anything else,
     * including the default 0, hides it.
     */
    private int orderStatus = 0;
    private String orderType;//订单类型

    /**
     * Refreshes every row, because the mode decides the buttons of all of them.
     */
    public void setFrom(int from) {
        this.from = from;
        notifyDataSetChanged();
    }

    /**
     * Unlike setFrom, this and setOrderType do not refresh, so call them before the data is set or
     * refresh afterwards; rows already bound keep the old value.
     */
    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Each registered id is a button whose tap reaches the host through the child click listener,
     * together with the row position.
     */
    public ProduceAdapter(int from) {
        super(R.layout.ui_item_produce);
        this.from = from;
        addChildClickViewIds(R.id.tv_again);
        addChildClickViewIds(R.id.tv_shop_car);
        addChildClickViewIds(R.id.tv_shouhou);
        addChildClickViewIds(R.id.tv_pingjia);
        addChildClickViewIds(R.id.tv_zhuiping);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderProduceBean item) {

        TextUtil.getImagePath(getContext(), item.specImage, (ImageView) holder.getView(R.id.iv_image), 2);
        holder.setText(R.id.tv_name, item.goodsName);
        holder.setText(R.id.tv_guige, item.specName);
        holder.setText(R.id.tv_price, TextUtil.changTVsize(item.memberPrice));
        TextView tv_old_Price = holder.getView(R.id.tv_old_Price);
        tv_old_Price.setText("¥" + DFUtils.getNumPrice(item.originalPrice));
        // setFlags replaces the paint's whole flag set rather than adding one flag.
        tv_old_Price.getPaint().setFlags(17); //中划线
        holder.setText(R.id.tv_num, "x" + item.shoppingNumber);

        //退款状态
        TextView refundTv = holder.getView(R.id.refund);
        // refund 0 hides the tag, 1 shows full refund, and every other value, such as 2, shows
        // partial refund.
        if (item.refund == 0) {
            refundTv.setVisibility(View.GONE);
        } else {
            refundTv.setVisibility(View.VISIBLE);
            if (item.refund == 1) {
                refundTv.setText("全部退款");
            } else {
                refundTv.setText("部分退款");
            }

        }

        // Mode 1 shows only the after-sales area: afterStatus 0 gives the apply button, 1 the
        // details button, and any other value hides the button and shows ll_no instead.
        if (from == 1) {
            //售后
            if (item.afterStatus == 0) {
                holder.getView(R.id.ll_no).setVisibility(View.GONE);
                holder.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_shouhou, "申请售后");
            } else if (item.afterStatus == 1) {
                holder.getView(R.id.ll_no).setVisibility(View.GONE);
                holder.setText(R.id.tv_shouhou, "售后详情");
                holder.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ll_no).setVisibility(View.VISIBLE);
                holder.setText(R.id.tv_shouhou, "售后详情");
                holder.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            }
            holder.getView(R.id.tv_pingtai).setVisibility(View.GONE);
            holder.getView(R.id.tv_shop_car).setVisibility(View.GONE);
            holder.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            holder.getView(R.id.tv_had_ping).setVisibility(View.GONE);
            holder.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            holder.getView(R.id.tv_again).setVisibility(View.GONE);
        } else if (from == 2) {
            holder.getView(R.id.tv_again).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_shop_car).setVisibility(View.GONE);
            holder.getView(R.id.tv_pingtai).setVisibility(View.GONE);
            holder.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            holder.getView(R.id.tv_had_ping).setVisibility(View.GONE);
            holder.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            holder.getView(R.id.ll_no).setVisibility(View.GONE);
            holder.getView(R.id.tv_shouhou).setVisibility(View.GONE);
        } else if (from == 3) {
            //评价
            holder.getView(R.id.tv_again).setVisibility(View.GONE);
            holder.getView(R.id.tv_shop_car).setVisibility(View.GONE);
            holder.getView(R.id.tv_pingtai).setVisibility(View.GONE);
            holder.getView(R.id.ll_no).setVisibility(View.GONE);
            holder.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            // commSts 0 shows the review button, 1 the follow-up review button and 2 the
            // already-reviewed label; any other value leaves these three as they were.
            if (item.commSts == 0) {
                holder.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
                holder.getView(R.id.tv_had_ping).setVisibility(View.GONE);
                holder.getView(R.id.tv_pingjia).setVisibility(View.VISIBLE);
            } else if (item.commSts == 1) {
                holder.getView(R.id.tv_zhuiping).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_had_ping).setVisibility(View.GONE);
                holder.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            } else if (item.commSts == 2) {
                holder.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
                holder.getView(R.id.tv_had_ping).setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            }
        } else if (from == 4) {
            // Mode 4 shows only tv_shop_car.
            holder.getView(R.id.tv_again).setVisibility(View.GONE);
            holder.getView(R.id.tv_shop_car).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_pingtai).setVisibility(View.GONE);
            holder.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            holder.getView(R.id.tv_had_ping).setVisibility(View.GONE);
            holder.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            holder.getView(R.id.ll_no).setVisibility(View.GONE);
            holder.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            holder.getView(R.id.tv_shop_car).setVisibility(View.VISIBLE);

        } else if (from == 5) {
            // Mode 5 hides ll_no first, then decides the cart and after-sales buttons from
            // orderType and orderStatus.
            holder.getView(R.id.tv_again).setVisibility(View.GONE);
            holder.getView(R.id.tv_shop_car).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_pingtai).setVisibility(View.GONE);
            holder.getView(R.id.tv_zhuiping).setVisibility(View.GONE);
            holder.getView(R.id.tv_had_ping).setVisibility(View.GONE);
            holder.getView(R.id.tv_pingjia).setVisibility(View.GONE);
            holder.getView(R.id.ll_no).setVisibility(View.GONE);

            Logger.e("orderTypeorderType:" + orderType);
            // The cart button is hidden only when orderType equals "7"; a null or empty orderType
            // keeps it visible, and the isEmpty test keeps equals from running on null.
            if (!TextUtils.isEmpty(orderType) && orderType.equals("7")) {
                holder.getView(R.id.tv_shop_car).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.tv_shop_car).setVisibility(View.VISIBLE);
            }

            // Example: orderStatus 2 with afterStatus 1 shows the details button; orderStatus 4
            // hides the after-sales button whatever afterStatus is, and ll_no stays hidden.
            if (orderStatus == 1 || orderStatus == 2 || orderStatus == 3) {
                holder.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                //售后
                if (item.afterStatus == 0) {
                    holder.getView(R.id.ll_no).setVisibility(View.GONE);
                    holder.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_shouhou, "申请售后");
                } else if (item.afterStatus == 1) {
                    holder.getView(R.id.ll_no).setVisibility(View.GONE);
                    holder.setText(R.id.tv_shouhou, "售后详情");
                    holder.getView(R.id.tv_shouhou).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.ll_no).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_shouhou, "售后详情");
                    holder.getView(R.id.tv_shouhou).setVisibility(View.GONE);
                }

            } else {
                holder.getView(R.id.tv_shouhou).setVisibility(View.GONE);
            }
        }
    }
}
