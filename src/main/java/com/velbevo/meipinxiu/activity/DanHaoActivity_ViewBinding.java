/*
 * Connects DanHaoActivity to its layout: et_name and et_danhao are assigned to the activity's
 * fields, tv_sure forwards taps to onClick, and unbind releases all three only once.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

/**
 * Binds DanHaoActivity. Its onClick receives the clicked view, tv_sure.
 */
public class DanHaoActivity_ViewBinding implements Unbinder {
    private DanHaoActivity target;

    /**
     * tv_sure has no activity field, so this reference is the only way unbind can remove its
     * listener.
     */
    private View tvSureClickTarget;

    public DanHaoActivity_ViewBinding(DanHaoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DanHaoActivity_ViewBinding(final DanHaoActivity target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etDanhao = Utils.findRequiredViewAsType(source, R.id.et_danhao, "field 'etDanhao'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
        tvSureClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        DanHaoActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etDanhao = null;

        // Detaching the listener drops the anonymous class that holds the activity.
        tvSureClickTarget.setOnClickListener(null);
        tvSureClickTarget = null;
    }
}
