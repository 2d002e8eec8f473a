// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2.V2TIMGroupManager): reads groups of the in-process
// IM cloud kept by V2TIMManager (member list, profiles, online count).
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMGroupManager {
    private final V2TIMManager manager;

    V2TIMGroupManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void getGroupMemberList(String groupID, int filter, long nextSeq,
                                   V2TIMValueCallback<V2TIMGroupMemberInfoResult> callback) {
        // filter and nextSeq are ignored and every member comes in one page, whereas the SDK
        // filters by role and pages from nextSeq.
        synchronized (manager) {
            V2TIMManager.Group group = manager.readable(groupID, callback);
            if (group == null) {
                return;
            }
            List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
            for (String userID : group.members.keySet()) {
                list.add(manager.member(userID));
            }
            manager.ok(callback, new V2TIMGroupMemberInfoResult(list));
        }
    }

    /** One result per asked group; an unknown or dismissed group gets code 10010 and no profile. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        synchronized (manager) {
            List<V2TIMGroupInfoResult> results = new ArrayList<>();
            for (String groupID : groupIDList) {
                V2TIMManager.Group group = manager.groups.get(groupID);
                if (group == null || group.dismissed) {
                    results.add(new V2TIMGroupInfoResult(V2TIMManager.ERR_GROUP_GONE, "group does not exist", null));
                } else {
                    group.info.memberCount = group.members.size();
                    results.add(new V2TIMGroupInfoResult(0, "", group.info));
                }
            }
            manager.ok(callback, results);
        }
    }

    public void getGroupOnlineMemberCount(String groupID, V2TIMValueCallback<Integer> callback) {
        synchronized (manager) {
            V2TIMManager.Group group = manager.readable(groupID, callback);
            if (group != null) {
                // Counts every member, online or not, unlike the SDK.
                manager.ok(callback, group.members.size());
            }
        }
    }
}
