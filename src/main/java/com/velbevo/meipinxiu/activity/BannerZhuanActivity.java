/*
 * Shows a promotion zone screen, chosen by the "type" extra, which defaults to 1. Type 1 or 3
 * shows the text block and the manjian background. Type 2 shows the recommendation block and the
 * xinren background. Each type feeds a different cached ad list into the horizontal banner. Below
 * the banner, one ProduceFragment per entry in titles sits in a ViewPager tied to a TabLayout,
 * using custom tab views. The selected tab is drawn larger, bold and in the theme colour with a
 * marker image. The cart button posts a notice after a login check and closes the screen, and the
 * search area opens the search screen.
 */
package com.velbevo.meipinxiu.activity;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.tabs.TabLayout;
import com.xuexiang.xui.widget.banner.recycler.BannerLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.BannerAdapter;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.beans.BannerZhuanBean;
import com.velbevo.meipinxiu.fragment.ProduceFragment;
import com.velbevo.meipinxiu.presenter.BannerZhuanPresenter;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;
import com.velbevo.meipinxiu.view.EntityView;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;

import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

/**
 * description Banner专区列表
 */
public class BannerZhuanActivity extends ToolBarActivity<BannerZhuanPresenter> implements EntityView<BannerZhuanBean>, View.OnClickListener {

    BannerLayout blHorizontal;
    TabLayout tabLayout;
    ViewPager viewPager;
    ImageView ivBg;
    RoundAngleImageView ivImg1;
    TextView tvName1;
    TextView tvPrice1;
    LinearLayout ll1;
    RoundAngleImageView ivImg2;
    TextView tvName2;
    TextView tvPrice2;
    LinearLayout ll2;
    RoundAngleImageView ivImg3;
    TextView tvName3;
    TextView tvPrice3;
    RoundAngleImageView ivImg4;
    TextView tvName4;
    TextView tvPrice4;
    LinearLayout ll4;
    LinearLayout ll3;
    LinearLayout llTuijian;
    TextView tvContent;
    LinearLayout llTab;
    TextView tvPrice;
    TextView tvJianjie;
    public MyViewPagerAdapter adapter;
    public BannerAdapter bannerAdapter;
    /**
     * Banner entries from UserUtil.getAdBenner(). A type outside 1 to 3 leaves this null and
     * leaves the views as the layout declares them.
     */
    public ArrayList<BannerBean> list;
    public int type;
    /**
     * Eight tab labels. Both the fragment count and the offscreen limit are taken from this array,
     * so adding a label adds a page.
     */
    private String[] titles = {"洗发", "护发", "防脱育发", "控油止痒", "珠光洗发水", "防晒洗发水", "调理滋养", "去屑",};

    @Override
    protected String provideTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public BannerZhuanPresenter createPresenter() {
        return new BannerZhuanPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        blHorizontal = (BannerLayout) findViewById(R.id.bl_horizontal);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        ivBg = (ImageView) findViewById(R.id.iv_bg);
        ivImg1 = (RoundAngleImageView) findViewById(R.id.iv_img1);
        tvName1 = (TextView) findViewById(R.id.tv_name1);
        tvPrice1 = (TextView) findViewById(R.id.tv_price1);
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        // ll1 to ll4, tv_edit and tv_fenlei are registered here, but onClick has no case for them,
        // so tapping them does nothing.
        ll1.setOnClickListener(this);
        ivImg2 = (RoundAngleImageView) findViewById(R.id.iv_img2);
        tvName2 = (TextView) findViewById(R.id.tv_name2);
        tvPrice2 = (TextView) findViewById(R.id.tv_price2);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        ll2.setOnClickListener(this);
        ivImg3 = (RoundAngleImageView) findViewById(R.id.iv_img3);
        tvName3 = (TextView) findViewById(R.id.tv_name3);
        tvPrice3 = (TextView) findViewById(R.id.tv_price3);
        ivImg4 = (RoundAngleImageView) findViewById(R.id.iv_img4);
        tvName4 = (TextView) findViewById(R.id.tv_name4);
        tvPrice4 = (TextView) findViewById(R.id.tv_price4);
        ll4 = (LinearLayout) findViewById(R.id.ll4);
        ll4.setOnClickListener(this);
        ll3 = (LinearLayout) findViewById(R.id.ll3);
        ll3.setOnClickListener(this);
        llTuijian = (LinearLayout) findViewById(R.id.ll_tuijian);
        tvContent = (TextView) findViewById(R.id.tv_content);
        llTab = (LinearLayout) findViewById(R.id.ll_tab);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvJianjie = (TextView) findViewById(R.id.tv_jianjie);
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.ll_search).setOnClickListener(this);
        findViewById(R.id.tv_fenlei).setOnClickListener(this);
        findViewById(R.id.tv_goshopcar).setOnClickListener(this);

