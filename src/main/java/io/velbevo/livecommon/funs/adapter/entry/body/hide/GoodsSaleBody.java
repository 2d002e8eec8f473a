package io.velbevo.livecommon.funs.adapter.entry.body.hide;

import com.velbevo.core.utils.Null;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;

/**
 * The anchor put goods on sale; content is what the server sent (the goods are fetched again).
 */
public class GoodsSaleBody extends LiveBody {
    private String content;

    public static GoodsSaleBody obtain(String content) {
        GoodsSaleBody body = new GoodsSaleBody();
        body.content = content;
        return body;
    }

    public String getContent() {
        return Null.compat(content);
    }
}
