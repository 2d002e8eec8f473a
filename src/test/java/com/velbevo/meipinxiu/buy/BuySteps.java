package com.velbevo.meipinxiu.buy;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.utils.ACache;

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
        Host host = Host.start();
        host.login();
        ACache.get(host.app).put("lat", "31.2304");
        ACache.get(host.app).put("lng", "121.4737");
        host.launch();
        host.tap("同意");
        host.waitFor(MainActivity.class);
        return host;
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
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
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
