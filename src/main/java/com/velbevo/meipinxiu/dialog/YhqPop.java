/*
 * Bottom popup for choosing at most one coupon from the given list and returning its id. couponId
 * starts from the list's default entry and is changed by the select icon on each row. It is handed
 * to the listener when tv_sure is tapped. The rule item opens a coupon detail screen instead of
 * changing the choice, and the close icon dismisses without reporting anything.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.velbevo.core.bean.YouHuiBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.YouHuiAdapter;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TimeUtil;

import java.util.ArrayList;

public class YhqPop extends BottomPopupView {
    OnConfirmListener onConfirmListener;
    SwipeRecyclerView recycleView;
    public YouHuiAdapter adapter;
    public ArrayList<YouHuiBean> list;
    /**
     * Holds null if no default entry is found, an empty string after the chosen coupon is
     * deselected, and otherwise a coupon id; the listener may receive any of these.
     */
    public String couponId;

    public YhqPop(@NonNull Context context, ArrayList<YouHuiBean> list, OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recycleView = findViewById(R.id.recycle_view);
        // The loop does not stop at the first match, so the last default entry wins: if entries 0
        // and 2 are default, couponId is entry 2's id. Only couponId is set here, and the isSelect
        // flags read by the toggle below are left unchanged.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isDefault) {
                couponId=list.get(i).id ;
            }
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        adapter = new YouHuiAdapter(2);
        recycleView.setLayoutManager(linearLayoutManager);
        recycleView.setAdapter(adapter);
        adapter.addData(list);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_select:
                        // The callback's adapter parameter hides the field, which is why the code
                        // uses YhqPop.this.adapter. A tap on a disabled coupon changes nothing.
                        if (YhqPop.this.adapter.getData().get(position).isDisable) {
                            return;
                        }
                        //如果已经被选择 则将其变成false
                        if (YhqPop.this.adapter.getData().get(position).isSelect) {
                            YhqPop.this.adapter.getData().get(position).isSelect = false;
                            couponId = "";
                        } else {
                            //未被选择，则将其他选择的全部变成false
                            for (int i = 0; i < YhqPop.this.adapter.getData().size(); i++) {
                                YhqPop.this.adapter.getData().get(i).isSelect = false;
                            }
                            YhqPop.this.adapter.getData().get(position).isSelect = true;
                            YhqPop.this.couponId = YhqPop.this.adapter.getData().get(position).id;
                        }
                        // A full refresh is used because the loop above can clear the flag on any
                        // row, not only the tapped one.
                        YhqPop.this.adapter.notifyDataSetChanged();
                        break;
                    case R.id.item_use_rule:
                        YouHuiBean youHuiBean = YhqPop.this.adapter.getData().get(position);
                        String time = youHuiBean.validity;
                        // The validity text is used as is unless validityType is 1; in that case
                        // the start and end dates are formatted and joined with a hyphen.
                        if (youHuiBean.validityType == 1) {
                            time = TimeUtil.timeFormatTwo(youHuiBean.startDate) + "-" + TimeUtil.timeFormatTwo(youHuiBean.endDate);
                        }
                        JumpHelper.toCouponDetails(getContext(), 4, youHuiBean.id, DFUtils.getNumPrice(youHuiBean.price), youHuiBean.name, time, false);
                        break;
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            dismiss();
            onConfirmListener.onClickfirm(couponId);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_yhq;
    }

    public interface OnConfirmListener {
        void onClickfirm(String id);
    }
}
