/*
 * Shows one of the user's reports in two passes: first from the extras type and status, so the
 * labels and progress bar appear at once, then from the server's detail once the request answers,
 * which overwrites the labels, time, text, pictures and status. The request is made here with the
 * id extra, and its answer is applied only while the page is still open. showStatus serves both
 * passes, and the image adapter, laid out in three columns, is the only state the page keeps.
 */
package com.velbevo.meipinxiu.sdk.live.report;

import android.view.View;

import androidx.okhttp.impl.Get;
import androidx.recyclerview.widget.GridLayoutManager;

import com.velbevo.core.common.CoreBaseView;
import com.velbevo.core.common.CorePresenterImpl;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.LiveHttpUrl;
import com.velbevo.core.http.ToastHttp;
import com.velbevo.core.model.ObjResp;
import com.velbevo.core.model.ReqParams;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.V2BaseToolBarActivity;
import com.velbevo.meipinxiu.databinding.ActivityReportDetailBinding;
import com.velbevo.meipinxiu.sdk.live.adapter.ReportImageAdapter;
import com.velbevo.meipinxiu.sdk.live.bean.ReportDetail;

/**
 * One of my reports: whom it was against (a shop, type 1, or a user, type 0), its reason, text
 * and pictures, and how far it got (accepted 0, in review 1, finished 2, with the platform's
 * answer once finished). Opened from the report records with the extras id, type and status.
 */
public class ReportDetailActivity extends V2BaseToolBarActivity<ActivityReportDetailBinding, CorePresenterImpl<CoreBaseView>>
        implements CoreBaseView {
    /**
     * Attached once in initData and refilled by the detail answer.
     */
    private final ReportImageAdapter imageAdapter = new ReportImageAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected int getTitleResId() {
        return R.string.report_t4;
    }

    @Override
    public CorePresenterImpl<CoreBaseView> createPresenter() {
        return new CorePresenterImpl<>();
    }

    @Override
    public void initData() {
        // Both default to 0 (a user, accepted) when the extra is missing.
        int type = getIntent().getIntExtra("type", 0);
        int status = getIntent().getIntExtra("status", 0);
        binding.typeNick.setText(type == 1 ? R.string.report_t5 : R.string.report_t6);
        binding.reportType.setText(type == 1 ? R.string.report_t1 : R.string.report_t2);
        // No answer text yet; the remark only arrives with the detail.
        showStatus(status, "");
        binding.recyclerImage.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerImage.setAdapter(imageAdapter);
        String id = getIntent().getStringExtra("id");
        // Without an id the page keeps showing only what the extras gave.
        if (id != null) {
            getDetail(id);
        }
    }

    /**
     * The report of the server (the request of ReportRecordPresenterImpl.getDetail, made here: that
     * presenter's base reaches back to this page through JumpHelper).
     */
    private void getDetail(String id) {
        Get.impl(LiveHttpUrl.reportDetail).request(ReqParams.get().add("id", id).build())
                .enqueue(new HttpCallback<ObjResp<ReportDetail>>() {
                    @Override
                    public void onResponse(ObjResp<ReportDetail> data) {
                        // The callback can come after the page has closed, when its views must be
                        // left alone; a null result is ignored, so the view built from the extras
                        // stays.
                        if (!isFinishing() && data.getResult() != null) {
                            onReportDetail(data.getResult());
                        }
                    }

                    @Override
                    public void onError(int code, Exception e) {
                        if (!isFinishing()) {
                            ToastHttp.showServerError();
                        }
                    }
                });
    }

    private void onReportDetail(ReportDetail detail) {
        binding.reportShopName.setText(detail.getUsername());
        // The server's violation type replaces the type from the extras, so both labels follow the
        // server from here on.
        binding.reportType.setText(detail.getViolationType() == 1 ? R.string.report_t1 : R.string.report_t2);
        binding.typeNick.setText(detail.getViolationType() == 1 ? R.string.report_t5 : R.string.report_t6);
        binding.reportTime.setText(detail.getCreateTime());
        // A non-empty reason goes on its own line above the text, e.g. reason "spam" and text
        // "ads" show as "spam", then "ads" below it.
        binding.reportDesc.setText(detail.getReasonName().isEmpty() ? detail.getContent()
                : detail.getReasonName() + "\n" + detail.getContent());
        // The picture block is hidden when there are no pictures and otherwise shown with the list
        // handed to the grid.
        if (detail.getImages().isEmpty()) {
            binding.uploadLl.setVisibility(View.GONE);
        } else {
            binding.uploadLl.setVisibility(View.VISIBLE);
            imageAdapter.submitList(detail.getImages());
        }
        showStatus(detail.getStatus(), detail.getRemark());
    }

    /** The progress bar up to the status, and the answer once the report is finished. */
    private void showStatus(int status, String remark) {
        // The status is clamped to 0..2, so e.g. 5 shows as finished (2) and -1 as accepted (0).
        int step = Math.max(0, Math.min(status, 2));
        binding.step.setStepIndex(step);
        if (step == 0) {
            binding.statusDesc.setText(R.string.report_t7);
        } else if (step == 1) {
            binding.statusDesc.setText(R.string.report_t8);
        } else {
            binding.statusDesc.setText(R.string.report_t9);
        }
        // The answer block shows only at step 2; the remark is still set at the other steps but
        // stays hidden.
        binding.resultLl.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        binding.reportResult.setText(remark);
    }
}
