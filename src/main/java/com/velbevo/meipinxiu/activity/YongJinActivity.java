/*
 * Commission detail screen for one downline user, built on SwipeRefreshActivity.
 * initAllMembersView adds a header for that user's avatar, name, phone and total amount. It then
 * passes the "id" extra to the presenter, loads the first list page, and calls
 * getDistributionDetailed to fill the header. The item decoration spaces the rows around that
 * header.
 */
package com.velbevo.meipinxiu.activity;

import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.core.R;
import com.velbevo.meipinxiu.adapter.YongJinAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity;
import com.velbevo.meipinxiu.beans.TeamBean;
import com.velbevo.meipinxiu.beans.YongJinBean;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.YongJinPresenter;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.TextUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 佣金明细
 */
public class YongJinActivity extends SwipeRefreshActivity<YongJinPresenter, YongJinAdapter, YongJinBean> {
    /**
     * Header row placed at adapter position 0, above the commission rows.
     */
    View header;
    public ImageView iv_head;
    public TextView tv_name, tv_tel, tv_money;
    public String id;

    @Override
    protected YongJinAdapter provideAdapter() {
        return new YongJinAdapter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row, the header included, gets dp10 on the left, right and bottom.
                outRect.left = dp10;
                outRect.right = dp10;
                outRect.bottom = dp10;
                // The header added in initAllMembersView takes position 0, so position 1 is the
                // first commission row. Only that row gets a top gap; later rows are separated by
                // the bottom gap of the row above.
                if (parent.getChildAdapterPosition(view) == 1) {//第一个
                    outRect.top = dp10;
                } else {
                    outRect.top = 0;
                }
            }
        };
    }

    /**
     * This uses com.velbevo.core.R from the import, which is why the app's own resources below are
     * fully qualified.
     */
    private final int dp10 = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.core_dp10);

    @Override
    protected String provideTitle() {
        return "佣金明细";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public YongJinPresenter createPresenter() {
        return new YongJinPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return com.velbevo.meipinxiu.R.layout.ui_activity_list;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        header = View.inflate(getContext(), com.velbevo.meipinxiu.R.layout.ui_head_yongjin, null);
        iv_head = header.findViewById(com.velbevo.meipinxiu.R.id.iv_head);
        tv_name = header.findViewById(com.velbevo.meipinxiu.R.id.tv_name);
        tv_tel = header.findViewById(com.velbevo.meipinxiu.R.id.tv_tel);
        tv_money = header.findViewById(com.velbevo.meipinxiu.R.id.tv_money);
        adapter.addHeaderView(header);
        // The id goes to the presenter before getList, so the first list request is made with it
        // already set.
        id = getIntent().getStringExtra("id");
        presenter.setLowerUserId(id);
        presenter.getList(page, count);
        getDistributionDetailed();
    }

    public void getDistributionDetailed() {
        Map<String, Object> params = new HashMap<>();
        params.put("lowerUserId", id);
        // Fixed paging values: the request always asks for page 1 with 20 entries, and only the
        // header fields are read from the reply.
        params.put("pageNo", 1);
        params.put("pageSize", 20);
        // The loading dialog is dismissed in both onSuccess and completeDialog.
        smallDialogLoading();
        new SubscriberRes<TeamBean>(Net.getService().getDistributionDetailed(HttpUtils.getMap(params))) {
            @Override
            public void onSuccess(TeamBean bean) {
                dismissSmallDialogLoading();
                // The avatar is loaded into iv_head, the total amount is formatted with
                // DFUtils.getNumPrice, and the phone passes through TextUtil.setPhone before
                // display.
                TextUtil.getImagePath(getContext(), bean.getAvatar(), iv_head, 1);
                tv_money.setText(DFUtils.getNumPrice(bean.getAllPrice()));
                tv_name.setText(bean.getName());
                tv_tel.setText(TextUtil.setPhone(bean.getTel()));
            }

            @Override
            public void completeDialog() {
                dismissSmallDialogLoading();
            }
        };
    }
}
