/*
 * Turns a WebView permission request into runtime permission requests made through XXPermissions.
 * Video capture maps to the camera permission and audio capture to the microphone permission. The
 * page's request is then granted or denied from the user's answer. Returns true once the runtime
 * request has been launched, and false when there are no resources or launching throws.
 */
package io.ylim.kit.webview.invoke.branch.inner;

import android.app.Activity;
import android.webkit.PermissionRequest;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import io.ylim.kit.webview.invoke.BranchInvoke;

import java.util.ArrayList;
import java.util.List;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;

public class InnerOnPermissionRequest extends BranchInvoke {
    @Override
    public String invoke(JsInterface js, JsBridge bridge) {

        return super.invoke(js, bridge);
    }

    public boolean onPermissionRequest(Activity activity, PermissionRequest request) {
        if (request != null && request.getResources() != null && request.getResources().length > 0) {

            // The page asks for web resources; each is asked of the user as its runtime permission.
            List<String> permissions = new ArrayList<>();
            // Other resource kinds add nothing, so a request made only of them leaves the list
            // empty.
            for (String resource : request.getResources()) {
                if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                    permissions.add(Permission.CAMERA);
                } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                    permissions.add(Permission.RECORD_AUDIO);
                }
            }
            try {
                XXPermissions.with(activity)
                        .permission(permissions)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // Grants every resource the page asked for, not only the ones that
                                // were mapped to a permission.
                                request.grant(request.getResources());
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                request.deny();
                            }
                        });
                // True only means the request was started; the page's answer arrives later through
                // the callback.
                return true;
            } catch (Exception ignored) {
                return false;
            }
        }
        return false;
    }
}
