/*
 * Binds each shop row of a cart list: the shop name, a shop-level select icon and a nested
 * vertical list of that shop's goods shown by a CarProduceAdapter. Selection lives on the beans
 * themselves, in ShopCarBean.isSelect and each GoodsBean.isSelect. Toggling one goods item
 * recomputes the shop flag through isShopSelect, toggling the shop icon sets every goods item to
 * match, and either path posts a type-1 BaseNoticeBean on the default EventBus. The payload
 * overload of convert only redraws the select icon, and notify replaces one shop row with a fresh
 * bean matched by shopId.
 */
package com.velbevo.meipinxiu.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ShopActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.GoodsBean;
import com.velbevo.meipinxiu.beans.ShopCarBean;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.network.Null;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarBean, BaseViewHolder> {
    public ShopCarAdapter() {
        super(R.layout.ui_item_shopcar);
    }

    /**
     * Partial refresh: redraws only the shop select icon from item.isSelect and leaves the name,
     * click handlers and nested goods list as they were bound.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopCarBean item, List<?> payloads) {
        super.convert(helper, item, payloads);
        ImageView select = helper.getView(R.id.iv_select);
        if (item.isSelect) {
            select.setImageResource(R.mipmap.carselect1);
        }else{
            select.setImageResource(R.mipmap.carselect0);
        }
    }

    /**
     * Full bind: a new CarProduceAdapter and new listeners are made on every bind, so each handler
     * captures this row's item and its select ImageView.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopCarBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        ImageView select = helper.getView(R.id.iv_select);
        if (item.isSelect) {
            select.setImageResource(R.mipmap.carselect1);
        }else{
            select.setImageResource(R.mipmap.carselect0);
        }
        helper.setText(R.id.tv_name, item.shopName);
        helper.getView(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id", item.shopId));
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The child adapter is built with this row's binding position and shop id.
        CarProduceAdapter carProduceAdapter = new CarProduceAdapter(helper.getBindingAdapterPosition(), item.shopId);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(carProduceAdapter);

        carProduceAdapter.addData(Null.compatNullList(item.extendsList));
        carProduceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_image:
                        // Tapping a goods image opens a one-image preview that starts at index 0.
                        GoodsBean goodsBean = carProduceAdapter.getData().get(position);
                        ArrayList<String> list = new ArrayList<>();
                        list.add(goodsBean.getGoodsImage());
                        JumpHelper.toBigImagePreview(getContext(), 0, list);
                        break;
                    case R.id.iv_select_fl:
                        // Flips the tapped goods item's flag, then derives the shop flag: the shop
                        // becomes selected only when every goods bean in item.extendsList is
                        // selected. For example, with three goods and two already selected,
                        // selecting the third selects the shop, while deselecting any goods always
                        // clears it.
                        carProduceAdapter.getData().get(position).isSelect = !carProduceAdapter.getData().get(position).isSelect;
                        if (carProduceAdapter.getData().get(position).isSelect) {
                            //判断是否所有商品都选中，都选中的话商铺也选中
                            if (isShopSelect(item.extendsList)) {//全部选中
                                select.setImageResource(R.mipmap.carselect1);
                                item.isSelect = true;
                            } else {
                                item.isSelect = false;
                                select.setImageResource(R.mipmap.carselect0);
                            }
                        } else {
                            item.isSelect = false;
                            select.setImageResource(R.mipmap.carselect0);
                        }
                        // Only the tapped goods row is redrawn; the shop icon was already set
                        // directly above, so the outer row needs no refresh.
                        carProduceAdapter.notifyItemChanged(position);
                        // A type-1 BaseNoticeBean is posted after every selection change so
                        // EventBus subscribers can react.
                        BaseNoticeBean baseNoticeBean1 = new BaseNoticeBean();
                        baseNoticeBean1.type = 1;
                        EventBus.getDefault().post(baseNoticeBean1);
                        break;
                    case R.id.tv_name:
                        GoodsBean bean = carProduceAdapter.getData().get(position);
                        if (bean == null) return;
                        // Goods with skillFlag 1 open the flash-sale detail; any other value opens
                        // DetailsActivity with the goods id.
                        if (bean.skillFlag == 1) {
                            //秒杀
                            JumpHelper.toFlashSaleDetailWithList(getContext(), bean.goodsId);
                        } else {
                            getContext().startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id", bean.goodsId));
                        }
                        break;
                    default:

                }
            }

        });

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling the shop copies its new state to every goods item in the child adapter,
                // then redraws the whole nested list and posts the same type-1 event as a
                // single-goods toggle.
                item.isSelect = !item.isSelect;
                if (item.isSelect) {
                    for (int i = 0; i < carProduceAdapter.getData().size(); i++) {
                        carProduceAdapter.getData().get(i).isSelect = true;
                    }
                    select.setImageResource(R.mipmap.carselect1);
                    carProduceAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < carProduceAdapter.getData().size(); i++) {
                        carProduceAdapter.getData().get(i).isSelect = false;
                    }
                    select.setImageResource(R.mipmap.carselect0);
                    carProduceAdapter.notifyDataSetChanged();
                }
                BaseNoticeBean baseNoticeBean1 = new BaseNoticeBean();
                baseNoticeBean1.type = 1;
                EventBus.getDefault().post(baseNoticeBean1);
            }
        });

    }


    /**
     * @description 判断店铺内的商品是否都被选中
     */
    public boolean isShopSelect(ArrayList<GoodsBean> extendsList) {
        // Starts true and clears on any unselected bean without stopping early, so the result is
        // true only if every bean is selected; an empty list returns true.
        boolean isSelect = true;

        for (int i = 0; i < extendsList.size(); i++) {
            if (!extendsList.get(i).isSelect) {
                isSelect = false;
            }
        }
        return isSelect;
    }

    /**
     * Does nothing when shopId is empty or no bean in data has that id; otherwise the first row
     * with the same shopId is replaced by the new bean and the whole list is refreshed. For
     * example, notify("7", fresh) swaps the row whose shopId is "7" for fresh's shop "7".
     */
    public void notify(String shopId, List<ShopCarBean> data) {
        if (TextUtils.isEmpty(shopId)) return;
        ShopCarBean shopCarBean = getShopWithId(shopId, data);
        if (shopCarBean == null) return;
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).shopId.equals(shopCarBean.shopId)) {
                getData().set(i, shopCarBean);
                notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Returns the first bean in data whose shopId equals shopId, skipping beans with an empty
     * shopId, or null when none match.
     */
    private ShopCarBean getShopWithId(String shopId, List<ShopCarBean> data) {
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.isEmpty(data.get(i).shopId)) continue;
            if (data.get(i).shopId.equals(shopId)) {
                return data.get(i);
            }
        }
        return null;
    }
}
