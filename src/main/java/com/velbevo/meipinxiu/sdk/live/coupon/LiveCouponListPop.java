/*
 * Bottom sheet that lists coupons, preselects the one whose id matches the id given, lets the user
 * change the choice, and hands the chosen coupon to a callback when confirm is tapped. The
 * constructor only stores the list, id and callback; onCreate builds the RecyclerView, gives the
 * list to LiveCouponAdapter and wires every click, so the list must be non-null by then. Selection
 * state lives in the adapter, which item clicks write and the confirm button reads.
 */
package com.velbevo.meipinxiu.sdk.live.coupon;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.core.BottomPopupView;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.velbevo.core.bean.LiveCoupon;
import com.velbevo.core.utils.NumberUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.sdk.live.adapter.LiveCouponAdapter;
import com.velbevo.meipinxiu.utils.DFUtils;

import io.velbevo.livecommon.listener.LiveFun;

import java.util.List;

public class LiveCouponListPop extends BottomPopupView {
    public LiveCouponAdapter adapter = new LiveCouponAdapter();
    public List<LiveCoupon> list;
    SwipeRecyclerView recycleView;
    private final LiveFun.Fun1<LiveCoupon> onConfirmListener;
    public String couponId;

    public LiveCouponListPop(Context context, String couponId, List<LiveCoupon> list, LiveFun.Fun1<LiveCoupon> onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.list = list;
        this.couponId = couponId;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.v2_live_coupon_yhq;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recycleView = findViewById(R.id.recycle_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleView.setLayoutManager(layoutManager);
        recycleView.setAdapter(adapter);
        adapter.setNewInstance(list);

        int position = -1;

        // Scans the whole list without stopping, so if several coupons share the id the last one
        // is selected; with no match position stays -1 and nothing is preselected.
        for(int i=0;i<list.size();i++){
            if (list.get(i).getId().equals(couponId)) {
                position = i;
            }
        }

        if (position != -1) {
            adapter.selectItem(position);
        }

        adapter.setOnItemClickListener((adapter, view, position1) -> {
            this.adapter.selectItem(position1);

        });

        adapter.setOnItemChildClickListener((adapter, view, position1) -> {
            if (view.getId() == R.id.item_use_rule){
                LiveCoupon item = this.adapter.getData().get(position1);
                // Threshold label for the detail page: a positive minimum gives "满" plus the
                // formatted price plus "可用", while zero or less gives "无门槛".
                String min = item.getMin() > 0 ? "满" + NumberUtil.getPrice(item.getMin()) + "可用" : "无门槛";
                JumpHelper.toCouponDetails(getContext(), 1, item.getId(), DFUtils.getNumPrice(item.getDiscount()), min, item.getEndTime(), false);
            }
        });

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());

        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            LiveCoupon coupon = adapter.getCoupon();
            onConfirmListener.apply(coupon);
            dismiss();
        });
    }

}
