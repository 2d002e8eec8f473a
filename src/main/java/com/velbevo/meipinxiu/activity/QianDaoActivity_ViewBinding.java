/*
 * Binds QianDaoActivity's two TextViews and the iv_tixing ImageView into its fields, and forwards
 * clicks on iv_tixing and tv_edit to onClick. iv_tixing is both a field and a click source, so its
 * raw view is kept alongside the cast field, while tv_edit is click-only. unbind clears the
 * fields, then removes both listeners, and throws if run twice.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class QianDaoActivity_ViewBinding implements Unbinder {
    private QianDaoActivity target;
    private View ivTixingView;
    private View tvEditView;

    public QianDaoActivity_ViewBinding(QianDaoActivity target) {
        // The decor view is the search root, so this must follow setting the content view.
        this(target, target.getWindow().getDecorView());
    }

    public QianDaoActivity_ViewBinding(final QianDaoActivity target, View source) {
        this.target = target;

        View view;
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        // The raw view is found once and used twice: it is cast into ivTixing and stored in
        // ivTixingView, and both hold the same object.
        view = Utils.findRequiredView(source, R.id.iv_tixing, "field 'ivTixing' and method 'onClick'");
        target.ivTixing = Utils.castView(view, R.id.iv_tixing, "field 'ivTixing'", ImageView.class);
        ivTixingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_edit is click-only; findRequiredView still throws if it is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        QianDaoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvContent = null;
        target.tvNum = null;
        target.ivTixing = null;

        // Listeners come off after the fields are nulled, through the stored views, because
        // ivTixing is already null here.
        ivTixingView.setOnClickListener(null);
        ivTixingView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
    }
}
