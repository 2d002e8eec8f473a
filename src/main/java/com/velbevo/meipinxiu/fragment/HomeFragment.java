/*
 * Home screen: a ViewPager whose first tab is fixed and whose other tabs come one per top-level
 * category from the network, with a MagicIndicator tab strip bound to it, plus a notice dialog.
 * initAllMembersView registers for the "login_success" broadcast, starts the category request and
 * asks for the notice. category's success callback caches the list, fills the pager adapter and
 * then calls initMagic, which needs the finished titles list. The notice is requested again after
 * each login broadcast, and onDestroy unregisters the fragment from the default EventBus.
 */
package com.velbevo.meipinxiu.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.build.magicindicator.MagicIndicator;
import com.build.magicindicator.ViewPagerHelper;
import com.build.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.build.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.build.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.build.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.QianDaoActivity;
import com.velbevo.meipinxiu.activity.SearchActivity;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.BaseFragment;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.ClassityBean;
import com.velbevo.meipinxiu.dialog.NoticeDialog;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.HomePresenter;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.widget.indicator.GradientBackgroundIndicator;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseFragment<HomePresenter> implements View.OnClickListener {

    MagicIndicator magic;
    ViewPager viewPager;
    /**
     * Tab titles in pager order, filled in category's callback, with index 0 always "首页".
     */
    public ArrayList<String> titles;

    public MyViewPagerAdapter adapter;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home;
    }

    @Override
    protected String provideTitle() {
        return null;
    }


    @Override
    protected void initAllMembersView(View root) {
        magic = root.findViewById(R.id.magic);
        viewPager = root.findViewById(R.id.view_pager);

        // Matching broadcasts are delivered to onSafeReceiv.
        regBroadcastRecv("login_success");

        // The child fragment manager makes the tab fragments belong to this fragment.
        adapter = new MyViewPagerAdapter(getChildFragmentManager());

        category();

        viewPager.setCurrentItem(0);

        getNoticeDialog();

        root.findViewById(R.id.ll_search).setOnClickListener(this);
        root.findViewById(R.id.iv_qiandao).setOnClickListener(this);
        root.findViewById(R.id.tv_fenlei).setOnClickListener(this);

    }


    @Override
    protected void onSafeReceiv(Context context, Intent intent, String action) {
        super.onSafeReceiv(context, intent, action);
        if (action.equals("login_success")) {
            Logger.e("登陆成功");
            getNoticeDialog();
        }
    }

    /**
     * The callback may run after the fragment or activity has gone, so it returns early in those
     * cases, and it shows a dialog only for a bean with a non-empty id.
     */
    private void getNoticeDialog() {
        presenter.getNoticeDialog(bean -> {
            if (isDetached()) {
                return;
            }
            if (mActivity.isFinishing()) {
                return;
            }
            if (bean != null && !TextUtils.isEmpty(bean.id)) {
                new NoticeDialog(mActivity, bean).show();
            }
        });
    }


    /**
     * Does nothing before the view exists or when the first tab is already showing.
     */
    public void scrollToTop() {
        if (null == viewPager) {
            return;
        }
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_fenlei:
                BaseNoticeBean bean = new BaseNoticeBean();
                // Posts a notice bean of type 13 on the default EventBus; what happens next is up
                // to its subscribers.
                bean.type = 13;
                EventBus.getDefault().post((bean));
                break;
            case R.id.ll_search:
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("type", 0));
                break;
            case R.id.iv_qiandao:
                // Stops here when ToolsUtils.isLogin reports the user as not logged in.
                if (!ToolsUtils.isLogin(getActivity())) {
                    return;
                }
                startActivity(QianDaoActivity.class);
                break;
        }
    }


    /**
     * Requests top-level categories with an empty parameter map.
     */
    public void category() {
        HashMap map = new HashMap<>();
        new SubscriberRes<ArrayList<ClassityBean>>(Net.getService().category(map)) {
            @Override
            public void onSuccess(ArrayList<ClassityBean> listData) {
                // Drops the result if the fragment has been removed or its view destroyed meanwhile.
                if (!HomeFragment.this.isAdded() || HomeFragment.this.getView() == null) {
                    return;
                }
                // Stores the list in ACache under "category".
                ACache.get(BaseApp.getInstance()).put("category", listData);
                titles = new ArrayList<>();
                // Tab 0 is always ShouYeFragment, then one XiFaFragment per category with its id
                // and name, e.g. 3 categories give 4 tabs titled "首页" plus the three names.
                adapter.addFragment(new ShouYeFragment(), "首页");
                titles.add("首页");
                for (int i = 0; i < listData.size(); i++) {
                    adapter.addFragment(XiFaFragment.newInstance(listData.get(i).getId(), listData.get(i).getName()), listData.get(i).getName());
                    titles.add(listData.get(i).getName());
                }
                viewPager.setAdapter(adapter);
                // The limit is at least the number of other pages (3 categories give 4 pages and a
                // limit of 4), so no tab is destroyed while swiping.
                viewPager.setOffscreenPageLimit(listData.size() + 1);

                initMagic(titles);
            }

            @Override
            public void completeDialog() {

            }
        };
    }


    /**
     * Title i must match pager page i, since a tap on title i selects page i.
     */
    private void initMagic(ArrayList<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);

                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, com.velbevo.core.R.color.colorCompat_black));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, com.velbevo.core.R.color.colorCompat_white));
                simplePagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A rounded gradient background between two reds, with its radius taken from dp_25
                // and offsets of 10 and 4, marks the selected title.
                return new GradientBackgroundIndicator(context)
                        .setRadius(context.getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_25))
                        .setHorOffset(10)
                        .setVerOffset(4)
                        .setColors(ContextCompat.getColor(context, R.color.red_E82828), ContextCompat.getColor(context, R.color.red_FF0896));
            }
        });
        magic.setNavigator(commonNavigator);
        // Binding keeps the tab strip in step with swipes in the pager.
        ViewPagerHelper.bind(magic, viewPager);
    }


}
