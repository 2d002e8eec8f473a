/*
 * Shows one category's page: a header grid of sub-categories above a two-column product grid that
 * refreshes by swipe and loads more. The parent category id and name come from the arguments set
 * in newInstance. secondCategory fetches the sub-categories once, keeps the full result for a side
 * drawer and shows up to 15 of them in the header. Tapping a header cell or a drawer entry opens
 * the search results screen for that category. Tapping a product opens its detail screen.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.SearchResultActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.adapter.CollectAdapter;
import com.velbevo.meipinxiu.adapter.classity.ClassityAdapter;
import com.velbevo.meipinxiu.base.SwipeRefreshFragment;
import com.velbevo.meipinxiu.beans.ClassityBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.XiFaPresenter;
import com.velbevo.meipinxiu.dialog.DrawerPop;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.decoration.ProduceGridDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class XiFaFragment extends SwipeRefreshFragment<XiFaPresenter, CollectAdapter, CollectBean> {
    public View header;
    public RecyclerView recyclerViewXiFa;
    public ClassityAdapter classityAdapter;
    /**
     * list holds only the cells shown in the header, at most 15; list1 holds the whole response
     * and is what the drawer receives.
     */
    public ArrayList<ClassityBean> list,list1;
    public String id,className;

    /**
     * The keys "id" and "className" must match the ones read back in initAllMembersView, or both
     * fields end up null.
     */
    public static XiFaFragment newInstance(String id, String classname) {
        XiFaFragment fragment = new XiFaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("className", classname);
        fragment.setArguments(bundle);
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
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        list = new ArrayList<>();
        list1 = new ArrayList<>();
        id = getArguments().getString("id");
        className = getArguments().getString("className");
        // The header is inflated with no parent because it is attached later as the product
        // adapter's header view, so it scrolls with the product grid.
        header = View.inflate(getContext(), R.layout.ui_header_xifa, null);
        recyclerViewXiFa = header.findViewById(R.id.recyclerView_fenlei);
        // Five columns, so a full set of 15 cells fills three rows.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        classityAdapter = new ClassityAdapter(1);
        recyclerViewXiFa.setLayoutManager(layoutManager);
        recyclerViewXiFa.setAdapter(classityAdapter);

        // The request is asynchronous, so the grid stays empty until onSuccess adds the data.
        secondCategory();

        classityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The 15th cell opens the drawer with the full category list
                if (position==14){
                    // The drawer gets the whole list1, not just the 15 visible cells. Its
                    // confirmed id opens the same search screen, with type 0, as a direct cell
                    // tap.
                    DrawerPop pop = new DrawerPop(getContext(),list1,className,new DrawerPop.OnConfirmListener() {
                        @Override
                        public void onClickfirm(String classId) {
                            startActivity(new Intent(getContext(),SearchResultActivity.class).putExtra("type",0).putExtra("classification",classId));
                        }
                    });
                    new XPopup.Builder(getContext())
                            .isDestroyOnDismiss(true)
                            .popupPosition(PopupPosition.Right)
                            .hasStatusBarShadow(true)
                            .asCustom(pop)
                            .show();
                }else {
                    // The header grid has no header of its own, so position indexes
                    // classityAdapter's data directly.
                    ClassityBean classityBean = classityAdapter.getData().get(position);
                    startActivity(new Intent(getContext(),SearchResultActivity.class).putExtra("type",0).putExtra("classification",classityBean.getId()));
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CollectBean collectBean = adapter.getData().get(position);
                startActivity(new Intent(getContext(), DetailsActivity.class).putExtra("id",collectBean.getId()));
            }
        });

        adapter.addHeaderView(header);

        registerRecommendLive();
    }

    @Override
    public boolean isLiveData() {
        return true;
    }


    /**
     * Sends the parent id as the only parameter. The empty completeDialog override means no dialog
     * step runs when the call completes.
     */
    public void secondCategory() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        new SubscriberRes<ArrayList<ClassityBean>>(Net.getService().secondCategory(params)) {
            @Override
            public void onSuccess(ArrayList<ClassityBean> bean) {
                // list1 is replaced outright, while list below is appended to.
                list1=bean;
                // Only the first 15 categories are shown in the header grid
                for (int i = 0; i < bean.size(); i++) {
                    // With 20 categories, indices 0 to 14 are copied, so 15 cells show and the
                    // last one opens the drawer. With 8 categories, all 8 show and there is no
                    // position 14, so the drawer cannot be reached.
                    if (i<15){
                        list.add(bean.get(i));
                    }
                }
               // addData appends to whatever the grid already holds.
               classityAdapter.addData(list);
            }

            @Override
            public void completeDialog() {

            }
        };
    }



    @Override
    public XiFaPresenter createPresenter() {
        return new XiFaPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        // Products use two columns, unlike the five-column header grid.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected RecyclerView.ItemDecoration provideItemDecoration() {
        return ProduceGridDecoration.getDefaultWithHead();
    }

    @Override
    protected CollectAdapter provideAdapter() {
        return new CollectAdapter();
    }
}
