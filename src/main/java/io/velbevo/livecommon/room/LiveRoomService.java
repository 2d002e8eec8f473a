/*
 * Runs each room action as an IM group step, followed where needed by a room-server HTTP step, and
 * reports one combined result through a callback. Entering joins the IM group and then posts to
 * the server. Exiting quits the group and then tells the server. Creating makes the group and then
 * goes through the same enter path. Destroying and the lookups use IMRoomManager only. Success
 * from the HTTP step is reported as SUCCESS_CODE with SUCCESS, and a failure passes on
 * HttpRoomManager's code and message.
 */
package io.velbevo.livecommon.room;

import androidx.okhttp.core.utils.OkHttpUtil;

import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.velbevo.core.utils.Logger;

import io.velbevo.livecommon.listener.ActionCallback;
import io.velbevo.livecommon.model.RoomInfo;
import io.velbevo.livecommon.room.im.impl.IMRoomManager;
import io.velbevo.livecommon.utils.LiveLog;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomService implements ILiveRoomService {
    /**
     * Created lazily on the first getInstance call. The constructor is private, so that call is
     * the only way to get an instance.
     */
    private static LiveRoomService mInstance;

    public static LiveRoomService getInstance() {
        if (mInstance == null) {
            mInstance = new LiveRoomService();
        }
        return mInstance;
    }

    private LiveRoomService() {
    }

    @Override
    public void createRoom(String groupId, String userId, String groupName, String type, LiveCommonCallback callback) {
        IMRoomManager.getInstance().createRoom(groupId, groupName, new LiveCommonCallback() {
            @Override
            public void onCallback(int code, String msg) {
                enterRoom(groupId, userId, type, new LiveCommonCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        callback.onCallback(code, msg);
                    }
                });
            }
        });
    }

    @Override
    public void destroyRoom(String roomId, String userId, LiveCommonCallback callback) {
        IMRoomManager.getInstance().destroyRoom(roomId, new LiveCommonCallback() {
            @Override
            public void onCallback(int code, String msg) {
                callback.onCallback(code, msg);
            }
        });
    }

    @Override
    public void enterRoom(String roomId, String userId, String roleType, LiveCommonCallback callback) {
        IMRoomManager.getInstance().joinGroup(roomId, new LiveCommonCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // The join result is only logged. The server step below runs whatever code
                // joinGroup returned.
                Logger.e("joinGroup:" + code + "," + msg);
                // 加入IM群后通知服务端进入房间（type=3）
                HttpRoomManager.getInstance().enterRoom(roomId, userId, 3, new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onCallback(LiveCommonCallback.SUCCESS_CODE, LiveCommonCallback.SUCCESS);
                    }

                    @Override
                    public void onFailed(int errorId, String errorMessage) {
                        // Coming from HttpRoomManager, this is always -1 with its fixed
                        // unknown-error message.
                        callback.onCallback(errorId, errorMessage);
                    }
                });
            }
        });
    }

    @Override
    public void exitRoom(String roomId, String userId, LiveCommonCallback callback) {
        IMRoomManager.getInstance().quitGroup(roomId, new LiveCommonCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // The server is told about the exit after the IM quit reports back, whatever code
                // the quit returned.
                HttpRoomManager.getInstance().leaveRoom(roomId, userId, new ActionCallback() {
                    @Override
                    public void onSuccess() {
                        callback.onCallback(LiveCommonCallback.SUCCESS_CODE, LiveCommonCallback.SUCCESS);
                    }

                    @Override
                    public void onFailed(int errorId, String errorMessage) {
                        callback.onCallback(errorId, errorMessage);
                    }
                });
            }
        });
    }

    @Override
    public void getRoomAudienceList(String groupId, RoomMemberInfoCallback callback) {
        IMRoomManager.getInstance().getGroupMemberList(groupId, (code, msg, audiences) -> {
            LiveLog.e("getGroupMemberList:" + code + ",msg:" + msg + "," + OkHttpUtil.reqParams(audiences));
            // For code 0 the message becomes "success", and a null or empty list is replaced with
            // a new empty list, so a successful caller never gets null.
            if (code == 0) {
                if (audiences == null || audiences.size() <= 0) {
                    callback.onCallback(0, "success", new ArrayList<>());
                } else {
                    callback.onCallback(0, "success", audiences);
                }
            } else {
                // A non-zero code passes through untouched, together with whatever list came with
                // it.
                callback.onCallback(code, msg, audiences);
            }
        });
    }

    @Override
    public void getGroupInfo(String roomId, RoomInfoListCallback callback) {
        // The IM lookup takes a list of ids, so the single room id is wrapped in a one-element
        // list.
        List<String> list = new ArrayList<>();
        list.add(roomId);
        IMRoomManager.getInstance().getRoomInfos(list, new RoomInfoListCallback() {
            @Override
            public void onCallback(int code, String msg, List<RoomInfo> roomInfos) {
                callback.onCallback(code, msg, roomInfos);
            }
        });
    }

    @Override
    public void getGroupOnlineMemberCount(String roomId, V2TIMValueCallback<Integer> callback) {
        // The callback is handed straight to the IM layer, so its onSuccess and onError reach the
        // caller directly.
        IMRoomManager.getInstance().getGroupOnlineMemberCount(roomId, callback);
    }
}
