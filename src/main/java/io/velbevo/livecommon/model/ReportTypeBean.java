/*
 * Holds one report category label, read through Null.compat; it does not implement Serializable.
 */
package io.velbevo.livecommon.model;

import com.velbevo.core.utils.Null;

public class ReportTypeBean {
    /**
     * content : 色情低俗
     */

    private String content;

    public String getContent() {
        return Null.compat(content);
    }

    public void setContent(String content) {
        this.content = content;
    }
}
