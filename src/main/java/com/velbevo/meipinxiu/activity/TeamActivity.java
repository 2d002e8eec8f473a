/*
 * Shows the user's team members in a pull-to-refresh list topped by a header of totals. The
 * header's three text views are handed to the presenter before the first getList, and the
 * presenter writes into them. Tapping a member opens the commission screen only for users whose
 * acting flag is 1. The rules and invite buttons open the same screens as the shop team page.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.TeamAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.TeamBean;
import com.velbevo.meipinxiu.presenter.TeamPresenter;
import com.velbevo.meipinxiu.utils.UserUtil;

public class TeamActivity extends SwipeRefreshActivity<TeamPresenter, TeamAdapter, TeamBean> {


    @Override
    protected String provideTitle() {
        return "我的团队";
    }

    @Override
    protected String provideButton() {
        return "规则";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_team;
    }

    @Override
    public TeamPresenter createPresenter() {
        return new TeamPresenter();
    }


    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected TeamAdapter provideAdapter() {
        return new TeamAdapter();
    }

    public TextView tv_all;
    public TextView tv_yesterday;
    public TextView tv_num;
    public View header;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Inflated without a parent and attached through adapter.addHeaderView, so it scrolls as
        // part of the list.
        header = View.inflate(getContext(), R.layout.ui_head_team, null);
        tv_all = header.findViewById(R.id.tv_all);
        tv_yesterday = header.findViewById(R.id.tv_yesterday);
        tv_num = header.findViewById(R.id.tv_num);
        adapter.addHeaderView(header);
        // Must be handed over before getList so the presenter has the views when data returns.
        presenter.setTv_all(tv_all);
        presenter.setTv_yesterday(tv_yesterday);
        presenter.setTv_num(tv_num);
        presenter.getList(page, count);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // When acting is not 1, a tap does nothing. Otherwise the member's user id is
                // passed as the id extra.
                if (UserUtil.getUser().getActing() == 1) {
                    startActivity(new Intent(getContext(), YongJinActivity.class)
                            .putExtra("id", adapter.getData().get(i).getUserId()));
                }
            }
        });

        findViewById(R.id.tv_edit).setOnClickListener(view -> {
            // Uses the same extras as the rules link on ShopTeamActivity: type 2, from 12 and the
            // rules title.
            startActivity(new Intent(getContext(), WebUrlActivity.class)
                    .putExtra("type", 2).putExtra("from", 12).putExtra("title", "我的团队规则"));
        });

        findViewById(R.id.tv_yaoqing).setOnClickListener(view -> {
            startActivity(ShareActivity.class);
        });
    }

}
