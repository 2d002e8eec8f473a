/*
 * Process-wide singleton that holds shared observable state: the home recommendation list with its
 * paging, a refresh signal and a flash-sale countdown. Paging goes setRecommendPage(1) to start
 * over, which also empties the gathered list, then addRecommendList for each loaded page and
 * addRecommendPage to move on. startFlashSaleTime drives flashSaleLive, posting the remaining
 * milliseconds on each tick and 0 when the countdown ends or the target time has already passed.
 */
package com.velbevo.meipinxiu.helper;

import androidx.lifecycle.MutableLiveData;

import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.RecommendGoodLiveData;

import java.util.ArrayList;
import java.util.List;

public class LiveDataHelper {
    private final MutableLiveData<RecommendGoodLiveData> recommendLive;
    private static final Object lock = new Object();
    private SingleCountDownTimerHelper timer;
    //首页商品的当前页面
    private int recommendPage;

    //获取首页商品的条数
    public int getRecommendCount() {
        return recommendCount;
    }

    /**
     * Set to 20 once in the constructor and never changed afterwards.
     */
    private final int recommendCount;

    public MutableLiveData<RecommendGoodLiveData> getRecommendLive() {
        return recommendLive;
    }

    public List<CollectBean> getTotalRecommendList() {
        return totalList;
    }

    public void addRecommendList(List<CollectBean> list) {
        // A null page is ignored; items are appended, so loading the same page twice duplicates
        // its items.
        if (list != null)
            totalList.addAll(list);
    }

    public int getRecommendPage() {
        return recommendPage;
    }

    public void addRecommendPage() {
        ++recommendPage;
    }

    public void setRecommendPage(int recommendPage) {
        this.recommendPage = recommendPage;
        // Only the value 1 clears the list; any other page keeps the items gathered so far.
        if (recommendPage == 1) {
            totalList.clear();
        }
    }

    //所有的商品列表，用于刷新的时候使用
    private final List<CollectBean> totalList;

    private LiveDataHelper() {
        recommendLive = new MutableLiveData<>();
        timer = SingleCountDownTimerHelper.get();
        recommendPage = 1;
        recommendCount = 20;
        totalList = new ArrayList<>();
    }

    private static LiveDataHelper helper;

    public static LiveDataHelper getInstance() {
        if (helper == null) {
            synchronized (lock) {
                if (helper == null) {
                    helper = new LiveDataHelper();
                }
            }
        }
        return helper;
    }

    private final MutableLiveData<Integer> refreshListLive = new MutableLiveData<>();
    public MutableLiveData<Integer> getRefreshHomeListLive() {
        return refreshListLive;
    }

    private final MutableLiveData<Long> flashSaleLive = new MutableLiveData<>();

    public MutableLiveData<Long> getFlashSaleLive() {
        return flashSaleLive;
    }

    //秒杀倒计时
    private final SingleCountDownTimerHelper flashSaleTimer = SingleCountDownTimerHelper.get();

    /**
     * Example: a timeStamp 5000 ms after now gives time 5000 and ticks every 1000 ms; a timeStamp
     * at or before now skips the timer and posts 0 at once. setValue must run on the main thread,
     * so this method and the timer callbacks must be called there.
     */
    public void startFlashSaleTime(long timeStamp) {
        // The timer is released before every start, so a restart counts from the new timestamp.
        destroyFlashTime();
        long nowTime = System.currentTimeMillis();
        if (timeStamp > nowTime) {
            long time = timeStamp - nowTime;
            if (time > 0)
                flashSaleTimer.startTime(time, 1000, new SingleCountDownTimerHelper.OnCountTimeCall() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        if (millisUntilFinished > 0) {
                            flashSaleLive.setValue(millisUntilFinished);
                        } else {
                            flashSaleLive.setValue(0L);
                        }
                    }

                    @Override
                    public void onFinish() {
                        flashSaleLive.setValue(0L);
                    }
                });
        } else {
            flashSaleLive.setValue(0L);
        }
    }

    public void destroyFlashTime() {
        flashSaleTimer.release();
    }
}
