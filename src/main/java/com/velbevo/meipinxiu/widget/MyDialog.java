/*
 * Wraps a Dialog whose width is set to five sixths of the screen when it is created. Chained
 * helpers look up child views by id in the dialog's content to set the title, text and hints, read
 * text, or hide and show views. Each helper needs the content to be in place and the id to exist
 * there, because the lookups are cast and used without checks.
 */
package com.velbevo.meipinxiu.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.utils.ToolsUtils;

public class MyDialog extends Dialog implements View.OnClickListener {
    private TextView tv_title;
    Context context;
    public int len = 0;
    private DCListener listener;

    public MyDialog setTitle(String text) {
        // Found in the content each time, like the other setters' views.
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(text);
        return this;
    }

    public interface DCListener {
        void onRightBtnClick(Dialog dialog);
    }

    public MyDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Uses the MyDialog theme, while the one-argument constructor keeps the default dialog theme.
     */
    public MyDialog(Context context, DCListener listener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.listener = listener;
    }

    public MyDialog(Context context, DCListener listener, int type) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.listener = listener;
        this.len = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDialog(context);
    }

    private void initDialog(Context context) {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Integer math divides first: a 1000px screen gives 1000/6 = 166, times 5 = 830px.
        wl.width = ToolsUtils.M_SCREEN_WIDTH / 6 * 5;
        // Clearing this flag lets the window interact with the input method. The mode below keeps
        // the keyboard hidden on open and resizes the window when it does appear.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        );
        getWindow().setAttributes(wl);
    }

    public void hideView(int... ids) {
        for (int id : ids) {
            findViewById(id).setVisibility(View.GONE);
        }
    }

    public void showView(int... ids) {
        for (int id : ids) {
            findViewById(id).setVisibility(View.VISIBLE);
        }
    }

    public String getText(int id) {
        return ((TextView) findViewById(id)).getText().toString();
    }

    public MyDialog setText(int id, String text) {
        TextView view = ((TextView) findViewById(id));
        view.setText(text);
        // Puts the cursor after the new text; text must be non-null because its length is read.
        if (view instanceof EditText) {
            ((EditText) view).setSelection(text.length());
        }
        return this;
    }

    public MyDialog setHint(int id, String text) {
        ((TextView) findViewById(id)).setHint(text);
        return this;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }

    }

    public MyDialog worning() {
        return this;
    }
}
