/*
 * Read-only bottom popup that lists the given BaoZhangBean items through a BaoZhangAdapter in a
 * vertical RecyclerView. Rows have no click handling, and both the close icon and the tv_close
 * view simply dismiss it.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.BaoZhangAdapter;
import com.velbevo.meipinxiu.beans.BaoZhangBean;

import java.util.ArrayList;

public class BaoZhangPop extends BottomPopupView {
    RecyclerView recyclerView;
    public ArrayList<BaoZhangBean> list;


    public BaoZhangPop(@NonNull Context context, ArrayList<BaoZhangBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        BaoZhangAdapter adapter = new BaoZhangAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The list from the constructor is loaded into the adapter once, when the popup's view is
        // created.
        adapter.addData(list);
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_close).setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        // The layout must supply the recyclerView, iv_close and tv_close ids used in onCreate.
        return R.layout.ui_pop_baozhang;
    }
}
