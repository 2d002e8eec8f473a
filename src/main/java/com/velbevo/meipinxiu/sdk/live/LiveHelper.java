package com.velbevo.meipinxiu.sdk.live;

import android.app.Activity;
import android.content.Intent;

import com.velbevo.core.bean.LiveRoomInfoBean;
import com.velbevo.core.bean.UserBean;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.sdk.tim.TIM;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;

import io.velbevo.livecommon.model.LiveInfo;
import io.velbevo.liveplay.LivePlayGo;


/**
 * The app's entry to the live rooms: watching a room (the answers to what happens in a room page are
 * the observers of liveobserve.LiveObservers).
 */
public class LiveHelper {
    /** liveStatus of LiveRoomInfoBean: not started, live, ended. */
    public static final int STATUS_NOT_STARTED = 0;
    public static final int STATUS_LIVE = 1;
    static final String RESERVE_LIVE_ACTIVITY = "com.velbevo.meipinxiu.sdk.live.reservelive.ReserveLiveActivity";

    /**
     * Opens the room: a room that has not started shows its reservation page, an ended one its end
     * page. Watching needs the login, and the room's chat needs the IM login, which is made first.
     */
    public static void watchLive(Activity activity, LiveRoomInfoBean bean) {
        if (activity == null || bean == null || activity.isFinishing()) {
            return;
        }
        if (bean.getLiveStatus() == STATUS_NOT_STARTED) {
            // by name, as ToolsUtils opens the login: the reservation page reaches back to this class
            activity.startActivity(new Intent().setClassName(activity, RESERVE_LIVE_ACTIVITY).putExtra("liveId", bean.getId()));
            return;
        }
        if (bean.getLiveStatus() != STATUS_LIVE) {
            JumpHelper.goLiveEnd(activity, liveInfo(bean, UserUtil.getUser()));
            return;
        }
        if (!ToolsUtils.isLogin(activity)) {
            return;
        }
        TIM.loginIM(activity.getApplicationContext(), () -> {
            if (!activity.isFinishing()) {
                LivePlayGo.go(activity, liveInfo(bean, UserUtil.getUser()));
            }
        });
    }

    /** The room as the room page needs it: the room's group, stream and shop, and who watches. */
    public static LiveInfo liveInfo(LiveRoomInfoBean bean, UserBean user) {
        LiveInfo info = new LiveInfo(bean.getId(), bean.getShopName(), bean.getStorePicture(),
                user == null ? "" : user.getId(), user == null ? "" : user.getHairName(),
                user == null ? "" : user.getAvatar());
        info.setShopId(bean.getShopId());
        info.setPlayUrl(bean.getPlayUrl());
        info.setLiveBackground(bean.getCoverImage());
        info.setLiveNumber(bean.getLiveNumber());
        return info;
    }
}
