/*
 * Fragment that builds a WebView at runtime, loads the address passed in its arguments and wires
 * page events to a shared WebHelper. The order is onAttach (stores the host activity),
 * onCreateView (reads the address and inflates the layout), then onViewCreated, which creates the
 * WebView, configures it in initWeb and loads the address. Lifecycle callbacks and activity
 * results are forwarded both to the WebView and to the WebHelper. JavaScript calls, URL loading,
 * file choosing, permissions, alerts and SSL errors are routed through handlers the helper looks
 * up by key, with built-in fallbacks when none is registered.
 */
package io.ylim.kit.activity.web;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.velbevo.core.utils.Logger;

import io.ylim.kit.databinding.YlImFragmentWebBinding;
import io.ylim.kit.webview.AppJsUI;
import io.ylim.kit.webview.InnerInvokeHelper;
import io.ylim.kit.webview.WebHelper;
import io.ylim.kit.webview.WebSp;
import io.ylim.kit.webview.invoke.back.BackInvokeImpl;
import io.ylim.kit.webview.invoke.branch.WebInvokeImpl;
import io.ylim.kit.webview.invoke.branch.inner.InnerOnReceivedSslError;
import io.ylim.kit.webview.invoke.branch.web.UrlLoadingInvoke;
import io.ylim.kit.widget.IMBasicWebView;

import java.util.List;

import jfz.webview.js.Web;

/**
 * 网页容器
 *
 */
public class IMWebFragment extends Fragment implements AppJsUI {

    private YlImFragmentWebBinding binding;

