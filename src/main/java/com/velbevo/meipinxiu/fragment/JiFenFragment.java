/*
 * Shows records in a single-column swipe-refresh list whose kind is chosen by an int type.
 * newInstance stores the type in the arguments, and initAllMembersView reads it back, hands it to
 * the presenter and requests the first page. The presenter gets the type before getList runs, so
 * the first request already uses it.
 */
package com.velbevo.meipinxiu.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.JiFenAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.JiFenBean;
import com.velbevo.meipinxiu.presenter.JiFenPresenter;

public class JiFenFragment extends SwipeRefreshFragment<JiFenPresenter, JiFenAdapter, JiFenBean> {

    /**
     * Copy of the "type" argument, set in initAllMembersView.
     */
    public int type;

    public static JiFenFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt("type", type);
        JiFenFragment fragment = new JiFenFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected String provideTitle() {
        return null;
    }


    @Override
    public JiFenPresenter createPresenter() {
        return new JiFenPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected JiFenAdapter provideAdapter() {
        return new JiFenAdapter();
    }

    @Override
    protected void initAllMembersView(View root) {
        super.initAllMembersView(root);
        // getArguments is non-null only for instances built through newInstance; a missing "type"
        // key reads as 0.
        type = getArguments().getInt("type");
        presenter.setType(type);
        // Uses the base class's page and count after super.initAllMembersView has run.
        presenter.getList(page, count);
    }
}
