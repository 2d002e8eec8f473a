/*
 * Reacts to outward-facing live events read from the map's "event" entry. Only "endLive" is
 * handled: it posts a refreshShopCar notice and a LiveEndEvent on the default EventBus, then opens
 * the live-end page with the current live info. Any other event value does nothing, and exceptions
 * from the lookup or the calls are caught.
 */
package com.velbevo.meipinxiu.sdk.live.liveobserve;

import android.app.Application;

import com.velbevo.core.utils.Null;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.event.LiveEndEvent;
import com.velbevo.meipinxiu.helper.JumpHelper;

import io.velbevo.livecommon.core.LiveService;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：对外事件处理
 */
public class EventObserve implements LiveObserve {
    @Override
    public void onObserveCreated(Application application, LiveService service, HashMap<String, Object> map) {
        try {
            String event = Null.compat((String) map.get("event"));
            if (event.equals("endLive")) {
                EventBus.getDefault().post(BaseNoticeBean.refreshShopCar());
                EventBus.getDefault().post(new LiveEndEvent());
                JumpHelper.goLiveEnd(service.getPageActivity(), service.getLiveInfo());
            }
        } catch (Exception e) {
        }
    }
}
