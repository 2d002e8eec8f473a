/*
 * Slides in a drawer that shows a title above a four-column grid of categories. Tapping a cell
 * closes the drawer and passes that category's id to the listener given to the constructor.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.core.DrawerPopupView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.DrawerAdapter;
import com.velbevo.meipinxiu.beans.ClassityBean;

import java.util.ArrayList;

/**
 * 侧边弹出框
 */
public class DrawerPop extends DrawerPopupView {

    OnConfirmListener onConfirmListener;
    public String title;
    RecyclerView recyclerView;
    TextView tvClass;
    public ArrayList<ClassityBean> list;
    DrawerAdapter adapter;


    public DrawerPop(Context context, ArrayList<ClassityBean> list, String title, OnConfirmListener onConfirmListener) {
        super(context);
        this.title = title;
        this.list = list;
        this.onConfirmListener = onConfirmListener;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_drawer;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvClass = findViewById(R.id.tv_class);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new DrawerAdapter();
        // Four cells per row; the list is added once in onCreate and not refreshed afterwards.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        tvClass.setText(title);
        adapter.addData(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismisses before the callback, so the listener can open another popup without
                // this one on screen.
                DrawerPop.this.dismiss();
                // The adapter parameter of onItemClick hides the field of the same name, so
                // DrawerPop.this.adapter reaches the DrawerAdapter whose data holds the tapped
                // ClassityBean.
                onConfirmListener.onClickfirm(((ClassityBean) DrawerPop.this.adapter.getData().get(position)).getId());
            }
        });
    }

    public interface OnConfirmListener {
        void onClickfirm(String id);
    }
}
