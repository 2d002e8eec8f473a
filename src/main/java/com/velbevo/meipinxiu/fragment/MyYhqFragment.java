/*
 * Lists the user's coupons for one tab type. The type is read from the arguments when the adapter
 * is created and is then given to the presenter. initAllMembersView registers for the
 * "coupon_success" broadcast, loads the first page and wires the row and rule-button taps. On tab
 * 0 a row tap routes by the coupon's mark, and the broadcast reloads that tab from page 1.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.SearchResultActivity;
import com.velbevo.meipinxiu.activity.ShopActivity;
import com.velbevo.meipinxiu.adapter.MyYhqAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.MyYhqBean;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.presenter.MyYhqPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的优惠券
 */
public class MyYhqFragment extends SwipeRefreshFragment<MyYhqPresenter, MyYhqAdapter, MyYhqBean> {

    /**
     * The tab type is stored in the arguments so that provideAdapter can read it back.
     */
    public static MyYhqFragment newInstance(int type) {
        MyYhqFragment fragment = new MyYhqFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The default 1 is overwritten in provideAdapter, which uses 0 when the arguments have no
     * "type". initAllMembersView relies on provideAdapter having already run; otherwise
     * presenter.setType would get 1.
     */
    public int type = 1;

    @Override
    public MyYhqPresenter createPresenter() {
        return new MyYhqPresenter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list2;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected MyYhqAdapter provideAdapter() {
        // A missing key gives 0, so a fragment made without "type" behaves as tab 0.
        type = getArguments().getInt("type", 0);
        return new MyYhqAdapter(type);
    }

    @Override
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        super.onSafeReceiv(context, intent, action);
        // Only "coupon_success" on tab 0 reloads, and the page is reset to 1 first so the list
        // restarts at the first page rather than appending.
        if (!isDetached()) {
            if (action.equals("coupon_success") && type == 0) {
                page = 1;
                presenter.getList(page, count);
            }
        }
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // Makes onSafeReceiv get the "coupon_success" action.
        regBroadcastRecv("coupon_success");
        presenter.setType(type);
        presenter.getList(page, count);
        adapter.setOnItemClickListener((OnItemClickListener) (adapter, view1, position) -> {
            // Only tab 0 rows respond. Mark 1 posts a BaseNoticeBean of type 17 and closes the
            // hosting activity. Mark 2 opens the shop given by shopId. Marks 3 and 4 open
            // SearchResultActivity with from 3 or 4 and the coupon's id under the "shopId" key.
            // Any other mark does nothing.
            if (type == 0) {
                //立即使用
                if (((com.velbevo.meipinxiu.adapter.MyYhqAdapter) adapter).getData().get(position).mark == 1) {
                    BaseNoticeBean bean = new BaseNoticeBean();
                    bean.type = 17;
                    EventBus.getDefault().post(bean);
                    finishActivity();
                } else if (((com.velbevo.meipinxiu.adapter.MyYhqAdapter) adapter).getData().get(position).mark == 2) {
                    startActivity(new Intent(getContext(), ShopActivity.class)
                            .putExtra("id", ((com.velbevo.meipinxiu.adapter.MyYhqAdapter) adapter).getData().get(position).shopId));
                } else if (((com.velbevo.meipinxiu.adapter.MyYhqAdapter) adapter).getData().get(position).mark == 3) {
                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                            .putExtra("from", 3)
                            .putExtra("shopId", ((com.velbevo.meipinxiu.adapter.MyYhqAdapter) adapter).getData().get(position).id));
                } else if (((com.velbevo.meipinxiu.adapter.MyYhqAdapter) adapter).getData().get(position).mark == 4) {
                    startActivity(new Intent(getContext(), SearchResultActivity.class)
                            .putExtra("from", 4)
                            .putExtra("shopId", ((com.velbevo.meipinxiu.adapter.MyYhqAdapter) adapter).getData().get(position).id));
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // The tapped coupon is taken with getItem for the rule button.
            MyYhqBean item = ((MyYhqAdapter) adapter).getItem(position);
            if (view1.getId() == R.id.item_rule) {
                // A minPrice of 0 gives "无门槛". Any other value gives "满", the price formatted by
                // DFUtils.getNumPrice and then "可用".
                String available_far = item.minPrice == 0 ? "无门槛" : "满" + DFUtils.getNumPrice(item.minPrice) + "可用";
                // cashIsUsed is false only on tab 0 and true on every other tab.
                boolean cashIsUsed = this.type != 0;
                // The coupon id, its formatted price, the threshold text, the end date and the
                // flag are passed to the coupon details screen.
                JumpHelper.toCouponDetails(getActivity(), 1, item.id, DFUtils.getNumPrice(item.price), available_far, item.endDate, cashIsUsed);
            }
        });
    }
}
