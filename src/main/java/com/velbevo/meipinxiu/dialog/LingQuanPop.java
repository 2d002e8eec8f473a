/*
 * Shows a bottom sheet of coupons from the list passed to the constructor, which onCreate loads
 * into a YouHuiAdapter. A tap on a child view of a row does one of three things: it opens the
 * coupon's rule page, moves the single selection mark, or claims the coupon. A claim goes through
 * receiveCoupon, which, when the server reports success, sets that entry's flag to 1 and reloads
 * the adapter from the list. changeCouponState lets outside code set the same flag by coupon id.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.bean.YouHuiBean;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.YouHuiAdapter;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 功能描述：领券弹窗
 */
public class LingQuanPop extends BottomPopupView {

    RecyclerView recyclerView;

    public YouHuiAdapter youHuiAdapter;
    /**
     * Loaded into the adapter once in onCreate and again after each successful claim. A claim
     * position indexes both this list and the adapter data, because the adapter is filled from
     * this list in the same order.
     */
    public  ArrayList<YouHuiBean> list ;

    public LingQuanPop(Context context,  ArrayList<YouHuiBean> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        youHuiAdapter = new YouHuiAdapter(1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(youHuiAdapter);

        youHuiAdapter.addData(list);

        youHuiAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.item_use_rule:
                        // 适用规则

                        YouHuiBean youHuiBean = youHuiAdapter.getItem(position);
                        // The validity text is shown as it is unless validityType is 1. In that
                        // case the period is built from the start and end dates, each formatted by
                        // TimeUtil.timeFormatTwo and joined by "-".
                        String time = youHuiBean.validity;
                        if (youHuiBean.validityType == 1) {
                            time = TimeUtil.timeFormatTwo(youHuiBean.startDate) + "-" + TimeUtil.timeFormatTwo(youHuiBean.endDate);
                        }
                        // The last argument is true for any nonzero flag, so flag 0 passes false
                        // and flag 1, which a claim sets, passes true.
                        JumpHelper.toCouponDetails(ActivityManager.getAppInstance().currentActivity(),
                                0, youHuiBean.id, DFUtils.getNumPrice(youHuiBean.price), youHuiBean.name, time, (youHuiBean.flag == 0) ? false : true);
                        break;
                    case R.id.iv_select:
                        // 选择优惠券
                        for (int i = 0; i < youHuiAdapter.getData().size(); i++) {
                            youHuiAdapter.getData().get(i).isSelect = false;
                        }
                        // Every entry is unmarked first, so only the tapped coupon stays selected.
                        // notifyDataSetChanged then redraws all rows.
                        youHuiAdapter.getData().get(position).isSelect = true;
                        youHuiAdapter.notifyDataSetChanged();

                        break;
                    case R.id.tv_ling:
                        // 领取优惠券
                        if (youHuiAdapter.getData().get(position).getStatus == 1) {
                            // Only entries whose getStatus is 1 send a claim request; a tap on any
                            // other entry does nothing.
                            receiveCoupon(position, youHuiAdapter.getData().get(position).id);
                        }
                        break;
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_close).setOnClickListener(view -> {
            dismiss();
        });
    }


    /**
     * Sends couponId to the receiveCoupon service. The row changes only in onSuccess, so nothing
     * in this method alters the list when the request does not succeed.
     */
    public void receiveCoupon(int position, String couponId) {
        Map<String, Object> map = new HashMap<>();
        map.put("couponId", couponId);
        new SubscriberRes<String>(Net.getService().receiveCoupon(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(String myAdress) {
                ToolsUtils.toast("领取成功");
                list.get(position).flag=1;
                // The adapter data is cleared and refilled from list so the changed flag is drawn.
                youHuiAdapter.getData().clear();
                youHuiAdapter.addData(list);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    // 外部调用修改改变优惠券状态
    public void changeCouponState(String id){
        // Before onCreate has run there is no adapter, so the call does nothing.
        if(youHuiAdapter!=null){
            for (int i = 0; i < youHuiAdapter.getData().size(); i++) {
                // Only entries with an empty activeLabel and a matching id get flag 1. An entry
                // with a label is left unchanged even when its id matches.
                if (StringUtil.isEmpty(youHuiAdapter.getData().get(i).activeLabel) && youHuiAdapter.getData().get(i).id.equals(id)) {
                    youHuiAdapter.getData().get(i).flag=1;
                    youHuiAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_huodong;
    }
}
