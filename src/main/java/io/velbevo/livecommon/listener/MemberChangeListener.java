/*
 * Tracks group members entering or leaving a live room and reports them as AudienceInfo.
 * addMemberChange registers a handler with the IMRoomManager singleton. The handler copies each
 * member's user ID, nickname and face URL into an AudienceInfo. It then calls the two abstract
 * methods only when the group ID matches liveInfo's.
 */
package io.velbevo.livecommon.listener;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import io.velbevo.livecommon.model.AudienceInfo;
import io.velbevo.livecommon.model.LiveInfo;
import io.velbevo.livecommon.room.im.impl.IMRoomManager;

import java.util.ArrayList;
import java.util.List;

public interface MemberChangeListener {

    void onLiveMemberEnter(boolean enter, String groupId, List<AudienceInfo> infoList);

    void onLiveMemberLeave(String groupId, AudienceInfo memberInfo);

    default void addMemberChange(LiveInfo liveInfo) {
        IMRoomManager.getInstance().setMemberChangeListener(new IMRoomManager.OnMemberChangeListener() {

            @Override
            public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> members) {

                // The whole batch is converted before the group check, so an event from another
                // group still builds the list and then drops it.
                List<AudienceInfo> infoList = new ArrayList<>();
                for (V2TIMGroupMemberInfo member : members) {
                    AudienceInfo info = new AudienceInfo();
                    info.setMemberId(member.getUserID());
                    info.setName(member.getNickName());
                    info.setAvatar(member.getFaceUrl());
                    infoList.add(info);

                }
                // liveInfo.getGroupId() is read on each event rather than once at registration.
                // The enter flag is always passed as true from here.
                if (groupID.equals(liveInfo.getGroupId()))
                    onLiveMemberEnter(true, groupID, infoList);
            }

            @Override
            public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
                AudienceInfo info = new AudienceInfo();
                info.setMemberId(member.getUserID());
                info.setAvatar(member.getFaceUrl());
                info.setName(member.getNickName());
                if (groupID.equals(liveInfo.getGroupId()))
                    onLiveMemberLeave(groupID, info);
            }
        });
    }
}
