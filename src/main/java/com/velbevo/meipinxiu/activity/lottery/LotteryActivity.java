/*
 * Runs the lottery screen. It loads the prize list and the remaining draw count, spins the
 * turntable to the prize the server returns, and scrolls a marquee of notices that pages in more
 * notices while it plays. initData starts two requests, lotteryData and allRecord(1). The
 * presenter answers through onLotteryData, onLotteryResult and onNoticeList. Notice paging is
 * driven by noticeRun on mHandler. onNoticeList schedules noticeRun with a delay that grows with
 * the number of notices, and both onNoticeList and onDestroy cancel it.
 */
package com.velbevo.meipinxiu.activity.lottery;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.adapter.lottery.RewardAdapter;
import com.velbevo.meipinxiu.adapter.marquee.LotteryMarqueeAdapter;
import com.velbevo.meipinxiu.base.v2.V2BaseActivity;
import com.velbevo.meipinxiu.beans.lottery.LotteryDataBean;
import com.velbevo.meipinxiu.beans.lottery.LotteryResult;
import com.velbevo.meipinxiu.contract.LotteryContract;
import com.velbevo.meipinxiu.databinding.V2ActivityLotteryBinding;
import com.velbevo.meipinxiu.dialog.LotteryRewardDialog;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.presenter.impl.LotteryPresenterImpl;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.widget.decoration.HorCenterDecoration;
import com.velbevo.meipinxiu.widget.turntable.LotteryPanLayout;

import java.util.ArrayList;
import java.util.List;

public class LotteryActivity extends V2BaseActivity<V2ActivityLotteryBinding, LotteryContract.LotteryPresenter> implements LotteryContract.LotteryView {
    /**
     * Lists the same prize list that is bound to the turntable, laid out horizontally.
     */
    private RewardAdapter adapter = new RewardAdapter();
    /**
     * Holds every notice received since the last page-1 response, so the full set can be replayed
     * once a later page comes back empty.
     */
    private List<String> totalNotice = new ArrayList<>();
    /**
     * Holds the last notice page requested; noticeRun increments it before each request.
     */
    private int noticePage = 1;
    // Loads the next page of notices once the current ones have scrolled through
    private final Runnable noticeRun = () -> {
        // The activity can be finishing before onDestroy removes this callback, so no request is
        // sent in that window.
        if (isFinishing()) {
            return;
        }
        presenter.allRecord(++noticePage);
    };

    @Override
    public LotteryContract.LotteryPresenter createPresenter() {
        return new LotteryPresenterImpl();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_lottery;
    }

    @Override
    public void initData() {
        binding.back.setOnClickListener(v -> finish());
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The 10dp spacing is converted to pixels before it is handed to the decoration.
        binding.recycler.addItemDecoration(new HorCenterDecoration(ScreenUtil.dip2px(this, 10)));
        binding.recycler.setAdapter(adapter);
        binding.reward.setOnClickListener(v -> JumpHelper.toRewardRecord(this));
        // These two requests are independent, and each fills its own part of the screen when it
        // answers.
        presenter.lotteryData();
        presenter.allRecord(noticePage);
    }

    @Override
    public void onLotteryData(LotteryDataBean bean) {
        binding.count.setText("剩余抽奖次数:" + bean.number);
        binding.luck.bindData(bean.getPrize());
        adapter.setNewData(bean.getPrize());
        if (bean.config != null) {
            if (!TextUtils.isEmpty(bean.config.lotteryRemark)) {
                binding.title1.setText(bean.config.lotteryRemark);
            }
            if (!TextUtils.isEmpty(bean.config.lotteryDetial)) {
                binding.ruleTv.setText(Html.fromHtml(bean.config.lotteryDetial));
            }
        }
        // Which action the start button performs is fixed when the data arrives. onEnd reloads the
        // data after each draw, so with 1 draw left the reload reports 0 and the next tap only
        // shows a toast.
        if (bean.number > 0) {
            // setOnClickListener keeps a single listener, so each reload replaces the previous one
            // instead of stacking another.
            binding.start.setOnClickListener(view -> presenter.startLottery());
        } else {
            binding.start.setOnClickListener(v -> ToolsUtils.toast("抽奖次数用光啦"));
        }
    }

    @Override
    public void onLotteryResult(LotteryResult bean) {
        if (isFinishing()) {
            return;
        }
        if (bean != null) {
            // getPosition maps the prize id to a turntable slot. A result of -1 means the prize is
            // not on the wheel, so the wheel does not spin and no dialog appears.
            int position = binding.luck.getPosition(bean.id);
            if (position != -1) {
                binding.luck.setScrollToPosition(position, new LotteryPanLayout.LotteryListener() {
                    @Override
                    public void onStart() {
                        // The start button stays disabled for the whole spin, so a second draw
                        // cannot begin until onEnd runs.
                        binding.start.setEnabled(false);
                        binding.start.setClickable(false);
                    }

                    @Override
                    public void onEnd(int position, LotteryDataBean.PrizeList data) {
                        binding.start.setEnabled(true);
                        binding.start.setClickable(true);
                        // Reloading here refreshes the remaining count and the start button action
                        // before the reward dialog is shown.
                        presenter.lotteryData();
                        new LotteryRewardDialog(LotteryActivity.this, bean).show();
                    }
                });
            }
        }

    }

    @Override
    public void onNoticeList(int page, List<String> notices) {
        // Stopping the marquee and removing any pending noticeRun first keeps at most one page
        // request scheduled.
        binding.marquee.stopFlipping();
        mHandler.removeCallbacks(noticeRun);
        // A fresh factory is built on every response and is only installed on the paths below that
        // call setMarqueeFactory.
        LotteryMarqueeAdapter factory = new LotteryMarqueeAdapter(getContext());
        if (page == 1) {
            totalNotice.clear();
            if (notices.size() > 0) {
                binding.marqueeLl.setVisibility(View.VISIBLE);
                totalNotice.addAll(notices);
                factory.setData(notices);
                binding.marquee.setMarqueeFactory(factory);
                binding.marquee.setAutoStart(true);
                binding.marquee.startFlipping();
                // The next page is requested after 2500 ms per notice, so 8 notices wait 20000 ms.
                mHandler.postDelayed(noticeRun, notices.size() * 2500L);
            } else {
                // When the first page is empty the strip is hidden and no further page is
                // scheduled.
                binding.marqueeLl.setVisibility(View.GONE);
            }
        } else {
            if (notices.size() > 0) {
                totalNotice.addAll(notices);
                // A non-empty later page replaces what the marquee shows with just the new
                // notices, and the next page is scheduled the same way.
                factory.setData(notices);
                mHandler.postDelayed(noticeRun, notices.size() * 2500L);
            } else {
                // An empty later page replays every accumulated notice and schedules nothing more,
                // so paging stops with noticePage left at the empty page.
                factory.setData(totalNotice);
            }
            binding.marquee.setMarqueeFactory(factory);
            binding.marquee.setAutoStart(true);
            binding.marquee.startFlipping();
        }
    }

    @Override
    protected void toolbarCreate() {
        // immersionBar comes from the base class and is checked for null before the navigation bar
        // color is set.
        if (immersionBar != null) {
            immersionBar.navigationBarColor(R.color.yellow_FFC563)
                    .init();
        }
    }

    @Override
    protected void onDestroy() {
        // The marquee is stopped and the pending page request removed before super.onDestroy, so
        // no request runs after the screen is gone.
        binding.marquee.stopFlipping();
        mHandler.removeCallbacks(noticeRun);
        super.onDestroy();
    }
}
