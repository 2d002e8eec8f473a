/*
 * Renders rows for ShouHouBean records: goods image, name, spec, shop name, price, struck-through
 * original price and quantity, then a status label and a set of action buttons chosen by outState.
 * The seven action views are registered as child-click targets, so the host's child-click listener
 * performs the actions while this adapter only decides which are visible. Each outState branch
 * sets every button's visibility because rows are recycled and keep whatever the previous item
 * left.
 */
package com.velbevo.meipinxiu.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ShouHouBean;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;

public class ShouHouAdapter extends BaseQuickAdapter<ShouHouBean, BaseViewHolder> {
    public ShouHouAdapter() {
        super(R.layout.ui_item_shouhou);
        // Registering these ids makes BaseQuickAdapter route taps on them to the item child-click
        // listener.
        addChildClickViewIds(R.id.tv_del, R.id.tv_cancel, R.id.tv_wuliu, R.id.tv_fahuo, R.id.tv_over, R.id.tv_look, R.id.tv_pingtai);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouHouBean item) {

        TextUtil.getImagePath(getContext(), item.goodsImg, (ImageView) helper.getView(R.id.iv_image), 2);
        helper.setText(R.id.tv_name, item.goodsName);
        helper.setText(R.id.tv_guige, item.specName);
        helper.setText(R.id.tv_shop_name, item.shopName);
        helper.setText(R.id.tv_price, TextUtil.changTVsize(item.price));

        TextView tvOldPrice = helper.getView(R.id.tv_old_Price);
        tvOldPrice.setText("¥" + DFUtils.getNumPrice(item.originalPrice));
        // setFlags replaces all paint flags with strike-through plus anti-alias, so the original
        // price is drawn crossed out.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//原价格显示类型
        helper.setText(R.id.tv_num, "x" + item.shoppingNumber);
        // The refund panel is hidden on every bind and only outState 4 shows it again, so a
        // recycled row does not keep it.
        helper.getView(R.id.ll_tui_success).setVisibility(View.GONE);

        // outState values 0 to 6 each set the status text and every button; any other value sets
        // neither, so status text and buttons stay as the previously bound item left them.
        if (item.outState == 0) {
            helper.setText(R.id.tv_status, "待审核");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pingtai).setVisibility(View.GONE);

        } else if (item.outState == 1) {
            helper.setText(R.id.tv_status, "待退货");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_over).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pingtai).setVisibility(View.GONE);
        } else if (item.outState == 2) {
            helper.setText(R.id.tv_status, "待退款");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            // In outState 2, tv_wuliu is shown only when type is 1.
            if (item.type == 1) {
                helper.getView(R.id.tv_wuliu).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            }
            helper.getView(R.id.tv_fahuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pingtai).setVisibility(View.GONE);
        } else if (item.outState == 3) {
            helper.setText(R.id.tv_status, "审核驳回");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
            // In outState 3, tv_pingtai is shown only when hasPlatform is 0; it is hidden in every
            // other state.
            if (item.hasPlatform == 0) {
                helper.getView(R.id.tv_pingtai).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_pingtai).setVisibility(View.GONE);
            }

        } else if (item.outState == 4) {
            helper.setText(R.id.tv_status, "已完成");
            helper.getView(R.id.tv_del).setVisibility(View.GONE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
            helper.getView(R.id.ll_tui_success).setVisibility(View.VISIBLE);
            // The panel text joins a fixed label, ¥ and item.price as it is, while the original
            // price above goes through DFUtils.getNumPrice.
            helper.setText(R.id.tv_tui_content, "原路返还¥" + item.price);
            helper.getView(R.id.tv_pingtai).setVisibility(View.GONE);
        } else if (item.outState == 5) {
            // outStates 5 and 6 show the same buttons, tv_del and tv_look, and differ only in
            // status text.
            helper.setText(R.id.tv_status, "已取消");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pingtai).setVisibility(View.GONE);
        } else if (item.outState == 6) {
            helper.setText(R.id.tv_status, "维权结束");
            helper.getView(R.id.tv_del).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_cancel).setVisibility(View.GONE);
            helper.getView(R.id.tv_wuliu).setVisibility(View.GONE);
            helper.getView(R.id.tv_fahuo).setVisibility(View.GONE);
            helper.getView(R.id.tv_over).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_pingtai).setVisibility(View.GONE);
        }
    }
}
