/*
 * Bottom popup listing report categories with single selection. The adapter keeps the chosen row;
 * submit reads it and gives submitCall this popup and the chosen item's content text. The record
 * link gives reportRecordCall this popup. Neither button dismisses the popup itself, so each
 * callback decides that; only the close button dismisses it directly.
 */
package com.velbevo.meipinxiu.sdk.live.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.QuickViewHolder;
import com.google.android.material.button.MaterialButton;
import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.R;

import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.model.ReportTypeBean;
import io.velbevo.livecommon.widgets.LiveFixedLinearLayoutManager;

import java.util.List;

public class ReportTypePop extends BottomPopupView {
    private RecyclerView recycler;
    private TextView reportRecord;
    private MaterialButton submit;
    private final ReportTypeAdapter adapter = new ReportTypeAdapter();
    /**
     * The list given to the constructor, bound to the adapter once in onCreate.
     */
    private List<ReportTypeBean> data;
    private final Function.Fun1<ReportTypePop> reportRecordCall;
    private final Function.Fun2<ReportTypePop, String> submitCall;

    public ReportTypePop(@NonNull Context context, List<ReportTypeBean> data, Function.Fun2<ReportTypePop, String> submitCall, Function.Fun1<ReportTypePop> reportRecordCall) {
        super(context);
        this.data = data;
        this.submitCall = submitCall;
        this.reportRecordCall = reportRecordCall;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.close).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                dismiss();
            }
        });
        recycler = findViewById(R.id.recycler);
        reportRecord = findViewById(R.id.report_record);
        submit = findViewById(R.id.submit);

        recycler.setLayoutManager(new LiveFixedLinearLayoutManager(getContext()));
        recycler.setAdapter(adapter);
        adapter.setItems(data);
        // Tapping any row makes it the only selected row.
        adapter.setOnItemClickListener((adapter1, view, position) -> adapter.onCheck(position));
        submit.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                // Submit does nothing until a row is selected, and nothing when submitCall is
                // null.
                ReportTypeBean typeBean = adapter.getSelect();
                if (submitCall != null && typeBean != null) submitCall.apply(ReportTypePop.this, typeBean.getContent());
            }
        });
        reportRecord.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (reportRecordCall != null) reportRecordCall.apply(ReportTypePop.this);
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_report_type;
    }

    /**
     * The field position holds the selected row index; -1 means nothing is selected.
     */
    public static class ReportTypeAdapter extends BaseQuickAdapter<ReportTypeBean, QuickViewHolder> {
        private int position = -1;

        @Override
        protected void onBindViewHolder(QuickViewHolder holder, int position, ReportTypeBean item) {
            TextView content = holder.getView(R.id.content);
            content.setText(item.getContent());
            ImageView check = holder.getView(R.id.check);
            // Only the row whose index equals the stored selection shows the selected icon; the
            // rest show the normal one.
            if (this.position == position) check.setImageResource(R.drawable.ic_check_select);
            else check.setImageResource(R.drawable.ic_check_normal);
        }

        @Override
        protected QuickViewHolder onCreateViewHolder(Context context, ViewGroup parent, int viewType) {
            return new QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_report_type, parent, false));
        }

        /**
         * Returns null while nothing is selected, which keeps submit inactive.
         */
        public ReportTypeBean getSelect() {
            if (position != -1) return getItem(position);
            else return null;
        }

        /**
         * Every row is redrawn so the old selection's icon is cleared: choosing row 2 and then row
         * 4 leaves row 2 normal and row 4 selected. Choosing the same row again keeps it selected.
         */
        public void onCheck(int position) {
            this.position = position;
            notifyDataSetChanged();
        }
    }
}
