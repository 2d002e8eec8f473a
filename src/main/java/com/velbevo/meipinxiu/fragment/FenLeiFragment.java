/*
 * Two-pane category browser: typeAdapter fills the left list with top-level categories, and
 * classityAdapter fills the right list with second-level categories under a header image.
 * initAllMembersView builds both lists and asks the presenter for the top level; model receives
 * that list, selects the first entry and calls secondCategory, which fetches its children and
 * appends them on the right. Tapping a left row moves the selection, marks its neighbours, swaps
 * the header image, empties the right list and fetches again, and secondRequest numbers each fetch
 * so only the latest response is shown. Tapping a right row opens search results for that
 * category.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.SearchActivity;
import com.velbevo.meipinxiu.activity.SearchResultActivity;
import com.velbevo.meipinxiu.adapter.TypeAdapter;
import com.velbevo.meipinxiu.adapter.classity.ClassityAdapter2;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.ToolBarFragment;
import com.velbevo.meipinxiu.beans.ClassityBean;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.FenLeiPresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;
import com.velbevo.meipinxiu.widget.manager.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.HashMap;

public class FenLeiFragment extends ToolBarFragment<FenLeiPresenter> implements EntityView<ArrayList<ClassityBean>> {
    public View header;
    public ClassityAdapter2 classityAdapter;
    public TypeAdapter typeAdapter;
    public RoundAngleImageView iv_image;
    /**
     * Index of the selected top-level row, read by the header image's click handler; 0 matches the
     * row model selects first.
     */
    public int pos = 0;
    /**
     * Count of secondCategory calls; a response is applied only if its number is still the newest.
     */
    private int secondRequest = 0;
    RecyclerView recyclerViewOne;
    RecyclerView recyclerViewTwo;
    SmartRefreshLayout refreshLayout;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_fenlei;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public FenLeiPresenter createPresenter() {
        return new FenLeiPresenter();
    }


    @Override
    protected void initAllMembersView(View root) {
        super.initAllMembersView(root);
        recyclerViewOne = root.findViewById(R.id.recyclerView_one);
        recyclerViewTwo = root.findViewById(R.id.recyclerView_two);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        // Inflated without a parent and added as classityAdapter's header, so the image sits above
        // the second-level rows and scrolls with them.
        header = View.inflate(getContext(), R.layout.ui_head_fenlei, null);
        iv_image = header.findViewById(R.id.iv_image);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        typeAdapter = new TypeAdapter();
        recyclerViewOne.setLayoutManager(manager);
        recyclerViewOne.setAdapter(typeAdapter);
        classityAdapter = new ClassityAdapter2();
        recyclerViewTwo.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        recyclerViewTwo.setAdapter(classityAdapter);
        classityAdapter.addHeaderView(header);
        root.findViewById(R.id.ll_search).setOnClickListener(view1 -> startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 0)));
        // Jumps to the target of the selected top-level category; an empty list is skipped and any
        // exception is swallowed.
        iv_image.setOnClickListener(view2 -> {
            try {
                if (typeAdapter.getData() != null && typeAdapter.getData().size() > 0) {
                    ToolsUtils.setJump(getContext(), typeAdapter.getData().get(pos).jump, typeAdapter.getData().get(pos).businessId);
                }
            } catch (Exception e) {

            }
        });


        typeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Every row's isSelect and type are reset first, so only the tapped row and
                    // its direct neighbours end up marked.
                    pos = position;
                    for (int i = 0; i < typeAdapter.getData().size(); i++) {
                        typeAdapter.getData().get(i).isSelect = false;
                        typeAdapter.getData().get(i).type = 0;
                    }
                    typeAdapter.getData().get(position).isSelect = true;

                    if (StringUtil.isEmpty(typeAdapter.getData().get(position).pic)) {
                        iv_image.setVisibility(View.GONE);
                    } else {
                        iv_image.setVisibility(View.VISIBLE);
                        TextUtil.getImagePath(BaseApp.getInstance(), typeAdapter.getData().get(position).pic, iv_image, 2);
                    }

                    // The row after the selection gets type 1 and the row before gets type 2, e.g.
                    // with 5 rows and position 2, row 1 becomes 2 and row 3 becomes 1; at position
                    // 0 only row 1 is marked, at the last position only the row before it, and a
                    // single row marks nothing.
                    if (typeAdapter.getData().size() > 1) {
                        if (position == 0) {
                            typeAdapter.getData().get(1).type = 1;
                        } else if (position == typeAdapter.getData().size() - 1) {
                            typeAdapter.getData().get(position - 1).type = 2;
                        } else {
                            typeAdapter.getData().get(position - 1).type = 2;
                            typeAdapter.getData().get(position + 1).type = 1;
                        }
                    }
                    typeAdapter.notifyDataSetChanged();

                    // The right pane uses one background while the first row is selected and
                    // another for all other rows.
                    if (position == 0) {
                        recyclerViewTwo.setBackgroundResource(R.drawable.radius_solid_white_right_top12);
                    } else {
                        recyclerViewTwo.setBackgroundResource(R.drawable.radius_solid_whitetop12);
                    }
                    // The old children are cleared before the new fetch so they are not shown
                    // while it runs; answers to earlier taps are dropped by the secondRequest
                    // check.
                    classityAdapter.getData().clear();
                    classityAdapter.notifyDataSetChanged();
                    secondCategory(typeAdapter.getData().get(position).getId());
                } catch (Exception e) {
                    // Any exception, such as an index out of range, is logged and the tap is
                    // ignored.
                    Logger.e("数组越界？？？");
                }
            }
        });

        classityAdapter.setOnItemClickListener((adapter, view, position) -> {
            try {
                // The tapped second-level category's id is passed as "classification".
                startActivity(new Intent(getContext(), SearchResultActivity.class).putExtra("type", 0).putExtra("classification", classityAdapter.getData().get(position).getId()));
            } catch (Exception e) {
                Logger.e("数组越界===？" + e.getMessage());
            }

        });
        // Starts with the background for the first row, which model selects by default.
        recyclerViewTwo.setBackgroundResource(R.drawable.radius_solid_white_right_top12);
        // Pull-to-refresh ends at once without reloading anything.
        refreshLayout.setOnRefreshListener(refreshLaout -> refreshLaout.finishRefresh());


        // The result arrives in model.
        presenter.category();
    }

    @Override
    public void model(ArrayList<ClassityBean> list) {
        // A null or empty response leaves both lists empty and fetches nothing.
        if (list == null || list.size() == 0) {
            return;
        }
        // Marked before addData so the first row renders selected; pos is already 0.
        list.get(0).isSelect = true;
        if (StringUtil.isEmpty(list.get(0).pic)) {
            iv_image.setVisibility(View.GONE);
        } else {
            iv_image.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getContext(), list.get(0).pic, iv_image, 2);
        }
        typeAdapter.addData(list);
        secondCategory(list.get(0).getId());
    }


    public void secondCategory(String id) {
        HashMap map = new HashMap<>();
        map.put("id", id);
        // E.g. tapping A then B gives them numbers 1 and 2; if A's response arrives after B's
        // request, 1 != 2 and it is discarded.
        final int request = ++secondRequest;
        new SubscriberRes<ArrayList<ClassityBean>>(Net.getService().secondCategory((map))) {
            @Override
            public void onSuccess(ArrayList<ClassityBean> beanArrayList) {
                // The footer is reset before the staleness check, so stale responses still end
                // load-more, and no-more-data is set because the second level is not paged.
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(true); //二级目录没 分页
                if (request != secondRequest) {
                    return;
                }
                classityAdapter.addData(beanArrayList);
            }

            @Override
            public void completeDialog() {
            }
        };
    }


}
