/*
 * Extends the web JS UI contract with loading a default root URL.
 */
package io.ylim.kit.webview;

import jfz.webview.js.Web;

public interface AppJsUI extends Web.JsUI {

    /**
     * 加载默认URL
     */
    void loadRootUrl();
}
