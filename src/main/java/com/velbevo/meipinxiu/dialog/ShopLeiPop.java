/*
 * Bottom popup listing ShopLeiBean categories that reports a choice to the listener in two ways.
 * Tapping a row reports that row's id with an empty second id and leaves the popup open. A
 * ShopClassBean posted on the default EventBus closes the popup and reports its pid and id. The
 * popup subscribes in onCreate and unsubscribes in onDestroy, so it receives events only between
 * those two calls.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.ShopLeiAdapter;
import com.velbevo.meipinxiu.beans.ShopClassBean;
import com.velbevo.meipinxiu.beans.ShopLeiBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopLeiPop extends BottomPopupView {
    OnConfirmListener onConfirmListener;

    RecyclerView recyclerView;

    ShopLeiAdapter shopLeiAdapter;
    public ArrayList<ShopLeiBean> shopLeiBean;
    public ShopLeiPop(@NonNull Context context, ArrayList<ShopLeiBean> shopLeiBean,OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.shopLeiBean=shopLeiBean;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        // Registration must be matched by the unregister in onDestroy. EventBus refuses a second
        // register of the same object, so onCreate must not run twice without onDestroy in
        // between.
        EventBus.getDefault().register(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        shopLeiAdapter = new ShopLeiAdapter();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(shopLeiAdapter);
        shopLeiAdapter.addData(shopLeiBean);
        shopLeiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The popup stays open after a row tap, and the second id is passed as an empty
                // string.
                onConfirmListener.onClickfirm(shopLeiAdapter.getData().get(position).id,"");
            }
        });
    }
    /**
     * Events are delivered on the main thread, so dismiss and the listener run on the UI thread
     * whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBean(ShopClassBean shopClassBean){
        dismiss();
        onConfirmListener.onClickfirm(shopClassBean.pid,shopClassBean.id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_shoplei;
    }

    public interface OnConfirmListener {
        void onClickfirm(String id,String twoId);
    }
}
