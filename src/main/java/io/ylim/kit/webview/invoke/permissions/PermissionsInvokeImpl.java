/*
 * Requests the Android permissions named in the bridge data, a JSON array of strings, through
 * XXPermissions and reports the outcome to the page. The call returns empty(bridge) at once;
 * parsing and the request run in the posted task, and the answer arrives later through sendSuccess
 * or sendError.
 */
package io.ylim.kit.webview.invoke.permissions;

import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

public class PermissionsInvokeImpl extends JsInvokeImpl {

    @Override
    public String invoke(JsInterface js, JsBridge bridge) {
        js.post(() -> {
            try {
                // Data that is not a JSON string array throws here and lands in the catch below,
                // which sends the exception message as the error.
                List<String> permissions = gson.fromJson(bridge.getData(), new TypeToken<List<String>>() {
                }.getType());
                // A null or empty list, for example data "[]", is reported as an error without
                // asking for anything.
                if (permissions != null && permissions.size() > 0) {
                    // The same map is shared by both callbacks; each adds its own keys and sends
                    // the map as success, with state set to granted or denied.
                    Map<String, Object> data = new HashMap<>();
                    XXPermissions.with(js.getActivity())
                            .permission(permissions)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    data.put("state", "granted");
                                    data.put("allGranted", all);
                                    sendSuccess(js, bridge, data);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    data.put("state", "denied");
                                    data.put("doNotAskAgain", never);
                                    sendSuccess(js, bridge, data);
                                }
                            });
                } else {
                    sendError(js, bridge, "permissions is empty");
                }
            } catch (Exception e) {
                sendError(js, bridge, e.getMessage());
            }
        });
        return empty(bridge);
    }
}
