package io.ylim.kit.webview.invoke.branch.inner;

import android.app.Activity;
import android.webkit.PermissionRequest;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import io.ylim.kit.webview.invoke.BranchInvoke;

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

            try {
                XXPermissions.with(activity)
                        .permission(request.getResources())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                request.grant(request.getResources());
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                request.deny();
                            }
                        });
                return true;
            } catch (Exception ignored) {
                return false;
            }
        }
        return false;
    }
}
