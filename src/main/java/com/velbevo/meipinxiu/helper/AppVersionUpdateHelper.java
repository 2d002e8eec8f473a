/*
 * Checks the server version through the presenter and compares it with the installed one. When the
 * server is newer, an update dialog opens after 500 ms. The dialog's callback either sends the
 * user to MarketHelper or Utils.jumpSystem, or downloads an APK into the external cache. Download
 * progress and completion are posted back to the UI thread. Installing is gated on the
 * install-packages permission, and checkPermission asks for it through an alert when it is
 * missing.
 */
package com.velbevo.meipinxiu.helper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.okhttp.core.OkHttpFactory;
import androidx.okhttp.impl.download.DownLoadInfo;
import androidx.okhttp.impl.download.DownLoadListenerAdapter;
import androidx.okhttp.impl.download.OkDownLoad;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.alert.AlertTip;
import com.velbevo.core.utils.InstallUtil;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.core.utils.Utils;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.dialog.AppUpdateDialog;
import com.velbevo.meipinxiu.presenter.CommonPresenter;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.io.File;

public class AppVersionUpdateHelper {
    /**
     * Shared across calls: at most one update dialog is tracked. It is cleared when dismissed, and
     * progress or completion updates reach it only while it is still showing.
     */
    private static AppUpdateDialog appUpdateDialog;

    public static <T extends BaseView> void checkVersion(Activity activity, CommonPresenter<T> presenter, boolean tip) {

        try {
            // A dialog left from an earlier check is closed first, so a repeat check never stacks
            // a second one.
            if (appUpdateDialog != null) {
                if (appUpdateDialog.isShowing()) {
                    appUpdateDialog.dismiss();
                }
            }
        } catch (Exception e) {
        }
        appUpdateDialog = null;
        presenter.versionUpdate(v -> {
            // Updates only when the server's versionNumber is greater: installed 12 against 13
            // shows the dialog; 13 against 13 goes to the else branch.
            if (ToolsUtils.getAppVersion(activity) < v.versionNumber) {
                // The dialog is built 500 ms later on the handler supplied by OkHttpFactory.
                OkHttpFactory.getInstance().obtainHandler().postDelayed(() -> {
                    appUpdateDialog = new AppUpdateDialog(activity, v, (isFinish) -> {
                        // updateMode 0 hands the dialog's isFinish value to MarketHelper, 1 passes
                        // it to download as the URL, and any other value hands it to
                        // Utils.jumpSystem.
                        if (v.updateMode == 0) {
                            MarketHelper.jumpMarket(activity, isFinish, v.milletUrl);
                        } else if (v.updateMode == 1) {
                            download(activity, isFinish, (f) -> {
                                // Dialog updates are posted to the activity's UI thread, whatever
                                // thread the download listener reports on.
                                activity.runOnUiThread(() -> {
                                    if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                                        appUpdateDialog.progressPercent(f);
                                    }
                                });
                            }, (f) -> {
                                activity.runOnUiThread(() -> {
                                    if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
                                        appUpdateDialog.complete(() -> {
                                            checkPermission(activity, () -> InstallUtil.installApk(activity, f));
                                        });
                                        checkPermission(activity, () -> {
                                            InstallUtil.installApk(activity, f);
                                        });
                                    }
                                });
                            });
                        } else {
                            Utils.jumpSystem(activity, isFinish);
                        }
                    });
                    // Clearing the shared field on dismiss stops later progress callbacks from
                    // reaching a closed dialog.
                    appUpdateDialog.setOnDismissListener((d) -> {
                        appUpdateDialog = null;
                    });
                    appUpdateDialog.show();
                }, 500);

            } else {
                // When the app is already current, any files left in the download folder are
                // deleted; the toast appears only when tip is true.
                buildDownloadDir(activity);
                if (tip) {
                    ToolsUtils.toast("已是最新版本");
                }
            }
        });

    }

    /**
     * Returns versionApk under the external cache directory. It first deletes the files inside and
     * creates the folder if it is absent, so each download starts in an emptied folder.
     */
    private static File buildDownloadDir(Context context) {
        File externalFilesDir = context.getExternalCacheDir();
        File file = new File(externalFilesDir.getAbsolutePath() + File.separator + "versionApk");
        if (file.exists()) {
            File[] fs = file.listFiles();
            if (fs != null) {
                for (File f : fs) {
                    f.delete();
                }
            }
        }
        file.mkdirs();
        return file;
    }

    private static void download(Activity context, String url, Function.Fun1<Float> percentCall, Function.Fun1<File> success) {
        File file = buildDownloadDir(context);
        // Saved as app.apk in that folder; percent goes straight to the progress callback and the
        // finished file to the success callback.
        OkDownLoad.impl().download(new DownLoadInfo(url, file.getAbsolutePath(), "app.apk"), new DownLoadListenerAdapter() {
            @Override
            public void update(long read, float percent, long count, boolean done) {
                percentCall.apply(percent);
            }

            @Override
            public void complete(File file) {
                success.apply(file);
            }

            @Override
            public void error(Exception e) {
                // On failure only a toast is shown; neither callback runs, so the dialog stays as
                // it was.
                context.runOnUiThread(() -> {
                    ToastUtil.custom("下载失败,请重试");
                });
            }
        });

    }

    /**
     * Runs success at once when the install-packages permission is already granted. Otherwise it
     * asks through an alert, and success runs only if the system request grants the permission.
     * Choosing cancel just closes the alert.
     */
    public static void checkPermission(Activity context, Function.Fun success) {
        if (XXPermissions.isGranted(context, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            success.apply();
            return;
        }
        // Hint text with the app's name, so the user knows which entry to enable on the system
        // screen.
        String s = "(操作如下:" + "弹出界面->选择" + context.getResources().getString(R.string.app_names) + "->允许)";

        AlertTip.get(context).title(R.string.alert_tip)
                .message("是否授权应用安装软件?" + s)
                .cancel(R.string.alert_next_say)
                .cancelListener(Dialog::dismiss)
                .confirm(R.string.alert_go_open)
                .confirmListener(d -> {
                    XXPermissions.with(context)
                            .permission(Permission.REQUEST_INSTALL_PACKAGES)
                            .request((permissions, allGranted) -> {
                                if (allGranted) {
                                    success.apply();
                                }
                            });
                    // The alert closes right after the request starts; the result arrives later in
                    // the request callback.
                    d.dismiss();
                }).show();
    }
}
