/*
 * Gates features behind runtime permissions and shows dialogs when the user refuses. Each entry
 * point first checks the permission and calls success at once if it is held. Otherwise an
 * explanatory Alert asks the user, and only its confirm button starts the XXPermissions request. A
 * complete grant runs success. For media, a partial grant or a denial goes to
 * showCameraAndStorage, which offers the app details page through toAppDetails only when the
 * denial is permanent. The microphone flow has its own denial dialog, which opens the library's
 * permission page instead.
 */
package com.velbevo.meipinxiu.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.dialog.Alert;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.util.List;

/**
 * 权限拒绝弹窗
 * 用于权限用户拒绝了权限之后，弹出弹窗提示使用
 */
public class PermissionDeadAlert {

    public static final String[] LocationPermission = {
            Permission.ACCESS_FINE_LOCATION,
            Permission.ACCESS_COARSE_LOCATION,
    };

    /**
     * Built once when the class loads, and shared by both image pickers for the granted check and
     * for the request.
     */
    public static final String[] MediaPermission = comPatMediaPermission();

    /**
     * 媒体资源读取权限
     */
    public static String[] comPatMediaPermission() {
        // Returns a new array holding the image and video read permissions each time it is called.
        return new String[]{Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO};
    }

    public static void showLocation(Activity context, boolean doNotAskAgain) {
    }

    /**
     * success runs synchronously when both media permissions are already held, so a caller can see
     * it before this method returns. It is called without a null check on every path.
     */
    public static void chooseImage(Activity activity, Function.Fun success) {
        if (XXPermissions.isGranted(activity, MediaPermission)) {
            success.apply();
            return;
        }
        Alert.get(activity)
                .title(activity.getString(R.string.alert_permission_format, "相册"))
                .message("授权App获取您的相册、相机拍照可以方便您正常上传头像来使用该功能！")
                .confirm("允许使用")
                .confirmListener(dialog -> {
                    dialog.dismiss();
                    XXPermissions.with(activity)
                            .permission(MediaPermission)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    // A partial grant, such as images allowed but video refused,
                                    // is treated like a permanent denial, so the settings dialog
                                    // appears at once.
                                    if (allGranted) {
                                        success.apply();
                                    } else {
                                        showCameraAndStorage(activity, true);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    showCameraAndStorage(activity, doNotAskAgain);
                                }
                            });
                }).show();
    }

    /**
     * Same flow as chooseImage for a Fragment. The request goes through the fragment itself, while
     * the granted check and the dialogs use its host activity. The fragment must still be attached
     * whenever this method and its callbacks run, because requireActivity throws otherwise.
     */
    public static void chooseImageFragment(Fragment activity, Function.Fun success) {
        if (XXPermissions.isGranted(activity.requireActivity(), MediaPermission)) {
            success.apply();
            return;
        }
        Alert.get(activity.requireActivity())
                .title(activity.getString(R.string.alert_permission_format, "相册"))
                .message("授权App获取您的相册、相机拍照可以方便您正常上传头像来使用该功能！")
                .confirm("允许使用")
                .confirmListener(dialog -> {
                    dialog.dismiss();
                    XXPermissions.with(activity)
                            .permission(MediaPermission)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean allGranted) {
                                    if (allGranted) {
                                        success.apply();
                                    } else {
                                        showCameraAndStorage(activity.requireActivity(), true);
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                    showCameraAndStorage(activity.requireActivity(), doNotAskAgain);
                                }
                            });
                }).show();
    }

    public static int CameraStorageCount = 0;

    /**
     * 当拒绝不在询问的时候，弹出此弹窗
     */
    public static void showCameraAndStorage(Activity activity, boolean doNotAskAgain) {
        Logger.e("doNotAskAgain:" + doNotAskAgain);
        // A denial that is not permanent shows nothing, leaving the system free to ask again next
        // time.
        if (doNotAskAgain) {
            Alert.get(activity)
                    .message("因为您未允许使用相机或相册权限，您无法体验该功能。如果您需要继续体验该功能，请您打开相机或相册权限。\n打开方式：应用信息->权限管理")
                    .confirm("去打开")
                    .confirmListener(dialog -> {
                        dialog.dismiss();
                        toAppDetails(activity);
                    })
                    .show();
        }
    }

    /**
     * Opens this app's page in system settings; if starting it throws, a toast gives the user the
     * manual path instead.
     */
    public static void toAppDetails(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            ToolsUtils.toast("打开失败,请前往手机设置->应用管理");
        }
    }

    /**
     * When RECORD_AUDIO is already held, the request still goes through XXPermissions without a
     * dialog and runs success on a full grant. Otherwise an explanation dialog comes first.
     */
    public static void checkAudioPermission(@NonNull Activity activity, @NonNull Function.Fun success) {
        if (XXPermissions.isGranted(activity, Permission.RECORD_AUDIO)) {
            XXPermissions.with(activity)
                    .permission(Permission.RECORD_AUDIO)
                    .request((permissions, allGranted) -> {
                        if (allGranted) {
                            success.apply();
                        }
                    });
        } else {
            String msg = activity.getResources().getString(R.string.app_name);
            Alert.get(activity)
                    .title(activity.getString(R.string.alert_permission_format, "麦克风"))
                    .message("是否同意" + msg + "使用麦克风权限用于发送语音消息功能的使用！")
                    .confirm("允许使用")
                    .confirmListener(dialog1 -> {
                        dialog1.dismiss();
                        XXPermissions.with(activity)
                                .permission(Permission.RECORD_AUDIO)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        if (allGranted) {
                                            success.apply();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                        // Only a permanent denial brings up the second dialog; a
                                        // one-off refusal ends without calling success.
                                        if (doNotAskAgain) {
                                            Alert.get(activity)
                                                    .title("提示")
                                                    .message("麦克风权限已被拒绝，是否需要重新授权并使用？")
                                                    .cancel("下次再说")
                                                    .cancelListener(Dialog::dismiss)
                                                    .confirm("去打开")
                                                    .confirmListener(dialog12 -> {
                                                        dialog12.dismiss();
                                                        // The settings page opens from whichever activity
                                                        // ActivityManager reports as current, not from the
                                                        // activity passed in, and covers the denied
                                                        // permissions handed to this callback.
                                                        XXPermissions.startPermissionActivity(ActivityManager.getAppInstance().currentActivity(), permissions);
                                                    })
                                                    .show();
                                        }
                                    }
                                });
                    })
                    .show();
        }
    }

}
