/*
 * Binds the goods of one shop group in the cart and handles quantity and spec changes from the row
 * itself. Each row shows selection, image, an optional activity strip, stock, a title with a
 * seckill or live badge, spec, price, old price and count. The count dialog, the minus button and
 * the plus button update the item, then post a type 6 BaseNoticeBean on the default EventBus
 * carrying cart id, spec id, the new count, parentPos and shopId. A spec change posts a GuiGeBean
 * instead. Selection and opening details go through child-click ids.
 */
package com.velbevo.meipinxiu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.ext.span.core.Span;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ImageZhuanActivity;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.GoodsBean;
import com.velbevo.meipinxiu.beans.GuiGeBean;
import com.velbevo.meipinxiu.dialog.ChangeGuiPop;
import com.velbevo.meipinxiu.dialog.InputNumberDialog;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.widget.text.GlideSpannable;

import org.greenrobot.eventbus.EventBus;

public class CarProduceAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Index of this shop group in the outer cart list, copied into every quantity notice as
     * itemPosition.
     */
    private int parentPos;
    /**
     * Copied into every quantity notice, naming the shop these goods belong to.
     */
    private String shopId;

    public CarProduceAdapter(int parentPos, String shopId){
        super(R.layout.ui_item_car_produce);
        this.parentPos = parentPos;
        this.shopId = shopId;
        // The selection frame, image and name go to the host's child-click callback; the other
        // controls set their own listeners during bind.
        addChildClickViewIds(R.id. iv_select_fl, R.id.iv_image,R.id.tv_name);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean item) {
        ImageView ivSelect = helper.getView(R.id.iv_select);

        // The flag is only read here, never changed; both branches set the icon because rows are
        // recycled.
        if(item.isSelect){
            ivSelect.setImageResource(R.mipmap.carselect1);
        }else {
            ivSelect.setImageResource(R.mipmap.carselect0);
        }

        TextUtil.getImagePath(getContext(), item.goodsImage, (ImageView) helper.getView(R.id.iv_image),2);

        // The activity strip shows only when activeLabel is non-empty by StringUtil.isEmpty, with
        // activeValue as its content.
        if (!StringUtil.isEmpty(item.activeLabel)){
            helper.getView(R.id.ll_huodong).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_huonong_name,item.activeLabel);
            helper.setText(R.id.tv_huodong_content,item.activeValue);
        }else {
            helper.getView(R.id.ll_huodong).setVisibility(View.GONE);
        }

        // The same stock field caps the plus button below.
        helper.setText(R.id.tv_kucun,"库存"+item.number);

        TextView title = helper.getView(R.id.tv_name);
        // The seckill badge wins: skillFlag 1 takes this branch even when a live id is also set.
        if (item.skillFlag == 1) {
            // The badge is 35dp by 13dp with a 2dp gap after it, and taps anywhere on the title
            // text go to the adapter's item click listener.
            Span.with()
                    .add(Span.build(new GlideSpannable(title, R.mipmap.ic_miaosha_logo_small)
                            .setMarginHorizontal(0, ScreenUtil.dip2px(BaseApp.getInstance(), 2.0F))
                            .setDrawableSize(BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_35),
                                    BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_13))))
                    .add(Span.build(item.goodsName))
                    .totalClickListener((widget, totalText) -> {
                        // The index is looked up at tap time, not captured at bind, so it follows
                        // the item if rows have moved. A missing listener or missing item makes
                        // the tap do nothing, and any exception is swallowed.
                        try {
                            if (getOnItemClickListener() != null && getData() != null &&
                                    getData().contains(item)) {
                                getOnItemClickListener()
                                        .onItemClick(this, helper.itemView, getData().indexOf(item));
                            }
                        } catch (Exception e) {
                        }
                    })
                    .into(title);
        } else if (!TextUtils.isEmpty(item.getLiveId())){
            // Same as the seckill case, but with the live badge at 29dp wide; used when there is a
            // live id and no seckill flag.
            Span.with()
                    .add(Span.build(new GlideSpannable(title, R.mipmap.ic_live_shop_goods_type)
                            .setMarginHorizontal(0, ScreenUtil.dip2px(BaseApp.getInstance(), 2.0F))
                            .setDrawableSize(BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_29),
                                    BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_13))))
                    .add(Span.build(item.goodsName))
                    .totalClickListener((widget, totalText) -> {
                        try {
                            if (getOnItemClickListener() != null && getData() != null &&
                                    getData().contains(item)) {
                                getOnItemClickListener()
                                        .onItemClick(this, helper.itemView, getData().indexOf(item));
                            }
                        } catch (Exception e) {
                        }
                    })
                    .into(title);
        }else {
            // Plain title for goods with neither a seckill flag nor a live id.
            title.setText(item.goodsName);
        }

        helper.setText(R.id.tv_guige,item.specName);
        helper.setText(R.id.tv_price,  TextUtil.changTVsize(item.price));
        TextView tvOldPrice = helper.getView(R.id.tv_old_Price);
        // The struck-through old price shows only for a positive value; 0 or below clears the
        // text.
        if (item.specUnderlinedPrice > 0) {
            tvOldPrice.setText("¥" + DFUtils.getNumPrice(item.specUnderlinedPrice));
            TextPaint paint = tvOldPrice.getPaint();
            // setFlags replaces the paint's whole flag set with strike-through plus anti-alias.
            paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvOldPrice.setText("");
        }
        // The count comes from goodsNumber; the handlers below change both the item and this text.
        helper.setText(R.id.tv_num,""+item.goodsNumber);

        helper.getView(R.id.tv_guang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Item types 2 to 6 each open ImageZhuanActivity with a title and area type; any
                // other type does nothing. Example: type 4 opens it with area type 7.
                if(item.type == 2){
                    getContext().startActivity(new Intent(getContext(), ImageZhuanActivity.class).putExtra("title","减免专区").putExtra("type",6).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }else if(item.type == 3){
                    getContext().startActivity(new Intent(getContext(), ImageZhuanActivity.class).putExtra("title","买赠专区").putExtra("type",2).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }else if(item.type == 4){
                    getContext().startActivity(new Intent(getContext(), ImageZhuanActivity.class).putExtra("title","清仓专区").putExtra("type",7).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }else if(item.type == 5){
                    getContext().startActivity(new Intent(getContext(), ImageZhuanActivity.class).putExtra("title","打折专区").putExtra("type",3).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }else if(item.type == 6){
                    getContext().startActivity(new Intent(getContext(), ImageZhuanActivity.class).putExtra("title","新人专享").putExtra("type",1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        });

        helper.getView(R.id.tv_guige).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spec picker cannot be closed by back or by an outside touch; of its three
                // callbacks, only confirm does anything here.
                new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .asCustom(new ChangeGuiPop(getContext(), item, new ChangeGuiPop.OnConfirmListener() {

                            @Override
                            public void onClickfirm(GuiGeBean guiGeBean) {
                                // The chosen spec is tagged with this row's cart id before it is
                                // posted, so the receiver can match it to a cart entry.
                                guiGeBean.carId = item.carId;
                                EventBus.getDefault().post(guiGeBean);
                            }

                            @Override
                            public void onAddCar(GuiGeBean guiGeBean, int num) {

                            }

                            @Override
                            public void onBuy(GuiGeBean guiGeBean, int num) {

                            }
                        })).show();
            }
        });

        helper.getView(R.id.tv_num).setOnClickListener(v -> {
            // The dialog is built on the activity reported current by ActivityManager, not on this
            // adapter's context.
            final Activity activity = ActivityManager.getAppInstance().currentActivity();
            // The dialog is passed the current count, stock, minimum purchase and limit. On
            // confirm it stores the number, posts the notice and updates the shown count.
            new InputNumberDialog(activity, item.goodsNumber, item.number, item.purchase,item.limits, number -> {
                item.goodsNumber = number;

                BaseNoticeBean info = new BaseNoticeBean();
                info.type = 6;
                info.id = item.carId;
                info.specId = item.specId;
                info.content = "" + item.goodsNumber;
                info.itemPosition = parentPos;
                info.shopId = shopId;

                EventBus.getDefault().post(info);
                helper.setText(R.id.tv_num,""+item.goodsNumber);
            }).show();
        });

        helper.getView(R.id.iv_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Minus subtracts one eachIncrease step. If the result falls below purchase, the
                // count is reset to purchase, a toast shows and no notice is posted. Example:
                // count 3, step 2, minimum 2 gives 1 < 2, so the count becomes 2.
                item.goodsNumber = item.goodsNumber - item.eachIncrease;
                if(item.goodsNumber < item.purchase){
                    item.goodsNumber = item.purchase;
                    ToolsUtils.toast("该商品最少"+item.purchase+"件起购");
                }else {
                    BaseNoticeBean info = new BaseNoticeBean();
                    info.type = 6;
                    info.id = item.carId;
                    info.specId = item.specId;
                    info.content = "" + item.goodsNumber;
                    info.itemPosition = parentPos;
                    info.shopId = shopId;

                    EventBus.getDefault().post(info);
                    helper.setText(R.id.tv_num,""+item.goodsNumber);
                }
            }
        });

        helper.getView(R.id.iv_jia).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus checks stock before changing anything. Example: count 8, step 3, stock 10
                // gives 11 > 10, so only the toast shows and the count stays 8.
                if(item.goodsNumber + item.eachIncrease > item.number){
                    ToolsUtils.toast("库存不足");
                }else {

                    item.goodsNumber = item.goodsNumber + item.eachIncrease;

                    // A limit of 0 means no limit. Above a non-zero limit the count is clamped to
                    // the limit and no notice is posted. Example: limit 5, count 4, step 2 gives 6
                    // > 5, so the count becomes 5.
                    if(item.limits != 0 && item.goodsNumber > item.limits){
                        item.goodsNumber = item.limits;
                        ToolsUtils.toast("该商品最多限购"+item.limits+"件");
                    }else {
                        BaseNoticeBean info = new BaseNoticeBean();
                        info.type = 6;
                        info.id = item.carId;
                        info.specId = item.specId;
                        info.content = "" + item.goodsNumber;
                        info.itemPosition = parentPos;
                        info.shopId = shopId;

                        EventBus.getDefault().post(info);
                        helper.setText(R.id.tv_num,""+item.goodsNumber);
                    }
                }
            }
        });


        // The divider is hidden only under the last row; both branches set it because rows are
        // recycled.
        if(helper.getAdapterPosition() == getData().size()-1){
            helper.getView(R.id.view_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
