package jfz.webview.js;

import android.app.Activity;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/**
 * What an invoke can reach: the hosting activity and fragment, the WebView, the page host, and the
 * main thread.
 */
public interface JsInterface {
    Activity getActivity();

    Fragment getFragment();

    WebView getWebView();

    Web.JsUI getJsUI();

    /** Runs r on the main thread. */
    void post(Runnable r);
}
