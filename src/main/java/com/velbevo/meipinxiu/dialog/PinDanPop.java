/*
 * Centered popup listing open group-buy entries from the constructor's list. A tap on any child
 * view of a row sends that row's groupId to the isGroupOrder service. When the server's result has
 * type 0, the listener receives the groupId and the popup closes; otherwise a toast says the user
 * cannot join a group they started.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.CenterPopupView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.PinDanAdapter2;
import com.velbevo.meipinxiu.beans.AdminBean;
import com.velbevo.meipinxiu.beans.PinDanBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 功能描述：拼团弹窗
 */
public class PinDanPop extends CenterPopupView {

    RecyclerView recyclerView;

    public ArrayList<PinDanBean> list;

    OnConfirmListener onConfirmListener;

    public PinDanPop(Context context, ArrayList<PinDanBean> list, OnConfirmListener onConfirmListener) {

        super(context);
        this.onConfirmListener=onConfirmListener;
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter is local to onCreate, so the click listener reads rows back through its own
        // closure rather than through a field.
        PinDanAdapter2 pinDanAdapter = new PinDanAdapter2();
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(pinDanAdapter);

        pinDanAdapter.addData(list);
        pinDanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // The tapped child's id is not checked, so every clickable child of a row starts
                // the same request.
                isGroupOrder(pinDanAdapter.getData().get(position).groupId);

            }
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });

    }

    /**
     * Nothing changes until the response arrives, and a repeated tap sends another request.
     */
    public void isGroupOrder(String groupId) {
        Map<String, Object> map = new HashMap<>();
        map.put("groupId", groupId);
        new SubscriberRes<AdminBean>(Net.getService().isGroupOrder(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(AdminBean bean) {

                if(bean.type==0){
                    // Here the listener runs before dismiss, not after it.
                    onConfirmListener.onClickfirm(groupId);
                    dismiss();
                }else{
                    ToolsUtils.toast("不可参与自己发起的拼团");
                }
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * The close click as PinDanPop_ViewBinding wires it.
     */
    public void onClick(View view) {
        dismiss();
    }

    public interface OnConfirmListener {
        /**
         * Receives the groupId that passed the server check.
         */
        void onClickfirm(String groupId);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_pindan;
    }
}
