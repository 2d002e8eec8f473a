/*
 * Lets a web page pick images or videos and get them back as file paths with base64 content.
 * invoke parses options from the bridge data, asks for read-storage permission and, once
 * everything is granted, opens the PVSelection picker with request code 200. The chosen files come
 * back through onActivityResult, which answers the bridge stored by the latest invoke. Every
 * failure path, from a denied permission to an empty pick, sends error data built by
 * buildErrorData with -2 and a tag such as denied, exception or cancel.
 */
package io.ylim.kit.webview.invoke.picker;

import android.app.Activity;
import android.content.Intent;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.velbevo.core.utils.Null;

import io.ylim.kit.webview.PermissionHelper;
import io.ylim.lib.utils.Base64ImageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jfz.photovideo.picker.PVSelection;
import jfz.photovideo.picker.R;
import jfz.photovideo.picker.impl.PhotoVideoMimeType;
import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

import org.json.JSONObject;

public class PickerInvokeImpl extends JsInvokeImpl {

    /**
     * Set on each invoke and read in onActivityResult; a second invoke before the result arrives
     * replaces it, so the result answers the newer call.
     */
    private JsBridge bridge;
    /**
     * Media kind from the options; anything other than image selects videos in the picker.
     */
    private String mime;

    @Override
    public String invoke(JsInterface js, JsBridge bridge) {
        this.bridge = bridge;
        js.post(() -> {
            try {
                // With data "{}" every option takes its default: mime image, max 1, spanCount 3,
                // theme light; invalid JSON throws into the catch below.
                JSONObject params = new JSONObject(Null.compat(bridge.getData(), "{}"));
                mime = params.optString("mime", "image");
                int max = params.optInt("max", 1);
                int spanCount = params.optInt("spanCount", 3);
                String theme = params.optString("theme", "light");
                // The flag asks for the video variant of the read permission only when mime is
                // exactly video.
                String[] permission = PermissionHelper.getReadStoragePermission(mime.equals("video"));
                XXPermissions.with(js.getActivity())
                        .permission(permission)
                        .request(new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // The picker opens only when all requested permissions were
                                // granted; a partial grant is reported as an error instead.
                                if (all) {
                                    PVSelection.from(js.getFragment())
                                            .choose(mime.equals("image") ? PhotoVideoMimeType.ofImageNotGif() : PhotoVideoMimeType.ofVideo())
                                            .engine(new PVGlideEngine())
                                            .showSingleMediaType(true)
                                            .maxSelectNumber(max)
                                            .useCapture(false)
                                            .spanCount(spanCount)
                                            .theme(theme.equals("light") ? R.style.PVSelection_Base_Light : R.style.PVSelection_Base_Dark)
                                            .forResult(200);
                                } else {
                                    sendErrorData(js, bridge, buildErrorData(bridge, -2, "granted", "权限未全部同意", false));
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                sendErrorData(js, bridge, buildErrorData(bridge, -2, "denied", "权限被拒绝", never));
                            }
                        });
            } catch (Exception e) {
                // JSON errors and anything else thrown while setting up the request end here with
                // the exception message.
                sendErrorData(js, bridge, buildErrorData(bridge, -2, "exception", e.getMessage(), ""));
            }
        });
        return empty(bridge);
    }

    @Override
    public void onActivityResult(JsInterface js, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(js, requestCode, resultCode, data);
        // Results that arrive before any invoke on this instance are ignored.
        if (bridge == null) return;
        // Results for any other request code are ignored here.
        if (requestCode != 200) return;
        if (resultCode == Activity.RESULT_OK && null != data) {
            // The picker returns selected paths under this extra; each becomes a map of the path
            // and its base64 from Base64ImageUtils, so two picks give a list of two maps.
            List<String> results = data.getStringArrayListExtra("extra_result_selection_path");
            if (results != null && results.size() > 0) {
                List<Map<String, Object>> resultData = new ArrayList<>();
                for (String item : results) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("path", item);
                    map.put("base64", Base64ImageUtils.imageToBase64(item));
                    resultData.add(map);
                }
                sendSuccess(js, bridge, resultData);
                return;
            }
        }
        // A cancelled pick, missing data or an empty selection all end here as a cancel error.
        sendErrorData(js, bridge, buildErrorData(bridge, -2, "cancel", "未选择任何文件", ""));
    }
}
