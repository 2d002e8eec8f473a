/*
 * Bottom popup that lists addresses for the user to pick from. The constructor fixes which entry
 * is highlighted: the given current address, or else the first list item. onCreate fills a
 * SelectAddressAdapter with the list and marks that entry. Tapping a row reports that address,
 * tapping tv_other reports onClickOther, and each choice goes through OnConfirmListener before the
 * popup dismisses itself; the close icon only dismisses.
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
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.SelectAddressAdapter;

import java.util.ArrayList;

public class AddressPop extends BottomPopupView {
    RecyclerView recyclerView;
    OnConfirmListener onConfirmListener;
    public ArrayList<AddressBeans> list;
    private AddressBeans currentAddress;


    public AddressPop(@NonNull Context context, AddressBeans currentAddress, ArrayList<AddressBeans> list, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.list = list;
        // With no current address and a null or empty list, currentAddress stays null and null is
        // passed to setCurrent.
        if (currentAddress != null) {
            this.currentAddress = currentAddress;
        } else if (list != null && list.size() > 0) {
            this.currentAddress = list.get(0);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        SelectAddressAdapter adapter = new SelectAddressAdapter();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.addData(list);
        adapter.setCurrent(currentAddress);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Reads the item from the adapter's own data at the clicked position, so the
                // reported address is the row that was displayed.
                onConfirmListener.onClickfirm((AddressBeans) adapter.getData().get(position));
                dismiss();
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_other).setOnClickListener(view -> {
            onConfirmListener.onClickOther();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_select;
    }

    /**
     * onClickfirm receives the tapped address and onClickOther fires from tv_other; the popup
     * dismisses right after either callback returns.
     */
    public interface OnConfirmListener {
        void onClickfirm(AddressBeans addressBean);

        void onClickOther();
    }
}
