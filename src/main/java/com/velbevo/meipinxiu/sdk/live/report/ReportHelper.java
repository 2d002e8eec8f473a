/*
 * Runs the in-live report flow. It fetches and caches the report categories, shows a bottom
 * category picker, then opens an upload sheet where the user picks images and enters a reason.
 * Picked images come back through a page-result hook registered on the live service, are uploaded
 * one by one, and are then submitted with the chosen category. Two static fields are shared across
 * calls: the cached categories and the one registered hook, and reset() clears both.
 */
package com.velbevo.meipinxiu.sdk.live.report;

import android.content.Intent;

import com.lxj.xpopup.XPopup;
import com.velbevo.core.bean.Picker;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.alert.HttpLoading;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.PermissionHelper;
import com.velbevo.meipinxiu.helper.UploadHelper;

import io.velbevo.livecommon.core.LivePageFunCall;
import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.model.ReportTypeBean;
import io.ylim.kit.picker.MediaPickerHelper;

import java.util.List;

public class ReportHelper {
    /**
     * Category cache, filled by the first fetch; later calls skip the presenter only while it
     * holds at least one item.
     */
    private static List<ReportTypeBean> typeBeans;
    /**
     * The hook currently registered on a live service; it is static so a later showReportPop or a
     * finished submission can unregister it.
     */
    static LivePageFunCall funCall;

    public static void showReportPop(LiveService service, String anchorId, int code) {
        // Drops a hook left from an earlier opening, so only one listener adds request-code-100
        // results to the newest upload sheet.
        if (funCall != null) service.removeLivePageFunCall(funCall);
        funCall = null;
        // The picker is built inside the callback, which runs at once from the cache or later when
        // the presenter answers.
        ReportHelper.getReportType(service, list -> new XPopup.Builder(service.getPageActivity())
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .enableDrag(false)
                .asCustom(new ReportTypePop(service.getPageActivity(), list, (pop, content) -> {
                    pop.dismiss();
                    HttpLoading loading = HttpLoading.use(service.getPageActivity());
                    // The loading dialog can be cancelled with back but not by tapping outside it.
                    loading.getDialog().setCanceledOnTouchOutside(false);
                    loading.getDialog().setCancelable(true);
                    // The picker is asked for max minus count images, so the sheet stays within
                    // its limit: max 9 with 3 chosen allows 6 more; 100 is the request code
                    // checked in onActivityResult.
                    ReportUploadPop uploadPop = new ReportUploadPop(service.getPageActivity(), (integer, integer2) ->
                            PermissionHelper.checkImagePermission(service.getPageActivity(), "使用（相册权限）用于App举报功能的使用！", () ->
                                    MediaPickerHelper.chooseMaxByImage(service.getPageActivity(), integer - integer2, 100)), (upload, beans, reason) -> {
                        loading.show();
                        // Each uploaded image's URL is written back to the sheet by bean id; the
                        // second callback reads the collected URLs and submits them.
                        UploadHelper.liveUpload(service.getPageActivity(), beans, (bean, url) ->
                                upload.updateUrl(bean.getId(), url), () -> {
                            loading.dismiss();
                            String urls = upload.getUrls();
                            // The report carries the chosen category text, the reason, anchorId,
                            // code and the joined URL string.
                            service.getLivePresenter().submitReportData(content, reason, anchorId, code, urls, o -> {
                                upload.dismiss();
                                if (funCall != null) service.removeLivePageFunCall(funCall);
                            });
                        });
                    });
                    // Registered before the sheet is shown so the picker's result can reach it;
                    // the assignment also stores it in the static field.
                    service.addLivePageFunCall(funCall = new LivePageFunCall() {
                        @Override
                        public void onActivityResult(LivePageFunCall impl, int requestCode, int resultCode, Intent data) {
                            if (requestCode == 100) {
                                List<Picker> list = MediaPickerHelper.handleResult(service.getPageActivity(), requestCode, resultCode, data, 100);
                                uploadPop.addImages(list);
                            }
                        }
                    });
                    new XPopup.Builder(service.getPageActivity())
                            .autoOpenSoftInput(false)
                            .isDestroyOnDismiss(true)
                            .isViewMode(false)
                            .enableDrag(false)
                            .asCustom(uploadPop)
                            .show();
                }, pop -> {
                    // The record link opens the report history screen and closes the picker.
                    JumpHelper.goReportRecord(service.getPageActivity());
                    pop.dismiss();
                }))
                .show());
    }

    /**
     * Hands the cached list to success when it is non-empty; otherwise it asks the presenter and
     * caches whatever comes back, so an empty answer leads to a new fetch next time. success may
     * be null.
     */
    public static void getReportType(LiveService service, Function.Fun1<List<ReportTypeBean>> success) {
        if (typeBeans != null && typeBeans.size() > 0) {
            if (success != null) success.apply(typeBeans);
            return;
        }

        service.getLivePresenter().getReportType(o -> {
            typeBeans = o;
            if (success != null) success.apply(typeBeans);
        });
    }

    /**
     * Forgets the cache and the hook reference without removing the hook from any service.
     */
    public static void reset() {
        typeBeans = null;
        funCall = null;
    }
}
