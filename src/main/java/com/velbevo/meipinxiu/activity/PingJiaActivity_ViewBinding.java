/*
 * Binds PingJiaActivity's three rating bars with their TextViews, the EditText, the picture
 * RecyclerView and an ImageView into the activity's fields. Clicks on tv_edit and ll_niming are
 * wired to onClick. Those two views get no field on the activity, so this class keeps them. unbind
 * clears the fields first, then removes both listeners.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.xuexiang.xui.widget.progress.ratingbar.ScaleRatingBar;
import com.velbevo.meipinxiu.R;

public class PingJiaActivity_ViewBinding implements Unbinder {
    private PingJiaActivity target;
    private View tvEditView;
    private View llNimingView;

    public PingJiaActivity_ViewBinding(PingJiaActivity target) {
        // Searches from the decor view, so it must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public PingJiaActivity_ViewBinding(final PingJiaActivity target, View source) {
        this.target = target;

        View view;
        // star_shangpin, star_dianpu and star_wuliu are cast to the XUI library's ScaleRatingBar,
        // so the layout must use that widget for all three.
        target.starShangpin = Utils.findRequiredViewAsType(source, R.id.star_shangpin, "field 'starShangpin'", ScaleRatingBar.class);
        target.tvShangpin = Utils.findRequiredViewAsType(source, R.id.tv_shangpin, "field 'tvShangpin'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.recycleViewPic = Utils.findRequiredViewAsType(source, R.id.recycle_view_pic, "field 'recycleViewPic'", RecyclerView.class);
        // ivNiming is only a field; taps are caught on ll_niming below, not on the image itself.
        target.ivNiming = Utils.findRequiredViewAsType(source, R.id.iv_niming, "field 'ivNiming'", ImageView.class);
        target.starDianpu = Utils.findRequiredViewAsType(source, R.id.star_dianpu, "field 'starDianpu'", ScaleRatingBar.class);
        target.tvDianpu = Utils.findRequiredViewAsType(source, R.id.tv_dianpu, "field 'tvDianpu'", TextView.class);
        target.starWuliu = Utils.findRequiredViewAsType(source, R.id.star_wuliu, "field 'starWuliu'", ScaleRatingBar.class);
        target.tvWuliu = Utils.findRequiredViewAsType(source, R.id.tv_wuliu, "field 'tvWuliu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        tvEditView = view;
        // The debouncing listener drops a repeat tap that arrives before the previous debounced
        // click has been re-enabled on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_niming, "method 'onClick'");
        llNimingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PingJiaActivity target = this.target;
        // Throws if unbind has already run, since target was cleared then.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.starShangpin = null;
        target.tvShangpin = null;
        target.etContent = null;
        target.recycleViewPic = null;
        target.ivNiming = null;
        target.starDianpu = null;
        target.tvDianpu = null;
        target.starWuliu = null;
        target.tvWuliu = null;

        // The stored views are used here because neither clickable view has an activity field;
        // removing the listener drops its captured activity reference.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        llNimingView.setOnClickListener(null);
        llNimingView = null;
    }
}
