/*
 * Carries the name and id of a user who entered the room; the getters pass both through
 * Null.compat.
 */
package io.velbevo.livecommon.funs.adapter.entry.body.show;

import com.velbevo.core.utils.Null;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;

/**
 * Someone came into the room.
 */
public class EnterRoomBody extends LiveBody {
    private String userName;
    private String userId;

    /**
     * There are no setters, so this factory is the only place the fields are set.
     */
    public static EnterRoomBody obtain(String userName, String userId) {
        EnterRoomBody body = new EnterRoomBody();
        body.userName = userName;
        body.userId = userId;
        return body;
    }

    public String getUserName() {
        return Null.compat(userName);
    }

    public String getUserId() {
        return Null.compat(userId);
    }
}
