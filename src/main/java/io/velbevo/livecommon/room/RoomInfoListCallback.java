/*
 * Delivers a result code, a message and the matching RoomInfo list in a single call.
 */
package io.velbevo.livecommon.room;

import io.velbevo.livecommon.model.RoomInfo;

import java.util.List;

/**
 * 用于IM服务获取房间信息的回调
 */
public interface RoomInfoListCallback {
    void onCallback(int code, String msg, List<RoomInfo> info);
}
