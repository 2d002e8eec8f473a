/*
 * Extends the SwipeRefreshActivity binding for CommentActivity. After the parent binds its views,
 * this class assigns five TextViews to the activity and makes tv_all, ll_pic and ll_zhui route
 * taps to the activity's onClick. tv_all is both a field and a click source, the other four
 * TextViews are fields only, and the two ll_ containers are click sources only.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.SwipeRefreshActivity_ViewBinding;

public class CommentActivity_ViewBinding extends SwipeRefreshActivity_ViewBinding {
    private CommentActivity target;

    private View tvAllClickTarget;
    private View llPicClickTarget;
    private View llZhuiClickTarget;

    public CommentActivity_ViewBinding(CommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        super(target, source);

        this.target = target;

        // One local is reused because each click view is looked up once and then both cast to its
        // field and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These views need no listener, only a typed field, so a single findRequiredViewAsType
        // call is enough.
        target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
        target.tvPingNum = Utils.findRequiredViewAsType(source, R.id.tv_ping_num, "field 'tvPingNum'", TextView.class);
        target.tvZhui = Utils.findRequiredViewAsType(source, R.id.tv_zhui, "field 'tvZhui'", TextView.class);
        target.tvZhuiNum = Utils.findRequiredViewAsType(source, R.id.tv_zhui_num, "field 'tvZhuiNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_pic, "method 'onClick'");
        llPicClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_zhui, "method 'onClick'");
        llZhuiClickTarget = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // A second call throws here, before the parent's unbind is reached.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvAll = null;
        target.tvPic = null;
        target.tvPingNum = null;
        target.tvZhui = null;
        target.tvZhuiNum = null;
        // The listeners are detached only after all five fields are nulled; these three click
        // targets belong to this class, and the parent does not touch them.
        tvAllClickTarget.setOnClickListener(null);
        tvAllClickTarget = null;
        llPicClickTarget.setOnClickListener(null);
        llPicClickTarget = null;
        llZhuiClickTarget.setOnClickListener(null);
        llZhuiClickTarget = null;

        // Handing off to the parent last lets it clear the views it bound in its constructor.
        super.unbind();
    }
}