        // The type selects the ad list: 1 uses type16, 2 uses type19 and 3 uses type14.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tvContent.setVisibility(View.VISIBLE);
            llTuijian.setVisibility(View.GONE);
            llTab.setBackgroundResource(R.color.theme_background);
            ivBg.setBackgroundResource(R.mipmap.manjianheadbg);
            list = UserUtil.getAdBenner().type16;
        } else if (type == 2) {
            tvContent.setVisibility(View.GONE);
            llTuijian.setVisibility(View.VISIBLE);
            llTab.setBackgroundResource(R.drawable.radius_solid_backgroundtop20);
            ivBg.setBackgroundResource(R.mipmap.xinrenzhuanxiang);
            list = UserUtil.getAdBenner().type19;
        } else if (type == 3) {
            tvContent.setVisibility(View.VISIBLE);
            llTuijian.setVisibility(View.GONE);
            llTab.setBackgroundResource(R.color.theme_background);
            ivBg.setBackgroundResource(R.mipmap.manjianheadbg);
            list = UserUtil.getAdBenner().type14;
        }

        bannerAdapter = new BannerAdapter(list);
        blHorizontal.setAdapter(bannerAdapter);

        adapter = new MyViewPagerAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            // Every tab gets a fresh ProduceFragment with no arguments, so the fragments differ
            // only in their tab label.
            adapter.addFragment(new ProduceFragment(), titles[i]);
        }
        viewPager.setAdapter(adapter);
        // The limit equals the page count, which keeps all eight fragments alive and avoids
        // recreating them when the user switches tabs.
        viewPager.setOffscreenPageLimit(titles.length);
        // This call rebuilds the tabs from the pager, so custom views must be set afterwards or
        // they would be dropped.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // getTabAt cannot return null here, because i stays below getTabCount().
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        // The selected and unselected styles must mirror getTabView: 19sp bold theme colour with
        // the marker shown, or 15sp plain with the marker hidden.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // Tabs without a custom view are left unstyled.
                if (customView == null) {
                    return;
                }
                TextView text = customView.findViewById(R.id.tv_name);
                ImageView image = customView.findViewById(R.id.iv_image);
                text.setTextColor(getResources().getColor(R.color.theme_color));
                image.setImageResource(R.mipmap.redpie);
                text.setTextSize(19);
                image.setVisibility(View.VISIBLE);
                text.setTypeface(Typeface.DEFAULT_BOLD);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (customView == null) {
                    return;
                }
                TextView text = customView.findViewById(R.id.tv_name);
                ImageView image = customView.findViewById(R.id.iv_image);
                text.setTextColor(getResources().getColor(R.color.text_edit_color));
                image.setImageResource(R.mipmap.redpie);
                text.setTextSize(15);
                image.setVisibility(View.GONE);
                text.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.setCurrentItem(0);

        // Clears earlier bar settings and uses light status bar icons. The keyboard pans the
        // window instead of resizing it.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();
    }

    private View getTabView(int position) {


        View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_view_tablayout, null);
        TextView textView = view.findViewById(R.id.tv_name);
        ImageView imageView = view.findViewById(R.id.iv_image);
        // Tab 0 is styled as selected here because it starts selected and the listener is attached
        // later, so it never gets an onTabSelected call for that first state. Other tabs keep the
        // layout's text size until they are unselected once.
        if (position == 0) {
            textView.setTextSize(19);
            imageView.setVisibility(View.VISIBLE);
            textView.setTextColor(getResources().getColor(R.color.theme_color));
            imageView.setImageResource(R.mipmap.redpie);
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setTextColor(getResources().getColor(R.color.text_edit_color));
        }
        textView.setText(titles[position]);
        return view;
    }

    @Override
    public void model(BannerZhuanBean data) {

    }

    @Override
    protected String provideButton() {
        return "规则";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_zhuanqu_banner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_goshopcar:
                // When the user is not logged in, nothing is posted and the screen stays open.
                if (!ToolsUtils.isLogin(BannerZhuanActivity.this))
                    return;
                // Notice 14 asks listeners to show the cart; this screen then closes over it.
                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                baseNoticeBean.type = 14;
                EventBus.getDefault().post(baseNoticeBean);
                finishActivity();
                break;
            case R.id.ll_search:
                // Search opens on top of this screen, which stays open underneath.
                startActivity(SearchActivity.class);
                break;
        }
    }
}
