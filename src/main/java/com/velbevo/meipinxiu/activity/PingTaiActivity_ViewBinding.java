/*
 * Binds PingTaiActivity's EditText and picture RecyclerView into its fields and forwards debounced
 * clicks on tv_submit to onClick. unbind clears the two fields, then detaches the submit listener.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class PingTaiActivity_ViewBinding implements Unbinder {
    private PingTaiActivity target;
    private View tvSubmitView;

    public PingTaiActivity_ViewBinding(PingTaiActivity target) {
        // Uses the decor view as the root, so the content view must be set first or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PingTaiActivity_ViewBinding(final PingTaiActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycle_view_pic, "field 'recycleViewPic'", RecyclerView.class);
        // tv_submit has no activity field; tvSubmitView is kept only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PingTaiActivity target = this.target;
        if (target == null) {
            // Thrown on a second unbind, after target has been cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etContent = null;
        target.recycleViewPic = null;

        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
