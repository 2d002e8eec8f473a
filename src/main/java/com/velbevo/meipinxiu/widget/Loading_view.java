package com.velbevo.meipinxiu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.velbevo.meipinxiu.R;

/**
 * The small "please wait" dialog shown while a request runs: a spinner and a line of text in a
 * dark box (layout loading). Touching outside does not close it; the back key does.
 */
public class Loading_view extends Dialog {

    public Loading_view(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading);
        setCanceledOnTouchOutside(false);
    }
}
