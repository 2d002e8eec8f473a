// Stand-in for Tencent IM SDK (com.tencent.imsdk.v2): one member's changed setting (its mute time).
package com.tencent.imsdk.v2;

public class V2TIMGroupMemberChangeInfo {
    private final String userID;
    private final long muteTime;

    V2TIMGroupMemberChangeInfo(String userID, long muteTime) {
        this.userID = userID;
        this.muteTime = muteTime;
    }

    public String getUserID() {
        return userID;
    }

    /** Seconds the member stays muted; 0 when the mute is lifted. */
    public long getMuteTime() {
        return muteTime;
    }
}
