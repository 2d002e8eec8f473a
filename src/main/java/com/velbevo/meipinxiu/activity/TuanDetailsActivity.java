/*
 * Shows a group-buy (拼团) details screen whose toolbar restyles as the app bar scrolls and whose
 * countdowns tick once a second. initAllMembersView binds the views, installs the scroll listener,
 * fills the five-column member grid and the vertical group list with default-constructed beans,
 * then starts one MyCount timer. Each tick lowers the shared time field, lowers every nonzero row
 * expireTime by one, and asks the list to rebind each row with the "time" payload. onDestroy
 * cancels the timer so no tick runs after the screen is torn down.
 */
package com.velbevo.meipinxiu.activity;

import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.PeopleAdapter;
import com.velbevo.meipinxiu.adapter.PinTuanAdapter;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.PeoPleBean;
import com.velbevo.meipinxiu.beans.PinTuanBean;
import com.velbevo.meipinxiu.beans.TuanInfoBean;
import com.velbevo.meipinxiu.presenter.TuanInfoPresenter;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;
import com.velbevo.meipinxiu.view.EntityView;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

import java.util.ArrayList;

/**
 * 拼团
 */
public class TuanDetailsActivity extends ToolBarActivity<TuanInfoPresenter> implements EntityView<TuanInfoBean> {

    ImageView iv_back;
    TextView tv_edit;
    TextView tv_head;
    AppBarLayout appbarLayout;
    public Toolbar appbar_layout_toolbar;
    RoundAngleImageView ivImage;
    TextView tvName;
    TextView tvPin;
    TextView tvRenminbi;
    TextView tvPrice;
    TextView tvOldPrice;

    RecyclerView recyclerViewPeople;
    RecyclerView recyclerView;
    public PeopleAdapter peopleAdapter;
    public PinTuanAdapter kaiTuanAdapter;

    SmartRefreshLayout refreshLayout;
    TextView tvHour, tvMinute, tvSecond;
    /**
     * Seconds left on the header countdown, starting at 24 × 60 × 60 = 86400; MyCount lowers it by
     * one per tick rather than reading millisUntilFinished.
     */
    public long time = 24 * 60 * 60;
    /**
     * Kept so onDestroy can cancel it, and checked for null so only one timer is started.
     */
    public MyCount myCount;


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_tuandetails;
    }

    @Override
    protected String provideTitle() {
        return "拼团";
    }


    @Override
    public TuanInfoPresenter createPresenter() {
        return new TuanInfoPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_edit = findViewById(R.id.tv_edit);
        tv_head = findViewById(R.id.tv_head);
        iv_back = findViewById(R.id.iv_back);
        appbarLayout = findViewById(R.id.appbar_layout);
        ivImage = (RoundAngleImageView) findViewById(R.id.iv_image);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvPin = (TextView) findViewById(R.id.tv_pin);
        tvRenminbi = (TextView) findViewById(R.id.tv_renminbi);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvOldPrice = (TextView) findViewById(R.id.tv_old_Price);
        recyclerViewPeople = findViewById(R.id.recyclerView_people);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout = findViewById(R.id.refreshLayout);
        tvHour = findViewById(R.id.tv_hour);
        tvMinute = findViewById(R.id.tv_minute);
        tvSecond = findViewById(R.id.tv_second);
        // Resets the immersion bar to a light status-bar font with keyboard pan mode; after this
        // the offset listener below switches the status bar between light and dark mode itself.
        ImmersionBar.with(this).reset()
                .statusBarDarkFont(false).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init();

        appbar_layout_toolbar = findViewById(R.id.appbar_layout_toolbar);
        //滚动距离达到100时切换toolbar为白底样式，否则恢复透明样式

        appbarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) >= 100) {
                StatusBarUtils.setStatusBarLightMode(this);
                appbar_layout_toolbar.setBackgroundResource(R.color.white);
                tv_head.setTextColor(getResources().getColor(R.color.theme_black));
                iv_back.setImageResource(R.mipmap.icon_back);
                tv_edit.setTextColor(getResources().getColor(R.color.text_edit_color));

            } else {
                StatusBarUtils.setStatusBarDarkMode(this);
                appbar_layout_toolbar.setBackgroundResource(R.color.theme_all_alpha);
                tv_head.setTextColor(getResources().getColor(R.color.white));
                iv_back.setImageResource(R.mipmap.ic_back);
                tv_edit.setTextColor(getResources().getColor(R.color.white));
            }
        });

        // Five spans, so the five member beans added below fill exactly one grid row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        peopleAdapter = new PeopleAdapter();
        recyclerViewPeople.setLayoutManager(manager);
        recyclerViewPeople.setAdapter(peopleAdapter);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        kaiTuanAdapter = new PinTuanAdapter();
        recyclerView.setLayoutManager(manager1);
        recyclerView.setAdapter(kaiTuanAdapter);

        // Beans are added with default field values; nothing is set on them first.
        ArrayList<PeoPleBean> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            PeoPleBean bean = new PeoPleBean();

            list.add(bean);
        }
        peopleAdapter.addData(list);

        ArrayList<PinTuanBean> list1 = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            PinTuanBean bean = new PinTuanBean();

            list1.add(bean);
        }
        kaiTuanAdapter.addData(list1);
        // The null check keeps a repeated call from starting a second timer, which would lower
        // time and every expireTime twice per second.
        if (myCount == null) {
            // 1,000,000,000 ms at a 1000 ms interval is about one million ticks, far longer than
            // the 86400 seconds held in time.
            myCount = new MyCount(1000000000L, 1000);
            myCount.start();
        }
    }


    @Override
    public void model(TuanInfoBean data) {

    }

    /**
     * 倒计时
     */
    public class MyCount extends CountDownTimer {
        /**
         * Passes the total duration and tick interval straight to CountDownTimer.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            time--;

            // Remaining seconds are turned into milliseconds (time * 1000) before going to
            // TimeUtil with the hour, minute and second views.
            TimeUtil.timeFormatDao(time * 1000, tvHour, tvMinute, tvSecond);
            // Walks every row of the group list; only rows whose expireTime is nonzero are
            // lowered, so a row at 0 stays at 0.
            for (int i = 0; i < kaiTuanAdapter.getData().size(); i++) {
                if (!StringUtil.isEmpty("" + kaiTuanAdapter.getData().get(i).expireTime)) {
                    if (kaiTuanAdapter.getData().get(i).expireTime != 0) {
                        kaiTuanAdapter.getData().get(i).expireTime--;
                        int time =  kaiTuanAdapter.getData().get(i).expireTime;
                    }
                }
                // Every row is notified, changed or not, with the payload "time", which reaches
                // the adapter's payload-aware bind.
                kaiTuanAdapter.notifyItemChanged(i, "time");
            }
        }

        @Override
        public void onFinish() {
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so no tick touches the views or adapter afterwards;
        // cleared to null so the guard in initAllMembersView would start a fresh timer.
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
        super.onDestroy();
    }

    @Override
    protected String provideButton() {
        return "规则";
    }
}
