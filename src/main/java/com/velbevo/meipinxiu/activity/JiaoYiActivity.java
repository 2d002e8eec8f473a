/*
 * Lists notifications for one category taken from the intent's "type" extra, which also picks the
 * title, and opens a destination screen when a row is tapped. provideTitle stores the extra in the
 * type field and initAllMembersView passes that field to the presenter before the first page
 * request. The presenter gets the intent's value only if the base class calls provideTitle before
 * initAllMembersView, otherwise it gets the default 0. Taps are routed by each row's own type
 * field, which is separate from the activity's category, and types the two click handlers do not
 * cover fall through to otherClick.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.JiaoyiAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.JiaoYiBean;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.presenter.JiaoYiPresenter;

import java.io.Serializable;

public class JiaoYiActivity extends SwipeRefreshActivity<JiaoYiPresenter, JiaoyiAdapter, JiaoYiBean> {
    //0=活动 1=系统 2=平台
    public int type = 0;

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected String provideTitle() {
        // A missing extra gives 0. A value outside 0 to 2 gives an empty title but is still stored
        // and later handed to the presenter.
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                return "活动通知";
            case 1:
                return "系统通知";
            case 2:
                return "平台通知";
            default:
                return "";
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    public JiaoYiPresenter createPresenter() {
        return new JiaoYiPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected JiaoyiAdapter provideAdapter() {
        return new JiaoyiAdapter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // setType comes before getList so that the first request is already filtered by category.
        presenter.setType(type);
        presenter.getList(page, count);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_order:
                        // Row types: 0 or 1 open the points shop, 2 a regular order, 3 a points
                        // order, 4 a group order by orderId, 5 the announcement screen, and
                        // anything else goes to otherClick.
                        if (adapter.getData().get(position).type == 0 || adapter.getData().get(position).type == 1) {
                            startActivity(JiFenShopActivity.class);
                        } else if (adapter.getData().get(position).type == 2) {
                            startActivity(new Intent(getContext(), OrderInfoActivity.class).putExtra("id", adapter.getData().get(position).orderId));
                        } else if (adapter.getData().get(position).type == 3) {
                            startActivity(new Intent(getContext(), JiFenOrderInfoActivity.class).putExtra("id", adapter.getData().get(position).orderId));
                        } else if (adapter.getData().get(position).type == 4) {
                            startActivity(new Intent(getContext(), PinOrderDetailsActivity.class).putExtra("id", adapter.getData().get(position).orderId));
                        } else if (adapter.getData().get(position).type == 5) {
                            // The cast needs JiaoYiBean to implement Serializable at runtime, or
                            // it throws ClassCastException when a type 5 row is tapped.
                            startActivity(new Intent(getContext(), GongGaoActivity.class).putExtra("bean", (Serializable) adapter.getData().get(position)));
                        } else {
                            otherClick(adapter.getData().get(position));
                        }
                        break;
                    // The shop area differs from the order area only for types 2 and 4, which open
                    // the shop page by shopId. Type 3 opens the same points order as the order
                    // area.
                    case R.id.ll_shop:
                        if (adapter.getData().get(position).type == 0 || adapter.getData().get(position).type == 1) {
                            startActivity(JiFenShopActivity.class);
                        } else if (adapter.getData().get(position).type == 2 || adapter.getData().get(position).type == 4) {
                            startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id", adapter.getData().get(position).shopId));
                        } else if (adapter.getData().get(position).type == 3) {
                            startActivity(new Intent(getContext(), JiFenOrderInfoActivity.class).putExtra("id", adapter.getData().get(position).orderId));
                        } else if (adapter.getData().get(position).type == 5) {
                            startActivity(new Intent(getContext(), GongGaoActivity.class).putExtra("bean", (Serializable) adapter.getData().get(position)));
                        } else {
                            otherClick(adapter.getData().get(position));
                        }
                        break;
                }
            }
        });
    }

    /**
     * Only row types 6 and 7 lead anywhere. For any other type the tap does nothing.
     */
    private void otherClick(JiaoYiBean bean) {
        if (bean.type == 6) {//积分售后
            JumpHelper.toPointAfterSaleDetail(this, bean.orderId);
        } else if (bean.type == 7) {//商城售后
            // The order id is passed along with the fixed values 0 and 2, unchanged.
            JumpHelper.toShopAfterSaleDetail(this, bean.orderId, 0, 2);
        }
    }

}
