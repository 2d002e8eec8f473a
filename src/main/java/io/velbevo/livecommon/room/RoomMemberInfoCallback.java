/*
 * Delivers a code, a message and an AudienceInfo list; LiveRoomService never passes null here on
 * success.
 */
package io.velbevo.livecommon.room;

import io.velbevo.livecommon.model.AudienceInfo;

import java.util.List;

/**
 * 用于IM服务获取房间内用户的信息的回调
 */
public interface RoomMemberInfoCallback {
    void onCallback(int code, String msg, List<AudienceInfo> userInfo);
}
