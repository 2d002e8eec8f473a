/*
 * Adapts the chat kit's PermissionListener to XXPermissions, with all three checks going through
 * check. That method either runs the granted callback at once or starts a request whose result
 * arrives later.
 */
package com.velbevo.meipinxiu.customer;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import io.ylim.kit.listener.PermissionListener;
import io.ylim.kit.webview.PermissionHelper;
import io.ylim.lib.listener.IMFunction;

import java.util.List;

/**
 * 聊天要用的权限（录音、相册、相机）：已有时返回 true；没有时申请，全部同意后调用 granted，
 * 被拒绝时提示用途。
 */
public class PermissionListenerImpl implements PermissionListener {

    @Override
    public boolean isHasAudioPermission(Activity activity, IMFunction.Fun granted) {
        // Audio uses a fixed reason text, while image and camera take theirs from the caller.
        return check(activity, "使用（麦克风权限）用于App聊天发送语音功能的使用！", granted, Permission.RECORD_AUDIO);
    }

    @Override
    public boolean isHasImagePermission(Activity activity, String reason, IMFunction.Fun granted) {
        return check(activity, reason, granted, PermissionHelper.getReadStoragePermission(false));
    }

    @Override
    public boolean isHasCameraPermission(Activity activity, String reason, IMFunction.Fun granted) {
        return check(activity, reason, granted, Permission.CAMERA);
    }

    private boolean check(Activity activity, String reason, IMFunction.Fun granted, String... permissions) {
        // Without an activity nothing is requested and granted is not run.
        if (activity == null) {
            return false;
        }
        if (XXPermissions.isGranted(activity, permissions)) {
            // granted runs synchronously, before true is returned.
            granted.apply();
            return true;
        }
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> list, boolean all) {
                // A partial grant does not run granted.
                if (all) {
                    granted.apply();
                }
            }

            @Override
            public void onDenied(List<String> list, boolean never) {
                // The reason is shown whether or not the user chose never to be asked again.
                ToolsUtils.toast(reason);
            }
        });
        // False here means the request is pending, not refused, because granted may still run
        // later from the callback.
        return false;
    }
}
