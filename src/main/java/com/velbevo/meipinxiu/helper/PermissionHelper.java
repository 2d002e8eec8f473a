/*
 * Gates camera, microphone, media-read and manage-storage features behind runtime permissions
 * using XXPermissions, running a caller's success callback once every requested permission is
 * granted. Each public check method first looks at the current grant state. If the permissions are
 * already granted, it goes straight to its matching private request method. Otherwise it shows an
 * AlertTip explaining the use and requests only after the user agrees. The request methods run the
 * callback from onGranted and, on a permanent denial, offer a dialog that opens the app's
 * permission settings; a plain denial or a cancelled prompt is never reported back to the caller.
 */
package com.velbevo.meipinxiu.helper;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.alert.AlertTip;
import com.velbevo.meipinxiu.R;

import java.util.List;

public class PermissionHelper {
    /**
     * 图片走这里
     */
    private static final String[] imagePermissions = {Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO};

    /**
     * 相机
     */
    private static final String[] cameraPermissions = {Permission.CAMERA};

    /**
     * 写入权限
     */
    private static final String[] writePermissions = {Permission.MANAGE_EXTERNAL_STORAGE};

    /**
     * 语音
     */
    private static final String[] audioPermissions = {Permission.RECORD_AUDIO};

    /**
     * 相机和语音
     */
    private static final String[] CameraAudioPermissions = {Permission.CAMERA, Permission.RECORD_AUDIO};

    /**
     * 相机和语音
     */
    public static void checkCameraAndAudio(Activity activity, final Function.Fun success) {
        // Even when already granted, the flow still goes through reqCameraAudio, so success is run
        // from the library's onGranted callback rather than directly here.
        boolean granted = XXPermissions.isGranted(activity, CameraAudioPermissions);
        if (granted) {
            reqCameraAudio(activity, success);
        } else {
            // The prompt is the app name from resources followed by a fixed camera-and-microphone
            // explanation.
            String title = "是否同意" + activity.getResources().getString(R.string.app_name);
            title += "使用（相机、麦克风权限）用于直播功能的使用！";
            // Cancelling only dismisses the dialog: no request is made, success is not run, and
            // the caller is not told.
            AlertTip.get(activity)
                    .title(R.string.alert_tip)
                    .message(title)
                    .cancel(R.string.alert_next_say)
                    .cancelListener(Dialog::dismiss)
                    .confirm(R.string.alert_agree)
                    .confirmListener((dialog) -> {
                        dialog.dismiss();
                        reqCameraAudio(activity, success);
                    })
                    .show();
        }
    }

