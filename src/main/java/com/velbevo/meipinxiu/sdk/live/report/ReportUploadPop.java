/*
 * Bottom sheet that collects evidence images and a reason for a report. Its add tile passes the
 * view's max and current count to addImageCall; the caller opens a picker and returns results
 * through addImages. Submit needs at least one image and passes this sheet, the image list and the
 * trimmed reason to submitCall. During upload the caller writes each URL back by id with updateUrl
 * and then reads the joined string with getUrls.
 */
package com.velbevo.meipinxiu.sdk.live.report;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.velbevo.core.bean.Picker;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Null;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.widget.upload.LiveUploadSelectView;

import io.velbevo.livecommon.listener.LiveClickListener;
import io.ylim.kit.picker.UploadImageBean;

import java.util.ArrayList;
import java.util.List;

public class ReportUploadPop extends BottomPopupView {
    private LiveUploadSelectView upload;
    private EditText reason_et;

    /**
     * Receives max and current image count when the add tile is tapped.
     */
    private Function.Fun2<Integer, Integer> addImageCall;
    /**
     * Receives this sheet, the chosen images and the reason when submit is accepted.
     */
    private Function.Fun3<ReportUploadPop, List<UploadImageBean>, String> submitCall;

    public ReportUploadPop(@NonNull Context context, Function.Fun2<Integer, Integer> addImageCall, Function.Fun3<ReportUploadPop, List<UploadImageBean>, String> submitCall) {
        super(context);
        this.addImageCall = addImageCall;
        this.submitCall = submitCall;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        reason_et = findViewById(R.id.reason_et);
        findViewById(R.id.close).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                dismissOrHideSoftInput();
            }
        });
        upload = findViewById(R.id.upload);
        upload.setOnGridImageSelect(new LiveUploadSelectView.OnGridImageSelect() {
            @Override
            public void onAdd(int max, int count) {
                // Hides the keyboard before the picker opens over the sheet.
                KeyboardUtils.hideSoftInput(ReportUploadPop.this);
                addImageCall.apply(max, count);
            }

            @Override
            public void onLoadImage(ImageView imageView, int position, UploadImageBean bean) {
                // Thumbnails load from the picker's uri, centre-cropped with corners rounded by
                // the core_dp8 dimension.
                Glide.with(imageView.getContext())
                        .load(bean.getPicker().uri)
                        .transform(new CenterCrop(), new RoundedCorners(imageView.getContext().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.core_dp8)))
                        .into(imageView);
            }
        });
        findViewById(R.id.submit).setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                KeyboardUtils.hideSoftInput(ReportUploadPop.this);
                // Submit is ignored, with no message, while no image is chosen; the reason may be
                // empty.
                if (upload.isEmptyData()) return;
                String reason = Null.compat(reason_et.getText().toString().trim());
                submitCall.apply(ReportUploadPop.this, upload.getFilePath(), reason);
            }
        });
    }

    /**
     * 添加图片
     */
    public void addImages(List<Picker> list) {
        // Each picked item is wrapped in an UploadImageBean before it is added to the view.
        List<UploadImageBean> paths = new ArrayList<>();
        for (Picker o : list) paths.add(new UploadImageBean(o));
        upload.addPaths(paths);
    }

    /**
     * The id must match a bean from the list given to submitCall, so the URL lands on that image.
     */
    public void updateUrl(long id, String url) {
        upload.updateUrl(id, url);
    }

    public String getUrls() {
        return upload.getAppendUrl();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_report_upload;
    }
}
