package jfz.webview.js;

import android.content.Intent;

/**
 * The web container's parts: an invoke handles one key the page calls, a strategy finds the invoke
 * for a key, and JsUI is the page host (the fragment or activity that shows the WebView).
 */
public final class Web {
    private Web() {
    }

    public interface JsInvoke {
        /** Handles the page's call; the return value goes back to the page at once. */
        String invoke(JsInterface jsInterface, JsBridge bridge);

        /** The call this invoke answers later, if it keeps one. */
        JsBridge getJsBridge();

        void onActivityResult(JsInterface jsInterface, int requestCode, int resultCode, Intent data);

        void onResume(JsInterface jsInterface);

        void onPause(JsInterface jsInterface);

        void onStop(JsInterface jsInterface);

        void onDestroy(JsInterface jsInterface);
    }

    public interface JsUI {
    }

    public interface InvokeStrategy {
        JsInvoke getInvoke(String key);
    }
}
