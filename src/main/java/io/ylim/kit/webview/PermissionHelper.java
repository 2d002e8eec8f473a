/*
 * Picks the one read permission to request before choosing an image or video file, based on the
 * device's Android version.
 */
package io.ylim.kit.webview;

import android.Manifest;
import android.os.Build;

/**
 * 网页选图、选视频要申请的读取权限：Android 13 起按媒体类型分开，之前是读外部存储。
 */
public class PermissionHelper {

    public static String[] getReadStoragePermission(boolean isVideo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{isVideo ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }
}
