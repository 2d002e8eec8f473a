/*
 * Shows a vertical list of team members for one district value taken from the arguments. The
 * district is set on the presenter before the first page is requested. It also decides whether
 * tapping a row opens YongJinActivity with that member's user id.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.YongJinActivity;
import com.velbevo.meipinxiu.adapter.TeamAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.TeamBean;
import com.velbevo.meipinxiu.presenter.MyTeamPresenter;

public class ShopTeamFragment extends SwipeRefreshFragment<MyTeamPresenter, TeamAdapter, TeamBean> {

    /**
     * Keeps the district in the arguments Bundle, where initAllMembersView reads it back.
     */
    public static ShopTeamFragment newInstance(int district) {
        ShopTeamFragment frag = new ShopTeamFragment();
        Bundle args = new Bundle();
        args.putInt("district", district);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public MyTeamPresenter createPresenter() {
        return new MyTeamPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected TeamAdapter provideAdapter() {
        return new TeamAdapter();
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    /**
     * Read again by the click listener each time a row is tapped.
     */
    public int district;

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        district = getArguments().getInt("district");
        presenter.setDistrict(district);
        presenter.getList(page, count);
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // Only district 1 reacts to taps; with any other value, for example 2, tapping a row
            // does nothing.
            if (district == 1)
                startActivity(new Intent(getContext(),
                        YongJinActivity.class).putExtra("id", adapter.getData().get(position).getUserId()));
        });
    }

}
