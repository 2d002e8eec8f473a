package com.velbevo.meipinxiu.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbevo.core.bean.UserBean;
import com.velbevo.core.http.Const;
import com.velbevo.core.http.UrlSp;
import com.velbevo.meipinxiu.utils.UserUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import localserver.ShopServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the host's part for tests and the start command: Robolectric makes the Application from the
 * manifest; this starts the local shop server, points the app's url setting at it, launches the
 * launcher activity and every activity the app then starts (as the system would), finishes the ones
 * the app finishes, and runs the main looper while the app waits for the server.
 */
public class Host {
    public final ShopServer shop;
    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /**
     * The same port for every start in this JVM: the app's url classes (e.g. LiveHttpUrl) read the url
     * setting once, when first loaded, as one process of the app does.
     */
    private static int port;

    private Host(ShopServer shop) {
        this.shop = shop;
    }

    /** Starts the local shop server and sets the app's url to it, as a user of the url dialog would. */
    public static Host start() {
        deviceRetrofit();
        try {
            if (port == 0) {
                try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                    port = free.getLocalPort();
                }
            }
            Host host = new Host(new ShopServer().start(port));
            UrlSp.getInstance().setUrl(host.shop.url());
            // the device's location service has a fix (the app's location helper keeps it in ACache,
            // and the goods lists send it)
            com.velbevo.meipinxiu.utils.ACache.get(host.app).put("lat", 36.65);
            com.velbevo.meipinxiu.utils.ACache.get(host.app).put("lng", 117.12);
            Const.resetResources();
            return host;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs the seeded user in the way the app ends a login: a token from the server's own login
     * endpoint (tel and password as the opaque strings the app would send), then the user, both
     * stored with UserUtil.
     */
    public void login() {
        loginToken();
        JsonObject bean = post("api/appUser/getUserInfo", new FormBody.Builder().build(), UserUtil.getToken());
        UserUtil.putUser(new Gson().fromJson(bean, UserBean.class));
    }

    /** Only the first half of login(): the token from the server's login endpoint, stored. */
    public void loginToken() {
        JsonObject user = shop.data.find("users", "id", "1");
        JsonObject token = post("api/appLogin/accountLoginEncryptionV3", new FormBody.Builder()
                .add("tel", user.get("tel").getAsString()).add("password", user.get("password").getAsString()).build(), null);
        UserUtil.putToken(token.get("token").getAsString());
    }

    private JsonObject post(String path, FormBody body, String token) {
        Request.Builder request = new Request.Builder().url(shop.url() + "/Integrity/" + path).post(body);
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 200) {
                throw new AssertionError(path + ": " + envelope);
            }
            return envelope.getAsJsonObject("result");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Retrofit answers on the main thread where it finds itself on a device (java.vm.name Dalvik), as
     * the app expects. The name is given only while Retrofit looks, since other libraries here read
     * it too.
     */
    private static void deviceRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** Launches the app from the launcher and lets it run until it waits for nothing. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** Opens an activity as the system does for an intent the app (or a test) sends. */
    public Activity open(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity below = top();
        if (below != null && below.getClass() == cls && reusesTop(intent)) {
            controllerOf(below).newIntent(intent);
            return below;
        }
        if (below != null) {
            controllerOf(below).pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.add(controller);
        controller.setup();
        if (below != null && !below.isFinishing()) {
            controllerOf(below).stop();
        }
        settle();
        return top();
    }

    /** An activity on top of its task gets the intent itself where its launch mode or the intent says so. */
    private boolean reusesTop(Intent intent) {
        try {
            int mode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
            return mode == ActivityInfo.LAUNCH_SINGLE_TOP || mode == ActivityInfo.LAUNCH_SINGLE_TASK
                    || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The activity on screen: the last one started that has not finished. */
    public Activity top() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /** How many activities of this class are open (started and not finished). */
    public long count(Class<? extends Activity> cls) {
        return stack.stream().map(c -> c.get()).filter(a -> cls.isInstance(a) && !a.isFinishing() && !a.isDestroyed()).count();
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new IllegalStateException("not hosted: " + activity);
    }

    /**
     * Runs the main looper in small steps (timers included, 50 ms of app time a step) and hosts the
     * activities the app starts or finishes, until for a while it neither changes activities nor
     * asks the server.
     */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 15000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = step();
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = now;
            } else if (now - quietSince > 400) {
                return;
            }
        }
    }

    /** Settles until the condition holds; fails after 15 seconds. */
    public void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what + "; on screen: " + top());
            }
            step();
        }
        settle();
    }

    /** Waits for an activity of this class to be on screen. */
    public <T extends Activity> T waitFor(Class<T> cls) {
        waitUntil(cls.getSimpleName(), () -> cls.isInstance(top()));
        return cls.cast(top());
    }

    private int requestsSeen;

    /** One step of the app's time; busy when the app started or finished an activity or asked the server. */
    private boolean step() {
        boolean busy = shop.requests() != requestsSeen;
        requestsSeen = shop.requests();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
                open(next);
                busy = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                boolean wasTop = i == stack.size() - 1;
                c.pause().stop().destroy();
                stack.remove(i);
                Activity below = top();
                if (wasTop && below != null) {
                    deliverResult(c.get(), below);
                    controllerOf(below).restart().resume();
                }
                busy = true;
            }
        }
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return busy;
    }

    /** The result of an activity the caller started for one goes back to it, as the system does. */
    private static void deliverResult(Activity finished, Activity caller) {
        try {
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (NullPointerException e) {
            // "No intent matches": it was started without startActivityForResult
            if (e.getMessage() == null || !e.getMessage().startsWith("No intent matches")) {
                throw e;
            }
        }
    }

    /** The root views on screen: the top activity's window and the dialogs shown over it. */
    public List<View> screen() {
        List<View> roots = new ArrayList<>();
        Activity top = top();
        if (top != null) {
            roots.add(top.getWindow().getDecorView());
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** The texts of the visible text views on screen, in layout order. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : screen()) {
            collect(root, out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The visible view on screen showing exactly this text. */
    public View find(String text) {
        for (View root : screen()) {
            View v = find(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no \"" + text + "\" on screen: " + texts());
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text (or its nearest clickable parent) and lets the app run. */
    public void tap(String text) {
        tap(find(text));
    }

    public void tap(View view) {
        View v = view;
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        (v.isClickable() ? v : view).performClick();
        settle();
    }

    public void stop() {
        try {
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (!c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
            }
            stack.clear();
        } finally {
            // the port is the same for every start in this JVM: free it even when an activity fails to close
            try {
                shop.shutdown();
            } catch (java.io.IOException ignored) {
                // already down
            }
        }
    }
}
