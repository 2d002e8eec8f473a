package com.velbevo.meipinxiu.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.R;

/**
 * A screen with a title bar: a back arrow (iv_back), the title (tv_head) from provideTitle(), a
 * text button (tv_edit) shown when provideButton() gives a text, and an icon button (iv_col).
 * A layout that has its own tv_head keeps its bar; otherwise, when there is a title, the bar
 * (ui_view_toolbar2) is put above the layout. initAllMembersView() wires the bar and then calls
 * initChildView() for the screen's own views.
 */
public abstract class ToolBarActivity<P extends BasePresenter> extends BaseActivity<P> {
    public ImageView iv_back;
    public TextView tv_head;
    public TextView tv_edit;
    public ImageView iv_col;

    @Override
    public void setContentView(int layoutResID) {
        View content = LayoutInflater.from(this).inflate(layoutResID, null, false);
        if (content.findViewById(R.id.tv_head) != null || TextUtils.isEmpty(provideTitle())) {
            super.setContentView(content);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater.from(this).inflate(R.layout.ui_view_toolbar2, root, true);
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    @Override
    protected void initAllMembersView() {
        iv_back = findViewById(R.id.iv_back);
        tv_head = findViewById(R.id.tv_head);
        tv_edit = findViewById(R.id.tv_edit);
        iv_col = findViewById(R.id.iv_col);
        String title = provideTitle();
        if (tv_head != null && !TextUtils.isEmpty(title)) {
            tv_head.setText(title);
        }
        String button = provideButton();
        if (tv_edit != null && !TextUtils.isEmpty(button)) {
            tv_edit.setText(button);
            tv_edit.setVisibility(View.VISIBLE);
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(v -> {
                hideSoftKeyBoard();
                finishActivity();
            });
        }
        initChildView();
    }

    /**
     * The screen's own views, after the title bar is set up.
     */
    protected void initChildView() {
    }
}
