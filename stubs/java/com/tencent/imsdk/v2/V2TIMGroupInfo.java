// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): a group's profile.
package com.tencent.imsdk.v2;

public class V2TIMGroupInfo {
    String groupID;
    /**
     * No getter here, unlike the SDK, which has getGroupType.
     */
    String groupType;
    String groupName;
    String faceUrl;
    String owner;
    int memberCount;

    public String getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getOwner() {
        return owner;
    }

    public int getMemberCount() {
        return memberCount;
    }
}
