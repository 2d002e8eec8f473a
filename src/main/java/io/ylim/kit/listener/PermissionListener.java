/*
 * Audio, image and camera permission checks; image and camera also take a reason string, and each
 * takes a callback run once granted.
 */
package io.ylim.kit.listener;

import android.app.Activity;

import io.ylim.lib.listener.IMFunction;

/**
 * 权限由应用层申请：已有权限返回 true；没有时去申请，申请到后调用 granted。
 */
public interface PermissionListener {

    boolean isHasAudioPermission(Activity activity, IMFunction.Fun granted);

    boolean isHasImagePermission(Activity activity, String reason, IMFunction.Fun granted);

    boolean isHasCameraPermission(Activity activity, String reason, IMFunction.Fun granted);
}
