/*
 * Shares the current live room as soon as the observer is created, passing the page activity and
 * the live info's group id, name and avatar to ShareHelper; it keeps no state.
 */
package com.velbevo.meipinxiu.sdk.live.liveobserve;

import android.app.Application;

import com.velbevo.meipinxiu.helper.ShareHelper;

import io.velbevo.livecommon.core.LiveService;

import java.util.HashMap;

public class ShareObserve implements LiveObserve {

    @Override
    public void onObserveCreated(Application app, LiveService service, HashMap<String, Object> params) {
        ShareHelper.shareLive(
                service.getPageActivity(), service.getLiveInfo().getGroupId(),
                service.getLiveInfo().getGroupName(),
                service.getLiveInfo().getGroupAvatar());
    }


}
