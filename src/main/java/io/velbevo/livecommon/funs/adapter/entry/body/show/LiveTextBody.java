/*
 * Holds a chat text and the ids it mentions; LiveTextItemProvider reads both to build the row.
 */
package io.velbevo.livecommon.funs.adapter.entry.body.show;

import com.velbevo.core.utils.Null;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;

/**
 * A chat text, with the ids of the users it mentions.
 */
public class LiveTextBody extends LiveBody {
    private String content;
    private String atUserId;

    /**
     * atUserId stays one string and is handed as is to LiveTextFormat when the row is drawn.
     */
    public static LiveTextBody obtain(String content, String atUserId) {
        LiveTextBody body = new LiveTextBody();
        body.content = content;
        body.atUserId = atUserId;
        return body;
    }

    public String getContent() {
        return Null.compat(content);
    }

    public String getAtUserId() {
        return Null.compat(atUserId);
    }
}
