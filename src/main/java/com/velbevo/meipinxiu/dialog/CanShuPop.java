/*
 * Bottom popup showing a list of CanShuBean parameters through a CanShuAdapter in a vertical
 * RecyclerView. The close icon and tv_close both dismiss it, and rows have no click handling.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.CanShuAdapter;
import com.velbevo.meipinxiu.beans.CanShuBean;

import java.util.ArrayList;

//参数
public class CanShuPop extends BottomPopupView {
    RecyclerView recycle_view;
    /**
     * Public, but null until onCreate runs, so outside code can only use it after the popup's view
     * has been created.
     */
    public CanShuAdapter canShuAdapter;
    public ArrayList<CanShuBean> canShuBeans;
     public CanShuPop(@NonNull Context context, ArrayList<CanShuBean> canShuBeans) {
        super(context);
        this.canShuBeans = canShuBeans;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recycle_view = findViewById(R.id.recycle_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        canShuAdapter = new CanShuAdapter();
        recycle_view.setLayoutManager(manager);
        recycle_view.setAdapter(canShuAdapter);
        // The list from the constructor is loaded into the adapter once, at creation.
        canShuAdapter.addData(canShuBeans);
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_close).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_canshu;
    }
}
