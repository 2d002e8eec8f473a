package io.velbevo.livecommon.model;

/**
 * A live room as the IM service knows it (its group).
 */
public class RoomInfo {
    public String roomId;
    public String roomName;
    public String coverUrl;
    public String ownerId;
    public int memberCount;
}
