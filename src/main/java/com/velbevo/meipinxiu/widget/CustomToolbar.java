package com.velbevo.meipinxiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.velbevo.meipinxiu.R;

/**
 * The toolbar of the V2 screens: a back icon on the left, a centred title and, on the right, a
 * text and up to three icons (all hidden until a screen sets them). Its content comes from
 * ui_view_toolbar; a toolbar whose layout already holds these views keeps its own.
 */
public class CustomToolbar extends Toolbar {

    public ImageView left;
    public TextView title;
    public TextView rightTv;
    public ImageView rightIv;
    public ImageView rightIv2;
    public ImageView rightIv3;

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.toolbarStyle);
    }

    public CustomToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContentInsetsAbsolute(0, 0);
        setContentInsetStartWithNavigation(0);
        if (attrs == null) {
            // Made in code, so no layout will add children and call onFinishInflate.
            findViews();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        if (findViewById(R.id.toolbar_left) == null) {
            LayoutInflater.from(getContext()).inflate(R.layout.ui_view_toolbar, this, true);
        }
        left = findViewById(R.id.toolbar_left);
        title = findViewById(R.id.toolbar_title);
        rightTv = findViewById(R.id.toolbar_right_tv);
        rightIv = findViewById(R.id.toolbar_right_iv);
        rightIv2 = findViewById(R.id.toolbar_right2_iv);
        rightIv3 = findViewById(R.id.toolbar_right3_iv);
    }

    @Override
    public void setTitle(CharSequence text) {
        if (title == null) {
            findViews();
        }
        title.setText(text);
    }
}
