/*
 * Connects ChangeTelActivity to its layout. The constructor looks up seven views by id, stores
 * them in the activity's fields, and routes taps on tv_code, tv_code2 and tv_sure to the
 * activity's single onClick, which receives the tapped view. unbind reverses this and may run only
 * once.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;

public class ChangeTelActivity_ViewBinding implements Unbinder {
    private ChangeTelActivity target;

    /**
     * These are kept only so unbind can detach the listener it set on each view; the activity's
     * own fields are cleared separately.
     */
    private View tvCodeClickTarget;
    private View tvCode2ClickTarget;
    private View tvSureClickTarget;

    public ChangeTelActivity_ViewBinding(ChangeTelActivity target) {
        // This uses the window's decor view as the search root, so every id must be inside the
        // activity's inflated content.
        this(target, target.getWindow().getDecorView());
    }

    public ChangeTelActivity_ViewBinding(final ChangeTelActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onClick'");
        target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
        tvCodeClickTarget = view;
        // The anonymous listener captures target, which is why the parameter is final and why
        // unbind must remove the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etNewTel = Utils.findRequiredViewAsType(source, R.id.et_new_tel, "field 'etNewTel'", EditText.class);
        target.etCode2 = Utils.findRequiredViewAsType(source, R.id.et_code2, "field 'etCode2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code2, "field 'tvCode2' and method 'onClick'");
        target.tvCode2 = Utils.castView(view, R.id.tv_code2, "field 'tvCode2'", TextView.class);
        tvCode2ClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target into a local lets the method null the field at once and still reach the
        // activity's views below.
        ChangeTelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTel = null;
        target.etCode = null;
        target.tvCode = null;
        target.etNewTel = null;
        target.etCode2 = null;
        target.tvCode2 = null;
        target.tvSure = null;

        // Removing the listeners drops the closures that reference the activity, so these views no
        // longer point back to it.
        tvCodeClickTarget.setOnClickListener(null);
        tvCodeClickTarget = null;
        tvCode2ClickTarget.setOnClickListener(null);
        tvCode2ClickTarget = null;
        tvSureClickTarget.setOnClickListener(null);
        tvSureClickTarget = null;
    }
}
