package com.velbevo.meipinxiu.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.R;

/**
 * A fragment whose layout has a title bar (iv_back, tv_head, tv_edit; each optional): the title
 * comes from provideTitle(), the back arrow closes the hosting screen unless a subclass sets its
 * own listener.
 */
public abstract class ToolBarFragment<P extends BasePresenter> extends BaseFragment<P> {
    public ImageView iv_back;
    public TextView tv_head;
    public TextView tv_edit;

    @Override
    protected void initAllMembersView(View root) {
        iv_back = root.findViewById(R.id.iv_back);
        tv_head = root.findViewById(R.id.tv_head);
        tv_edit = root.findViewById(R.id.tv_edit);
        String title = provideTitle();
        if (tv_head != null && !TextUtils.isEmpty(title)) {
            tv_head.setText(title);
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(v -> {
                hideSoftKeyBoard();
                finishActivity();
            });
        }
    }
}
