/*
 * Holds one blocked word and checks whether a given text contains it.
 */
package io.velbevo.livecommon.model;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class SensitiveWords implements Serializable {


    /**
     * content : 傻逼
     */

    private String content;

    public String getContent() {
        return Null.compat(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean containsContent(String currentContent) {
        // A plain, case-sensitive substring test: the word "ab" matches "xaby" but not "xABy", and
        // a null currentContent throws NullPointerException.
        return currentContent.contains(getContent());
    }
}
