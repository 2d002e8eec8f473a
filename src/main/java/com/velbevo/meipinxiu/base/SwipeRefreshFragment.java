/*
 * Gives a list fragment refresh and load-more paging from one of two sources, chosen by isLiveData
 * when the views are set up. The normal source keeps its own page field, calls getList(page,
 * count) on the presenter and gets replies in addNews. The live source keeps its page in the
 * shared LiveDataHelper, calls getLiveData(page) and gets replies through the LiveData that
 * registerRecommendLive observes. Both reply paths replace the list on page 1, append on later
 * pages, toggle the ll_no_bg placeholder and mark the end of data on a short page.
 */
package com.velbevo.meipinxiu.base;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.helper.LiveDataHelper;
import com.velbevo.meipinxiu.presenter.ListPresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class SwipeRefreshFragment<P extends ListPresenter, A extends BaseQuickAdapter, M>
        extends RecycleViewFragment<P, A, M> {
    public LinearLayout ll_no_bg;
    public SmartRefreshLayout mRefreshLayout;
    public int page = 1;
    public int count = 20;

    @Override
    protected void initAllMembersView(View mRootView) {
        super.initAllMembersView(mRootView);
        ll_no_bg = mRootView.findViewById(R.id.ll_no_bg);
        //刷新 和加载更多
        mRefreshLayout = mRootView.findViewById(R.id.refreshLayout);
        // isLiveData is read only here, so its value when the views are set up fixes which
        // listener the refresh layout keeps.
        if (!isLiveData()) {
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    Logger.e("=======onLoadMore1111");
                    // Raised before the request so addNews appends the reply instead of replacing
                    // the list.
                    page = page + 1;
                    request();
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    refresh();
                    // Subclass hook, called after the list request on every pull-down.
                    onOtherRefresh();
                }
            });
        } else {
            //直播数据
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    // The live page number lives in the helper, so it is raised there and then
                    // read back for the request.
                    LiveDataHelper.getInstance().addRecommendPage();
                    liveDataLoadMore(LiveDataHelper.getInstance().getRecommendPage());
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    liveDataRefresh();
                    onOtherRefresh();
                }
            });
        }
    }

    public boolean isLiveData() {
        return false;
    }

    //用以兼容其他逻辑
    public void onOtherRefresh() {

    }

    protected void liveDataRefresh() {
        LiveDataHelper.getInstance().setRecommendPage(1);
        presenter.getLiveData(LiveDataHelper.getInstance().getRecommendPage());
    }

    protected void liveDataLoadMore(int page) {
        presenter.getLiveData(page);
    }

    /**
     * A subclass must call this for live replies to reach the list; it does nothing when
     * isLiveData is false. Observing with this fragment as lifecycle owner stops delivery once the
     * fragment is destroyed.
     */
    protected void registerRecommendLive() {
        if (isLiveData()) {
            LiveDataHelper.getInstance().getRecommendLive().observe(this, data -> {
                if (isDetached()) {
                    //Fragment已被销毁
                    return;
                }
                if (mActivity.isFinishing()) {
                    //activity已结束
                    return;
                }
                ArrayList<CollectBean> listData = data.getData();
                // The page is taken from the delivered data, not from a field here, so each reply
                // decides for itself whether it replaces or appends.
                if (data.getPage() == 1) {
                    mRefreshLayout.finishRefresh(true);
                    adapter.replaceData(listData);
                    if (listData.size() > 0) {
                        if (ll_no_bg != null) {
                            ll_no_bg.setVisibility(View.GONE);
                        }
                    } else {
                        if (ll_no_bg != null) {
                            ll_no_bg.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    mRefreshLayout.finishLoadMore(true);
                    adapter.addData(listData);
                }
                // The short-page limit is the helper's recommend count, not this fragment's count
                // field.
                if (listData.size() < LiveDataHelper.getInstance().getRecommendCount()) {
                    mRefreshLayout.setNoMoreData(true);
                }
            });
        }
    }

    /**
     * Private, so subclasses cannot change the page reset; they can still override request.
     */
    private void refresh() {
        page = 1;
        request();
    }

    protected void request() {
        presenter.getList(page, count);
    }

    @Override
    public void addNews(List<M> data) {
        if (isDetached()) {
            //Fragment已被销毁
            return;
        }
        // Unlike the activity version, page 1 stops only the refresh indicator and uses
        // setNewData. The placeholder is toggled only when ll_no_bg was found in the layout.
        if (page == 1) {
            mRefreshLayout.finishRefresh(true);
            adapter.setNewData(data);
            if (data.size() > 0) {
                if (ll_no_bg != null) {
                    ll_no_bg.setVisibility(View.GONE);
                }
            } else {
                if (ll_no_bg != null) {
                    ll_no_bg.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mRefreshLayout.finishLoadMore(true);
            adapter.addData(data);
        }
        // For example, with count 20 a reply of 12 items marks no more data.
        if (data.size() < count) {
            mRefreshLayout.setNoMoreData(true);
        }
    }
}
