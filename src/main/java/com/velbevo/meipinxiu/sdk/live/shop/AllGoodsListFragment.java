/*
 * Shows a room's goods list with one pinned item lifted into a header card above the rest. Each
 * load goes through requestList: the first item that is both topped and status 1 fills the header
 * via updateHeadUI, the others go to the shared adapter, and the full list is then broadcast on
 * the in-to-out notify channel. Notify events for sale, purchase and sale-count changes reload the
 * list, so the fragment registers itself in initChildData and unregisters in onDestroy. Header
 * taps and row taps all go to the same listener set by instance.
 */
package com.velbevo.meipinxiu.sdk.live.shop;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velbevo.core.ext.span.TextSpan;
import com.velbevo.core.utils.Null;
import com.velbevo.core.utils.NumberUtil;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.databinding.LiveHeadShopCarHotSaleBinding;
import com.velbevo.meipinxiu.sdk.live.adapter.LiveGoodsLabelAdapter;

import io.velbevo.livecommon.LiveManager;
import io.velbevo.livecommon.core.LiveOptions;
import io.velbevo.livecommon.core.LivePresenter;
import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.listener.LiveNotifyChangeListener;
import io.velbevo.livecommon.model.LiveDataBean;
import io.velbevo.liveplay.view.LivePlayFun;
import io.ylim.kit.widget.FixedLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AllGoodsListFragment extends IShopCarGoodsListFragment implements LiveNotifyChangeListener {
    private LiveHeadShopCarHotSaleBinding head;

    @Override
    protected void initChildData() {
        // roomId comes from the arguments bundle written by instance; a fragment created without
        // that factory has no arguments here, and getArguments returns null.
        roomId = getArguments().getString("roomId");
        head = LiveHeadShopCarHotSaleBinding.inflate(getLayoutInflater());
        // The header is attached to the adapter before the first load, so the pinned card sits
        // above the item rows in the same recycler.
        adapter.addHeaderView(head.getRoot());

        // Paired with the removal in onDestroy, so the fragment stops receiving changes once it is
        // destroyed.
        LiveManager.addInToOutNotifyChangeListener(this);
        requestList();
    }

    @Override
    public void onChange(int key, HashMap<String, Object> map) {
        if (key == LivePlayFun.GoodsSaleType || key == LivePlayFun.PurchaseProducts) {
            requestList();
        }
        // A sale-count change both reloads the list and sets the badge from the map's "count"
        // entry. updateHeadUI also writes the badge from the goods, so whichever runs last decides
        // the shown value. A non-String "count" throws inside the try and is ignored, which leaves
        // only the reload.
        if (key == LivePlayFun.GoodsSaleCountType) {
            requestList();
            try {
                updateHeadcount(Null.compat((String) map.get("count"), "0"));
            } catch (Exception ignored) {
            }
        }
    }

    private void updateHeadcount(String count) {
        // A count equal to "0" after Null.compat hides the badge; "12" shows it as 热卖x12.
        if (Null.compat(count, "0").equals("0")) {
            head.countLl.setVisibility(View.GONE);
        } else {
            head.countLl.setVisibility(View.VISIBLE);
            head.count.setText("热卖x" + count);
        }
    }

    private void updateHeadUI(LiveDataBean.Goods goods) {
        // A detached fragment skips the update, so a list result that arrives after detaching does
        // not touch the header.
        if (isDetached()) return;
        if (goods != null) {
            head.root.setVisibility(View.VISIBLE);
            // Service labels get their own horizontal list, rebuilt with a new adapter on each
            // update. Tapping any label opens the same goods as tapping the card.
            if (goods.getServiceList().size() > 0) {
                head.labelRecycler.setLayoutManager(new FixedLinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
                head.labelRecycler.setVisibility(View.VISIBLE);
                LiveGoodsLabelAdapter liveGoodsLabelAdapter = new LiveGoodsLabelAdapter(goods.getServiceList());
                head.labelRecycler.setAdapter(liveGoodsLabelAdapter);

                liveGoodsLabelAdapter.setOnItemClickListener((adapter1, view, position) -> {
                    if (listener != null){
                        listener.onItem(goods);
                    }
                });
            } else {
                head.labelRecycler.setVisibility(View.GONE);
            }

            // With 3 ordered and 7 left this reads 已拍3，剩余7, and the badge takes the same ordered
            // count.
            head.payNumber.setText("已拍" + goods.getLiveOrderGoodsNumber() + "，剩余" + goods.getNumber());
            updateHeadcount(String.valueOf(goods.getLiveOrderGoodsNumber()));

            // The layer is shown once remaining stock is zero or below, and hidden while any stock
            // is left.
            if (goods.getNumber() > 0) {
                head.layerRl.setVisibility(View.GONE);
            } else {
                head.layerRl.setVisibility(View.VISIBLE);
            }

            // Glide is bound to the application instance rather than the fragment, so the load is
            // not tied to this fragment's lifecycle.
            Glide.with(BaseApp.getInstance()).load(goods.getPicUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(head.head);

            head.name.setText(goods.getName());

            head.price.setText(TextSpan.get()
                    .add(TextSpan.build("¥").textSize(11))
                    .add(TextSpan.build(NumberUtil.getPrice(goods.getLivePrice())).textSize(15))
                    .build());
            // Click handlers are replaced on every update so that they capture the current pinned
            // goods and not an earlier one.
            head.root.setOnClickListener(new LiveClickListener() {
                @Override
                protected void onViewClick(View v) {
                    if (listener != null) {
                        listener.onItem(goods);
                    }
                }
            });
            head.addCar.setOnClickListener(new LiveClickListener() {
                @Override
                protected void onViewClick(View v) {
                    if (listener != null) {
                        listener.onAddCar(goods);
                    }
                }
            });
            head.goShop.setOnClickListener(new LiveClickListener() {
                @Override
                protected void onViewClick(View v) {
                    if (listener != null) {
                        listener.onGoShop(goods);
                    }
                }
            });
        } else {
            // With no pinned goods the whole header is hidden, but the header view stays attached
            // to the adapter.
            head.root.setVisibility(View.GONE);
        }
    }

    private void requestList() {
        ((LivePresenter) presenter).getAppLiveGoodsList(roomId, "", "", list -> {
            // Example: if item 1 of three is the only one topped with status 1, the header shows
            // it and the adapter gets items 0 and 2. With no match, the header is hidden and the
            // adapter gets the list unchanged.
            int index = getTopGoodIndex(list);
            if (index != -1) {
                updateHeadUI(list.get(index));
                List<LiveDataBean.Goods> showList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    LiveDataBean.Goods item = list.get(i);
                    if (i != index) {
                        showList.add(item);
                    }
                }
                adapter.setNewInstance(showList);
            } else {
                updateHeadUI(null);
                adapter.setNewInstance(list);
            }

            // The broadcast carries the whole list under key "list", pinned item included.
            HashMap<String, Object> map = new HashMap<>();
            map.put("list", list);
            LiveOptions.getInToOutNotifyChange().onChange(LiveGoodsDetailPop.GoodsDataChange, map);
        });
    }

    /**
     * Returns the first index whose topping and status are both 1, or -1. A later match is never
     * promoted.
     */
    private int getTopGoodIndex(List<LiveDataBean.Goods> list) {
        for (int index = 0; index < list.size(); index++) {
            if (list.get(index).getTopping() == 1 && list.get(index).getStatus() == 1) {
                return index;
            }
        }
        return -1;
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy closes the listener pairing begun in initChildData.
        LiveManager.removeInToOutNotifyChangeListener(this);
        super.onDestroy();
    }

    /**
     * Builds the fragment with its click listener and room id. The listener is set as a plain
     * field, so only roomId travels in the arguments.
     */
    public static AllGoodsListFragment instance(OnClickListener listener, String roomId) {
        AllGoodsListFragment fragment = new AllGoodsListFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
