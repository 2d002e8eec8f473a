/*
 * Keeps one process-wide instance whose single group listener is registered with IM the first time
 * either listener setter, or initAddGroupListener, runs. From then on it forwards every group's
 * events, with the group id, to whichever room and member listeners are set at that moment. The
 * room operations are thin calls on V2TIMManager whose results are adapted to LiveCommonCallback
 * or its list variants: success becomes SUCCESS_CODE with SUCCESS, and failures keep IM's code and
 * text. Callbacks passed to these methods are called without a null check, so they must be
 * non-null.
 */
package io.velbevo.livecommon.room.im.impl;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberChangeInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.velbevo.livecommon.model.AudienceInfo;
import io.velbevo.livecommon.model.RoomInfo;
import io.velbevo.livecommon.room.LiveCommonCallback;
import io.velbevo.livecommon.room.RoomInfoListCallback;
import io.velbevo.livecommon.room.RoomMemberInfoCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The live rooms' side on IM: a room is an IM live group (AVChatRoom) whose id is the room's group
 * id. It creates, dismisses, joins and quits these groups, reads their members and profiles, and
 * passes the groups' events on to the room page (dismissed, member settings changed) and to the
 * member list (entered, left). IM codes are passed on as they are, 0 being success.
 */
public class IMRoomManager {
    private static final IMRoomManager INSTANCE = new IMRoomManager();

    /**
     * There is only one listener of each kind: a later setter call replaces the earlier one, and
     * null stops forwarding of those events.
     */
    private IMServiceListener serviceListener;
    private OnMemberChangeListener memberChangeListener;
    /**
     * Keeps the group listener from being added to IM more than once. It is never reset, so the
     * listener stays registered.
     */
    private boolean groupListenerAdded;

    /** The room page's listener of its group. */
    public interface IMServiceListener {
        void onGroupDismissed(String groupId);

        default void onMemberInfoChanged(String groupID, List<V2TIMGroupMemberChangeInfo> info) {
        }
    }

    /** The member list's listener of people coming and going. */
    public interface OnMemberChangeListener {
        void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> members);

