/*
 * Drives the bridge helper with one stub invoke that answers twice. The first answer goes through
 * sendSuccess and ends up as JavaScript evaluated on the WebView once the main looper runs. The
 * second is the string returned directly from helper.invoke. The helper subclass maps any key
 * starting with "app." to that stub, so the test also covers an unknown key, the cache of resolved
 * invokes, and how destroy stops activity results from reaching the stub.
 */
package jfz.webview.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The page's calls reach the invoke for their key; answers go back to the named page callback. */
@RunWith(RobolectricTestRunner.class)
public class JsInterfaceHelperTest {

    @Test
    public void callsAreDispatchedAnsweredAndKeptForTheLifecycle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebView webView = new WebView(activity);
        List<String> heard = new ArrayList<>();
        JsInvokeImpl echo = new JsInvokeImpl() {
            @Override
            public String invoke(JsInterface js, JsBridge bridge) {
                // The deferred answer carries the page's own data back with code 0 and state
                // success. The error envelope returned here instead becomes helper.invoke's
                // immediate value.
                sendSuccess(js, bridge, bridge.getData());
                return buildErrorData(bridge, 7, "late", "wait", false);
            }

            @Override
            public void onActivityResult(JsInterface js, int requestCode, int resultCode, Intent data) {
                heard.add("result" + requestCode);
            }
        };
        JsInterfaceHelper helper = new JsInterfaceHelper(webView) {
            public Web.JsInvoke getInvoke(String key) { return key.startsWith("app.") ? echo : null; }
            public Fragment getFragment() { return null; }
            public Web.JsUI getJsUI() { return null; }
            // invokeMap is where resolved invokes are kept, and getMapInvoke reads from it below.
            public void clearInvoke() { invokeMap.clear(); }
        };

        String now = helper.invoke("app.echo", "hi", "onAnswer");
        assertEquals("{\"key\":\"app.echo\",\"code\":7,\"state\":\"late\",\"msg\":\"wait\",\"data\":false}", now);
        // The success message reaches the WebView only after the main looper runs. It arrives as a
        // javascript: URL that calls the named callback with the JSON passed as a quoted string.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onAnswer(\"{\\\"key\\\":\\\"app.echo\\\",\\\"code\\\":0,\\\"state\\\":\\\"success\\\",\\\"data\\\":\\\"hi\\\"}\")",
                shadowOf(webView).getLastEvaluatedJavascript());
        assertSame(echo, helper.getMapInvoke("app.echo"));
        // An unknown key answers with an empty string and is not cached.
        assertEquals("", helper.invoke("nothing", "x", "cb"));
        assertNull(helper.getMapInvoke("nothing"));

        helper.onActivityResult(3, Activity.RESULT_OK, null);
        // After destroy, the second result is not delivered, so only request code 3 is heard.
        helper.onDestroy();
        helper.onActivityResult(4, Activity.RESULT_OK, null);
        assertEquals("[result3]", heard.toString());
        // getActivity resolves to the activity the WebView was created with.
        assertSame(activity, helper.getActivity());
    }
}
