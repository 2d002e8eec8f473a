package com.velbevo.meipinxiu.browse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.testing.Host;

/** Steps the browsing tests share. */
final class Browse {
    private Browse() {
    }

    /**
     * The seeded user, logged in, opens the app and agrees to the rules.
     */
    static Host home() {
        Host host = Host.start();
        host.login();
        host.launch();
        host.tap("同意");
        host.waitFor(MainActivity.class);
        return host;
    }

    /** Touches the screen outside the pop-up on top of the activity, which closes it. */
    static void touchOutside(Host host, android.app.Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View pop = decor.getChildAt(decor.getChildCount() - 1);
        long t = android.os.SystemClock.uptimeMillis();
        pop.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        pop.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        host.settle();
    }

    /** The fragment of this class among the activity's fragments and theirs. */
    static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T inner = fragment(f.getChildFragmentManager(), cls);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The visible view under root showing exactly this text (pages off screen share the window). */
    static View in(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = in(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
