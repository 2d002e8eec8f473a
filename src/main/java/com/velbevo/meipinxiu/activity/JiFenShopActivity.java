/*
 * Runs the points mall screen. initAllMembersView starts three independent requests whose replies
 * may arrive in any order. getIntegralCategory builds one JiFenProduceFragment tab per category
 * and gives it styled custom tab views. getPointsMall stores the ball list in list and hands the
 * same list to WaterFlake. pointsRules stores the rules text in guize. Tapping a ball opens
 * QianDaoActivity when its mark is 1 and otherwise calls claimPoints with its id. The tab listener
 * restyles the custom views from getTabView as the selection changes.
 */
package com.velbevo.meipinxiu.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.ClassityBean;
import com.velbevo.meipinxiu.beans.JiFenShopBean;
import com.velbevo.meipinxiu.beans.QiuBean;
import com.velbevo.meipinxiu.fragment.JiFenProduceFragment;
import com.velbevo.meipinxiu.network.HttpUtils;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.JiFenShopPresenter;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.view.EntityView;
import com.velbevo.meipinxiu.widget.WaterFlake;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class JiFenShopActivity extends ToolBarActivity<JiFenShopPresenter> implements EntityView<JiFenShopBean>, View.OnClickListener {

    TextView tvContent;
    TabLayout tabLayout;
    ViewPager viewPager;
    SmartRefreshLayout refreshLayout;
    TextView tvQiandao;
    FrameLayout fl_bg;
    View view_tree;
    WaterFlake view_water;
    public MyViewPagerAdapter adapter;
    public ArrayList<ClassityBean> classityBeans;
    /**
     * Raw rules text from pointsRules; it stays null until that request succeeds.
     */
    public String guize;

    @Override
    protected String provideTitle() {
        return "爱豆商城";
    }

    @Override
    protected String provideButton() {
        return "规则";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jifenshop;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();

        tvContent = findViewById(R.id.tv_content);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.view_pager);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvQiandao = findViewById(R.id.tv_qiandao);
        fl_bg = findViewById(R.id.fl_bg);

        // All three click targets share this activity's onClick, which switches on the view id.
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.tv_fenlei).setOnClickListener(this);
        tvQiandao.setOnClickListener(this);

        // The bar settings are reset first, then the status bar gets light icons, and the window
        // pans rather than resizes when the soft keyboard opens.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();

        view_water = findViewById(R.id.view_water);
        view_tree = findViewById(R.id.view_tree);

        // The adapter starts empty; its pages are added only when the category list arrives.
        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        // The selected tab gets 19sp bold text in the theme color with its image shown; an
        // unselected tab goes back to 15sp normal text with the image gone. setupWithViewPager
        // selects a tab before the custom views exist, so the null check skips those early
        // callbacks. getTabView applies the selected look to position 0 directly.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v == null) {
                    return;
                }
                TextView tv = v.findViewById(R.id.tv_name);
                ImageView iv_image = v.findViewById(R.id.iv_image);
                tv.setTextColor(getResources().getColor(R.color.theme_color));
                iv_image.setImageResource(R.mipmap.redpie);
                tv.setTextSize(19);
                iv_image.setVisibility(View.VISIBLE);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View v = tab.getCustomView();
                if (v == null) {
                    return;
                }
                TextView tv = v.findViewById(R.id.tv_name);
                ImageView iv_image = v.findViewById(R.id.iv_image);
                tv.setTextColor(getResources().getColor(R.color.text_edit_color));
                iv_image.setImageResource(R.mipmap.redpie);
                tv.setTextSize(15);
                iv_image.setVisibility(View.GONE);
                tv.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        view_water.setOnWaterItemListener(new WaterFlake.OnWaterItemListener() {
            @Override
            public void onItemClick(int pos) {
                // list is null until getPointsMall succeeds, and the size check ignores a position
                // beyond the stored balls. WaterFlake receives the same list object, so pos
                // indexes the same entries.
                if (null != list && list.size() > pos) {
                    // A ball with mark 1 leads to QianDaoActivity, the same screen as the
                    // tv_qiandao button. Any other mark claims that ball's points by its id.
                    if (list.get(pos).mark == 1) {
                        startActivity(QianDaoActivity.class);
                    } else {
                        claimPoints(list.get(pos).id);
                    }
                }
            }
        });

        // The three requests are not chained, so the tabs, the balls and the rules text can fill
        // in any order.
        getIntegralCategory();
        getPointsMall();
        pointsRules();

    }

    @Override
    public JiFenShopPresenter createPresenter() {
        return new JiFenShopPresenter();
    }

    @Override
    public void model(JiFenShopBean data) {

    }

    private View getTabView(int position) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_tablayout, null);
        TextView tab = view.findViewById(R.id.tv_name);
        ImageView imageView = view.findViewById(R.id.iv_image);
        if (position == 0) {
            tab.setTextSize(19);
            imageView.setVisibility(View.VISIBLE);
            tab.setTextColor(getResources().getColor(R.color.theme_color));
            imageView.setImageResource(R.mipmap.redpie);
            tab.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            tab.setTextColor(getResources().getColor(R.color.text_edit_color));
        }
        tab.setText(classityBeans.get(position).getName());
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                startActivity(new Intent(getContext(), WebUrlActivity.class)
                        .putExtra("type", 2)
                        .putExtra("from", 20)
                        .putExtra("title", "爱豆规则")
                );
                break;
            case R.id.tv_fenlei:
                break;
            case R.id.tv_qiandao:
                startActivity(QianDaoActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 分类标题
     */
    public void getIntegralCategory() {
        // On success it adds one page per category and raises the offscreen limit to the category
        // count, so every page stays alive. It sets the adapter only after filling it. With 3
        // categories, tabs 0 to 2 are created and tab 0 is styled as selected. ViewPager raises an
        // empty list's limit of 0 to 1.
        new SubscriberRes<ArrayList<ClassityBean>>(Net.getService().getIntegralCategory(HttpUtils.getMap())) {
            @Override
            public void onSuccess(ArrayList<ClassityBean> bean) {
                classityBeans = bean;
                for (int i = 0; i < bean.size(); i++) {
                    adapter.addFragment(JiFenProduceFragment.newInstance(bean.get(i).getId()), bean.get(i).getName());
                }
                viewPager.setOffscreenPageLimit(bean.size());
                viewPager.setAdapter(adapter);
                tabLayout.setupWithViewPager(viewPager);
                // Custom views must be set after setupWithViewPager, because that call removes and
                // rebuilds every tab from the adapter.
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);//获得每一个tab
                    tab.setCustomView(getTabView(i));
                }
                viewPager.setCurrentItem(0);
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 签到
     */
    public void signIn() {
        new SubscriberRes<String>(Net.getService().signIn(HttpUtils.getMap())) {
            @Override
            public void onSuccess(String bean) {
                // The returned string is not used; success only shows a toast.
                ToolsUtils.toast("领取成功");
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 规则
     */
    public void pointsRules() {
        new SubscriberRes<String>(Net.getService().pointsRules(HttpUtils.getMap())) {
            @Override
            public void onSuccess(String bean) {
                // The text is stored as received, with no parsing.
                guize = bean;
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 爱豆商城-领取爱豆
     */
    public void claimPoints(String id) {
        // The ball id is the only extra parameter, and HttpUtils.getMap builds the request
        // parameters from this map.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("id", id);
        new SubscriberRes<String>(Net.getService().claimPoints(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(String bean) {
                ToolsUtils.toast("领取成功");
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * Holds the balls from the last successful getPointsMall; the WaterFlake click listener reads
     * it by position.
     */
    public ArrayList<QiuBean> list;

    /**
     * 爱豆商城-小球列表
     */
    public void getPointsMall() {
        new SubscriberRes<ArrayList<QiuBean>>(Net.getService().getPointsMall(HttpUtils.getMap())) {
            @Override
            public void onSuccess(ArrayList<QiuBean> bean) {
                list = bean;
                // An empty list hides the whole fl_bg container. A non-empty list shows it and
                // passes the same list to the WaterFlake view.
                if (bean.size() != 0) {                  //如果有数据才显示这东西
                    fl_bg.setVisibility(View.VISIBLE);
                    view_water.setModelList(bean, 500.0f, 500.0f);
                } else {
                    fl_bg.setVisibility(View.GONE);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

}
