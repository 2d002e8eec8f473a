/*
 * Runs one CountDownTimer per helper instance and relays its ticks and finish to an
 * OnCountTimeCall; starting again first cancels the previous countdown.
 */
package com.velbevo.core.utils.helper;

import android.os.CountDownTimer;

/**
 * 计时器帮助类，使用时get和startTime即可
 * 代码中间自己调用stopTime停止
 */
public class SingleCountDownTimerHelper {
    private CountDownTimer timer;


    private SingleCountDownTimerHelper() {
    }

    public static SingleCountDownTimerHelper get() {
        return new SingleCountDownTimerHelper();
    }

    public void startTime(long millisInFuture, long countDownInterval, OnCountTimeCall call) {
        if (timer != null) {
            timer.cancel();
        }
        // For example, startTime(60000, 1000, call) reports the remaining milliseconds about once
        // a second, then calls onFinish.
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (call != null) {
                    call.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                if (call != null) {
                    call.onFinish();
                }
            }
        };
        timer.start();
    }

    public void stopTime() {
        if (timer != null) {
            try {
                // Cancelling stops further ticks, then onFinish is called directly, so the
                // callback sees a finish on a manual stop too; nulling timer makes a second
                // stopTime do nothing.
                timer.cancel();
                timer.onFinish();
                timer = null;
            } catch (Exception e) {
            }
        }
    }

    public interface OnCountTimeCall {

        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
