/*
 * Serves the WebView file chooser for image and video inputs. invoke must run first, since it
 * stores the JsInterface that onShowFileChooser uses for the activity and fragment.
 * onShowFileChooser keeps the callback, asks for read-storage permission and, on a full grant,
 * opens the photo/video picker with request code 100. onActivityResult turns the returned paths
 * into file Uris for the callback. An unsupported type, a denied permission, or a cancelled or
 * empty result answers the callback with null through reset.
 */
package io.ylim.kit.webview.invoke.branch.inner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.velbevo.core.ext.alert.AlertTip;
import com.velbevo.core.utils.ToastUtil;

import io.ylim.kit.webview.PermissionHelper;
import io.ylim.kit.webview.invoke.picker.PVGlideEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jfz.photovideo.picker.PVSelection;
import jfz.photovideo.picker.R;
import jfz.photovideo.picker.impl.PhotoVideoMimeType;
import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

public class InnerOnShowFileChooser extends JsInvokeImpl {

    /**
     * Callback of the latest chooser request; set to null once answered, so it is answered at most
     * once.
     */
    private ValueCallback<Uri[]> filePathCallback;

    /**
     * Sent with the picker launch and compared in onActivityResult to recognise its result.
     */
    private int requestCode = 100;

    /**
     * Null until invoke runs; onShowFileChooser reads it without a check.
     */
    private JsInterface js;

    public boolean onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams, boolean isFile) {
        this.filePathCallback = filePathCallback;
        if (fileChooserParams != null) {
            String accepts[] = fileChooserParams.getAcceptTypes();

            if (accepts != null && accepts.length > 0) {
                // Mode 0 is single selection, so the picker allows 1 item; any other mode allows
                // up to 9.
                int multiple = fileChooserParams.getMode();
                // Only the first accept type decides the media kind: "image/png" opens images
                // without GIFs, and "video/mp4" opens videos.
                String accept = accepts[0];

                if (accept.startsWith("image") || accept.startsWith("video")) {
                    // The read permission requested depends on whether videos or images are
                    // wanted.
                    XXPermissions.with(js.getActivity())
                            .permission(PermissionHelper.getReadStoragePermission(
                                    accept.startsWith("video")
                            ))
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // A partial grant is handled like a denial and answers the
                                    // callback with null.
                                    if (all) {
                                        PVSelection.from(js.getFragment())
                                                .choose(accept.startsWith("image") ? PhotoVideoMimeType.ofImageNotGif() : PhotoVideoMimeType.ofVideo())
                                                .engine(new PVGlideEngine())
                                                .showSingleMediaType(true)
                                                .maxSelectNumber(multiple == 0 ? 1 : 9)
                                                .useCapture(false)
                                                .spanCount(3)
                                                .theme(R.style.PVSelection_Base_Light)
                                                .forResult(requestCode);
                                    } else {
                                        reset();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // Only a permanent denial offers the settings screen; the
                                    // callback is answered with null in both cases.
                                    if (never) {
                                        showAlert(js.getActivity());
                                    }
                                    reset();
                                }
                            });

                } else {
                    ToastUtil.showToast(accept + "类型暂未支持");
                    reset();
                }

            }
        }
        // Returns true on every path, including null params or an empty accept list, where no
        // picker opens and the callback is not answered.
        return true;
    }

    private void reset() {
        if (this.filePathCallback != null) {
            this.filePathCallback.onReceiveValue(null);
        }
        this.filePathCallback = null;
    }

    private void showAlert(Activity activity) {
        AlertTip.get(activity)
                .title("提示")
                .message("您拒绝了权限无法使用该功能，是否去打开？")
                .cancel("取消").cancelListener(Dialog::dismiss)
                .confirm("去打开").confirmListener(dialog -> {
                    XXPermissions.startPermissionActivity(activity);
                    dialog.dismiss();
                })
                .show();
    }

    @Override
    public void onActivityResult(JsInterface js, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(js, requestCode, resultCode, data);
        // Another request code, a non-OK result or missing data falls through to reset at the end.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {

            // The picker returns absolute file paths under this key; each becomes a file Uri, so
            // two paths give a two-element array.
            ArrayList<String> objects = data.getStringArrayListExtra("extra_result_selection_path");

            if (objects != null && objects.size() > 0) {

                Uri result[] = new Uri[objects.size()];

                for (int i = 0; i < objects.size(); i++) {
                    result[i] = Uri.fromFile(new File(objects.get(i)));
                }

                if (this.filePathCallback != null) {
                    this.filePathCallback.onReceiveValue(result);
                }
                // Cleared here so a later reset cannot answer the same callback a second time.
                this.filePathCallback = null;
                return;
            }

        }
        reset();
    }

    @Override
    public String invoke(JsInterface js, JsBridge broadcast) {
        // Stored for onShowFileChooser, which needs the activity and fragment from it.
        this.js = js;
        return "";
    }
}
