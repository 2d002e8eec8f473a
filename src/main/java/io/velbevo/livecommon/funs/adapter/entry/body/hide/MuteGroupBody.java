/*
 * Holds a mute or unmute notice read from its JSON content; parseJsonToBody fills both fields,
 * which stay unset until it runs.
 */
package io.velbevo.livecommon.funs.adapter.entry.body.hide;

import com.velbevo.core.utils.Null;

import org.json.JSONObject;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;

/**
 * A user was muted (muteTime seconds) or unmuted (0): msgContent is {"userId", "muteTime"}.
 */
public class MuteGroupBody extends LiveBody {
    private String userId;
    private long muteTime;

    /**
     * A missing muteTime reads as 0, the unmute case, and a missing userId reads as an empty
     * string.
     */
    public void parseJsonToBody(JSONObject json) {
        userId = json.optString("userId");
        muteTime = json.optLong("muteTime");
    }

    public String getUserId() {
        return Null.compat(userId);
    }

    public long getMuteTime() {
        return muteTime;
    }
}
