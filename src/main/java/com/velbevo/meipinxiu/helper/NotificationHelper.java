/*
 * Checks whether the app may post notifications and walks the user through granting that right.
 * startNotification first asks isNotificationEnabled, and only when that returns false shows an
 * explanatory dialog; only the dialog's confirm button starts the XXPermissions request for
 * POST_NOTIFICATIONS. A full grant runs the caller's success callback. A denial the system will
 * not ask about again leads to a second dialog that can open the permission settings screen.
 * openSetting and openNotification are separate routes into system settings that do not go through
 * the dialog flow.
 */
package com.velbevo.meipinxiu.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationManagerCompat;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velbevo.core.AndroidVersion;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.alert.AlertTip;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.dialog.Alert;

import java.util.List;

public class NotificationHelper {

    public static void notificationTip(Activity activity, Function.Fun call) {
        isNotificationEnabled(activity);
    }

    /**
     * Does nothing when notifications are already enabled, so success is not called in that case;
     * a caller that must continue either way has to check isNotificationEnabled itself.
     */
    public static void startNotification(Activity activity, Function.Fun success) {
        if (!isNotificationEnabled(activity)) {
            Alert.get(activity)
                    .title("提示")
                    .message("同意" + BaseApp.getContext().getResources().getString(R.string.app_names) + "授予消息通知权限，开启权限可以收到App的最新动态(如问题反馈、签到、包裹运输等等)，关闭App将不再给您发送通知！")
                    .cancel("本次使用不允许")
                    .confirm("允许使用")
                    .buttonTextSize(16.0F)
                    .cancelListener(Dialog::dismiss)
                    .confirmListener(dialog -> {
                        // The prompt is dismissed before the system request starts, so it is not
                        // left open behind the permission UI.
                        dialog.dismiss();
                        XXPermissions.with(activity)
                                .permission(Permission.POST_NOTIFICATIONS)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean allGranted) {
                                        Logger.e("请求通知权限：" + allGranted);
                                        // success may be null and is then skipped; a partial
                                        // grant, where allGranted is false, never runs it.
                                        if (allGranted && null != success) {
                                            success.apply();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                        Logger.e("onDenied请求通知权限：" + doNotAskAgain);
                                        // A plain denial ends silently here; only a permanent
                                        // denial offers the way to the settings page.
                                        if (doNotAskAgain)
                                            AlertTip.get(activity)
                                                    .title(R.string.alert_tip)
                                                    .message("您已经拒绝了通知权限的开启，无法使用获取最新消息动态，是否去打开？")
                                                    .cancel(R.string.alert_next_say)
                                                    .cancelListener(Dialog::dismiss)
                                                    .confirm(R.string.alert_go_open)
                                                    .confirmListener(dialog12 -> {
                                                        dialog12.dismiss();
                                                        // permissions is the denied list handed to this
                                                        // callback, so the settings page opened is for
                                                        // exactly those entries.
                                                        XXPermissions.startPermissionActivity(activity, permissions);
                                                    })
                                                    .show();
                                    }
                                });
                    })
                    .show();
        }
    }

    public static void openSetting(Activity context, Function.Fun success) {
        // On Android 13 and later the runtime POST_NOTIFICATIONS permission is the one to open,
        // and earlier versions use NOTIFICATION_SERVICE. Both branches build the method reference
        // success::apply at this point, so a null success throws before anything opens.
        if (AndroidVersion.isAndroid13()) {
            XXPermissions.startPermissionActivity(context, Permission.POST_NOTIFICATIONS, success::apply);
        } else {
            XXPermissions.startPermissionActivity(context, Permission.NOTIFICATION_SERVICE, success::apply);
        }
    }

    /**
     * Reads NotificationManagerCompat's app-level switch. Any exception is printed and reported as
     * false, the same as notifications being off.
     */
    public static boolean isNotificationEnabled(Context context) {
        boolean enabled;
        try {
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            enabled = notification.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            enabled = false;
        }
        return enabled;
    }

    /**
     * Opens this app's system details page through a package URI. Returns true once startActivity
     * accepts the intent, and false if it throws, for example when no activity handles the action.
     */
    public static boolean openNotification(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivity(intent);
            return true;
        } catch (final Exception e) {
        }
        return false;
    }

}
