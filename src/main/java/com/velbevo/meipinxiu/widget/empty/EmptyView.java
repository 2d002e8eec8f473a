/*
 * A FrameLayout that inflates its own layout holding an image, a text and a button, and starts
 * hidden. Callers set the image and text, then toggle visibility with show, hide or showOrHide.
 */
package com.velbevo.meipinxiu.widget.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.velbevo.meipinxiu.R;

public class EmptyView extends FrameLayout {
    private TextView emptyContent;
    private ImageView emptyImage;
    private MaterialButton emptyGoLogin;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains here, so each path inflates the children and starts GONE. The view
     * takes no space until show is called.
     */
    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
        setVisibility(View.GONE);
    }

    private void init() {
        // Inflating with this as the root attaches the layout's views as children, which lets the
        // findViewById calls below find them.
        inflate(getContext(), R.layout.view_empty, this);

        emptyImage = findViewById(R.id.empty_image);
        emptyContent = findViewById(R.id.empty_content);
        emptyGoLogin = findViewById(R.id.empty_login);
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
        // GONE, unlike INVISIBLE, also frees the view's space in the parent layout.
        setVisibility(GONE);
    }
}
