/*
 * Binds PinTuanActivity's search box, image, text, container, two RecyclerViews and
 * SmartRefreshLayout into its fields. Clicks on tv_edit, ll_search and tv_more, which have no
 * activity field, are sent to the activity's onClick. The private View fields exist so that unbind
 * can detach those three listeners after nulling the activity's fields.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velbevo.meipinxiu.R;

public class PinTuanActivity_ViewBinding implements Unbinder {
    private PinTuanActivity target;
    private View tvEditView;
    private View llSearchView;
    private View tvMoreView;

    public PinTuanActivity_ViewBinding(PinTuanActivity target) {
        // Searches from the decor view, so the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public PinTuanActivity_ViewBinding(final PinTuanActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view isn't the requested class. For
        // example, refreshLayout must be a SmartRefreshLayout, and both recycler ids must be
        // RecyclerViews.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ll_my = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'll_my'", LinearLayout.class);
        target.recyclerViewMy = Utils.findRequiredViewAsType(source, R.id.recyclerView_my, "field 'recyclerViewMy'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // These three views are click-only: the activity gets no field for them, so the stored
        // reference is unbind's only handle on them.
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
        tvEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // All three listeners call the same onClick, which must tell them apart by the
                // view it receives.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'onClick'");
        llSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        PinTuanActivity target = this.target;
        // A second unbind throws here, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.et_search = null;
        target.ivBg = null;
        target.tvContent = null;
        target.ll_my = null;
        target.recyclerViewMy = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Detaching each listener releases the anonymous listener's captured reference to the
        // activity before the view reference is dropped.
        tvEditView.setOnClickListener(null);
        tvEditView = null;
        llSearchView.setOnClickListener(null);
        llSearchView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