    private static void reqCameraAudio(Activity activity, final Function.Fun success) {
        // Requests camera and audio in one call; this callback object is the only place success is
        // invoked for the live-stream path.
        XXPermissions.with(activity)
                .permission(CameraAudioPermissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // all is true only when every permission in the request was granted, so a
                        // partial grant leaves success unrun.
                        if (all) {
                            success.apply();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // Only a permanent denial (never true) gets a follow-up; an ordinary
                        // denial ends silently and the permission can be asked for again on the
                        // next check.
                        if (never) {
                            AlertTip.get(activity)
                                    .title(R.string.alert_tip)
                                    .message("相机或麦克风权限已被拒绝，无法使用直播功能，是否需要重新授权并使用？")
                                    .cancel(R.string.alert_next_say)
                                    .cancelListener(Dialog::dismiss)
                                    .confirm(R.string.alert_go_open)
                                    .confirmListener((dialog) -> {
                                        dialog.dismiss();
                                        // Opens the system permission page for just the
                                        // permissions the library reported as denied.
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                    })
                                    .show();
                        }
                    }
                });
    }

    /**
     * 相机
     */
    public static boolean checkCameraPermission(Activity activity, final Function.Fun success) {
        // Passes an empty content, which makes the dialog fall back to the default camera wording.
        return checkCameraPermission(activity, "", success);
    }

    /**
     * 相机
     */
    public static boolean checkCameraPermission(Activity activity, String content, final Function.Fun success) {
        boolean granted = XXPermissions.isGranted(activity, cameraPermissions);
        if (granted) {
            reqCamera(activity, success);
        } else {
            String title = "是否同意" + activity.getResources().getString(R.string.app_name);
            // A non-empty content replaces the default explanation and is appended directly after
            // the app name, so it continues the sentence that the name starts.
            if (!TextUtils.isEmpty(content)) {
                title += content;
            } else {
                title += "使用（相机权限）用于App拍照录制功能的使用！";
            }
            AlertTip.get(activity)
                    .title(R.string.alert_tip)
                    .message(title)
                    .cancel(R.string.alert_next_say)
                    .cancelListener(Dialog::dismiss)
                    .confirm(R.string.alert_agree)
                    .confirmListener((dialog) -> {
                        dialog.dismiss();
                        reqCamera(activity, success);
                    })
                    .show();
        }
        // Returns the grant state seen before any dialog or request, so true means the callback
        // path was entered at once and false means the outcome still depends on the user's
        // choices.
        return granted;
    }

    private static void reqCamera(Activity activity, final Function.Fun success) {
        XXPermissions.with(activity)
                .permission(cameraPermissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            success.apply();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            // This denial dialog is built on the activity currently tracked by
                            // ActivityManager, while the settings page is still opened from the
                            // activity passed in.
                            AlertTip.get(ActivityManager.getAppInstance().currentActivity())
                                    .title("提示")
                                    .message("相机权限已被拒绝，无法进行拍照，是否需要重新授权相机权限并使用？")
                                    .cancel("下次再说")
                                    .cancelListener(Dialog::dismiss)
                                    .confirm("去打开")
                                    .confirmListener((dialog) -> {
                                        dialog.dismiss();
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                    })
                                    .show();
                        }
                    }
                });
    }

    /**
     * 麦克风
     */
    public static boolean checkAudioPermission(Activity activity, final Function.Fun success) {
        // Same flow as the camera check but for RECORD_AUDIO, with a fixed message and no custom
        // content parameter; it returns the grant state seen before prompting.
        boolean granted = XXPermissions.isGranted(activity, audioPermissions);
        if (granted) {
            reqAudio(activity, success);
        } else {
            String title = "是否同意" + activity.getResources().getString(R.string.app_name);
            title += "使用（麦克风权限）用于使用App发送语音消息功能的使用！";
            AlertTip.get(activity)
                    .title(R.string.alert_tip)
                    .message(title)
                    .cancel(R.string.alert_next_say)
                    .cancelListener(Dialog::dismiss)
                    .confirm(R.string.alert_agree)
                    .confirmListener((dialog) -> {
                        dialog.dismiss();
                        reqAudio(activity, success);
                    })
                    .show();
        }
        return granted;
    }

    /**
     * 请求相册权限检测
     */
    public static boolean checkImagePermission(Activity activity, String content, final Function.Fun success) {
        // Checks both media permissions together; when either is missing, the explanatory prompt
        // is shown before requesting.
        boolean granted = XXPermissions.isGranted(activity, imagePermissions);
        if (granted) {
            reqImage(activity, success);
        } else {
            String title = "是否同意" + activity.getResources().getString(R.string.app_name);
            if (!TextUtils.isEmpty(content)) {
                title += content;
            } else {
                title += "使用（相册权限）用于使用App照片上传头像、上传相册、工单系统等功能的使用！";
            }
            AlertTip.get(activity)
                    .title(R.string.alert_tip)
                    .message(title)
                    .cancel(R.string.alert_next_say)
                    .cancelListener(Dialog::dismiss)
                    .confirm(R.string.alert_agree)
                    .confirmListener((dialog) -> {
                        dialog.dismiss();
                        reqImage(activity, success);
                    })
                    .show();
        }
        return granted;
    }

    /**
     * 请求文件写入权限检测
     */
    public static boolean checkWritePermission(Activity activity, final Function.Fun success) {
        // Checks MANAGE_EXTERNAL_STORAGE; the callback runs only after reqWrite reports it
        // granted.
        boolean granted = XXPermissions.isGranted(activity, writePermissions);
        if (granted) {
            reqWrite(activity, success);
        } else {
            String title = "是否同意" + activity.getResources().getString(R.string.app_name);
            title += "使用（文件写入权限）用于使用App保存文件功能的使用！";
            AlertTip.get(activity)
                    .title(R.string.alert_tip)
                    .message(title)
                    .cancel(R.string.alert_next_say)
                    .cancelListener(Dialog::dismiss)
                    .confirm(R.string.alert_agree)
                    .confirmListener((dialog) -> {
                        dialog.dismiss();
                        reqWrite(activity, success);
                    })
                    .show();
        }
        return granted;
    }

    /**
     * Follows the same pattern as reqCamera for the microphone group; its permanent-denial dialog
     * likewise uses the activity tracked by ActivityManager.
     */
    private static void reqAudio(Activity activity, final Function.Fun success) {
        XXPermissions.with(activity)
                .permission(audioPermissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            success.apply();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            AlertTip.get(ActivityManager.getAppInstance().currentActivity())
                                    .title("提示")
                                    .message("麦克风权限已被拒绝，无法进行图片的上传，是否需要重新授权麦克风权限并使用？")
                                    .cancel("下次再说")
                                    .cancelListener(Dialog::dismiss)
                                    .confirm("去打开")
                                    .confirmListener((dialog) -> {
                                        dialog.dismiss();
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                    })
                                    .show();
                        }
                    }
                });
    }

    /**
     * Requests both media permissions; because of the all check, success needs both to be granted.
     */
    private static void reqImage(Activity activity, final Function.Fun success) {
        XXPermissions.with(activity)
                .permission(imagePermissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            success.apply();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            AlertTip.get(ActivityManager.getAppInstance().currentActivity())
                                    .title("提示")
                                    .message("相册权限已被拒绝，无法进行图片的上传，是否需要重新授权相册权限并使用？")
                                    .cancel("下次再说")
                                    .cancelListener(Dialog::dismiss)
                                    .confirm("去打开")
                                    .confirmListener((dialog) -> {
                                        dialog.dismiss();
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                    })
                                    .show();
                        }
                    }
                });
    }

    /**
     * Requests the manage-storage permission; as in the other request methods, only a permanent
     * denial leads to the settings prompt.
     */
    private static void reqWrite(Activity activity, final Function.Fun success) {
        XXPermissions.with(activity)
                .permission(writePermissions)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            success.apply();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            AlertTip.get(ActivityManager.getAppInstance().currentActivity())
                                    .title("提示")
                                    .message("文件保存权限已被拒绝，无法进行保存，是否需要重新授权文件写入权限并使用？")
                                    .cancel("下次再说")
                                    .cancelListener(Dialog::dismiss)
                                    .confirm("去打开")
                                    .confirmListener((dialog) -> {
                                        dialog.dismiss();
                                        XXPermissions.startPermissionActivity(activity, permissions);
                                    })
                                    .show();
                        }
                    }
                });
    }
}
