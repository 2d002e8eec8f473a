package io.velbevo.livecommon.funs.adapter.entry.body.hide;

import com.velbevo.core.utils.Null;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;

/**
 * A user was blacklisted by the shop: msgContent is the user's id.
 */
public class BlackGroupBody extends LiveBody {
    private String userId;

    public String getUserId() {
        return Null.compat(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
