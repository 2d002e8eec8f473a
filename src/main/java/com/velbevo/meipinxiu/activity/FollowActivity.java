/*
 * Lists the shops the user follows in a pull-to-refresh list and loads the first page during
 * setup. Tapping a row opens `ShopActivity` with that shop's id. Tapping the live area of a row
 * whose type is 1 fetches the live-room data and opens it through `LiveHelper.watchLive`. The
 * `iv_col` view from the base class opens `SearchActivity` with type 0.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.FollowAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.FollowBean;
import com.velbevo.meipinxiu.presenter.FollowPresenter;
import com.velbevo.meipinxiu.sdk.live.LiveHelper;

/**
 * 关注店铺
 */
public class FollowActivity extends SwipeRefreshActivity<FollowPresenter, FollowAdapter, FollowBean> {

    @Override
    public FollowPresenter createPresenter() {
        return new FollowPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected FollowAdapter provideAdapter() {
        return new FollowAdapter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        presenter.getList(page, count);
        // The lambda's `adapter` parameter shadows the field, so the handlers read data through
        // `this.adapter`.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(new Intent(getContext(), ShopActivity.class).putExtra("id", this.adapter.getData().get(position).shopId));
        });
        // Child clicks are dispatched by view id, and only `live_ll` is handled.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId()== R.id.live_ll) {
                FollowBean item = this.adapter.getItem(position);
                // Only items of type 1 have a live room to open; taps on other items do nothing.
                if (item.getType() == 1) {
                    presenter.getLiveRoomData(item.getLiveId(), bean -> {
                        LiveHelper.watchLive(this, bean);
                    });
                }
            }
        });
        iv_col.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 0));
            }
        });
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_list;
    }

    @Override
    protected String provideTitle() {
        return "关注店铺";
    }
}
