/*
 * A FrameLayout that inflates its own layout with an image and a text and starts hidden. Callers
 * set the picture and message, then toggle visibility with show, hide or showOrHide.
 */
package com.velbevo.meipinxiu.widget.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevo.meipinxiu.R;

/**
 * 描述：状态布局
 */
public class StateView extends FrameLayout {
    private TextView emptyContent;
    private ImageView emptyImage;

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here, so each path inflates the children and starts GONE. Nothing
     * is laid out for it until show is called.
     */
    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
        setVisibility(View.GONE);
    }

    private void init() {
        // Attaching the inflated views to this FrameLayout is what lets the lookups below find
        // them.
        inflate(getContext(), R.layout.view_state, this);

        emptyImage = findViewById(R.id.empty_image);
        emptyContent = findViewById(R.id.empty_content);
    }

    public void showOrHide(boolean isShow) {
        if (isShow) {
            show();
        } else {
            hide();
        }
    }

    public void emptyDesc(String desc) {
        emptyContent.setText(desc);
    }

    public void setEmptyRes(int id) {
        emptyImage.setImageResource(id);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // GONE also frees the view's space, so the surrounding layout closes up while the view is
        // hidden.
        setVisibility(GONE);
    }
}
