/*
 * Lists a room's goods filtered by one class id, with no header card. It reloads on the same sale
 * and purchase notify events as the all-goods list, but it ignores sale-count changes and
 * broadcasts nothing. Results go straight into the shared adapter.
 */
package com.velbevo.meipinxiu.sdk.live.shop;

import android.os.Bundle;

import io.velbevo.livecommon.LiveManager;
import io.velbevo.livecommon.core.LivePresenter;
import io.velbevo.livecommon.listener.LiveNotifyChangeListener;
import io.velbevo.liveplay.view.LivePlayFun;

import java.util.HashMap;

public class ClassifyGoodsListFragment extends IShopCarGoodsListFragment implements LiveNotifyChangeListener {
    @Override
    protected void initChildData() {
        roomId = getArguments().getString("roomId");
        // Both ids come from the bundle written by instance and are kept in the base class fields.
        classesId = getArguments().getString("classesId");

        LiveManager.addInToOutNotifyChangeListener(this);

        requestList();
    }

    @Override
    public void onChange(int key, HashMap<String, Object> map) {
        if (key == LivePlayFun.GoodsSaleType || key == LivePlayFun.PurchaseProducts) {
            requestList();
        }
    }

    /**
     * The result replaces the adapter contents as is, so a topped item stays in its place in the
     * list.
     */
    private void requestList() {
        ((LivePresenter) presenter).getAppLiveGoodsList(roomId, classesId, "", adapter::setNewInstance);
    }

    @Override
    public void onDestroy() {
        LiveManager.removeInToOutNotifyChangeListener(this);
        super.onDestroy();
    }

    public static ClassifyGoodsListFragment instance(OnClickListener listener, String roomId, String classesId) {
        ClassifyGoodsListFragment fragment = new ClassifyGoodsListFragment();
        fragment.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        bundle.putString("classesId", classesId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
