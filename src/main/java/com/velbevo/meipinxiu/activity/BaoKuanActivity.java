/*
 * Shows a tabbed product screen with a "规则" toolbar button and one ProduceFragment page per entry
 * in titles. Pages and tabs are built in initAllMembersView, and each tab gets a custom view whose
 * text size, colour, weight and indicator icon mark whether it is selected. A click on the search
 * area opens SearchActivity. A click on the cart button, for a logged-in user, posts a type 14
 * BaseNoticeBean on the default EventBus and then closes this screen.
 */
package com.velbevo.meipinxiu.activity;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.ImageZhuanBean;
import com.velbevo.meipinxiu.fragment.ProduceFragment;
import com.velbevo.meipinxiu.presenter.BaoKuanPresenter;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import org.greenrobot.eventbus.EventBus;

public class BaoKuanActivity extends ToolBarActivity<BaoKuanPresenter> implements EntityView<ImageZhuanBean>, View.OnClickListener {
    public MyViewPagerAdapter adapter;
    RoundAngleImageView ivImage;
    ImageView ivBg;
    TextView tvContent;
    TabLayout tabLayout;
    LinearLayout llTab;
    ViewPager viewPager;
    TextView tvPrice;
    TextView tvJianjie;
    SmartRefreshLayout refreshLayout;



    /**
     * One page and one tab is built per entry, in this order. The same index is used by the
     * adapter, the tabs and getTabView, so eight entries give eight pages and eight tabs.
     */
    private String[] titles = {"洗发", "护发", "防脱育发", "控油止痒", "珠光洗发水", "防晒洗发水", "调理滋养", "去屑"};

    @Override
    public BaoKuanPresenter createPresenter() {
        return new BaoKuanPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_baokuan;
    }

    @Override
    protected String provideButton() {
        return "规则";
    }

    @Override
    protected String provideTitle() {
        return "口碑爆款";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ivBg = (ImageView) findViewById(R.id.iv_bg);
        ivImage = (RoundAngleImageView) findViewById(R.id.iv_image);
        tvContent = (TextView) findViewById(R.id.tv_content);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        llTab = (LinearLayout) findViewById(R.id.ll_tab);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvJianjie = (TextView) findViewById(R.id.tv_jianjie);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.ll_search).setOnClickListener(this);
        ivImage.setOnClickListener(this);
        findViewById(R.id.tv_fenlei).setOnClickListener(this);
        findViewById(R.id.tv_goshopcar).setOnClickListener(this);

        // Fragments are added in title order, so tab i and page i always refer to the same
        // category.
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            adapter.addFragment(new ProduceFragment(), titles[i]);
        }
        viewPager.setAdapter(adapter);
        // Using the title count as the off-screen limit keeps every page alive while swiping, so
        // no fragment is rebuilt when the user comes back to it.
        viewPager.setOffscreenPageLimit(titles.length);
        // setupWithViewPager builds the tabs from the adapter's page titles. It must run after
        // setAdapter, and the custom views must be set after it, because it rebuilds the tab list.
        tabLayout.setupWithViewPager(viewPager);


        // The tab count equals titles.length here, so getTabView(i) always indexes a real title
        // and getTabAt(i) returns a tab.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            //获取所有的tab
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            //自定义tab视图
            tab.setCustomView(getTabView(i));
        }

        // Selection restyles the tab to 19sp bold theme colour with the icon shown. Unselection
        // returns it to 15sp normal text-edit colour with the icon gone. Tabs without a custom
        // view are skipped.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                TextView titleText = view.findViewById(R.id.tv_name);
                ImageView iv = view.findViewById(R.id.iv_image);
                titleText.setTextColor(getResources().getColor(R.color.theme_color));
                iv.setImageResource(R.mipmap.redpie);
                titleText.setTextSize(19);
                iv.setVisibility(View.VISIBLE);
                titleText.setTypeface(Typeface.DEFAULT_BOLD); //字体加粗
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    return;
                }
                TextView titleText = view.findViewById(R.id.tv_name);
                ImageView iv = view.findViewById(R.id.iv_image);
                titleText.setTextColor(getResources().getColor(R.color.text_edit_color));
                iv.setImageResource(R.mipmap.redpie);
                titleText.setTextSize(15);
                iv.setVisibility(View.GONE);
                titleText.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Page 0 is chosen. Its tab already has the selected look from getTabView, because the
        // listener above is added after that tab was first selected.
        viewPager.setCurrentItem(0);
    }

    /**
     * 设置指示器标题
     *
     * @param position position
     * @return View
     */
    private View getTabView(int position) {
        // Inflated with no parent. setCustomView attaches it to the tab.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_tablayout, null);
        TextView tv = view.findViewById(R.id.tv_name);
        ImageView iv = view.findViewById(R.id.iv_image);
        // The first tab is pre-styled exactly as onTabSelected would style it. The other tabs only
        // get the unselected colour and keep the layout's text size and icon state.
        if (position == 0) {
            tv.setTextSize(19);
            iv.setVisibility(View.VISIBLE);
            tv.setTextColor(getResources().getColor(R.color.theme_color));
            iv.setImageResource(R.mipmap.redpie);
            tv.setTypeface(Typeface.DEFAULT_BOLD); //字体加粗
        } else {
            tv.setTextColor(getResources().getColor(R.color.text_edit_color));
        }

        tv.setText(titles[position]);
        return view;
    }


    @Override
    public void onClick(View v) {
        // Only the search area and the cart button trigger an action here.
        int id = v.getId();
        if (id == R.id.ll_search) {
            startActivity(SearchActivity.class);
        } else if (id == R.id.tv_goshopcar) {
            // When isLogin returns false, nothing is posted and the screen stays open.
            if (!ToolsUtils.isLogin(this))
                return;
            // Notice 14 asks listeners to show the cart; this screen then closes over it.
            BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
            baseNoticeBean.type = 14;
            EventBus.getDefault().post(baseNoticeBean);
            finishActivity();
        }
    }

    @Override
    public void model(ImageZhuanBean data) {

    }
}
