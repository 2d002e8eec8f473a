/*
 * Contract for a room's lifecycle (create, destroy, enter, exit) and for looking up group info,
 * audience and online count. Most results arrive through this package's callbacks, but the online
 * count uses the IM SDK's V2TIMValueCallback directly.
 */
package io.velbevo.livecommon.room;

import com.tencent.imsdk.v2.V2TIMValueCallback;

public interface ILiveRoomService {
    //创建房间
    void createRoom(String groupId, String userId, String groupName, String type, LiveCommonCallback callback);

    //销毁房间
    void destroyRoom(String roomID, String userId, LiveCommonCallback callback);

    //进入房间
    void enterRoom(String roomID, String userId, String type, LiveCommonCallback callback);

    //退出房间
    void exitRoom(String roomID, String userId, LiveCommonCallback callback);

    //获取群信息
    void getGroupInfo(String groupId, RoomInfoListCallback callback);

    //获取房间内观众信息
    void getRoomAudienceList(String roomID, RoomMemberInfoCallback callback);

    void getGroupOnlineMemberCount(String roomId, V2TIMValueCallback<Integer> callback);
}
