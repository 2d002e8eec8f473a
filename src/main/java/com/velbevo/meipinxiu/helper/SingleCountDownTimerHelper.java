/*
 * Wraps one Android CountDownTimer per helper instance and forwards its ticks and finish to an
 * optional callback.
 */
package com.velbevo.meipinxiu.helper;

import android.os.CountDownTimer;

/**
 * 单个倒计时助手
 */
public class SingleCountDownTimerHelper {
    private CountDownTimer timer;

    private SingleCountDownTimerHelper() {
    }

    /**
     * Returns a new instance on each call, so each caller owns its own timer.
     */
    public static SingleCountDownTimerHelper get() {
        return new SingleCountDownTimerHelper();
    }

    public void startTime(long millisInFuture, long countDownInterval, OnCountTimeCall call) {
        // Starting again replaces the reference without cancelling the earlier timer, so stop or
        // release it first.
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
                timer.cancel();
                // Cancelling suppresses the normal finish, so onFinish is invoked by hand to let
                // the callback react to an early stop; release skips this.
                timer.onFinish();
                timer = null;
            } catch (Exception e) {
            }
        }
    }

    public void release() {
        if (timer != null) {
            try {
                timer.cancel();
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
