/*
 * Defines the string keys for invokes, grouped by prefix: inner for built-in handlers, which
 * WebHelper.clearInvoke keeps, and app and web for external calls. InvokeStrategyImpl resolves
 * dotted keys by their prefix to the branch package, while back has no dot and resolves to its own
 * package.
 */
package io.ylim.kit.webview;

/**
 * 定义关键字
 *
 */
public interface WebKey {

    /**
     * h5关键字定义，内置与外置区分
     */
    String inner = "inner.";
    String app = "app.";
    String web = "web.";

    /**
     * 内置逻辑
     */
    String innerOnShowFileChooser = inner + "onShowFileChooser";
    String innerOnReceivedSslError = inner + "onReceivedSslError";
    String innerOnJsAlert = inner + "onJsAlert";
    String innerOnPermissionRequest = inner + "onPermissionRequest";

    /**
     * 外置标准逻辑
     */
    String back = "back";
    String webUrlLoadingDefault = web + "urlLoadingDefault";
    String webUrlLoading = web + "urlLoading";
    String webReload = web + "reload";
    String appAlert = app + "alert";
    String appToast = app + "toast";
    String appFinish = app + "finish";
    String appIntent = app + "intent";
    String appCopy = app + "copy";
    String appPaste = app + "paste";
    String appStatueHeight = app + "statusHeight";
    String webCacheMode = web + "cacheMode";
}