    private IMBasicWebView webView;
    private WebHelper helper;
    private AppCompatActivity mActivity;
    private String webUrl;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts unconditionally, so the host must be an AppCompatActivity; it is later used to
        // build the WebView, dialogs and to run work on the UI thread.
        this.mActivity = (AppCompatActivity) context;
    }

    /**
     * The address is stored in the arguments bundle so it survives fragment recreation; getBinding
     * reads it back under the same "url" key.
     */
    public static IMWebFragment instance(String webUrl) {
        IMWebFragment fragment = new IMWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", webUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = getBinding(inflater);
        return binding.getRoot();
    }

    private YlImFragmentWebBinding getBinding(LayoutInflater inflater) {
        webUrl = getArguments().getString("url");
        return YlImFragmentWebBinding.inflate(inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    /** 初始化web相关的数据 **/
    public void initData() {
        // The WebView is created with the activity context and added to webParent in code, so it
        // is not part of the inflated layout and must be removed by hand in onDestroy.
        webView = new IMBasicWebView(mActivity);
        binding.webParent.addView(webView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // initWeb must run after the WebView exists, because the helper it creates keeps a
        // reference to that WebView.
        initWeb();
        loadUrl(webUrl);
    }

    /**
     * Lazily creates the helper on first use; if called while webView is still null, the helper is
     * built around null, so it must not be touched before initData.
     */
    private WebHelper getHelper() {
        if (helper == null) {
            helper = new WebHelper(webView, mActivity, this, this);
        }
        return helper;
    }

    /**
     * 重新加载当前的根地址
     **/
    @Override
    public void loadRootUrl() {
        loadUrl(webUrl);
    }

    /**
     * 加载网页方法
     * 利用 webView 进行加载。
     *
     * @param rootUrl URL
     */
    public void loadUrl(String rootUrl) {
        // The address is remembered even when it is empty or the WebView is not ready yet, so
        // loadRootUrl later reloads whatever was last requested.
        this.webUrl = rootUrl;
        if (webView != null && !TextUtils.isEmpty(webUrl)) {
            System.out.println("加载url:" + webUrl);
            webView.loadUrl(webUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (webView != null) {
                // Forwards resume to the WebView so paused page activity, such as timers, starts
                // again; any exception is printed and ignored so the helper is still notified.
                webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getHelper().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getHelper().onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        getHelper().onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getHelper().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 取出最后注册的 {@link BackInvokeImpl} 并执行，如果没有则判断 webView 是否可以后退，并执行 webView 后退
     * 提供给外部的 onBack 方法
     *
     * @return 是否执行
     */
    public boolean onBack() {
        // Handlers registered under "back" form a list; only the most recently registered one gets
        // the back press.
        List<Web.JsInvoke> invokeListForKey = getHelper().getInvokeForKey("back");
        if (invokeListForKey.size() > 0) {
            Web.JsInvoke jsInvoke = invokeListForKey.get(invokeListForKey.size() - 1);
            if (jsInvoke instanceof BackInvokeImpl) {
                ((BackInvokeImpl) jsInvoke).call();
            }
            // Returns true whenever any back handler is registered, even if the last one is not a
            // BackInvokeImpl, so the back press is consumed and the activity stays open.
            return true;
        }
        // With no back handler, the page history is used; for example after opening two pages the
        // first back press returns to the previous page and returns true, and only with no history
        // does the activity finish.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // The helper is shut down before the WebView is destroyed, while the view it refers to
        // still exists.
        getHelper().onDestroy();
        try {
            if (webView != null) {
                webView.clearHistory();
                webView.freeMemory();
                // The WebView is detached from its parent before destroy, because destroy is
                // expected to be called on a view that is no longer attached.
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
                binding.webParent.removeAllViews();
                binding.webParent.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
                webView.removeAllViews();
                webView.destroy();
            }
            // Both references are dropped so nothing reaches the destroyed view; any exception
            // during teardown is swallowed so super.onDestroy still runs.
            webView = null;
            helper = null;
        } catch (Exception ignore) {
        }
        super.onDestroy();
    }

    /** 初始化 WebView **/
    private void initWeb() {
        helper = getHelper();
        // Cache mode and whether to clear the cache are read from stored web settings, so they can
        // differ between launches.
        webView.getSettings().setCacheMode(WebSp.instance().getCacheMode(mActivity));
        webView.clearCache(WebSp.instance().getClearCache(mActivity));
        // Exposes the helper to page scripts under the name "webApp"; only its methods marked for
        // JavaScript are callable from the page.
        webView.addJavascriptInterface(helper, "webApp");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks are moved onto the UI thread before touching the progress
                // bar.
                mActivity.runOnUiThread(() -> {
                    if (newProgress < 100) {
                        binding.progress.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.progress.setProgress(newProgress, true);
                        } else {
                            binding.progress.setProgress(newProgress);
                        }
                    } else {
                        // At 100 the bar is hidden after 150 ms: it is filled to 100, hidden, and
                        // reset to 0 so the next load starts empty; the visibility check skips
                        // repeated 100 callbacks once it is hidden. For example 40 shows the bar
                        // at 40, then 100 fills and hides it.
                        view.postDelayed(() -> {
                            if (binding.progress.getVisibility() == View.VISIBLE) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    binding.progress.setProgress(100, true);
                                } else {
                                    binding.progress.setProgress(100);
                                }
                                binding.progress.setVisibility(View.GONE);
                                binding.progress.setProgress(0);
                            }
                        }, 150L);
                    }
                });
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The default result is passed to the helper's chooser handler, which decides what
                // is finally returned to the WebView.
                boolean onShowFileChooser = super.onShowFileChooser(webView,
                        filePathCallback,
                        fileChooserParams);
                return InnerInvokeHelper.getOnShowFileChooser(helper)
                        .onShowFileChooser(filePathCallback,
                                fileChooserParams,
                                onShowFileChooser);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (null != mActivity) {
                    mActivity.runOnUiThread(() -> {
                        // The helper's handler gets the request first; only when it reports the
                        // request as unhandled does the default WebChromeClient handling apply.
                        boolean onPermissionRequest = InnerInvokeHelper.getOnPermissionRequest(helper)
                                .onPermissionRequest(mActivity, request);
                        if (!onPermissionRequest) {
                            super.onPermissionRequest(request);
                        }
                    });
                } else {
                    super.onPermissionRequest(request);
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // With no usable activity no dialog can be shown, so the location request is
                // refused without remembering the choice.
                if (mActivity == null || mActivity.isFinishing()) {
                    callback.invoke(origin, false, false);
                    return;
                }
                // Allowing, refusing and cancelling all answer the callback with retain set to
                // false, so the page is asked again next time.
                new AlertDialog.Builder(mActivity)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                        .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                        .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return InnerInvokeHelper.getOnJsAlert(helper)
                        .onJsAlert(mActivity, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A page-registered "web.urlLoading" handler takes over only if it wraps a
                // UrlLoadingInvoke; anything else falls back to the default loader. Returning true
                // stops the WebView from loading the URL itself.
                Web.JsInvoke invoke = helper.getMapInvoke("web.urlLoading");
                if (invoke != null &&
                        invoke instanceof WebInvokeImpl &&
                        ((WebInvokeImpl) invoke).getInvoke() != null &&
                        ((WebInvokeImpl) invoke).getInvoke() instanceof UrlLoadingInvoke) {
                    return ((UrlLoadingInvoke) ((WebInvokeImpl) invoke).getInvoke()).shouldOverrideUrlLoading(mActivity, view, url);
                }
                return InnerInvokeHelper.getDefaultUrlLoadingInvoke(helper)
                        .defaultShouldOverrideUrlLoading(mActivity, view, url);
            }

            /**
             * 处理 https 证书无效问题
             * @param webView View
             * @param handler SslErrorHandler
             * @param error SslError
             */
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // The handler and error are wrapped and dispatched through the helper under
                // "inner.onReceivedSslError"; super is not called, so whether the load proceeds or
                // is cancelled is left to that handler.
                InnerOnReceivedSslError invoke = new InnerOnReceivedSslError(handler, error);
                helper.innerInvoke("inner.onReceivedSslError", invoke);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Logger.e("====onPageFinished===>" + url);
            }
        });
    }
}
