/*
 * A floating score ball: it inflates a layout with a ball, a score and a label, sizes the ball
 * from the bean's integral and labels it by the bean's mark. The view bobs up and down with an
 * endless animation. That animation starts when the view is attached or becomes visible, and is
 * cancelled and dropped when the view is detached or hidden. Without a bean only the layout is
 * inflated.
 */
package com.velbevo.meipinxiu.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.QiuBean;
import com.velbevo.meipinxiu.utils.ToolsUtils;

public class NengLiangView extends LinearLayout {
    LinearLayout ll_qiu;
    TextView tv_score, tv_name;
    public int min = 50, max = 200;


    private ObjectAnimator mAnimator;

    public float getProportion() {
        return proportion;
    }

    public void setProportion(float proportion) {
        this.proportion = proportion;
    }

    private float proportion;

    QiuBean bean;

    public NengLiangView(Context context) {
        super(context);
        init(context);
    }

    public NengLiangView(Context context, QiuBean bean) {
        super(context);
        this.bean = bean;
        init(context);
    }

    public void init(Context context) {
        initInflate(context);
    }

    protected void initInflate(Context context) {
        inflate(context, R.layout.ui_view_qiu, this);
        ll_qiu = (LinearLayout) findViewById(R.id.ll_qiu);
        tv_score = (TextView) findViewById(R.id.tv_score);
        tv_name = (TextView) findViewById(R.id.tv_name);
        if (bean == null) {
            return;
        }

        ToolsUtils.dp2px(context, 45);

        // Ball size scales from 45dp (score <= 50) to 65dp (score > 200)
        int p;
        if (bean.integral < 50||bean.integral==50) {
            p = ToolsUtils.dp2px(context, 45);
        } else {
            if (bean.integral > 200) {
                p = ToolsUtils.dp2px(context, 65);
            } else {
                // The size is linear between the two ends and truncated to whole dp. Integral 125
                // gives 75 * 0.133 + 45 = 54.975, so 54dp. Integral 200 gives 64.95, so 64dp.
                double a = (bean.integral-50) * 0.133 + 45;
                p = ToolsUtils.dp2px(context, (int) a);

            }
        }
        ll_qiu.getLayoutParams().width = p;
        ll_qiu.getLayoutParams().height = p;

        tv_score.setText(bean.integral + "");
        // Mark 1 shows the sign-in label; any other value shows the shopping label.
        if (bean.mark == 1) {
            tv_name.setText("签到");
        } else {
            tv_name.setText("购物");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any state other than VISIBLE, including INVISIBLE, stops the animation.
        if (visibility == View.VISIBLE) {
            start();
        } else {
            stop();
        }
    }


    public void start() {
        if (mAnimator == null) {
            // The animation starts and ends at -6px, so each 2500ms cycle restarts at the same
            // offset without a jump.
            mAnimator = ObjectAnimator.ofFloat(NengLiangView.this, "translationY", -6, 6, -6);
            mAnimator.setDuration(2500);
            mAnimator.setInterpolator(new LinearInterpolator());
            mAnimator.setRepeatMode(ValueAnimator.RESTART);
            mAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mAnimator.start();
        } else {
            // Skips start when the animator is already running, since both attaching and a
            // visibility change can call this.
            if (!mAnimator.isStarted()) {
                mAnimator.start();
            }
        }
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Dropping the animator makes the next start build a fresh one.
            mAnimator = null;
        }
    }

}
