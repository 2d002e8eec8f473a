package io.velbevo.livecommon.funs.adapter.entry.body.hide;

import com.velbevo.core.utils.Null;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;

/**
 * How many of the goods on show are sold; content is the count as text.
 */
public class GoodsSaleCountBody extends LiveBody {
    private String content;

    public static GoodsSaleCountBody obtain(String content) {
        GoodsSaleCountBody body = new GoodsSaleCountBody();
        body.content = content;
        return body;
    }

    public String getContent() {
        return Null.compat(content);
    }
}
