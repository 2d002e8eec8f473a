/*
 * Decides how the WebView handles navigations. invoke parses the bridge data into two lists of
 * substrings, schemeUrls and notDialogSchemeUrls, which shouldOverrideUrlLoading then consults.
 * Until valid data arrives, urls is null and only non-network URLs are intercepted. An intercepted
 * URL goes either straight to another app through Utils.jumpSystem or through a confirm dialog.
 * defaultShouldOverrideUrlLoading applies a fixed rule that ignores the lists. A true return means
 * the URL was taken over here.
 */
package io.ylim.kit.webview.invoke.branch.web;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;

import com.google.gson.JsonSyntaxException;
import com.velbevo.core.ext.alert.AlertTip;
import com.velbevo.core.utils.Logger;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.core.utils.Utils;

import io.ylim.res.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jfz.webview.js.JsBridge;
import jfz.webview.js.JsInterface;
import jfz.webview.js.JsInvokeImpl;

public class UrlLoadingInvoke extends JsInvokeImpl {

    private Urls urls;

    @Override
    public String invoke(JsInterface js, JsBridge bridge) {
        if (!TextUtils.isEmpty(bridge.getData())) {
            try {
                // Malformed JSON is ignored, so the earlier lists, or null, stay in place.
                this.urls = super.gson.fromJson(bridge.getData(), Urls.class);
            } catch (JsonSyntaxException ignored) {
            }
        }
        return "";
    }

    public boolean shouldOverrideUrlLoading(Activity activity, WebView webView, String url) {
        Logger.e("shouldOverrideUrlLoading:" + url);
        if (URLUtil.isNetworkUrl(url)) {
            // A network URL is taken over only when it contains some schemeUrls entry; otherwise
            // false lets the WebView load it.
            if (urls != null && hasUrl(urls.getSchemeUrls(), url)) {
                // Matching entries that are also in notDialogSchemeUrls skip the dialog.
                if (hasUrl(urls.getNotDialogSchemeUrls(), url)) {
                    Utils.jumpSystem(activity, url);
                } else {
                    showSchemeAlert(activity, webView, url);
                }
                return true;
            }
        } else {
            // Every non-network URL is taken over: with notDialogSchemeUrls ["tel:"], "tel:123"
            // opens directly, and any other non-network URL gets the dialog.
            if (urls != null && hasUrl(urls.getNotDialogSchemeUrls(), url)) {
                Utils.jumpSystem(activity, url);
            } else {
                showSchemeAlert(activity, webView, url);
            }
            return true;
        }
        return false;
    }

    public boolean defaultShouldOverrideUrlLoading(Activity activity, WebView webView, String url) {
        Logger.e("defaultShouldOverrideUrlLoading:" + url);
        // Non-network URLs always get the dialog; a network URL is handed off only when isOtherUrl
        // matches its ending.
        if (!URLUtil.isNetworkUrl(url)) {
            showSchemeAlert(activity, webView, url);
            return true;
        } else {
            if (isOtherUrl(url)) {
                Utils.jumpSystem(activity, url);
                return true;
            }
        }
        return false;
    }


    /**
     * A case-sensitive suffix test, so ".PDF", or a query string after the extension, does not
     * match.
     */
    private boolean isOtherUrl(String url) {
        return url.endsWith(".apk") || url.endsWith(".jpg") || url.endsWith(".jpeg") ||
                url.endsWith(".gif") || url.endsWith(".png") || url.endsWith(".mp4") ||
                url.endsWith(".mp3") || url.endsWith(".avi") || url.endsWith(".rmvb") ||
                url.endsWith(".rm") || url.endsWith(".wmv") || url.endsWith(".3gp") ||
                url.endsWith(".pdf") || url.endsWith(".ppt") || url.endsWith(".pptx") ||
                url.endsWith(".doc") || url.endsWith(".docx") || url.endsWith(".txt") ||
                url.endsWith(".xls") || url.endsWith(".xlsx");
    }

    private void showSchemeAlert(Activity activity, WebView webView, String url) {
        Uri uri = Uri.parse(url);
        // The dialog names only the scheme and authority, not the full URL.
        String scheme = uri.getScheme() + "://" + uri.getAuthority();
        AlertTip.get(activity)
                .title("提示")
                .message("链接为 “" + scheme + "” 将尝试使用其他应用打开，是否继续执行操作？")
                .cancel("取消").cancelColor(R.color.yl_im_theme)
                .cancelListener(dialog -> {
                    // Cancel loads a network URL in this WebView, since the override stopped its
                    // original load; a non-network URL is dropped.
                    if (URLUtil.isNetworkUrl(url)) {
                        webView.loadUrl(url);
                    }
                    dialog.dismiss();
                })
                .confirm("打开").confirmListener(dialog -> {
                    // The toast shows when jumpSystem reports that nothing could open the URL.
                    if (!Utils.jumpSystem(activity, url)) {
                        ToastUtil.showToast("打开失败,未发现可能尝试打开的应用！");
                    }
                    dialog.dismiss();
                })
                .show();
    }


    /**
     * Substring match anywhere in the URL, not a prefix test; the first hit ends the scan.
     */
    private boolean hasUrl(List<String> urls, String url) {
        for (int i = 0; i < urls.size(); i++) {
            if (url.contains(urls.get(i))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Gson fills the fields by name; the getters replace a missing list with an empty one, so
     * hasUrl never receives null.
     */
    private static class Urls implements Serializable {
        private List<String> notDialogSchemeUrls;
        private List<String> schemeUrls;

        public List<String> getSchemeUrls() {
            if (schemeUrls == null) {
                schemeUrls = new ArrayList<>();
            }
            return schemeUrls;
        }

        public void setSchemeUrls(List<String> schemeUrls) {
            this.schemeUrls = schemeUrls;
        }

        public List<String> getNotDialogSchemeUrls() {
            if (notDialogSchemeUrls == null) {
                notDialogSchemeUrls = new ArrayList<>();
            }
            return notDialogSchemeUrls;
        }

        public void setNotDialogSchemeUrls(List<String> notDialogSchemeUrls) {
            this.notDialogSchemeUrls = notDialogSchemeUrls;
        }
    }
}
