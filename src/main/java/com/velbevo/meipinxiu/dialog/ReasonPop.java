/*
 * Bottom popup that lists the caller's ReasonBean entries and reports the reason text of the
 * tapped entry. The list is kept from the constructor and handed to the adapter only in onCreate,
 * so changing the list afterwards does not update the rows. A tap closes the popup first and then
 * calls the listener, while the close icon only dismisses and makes no callback.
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
import com.velbevo.meipinxiu.adapter.ReasonAdapter;
import com.velbevo.meipinxiu.beans.ReasonBean;

import java.util.ArrayList;

public class ReasonPop extends BottomPopupView {
    public ReasonAdapter reasonAdapter;
    OnConfirmListener onConfirmListener;
    public ArrayList<ReasonBean> list;
    RecyclerView recycle_view;

    public ReasonPop(@NonNull Context context, ArrayList<ReasonBean> list, OnConfirmListener onConfirmListener) {
        super(context);
        this.list = list;
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recycle_view = findViewById(R.id.recycle_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        reasonAdapter = new ReasonAdapter();
        recycle_view.setLayoutManager(linearLayoutManager);
        recycle_view.setAdapter(reasonAdapter);
        // Rows are copied from list only at this point, so later changes have to go through
        // reasonAdapter to appear.
        reasonAdapter.addData(list);
        reasonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismiss runs before the callback. The reason is read from the adapter's data at
                // the tapped position, not from list.
                dismiss();
                onConfirmListener.onClickfirm(reasonAdapter.getData().get(position).reason);
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_reason;
    }

    public interface OnConfirmListener {
        void onClickfirm(String reason);
    }
}
