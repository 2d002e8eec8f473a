/*
 * Shows a product's reviews in a pull-to-refresh list that can be filtered three ways. During view
 * setup, the product id from the launching intent, the current filter, and two count labels are
 * handed to the presenter, and the first page is requested. Tapping a filter tab sets `type`. Then
 * `changeText` recolours the tab labels, passes the new filter to the presenter and reloads from
 * page 1. The presenter reads the filter at request time, so `type` is pushed to it before every
 * `getList` call here.
 */
package com.velbevo.meipinxiu.activity;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.CommentAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.CommentBean;
import com.velbevo.meipinxiu.presenter.CommentPresenter;

/**
 * 商品评价
 */
public class CommentActivity extends SwipeRefreshActivity<CommentPresenter, CommentAdapter, CommentBean> implements View.OnClickListener {

    /**
     * Product whose reviews are listed, taken from the intent's "id" extra; it is null if the
     * caller sent none.
     */
    public String id;
    TextView tvZhui, tvZhuiNum, tvPic, tvAll, tvPingNum;
    public int type = 0;//0全部 1有图 2带追评

    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected CommentAdapter provideAdapter() {
        return new CommentAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        // Every card gets dp10 below it, and only adapter position 0 gets dp10 above. With three
        // items, the tops are dp10, 0, 0 and each bottom is dp10, so the gap between cards is dp10
        // rather than doubled.
        return new RecyclerView.ItemDecoration() {
            // 间距高度
            private final int dp10 = BaseApp.getInstance().getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.core_dp10);

            /**
             *
             * @param outRect 边界
             * @param view    recyclerView ItemView
             * @param parent  recyclerView
             * @param state   recycler 内部数据管理
             */
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                //左右不留间距，底部留间距
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = dp10;
                //只有第一项顶部留间距
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = dp10;
                } else {
                    outRect.top = 0;
                }
            }
        };
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvAll = findViewById(R.id.tv_all);
        tvPic = findViewById(R.id.tv_pic);
        tvPingNum = findViewById(R.id.tv_ping_num);
        tvZhui = findViewById(R.id.tv_zhui);
        tvZhuiNum = findViewById(R.id.tv_zhui_num);
        id = getIntent().getStringExtra("id");
        // The id, filter and count labels are set on the presenter before the first `getList`, so
        // that request already uses them.
        presenter.setId(id);
        presenter.setType(type);
        presenter.setTvPingNum(tvPingNum);
        presenter.setTvZhuiNum(tvZhuiNum);
        presenter.getList(page, count);
        tvAll.setOnClickListener(this);
        findViewById(R.id.ll_pic).setOnClickListener(this);
        findViewById(R.id.ll_zhui).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The picture and follow-up tabs listen on their containers, while "all" listens on its
        // own label. Reselecting the current tab still triggers a reload.
        switch (v.getId()) {
            case R.id.tv_all:
                type = 0;
                changeText();
                break;
            case R.id.ll_pic:
                type = 1;
                changeText();
                break;
            case R.id.ll_zhui:
                type = 2;
                changeText();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the chosen tab and reloads. For example, with type 1 the picture label and its
     * count use `theme_color`, and the other labels fall back to gray. A type outside 0–2 leaves
     * the colours unchanged but still reloads.
     */
    public void changeText() {
        if (type == 0) {
            tvAll.setTextColor(getResources().getColor(R.color.theme_color));
            tvPic.setTextColor(getResources().getColor(R.color.theme_363636));
            tvPingNum.setTextColor(getResources().getColor(R.color.theme_949697));
            tvZhui.setTextColor(getResources().getColor(R.color.theme_363636));
            tvZhuiNum.setTextColor(getResources().getColor(R.color.theme_949697));
        } else if (type == 1) {
            tvAll.setTextColor(getResources().getColor(R.color.theme_363636));
            tvPic.setTextColor(getResources().getColor(R.color.theme_color));
            tvPingNum.setTextColor(getResources().getColor(R.color.theme_color));
            tvZhui.setTextColor(getResources().getColor(R.color.theme_363636));
            tvZhuiNum.setTextColor(getResources().getColor(R.color.theme_949697));
        } else if (type == 2) {
            tvAll.setTextColor(getResources().getColor(R.color.theme_363636));
            tvPic.setTextColor(getResources().getColor(R.color.theme_363636));
            tvPingNum.setTextColor(getResources().getColor(R.color.theme_949697));
            tvZhui.setTextColor(getResources().getColor(R.color.theme_color));
            tvZhuiNum.setTextColor(getResources().getColor(R.color.theme_color));
        }
        presenter.setType(type);
        // Resets the shared page counter so the new filter starts from its first page instead of
        // continuing the previous filter's paging.
        page=1;
        presenter.getList(page, count);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_comment;
    }

    @Override
    protected String provideTitle() {
        return "商品评价";
    }
}
