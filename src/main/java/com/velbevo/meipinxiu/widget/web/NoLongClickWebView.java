/*
 * A WebView that enables JavaScript, clears padding and turns off overscroll, scroll bars and
 * long-press handling, then reduces touch input to a single click.
 */
package com.velbevo.meipinxiu.widget.web;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class NoLongClickWebView extends WebView {
    public NoLongClickWebView(Context context) {
        super(context);
        init();
    }

    public NoLongClickWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoLongClickWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (getSettings() != null){
            getSettings().setJavaScriptEnabled(true);
        }
        setPadding(0,0,0,0);
        setLongClickable(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        // The listener consumes every long press, so none reaches other long-click handling.
        setOnLongClickListener(v -> true);
    }

    /**
     * The WebView's own touch handling is never called, and each event is reported as consumed.
     * Only an ACTION_UP with exactly one pointer fires performClick, so multi-touch and every
     * other action are dropped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventcount = event.getPointerCount();
        if (eventcount == 1) {
            int eventaction = event.getAction();
            switch (eventaction) {
                case MotionEvent.ACTION_UP:
                    performClick();
                    break;
            }
        }
        return true;
    }
}
