package com.velbevo.meipinxiu.buy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.utils.ACache;

import java.util.function.Consumer;

import localserver.ShopData;

/** Steps the buying tests share. */
final class BuySteps {
    private BuySteps() {
    }

    /**
     * A logged-in user on a device that knows its place (the lat/lng the app's location client keeps
     * in ACache; the app's list requests carry them), started from the launcher: agrees to the
     * privacy rules, and the app goes on to the tabs.
     */
    static Host startLoggedIn() {
        return startLoggedIn(data -> { });
    }

    /** The same, with the server's state first changed by the test (e.g. the user's settings). */
    static Host startLoggedIn(Consumer<ShopData> seed) {
        Host host = Host.start();
        seed.accept(host.shop.data);
        host.login();
        ACache.get(host.app).put("lat", "31.2304");
        ACache.get(host.app).put("lng", "121.4737");
        host.launch();
        host.tap("同意");
        host.waitFor(MainActivity.class);
        return host;
    }

    /**
     * Runs a step that must stop where the app encrypts a field: AESUtil.encrypt needs the native key
     * library, absent by design (UnsatisfiedLinkError the first time in a JVM, NoClassDefFoundError of
     * AesTool after that).
     */
    static void stopsAtEncrypt(Runnable step) {
        try {
            step.run();
        } catch (LinkageError e) {
            for (StackTraceElement at : e.getStackTrace()) {
                if (at.getClassName().endsWith("AESUtil") && at.getMethodName().equals("encrypt")) {
                    return;
                }
            }
            throw e;
        }
        throw new AssertionError("the step did not reach AESUtil.encrypt");
    }

    /** The fragment of this class the activity on screen shows. */
    static <T extends Fragment> T fragment(Host host, Class<T> cls) {
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The row of a list under root (a direct child of a RecyclerView) that shows this text. */
    static View row(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no row showing " + text);
        }
        return rowOf(v);
    }

    /** The row of a list (a direct child of a RecyclerView) that holds this view. */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * The view showing text that is nearest to the view showing anchor on the screen's top window
     * (e.g. a spec label of a pop-up rather than the same words on the page under it).
     */
    static View near(Host host, String anchor, String text) {
        View a = find(host.top().getWindow().getDecorView(), anchor);
        for (View up = a; up != null; up = up.getParent() instanceof View ? (View) up.getParent() : null) {
            View found = find(up, text);
            if (found != null) {
                return found;
            }
        }
        throw new AssertionError("no " + text + " near " + anchor);
    }

    /** The tab of this position of the activity's TabLayout (R.id.tabLayout). */
    static View tab(android.app.Activity activity, int position) {
        return ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(position).view;
    }

    /** The row of the outermost list under root that shows this text (an order, not its goods line). */
    static View outerRow(View root, String text) {
        View v = row(root, text);
        for (View up = v; up != root && up.getParent() instanceof View; up = (View) up.getParent()) {
            if (up.getParent() instanceof RecyclerView) {
                v = up;
            }
        }
        return v;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