        void onMemberLeave(String groupID, V2TIMGroupMemberInfo member);
    }

    /**
     * Events come for every group the user is in. The receivers get the group id and must pick out
     * their own room.
     */
    private final V2TIMGroupListener groupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            if (memberChangeListener != null) {
                memberChangeListener.onMemberEnter(groupID, memberList);
            }
        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            if (memberChangeListener != null) {
                memberChangeListener.onMemberLeave(groupID, member);
            }
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            if (serviceListener != null) {
                serviceListener.onGroupDismissed(groupID);
            }
        }

        @Override
        public void onMemberInfoChanged(String groupID, List<V2TIMGroupMemberChangeInfo> changeInfoList) {
            if (serviceListener != null) {
                serviceListener.onMemberInfoChanged(groupID, changeInfoList);
            }
        }
    };

    public static IMRoomManager getInstance() {
        return INSTANCE;
    }

    private IMRoomManager() {
    }

    /**
     * Both setters also make sure the shared group listener is registered, so the order in which
     * they are called does not matter.
     */
    public void setIMServiceListener(IMServiceListener listener) {
        this.serviceListener = listener;
        initAddGroupListener();
    }

    public void setMemberChangeListener(OnMemberChangeListener listener) {
        this.memberChangeListener = listener;
        initAddGroupListener();
    }

    /** Starts listening to the groups' events (once). */
    public void initAddGroupListener() {
        if (!groupListenerAdded) {
            groupListenerAdded = true;
            V2TIMManager.getInstance().addGroupListener(groupListener);
        }
    }

    /**
     * Creates an AVChatRoom group with the id the caller chose. The id IM returns on success is
     * not passed on.
     */
    public void createRoom(String groupId, String groupName, LiveCommonCallback callback) {
        V2TIMManager.getInstance().createGroup(V2TIMManager.GROUP_TYPE_AVCHATROOM, groupId, groupName,
                new V2TIMValueCallback<String>() {
                    @Override
                    public void onSuccess(String id) {
                        callback.onCallback(LiveCommonCallback.SUCCESS_CODE, LiveCommonCallback.SUCCESS);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onCallback(code, desc);
                    }
                });
    }

    public void destroyRoom(String groupId, LiveCommonCallback callback) {
        V2TIMManager.getInstance().dismissGroup(groupId, actionCallback(callback));
    }

    public void joinGroup(String groupId, LiveCommonCallback callback) {
        // Joins with an empty request message.
        V2TIMManager.getInstance().joinGroup(groupId, "", actionCallback(callback));
    }

    public void quitGroup(String groupId, LiveCommonCallback callback) {
        V2TIMManager.getInstance().quitGroup(groupId, actionCallback(callback));
    }

    public void getGroupMemberList(String groupId, RoomMemberInfoCallback callback) {
        // Asks for members of every role starting at sequence 0, the start of the list. It maps
        // the members of that one answer into AudienceInfo (id, nick name, face URL); on error the
        // list is null.
        V2TIMManager.getInstance().getGroupManager().getGroupMemberList(groupId,
                V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_FILTER_ALL, 0,
                new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult result) {
                        List<AudienceInfo> list = new ArrayList<>();
                        for (V2TIMGroupMemberFullInfo member : result.getMemberInfoList()) {
                            AudienceInfo info = new AudienceInfo();
                            info.setMemberId(member.getUserID());
                            info.setName(member.getNickName());
                            info.setAvatar(member.getFaceUrl());
                            list.add(info);
                        }
                        callback.onCallback(LiveCommonCallback.SUCCESS_CODE, LiveCommonCallback.SUCCESS, list);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onCallback(code, desc, null);
                    }
                });
    }

    /** The rooms that IM knows among groupIds; unknown ones are left out. */
    public void getRoomInfos(List<String> groupIds, RoomInfoListCallback callback) {
        V2TIMManager.getInstance().getGroupManager().getGroupsInfo(groupIds,
                new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
                    @Override
                    public void onSuccess(List<V2TIMGroupInfoResult> results) {
                        List<RoomInfo> rooms = new ArrayList<>();
                        for (V2TIMGroupInfoResult result : results) {
                            V2TIMGroupInfo group = result.getGroupInfo();
                            // A group IM could not read (a non-zero result code or no info) is
                            // skipped. With ids ["a","b"] and only "a" readable, the list holds
                            // one room.
                            if (result.getResultCode() != 0 || group == null) {
                                continue;
                            }
                            RoomInfo room = new RoomInfo();
                            room.roomId = group.getGroupID();
                            room.roomName = group.getGroupName();
                            room.coverUrl = group.getFaceUrl();
                            room.ownerId = group.getOwner();
                            room.memberCount = group.getMemberCount();
                            rooms.add(room);
                        }
                        callback.onCallback(LiveCommonCallback.SUCCESS_CODE, LiveCommonCallback.SUCCESS, rooms);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Unlike the member list, a failure here passes an empty list, not null.
                        callback.onCallback(code, desc, new ArrayList<>());
                    }
                });
    }

    public void getGroupOnlineMemberCount(String groupId, V2TIMValueCallback<Integer> callback) {
        // The SDK callback is passed through as it is, with no code conversion.
        V2TIMManager.getInstance().getGroupManager().getGroupOnlineMemberCount(groupId, callback);
    }

    /**
     * Adapts IM's result-less callback for dismiss, join and quit to LiveCommonCallback.
     */
    private static V2TIMCallback actionCallback(LiveCommonCallback callback) {
        return new V2TIMCallback() {
            @Override
            public void onSuccess() {
                callback.onCallback(LiveCommonCallback.SUCCESS_CODE, LiveCommonCallback.SUCCESS);
            }

            @Override
            public void onError(int code, String desc) {
                callback.onCallback(code, desc);
            }
        };
    }
}
