/*
 * Provides an empty-state placeholder that inflates view_empty into itself and starts hidden.
 * Callers set the image resource and the message text, then switch visibility with show, hide or
 * showOrHide. The login button is looked up but gets no behaviour in this class.
 */
package com.velbevo.meipinxiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.velbevo.meipinxiu.R;

public class EmptyView extends FrameLayout {
    private ImageView emptyImage;
    private TextView emptyContent;
    private MaterialButton emptyGoLogin;

    public EmptyView(Context context) {
        this(context,null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        // Hidden from the start, so the placeholder takes no space until a caller decides there is
        // nothing to show.
        setVisibility(GONE);
    }

    private void init() {
        // Attaches the inflated layout directly to this FrameLayout, so the findViewById lookups
        // below search its new children.
        inflate(getContext(), R.layout.view_empty,this);

        emptyImage = (ImageView) findViewById(R.id.empty_image);
        emptyContent = (TextView) findViewById(R.id.empty_content);
        emptyGoLogin = findViewById(R.id.empty_login);
    }

    public void showOrHide(boolean isShow){
        if (isShow){
            show();
        }else {
            hide();
        }
    }

    public void emptyDesc(String text){
        emptyContent.setText(text);
    }

    public void setEmptyRes(int res){
        emptyImage.setImageResource(res);
    }

    public void show(){
        setVisibility(VISIBLE);
    }

    public void hide(){
        setVisibility(GONE);
    }
}
