/*
 * Builds a new parameter map holding os "android" and the app version name; an empty or null name
 * becomes an empty string.
 */
package com.velbevo.meipinxiu.network;

import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.util.Map;

public class CompatMap {
    public static Map<String, Object> get() {
        ReqParams params = ReqParams.get();
        params.val("os", "android")
                .val("version", Null.compatNullValue(
                        ToolsUtils.getVerName(BaseApp.getInstance())));
        return params.create();
    }
}
