/*
 * When a chat message is tapped, shows a ReportUserDialog whose action callback opens the report
 * popup through ReportHelper for the message's sender, with 0 as the last argument.
 */
package com.velbevo.meipinxiu.sdk.live.liveobserve;

import android.app.Application;

import com.velbevo.meipinxiu.sdk.live.report.ReportHelper;
import com.velbevo.meipinxiu.sdk.live.report.ReportUserDialog;

import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;

import java.util.HashMap;

public class LiveItemClickObserve implements LiveObserve{

    @Override
    public void onObserveCreated(Application application, LiveService service, HashMap<String, Object> map) {
        try {
            // A missing message leads to no dialog, and a value of another type fails the cast and
            // is caught.
            LiveMessage message = (LiveMessage) map.get("message");
            if (message != null) {
                new ReportUserDialog(service.getPageActivity(), () -> {
                    ReportHelper.showReportPop(service,message.getUserId(),0);
                }).show();
            }
        } catch (Exception e) {
        }
    }
}
