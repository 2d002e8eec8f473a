/*
 * Shows a two-column grid of items loaded by ProducePresenter for an id, a source and a type taken
 * from the arguments, and opens DetailsActivity for a tapped item. EventBus notice 19 reloads the
 * grid from page one. Registration happens in initAllMembersView and ends in onDestroy.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.presenter.ProducePresenter;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProduceFragment extends SwipeRefreshFragment<ProducePresenter, CollectAdapter, CollectBean> {

    /**
     * Copies of the arguments, handed to the presenter before the first load.
     */
    public int type;
    public int from;
    public String id;

    /**
     * Takes the arguments in the order id, from, type, while the bundle is filled in the order id,
     * type, from.
     */
    public static ProduceFragment newInstance(String id, int from,int type) {
        ProduceFragment fragment=new ProduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putInt("type",type);
        bundle.putInt("from",from);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public ProducePresenter createPresenter() {

        return new ProducePresenter();
    }


    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_list;
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Two items per row, spaced by the decoration below.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected CollectAdapter provideAdapter() {
        return new CollectAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return ProduceGridDecoration.getDefault();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // EventBus throws when a subscriber registers twice, so any earlier registration from a
        // repeated init is removed first.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().register(this);
        id = getArguments().getString("id");
        // A missing type or from defaults to 1.
        type = getArguments().getInt("type",1);
        from = getArguments().getInt("from",1);
        // The three setters run before getList so that the first request carries id, from and
        // type.
        presenter.setId(id);
        presenter.setFrom(from);
        presenter.setType(type);
        presenter.getList(page,count);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen with the tapped item's id.
                startActivity(new Intent(getContext(), DetailsActivity.class)
                        .putExtra("id",((CollectAdapter) adapter).getData().get(position).getId()));
            }
        });
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {
        // Notice 19 reloads from page one with the base class's count.
        if (baseNoticeBean.type == 19) {
            page=1;
            presenter.getList(page,count);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initAllMembersView so no more events reach this fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
