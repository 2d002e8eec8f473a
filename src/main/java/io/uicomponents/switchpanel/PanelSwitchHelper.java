/*
 * Drives a PanelSwitchLayout so its bottom area shows nothing, the soft keyboard or one panel;
 * state holds STATE_NONE, STATE_KEYBOARD or the shown panel's view id. The constructor finds the
 * layout under the activity's content view, wires the input field and each panel trigger, and
 * watches window layout passes to detect the keyboard. toKeyboard, toPanel and toNone update state
 * and the container before notifying the builder's listeners, and the watcher feeds measured
 * keyboard heights back into the panel height.
 */
package io.uicomponents.switchpanel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import io.uicomponents.switchpanel.interfaces.ContentScrollMeasurer;
import io.uicomponents.switchpanel.interfaces.listener.OnEditFocusChangeListener;
import io.uicomponents.switchpanel.interfaces.listener.OnKeyboardStateListener;
import io.uicomponents.switchpanel.interfaces.listener.OnPanelChangeListener;
import io.uicomponents.switchpanel.view.PanelSwitchLayout;
import io.uicomponents.switchpanel.view.content.RelativeContentContainer;
import io.uicomponents.switchpanel.view.panel.PanelContainer;
import io.uicomponents.switchpanel.view.panel.PanelView;

/**
 * Switches the bottom of the activity's PanelSwitchLayout between nothing, the soft keyboard and one
 * of its panels. Tapping the input field (or giving it focus) opens the keyboard; tapping a panel's
 * trigger view closes the keyboard and shows that panel at the keyboard's last height (260dp
 * before the keyboard has been seen); tapping the trigger of the open panel goes back to the keyboard
 * when the panel toggles. Back closes whatever is open. Listeners hear every change.
 */
public final class PanelSwitchHelper {
    /**
     * These are the two fixed values of state; any other value is the view id of a shown panel, as
     * set by toPanel.
     */
    public static final int STATE_NONE = -1;
    public static final int STATE_KEYBOARD = 0;
    private static final String TAG = "PanelSwitchHelper";

    private final Activity activity;
    private final Builder builder;
    private PanelSwitchLayout layout;
    private PanelContainer panels;
    private EditText input;
    private int state = STATE_NONE;
    private PanelView shownPanel;
    /**
     * The last keyboard height seen by watchKeyboard, 0 while the keyboard is closed; the watcher
     * acts only when this changes.
     */
    private int keyboardHeight;
    /**
     * The height given to a shown panel: 260dp at first (780px at density 3), then the most recent
     * non-zero keyboard height.
     */
    private int panelHeight;
    /**
     * Paired by index with sizedPanels: entry i holds the width and height last reported for panel
     * i.
     */
    private final List<int[]> panelSizes = new ArrayList<>();
    private final List<PanelView> sizedPanels = new ArrayList<>();

    private PanelSwitchHelper(Builder builder) {
        this.builder = builder;
        this.activity = builder.activity;
        this.panelHeight = (int) (260 * activity.getResources().getDisplayMetrics().density);
        View content = activity.findViewById(android.R.id.content);
        layout = find(content);
        // Without a layout the constructor stops here, so no listeners or keyboard watcher are
        // attached and only getState and back handling do anything.
        if (layout == null) {
            log("no PanelSwitchLayout in the page");
            return;
        }
        panels = layout.getPanelContainer();
        RelativeContentContainer container = layout.getContentContainer();
        input = container == null ? null : container.getInputView();
        if (input != null) {
            // Focus listeners hear the change first; a field that gains focus from any other state
            // then opens the keyboard.
            input.setOnFocusChangeListener((v, hasFocus) -> {
                for (OnEditFocusChangeListener l : builder.focusListeners) {
                    l.onFocusChange(v, hasFocus);
                }
                if (hasFocus && state != STATE_KEYBOARD) {
                    toKeyboard();
                }
            });
            // Tapping a field that already has focus fires no focus change, because toPanel hides
            // the keyboard without clearing focus, so the click handles the return from a panel.
            input.setOnClickListener(v -> {
                if (state != STATE_KEYBOARD) {
                    toKeyboard();
                }
            });
        }
        if (panels != null) {
            for (PanelView panel : panels.getPanels()) {
                // Triggers are looked up inside the layout only; a panel whose trigger id is not
                // found there gets no opener.
                View trigger = layout.findViewById(panel.getBindingTriggerViewId());
                if (trigger != null) {
                    trigger.setOnClickListener(v -> onTrigger(panel));
                }
            }
            panels.show(null, 0);
        }
        // Every layout pass of the window runs watchKeyboard, which is how the keyboard opening or
        // closing on its own is noticed.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }

    public int getState() {
        return state;
    }

    /** Closes the keyboard or panel on back; false when nothing was open, so the page handles back. */
    public boolean hookSystemBackByPanelSwitcher() {
        if (state == STATE_NONE) {
            return false;
        }
        toNone();
        return true;
    }

    /**
     * Tapping the same panel's trigger again goes back to the keyboard if the panel toggles, and
     * otherwise does nothing. Any other panel, or a tap that comes while the keyboard or nothing
     * is shown, switches to that panel.
     */
    private void onTrigger(PanelView panel) {
        if (shownPanel == panel) {
            if (panel.isTriggerViewCanToggle()) {
                toKeyboard();
            }
            return;
        }
        toPanel(panel);
    }

    private void toKeyboard() {
        if (panels != null) {
            panels.show(null, 0);
        }
        shownPanel = null;
        // state is set before requestFocus, so the focus listener sees STATE_KEYBOARD and does not
        // call back into this method.
        state = STATE_KEYBOARD;
        if (input != null) {
            input.requestFocus();
            InputMethodManager imm = imm();
            if (imm != null) {
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        log("keyboard");
        for (OnPanelChangeListener l : builder.panelListeners) {
            l.onKeyboard();
        }
    }

    /**
     * Reached only from trigger listeners, which are attached only when panels is non-null.
     */
    private void toPanel(PanelView panel) {
        hideKeyboard();
        shownPanel = panel;
        // Because state becomes the panel id here, the keyboard's later zero height in
        // watchKeyboard does not fall through to toNone.
        state = panel.getId();
        panels.show(panel, panelHeight);
        log("panel " + panel.getId());
        for (OnPanelChangeListener l : builder.panelListeners) {
            l.onPanel(panel);
        }
        reportSize(panel);
    }

    private void toNone() {
        hideKeyboard();
        if (panels != null) {
            panels.show(null, 0);
        }
        if (input != null) {
            input.clearFocus();
        }
        shownPanel = null;
        state = STATE_NONE;
        log("none");
        for (OnPanelChangeListener l : builder.panelListeners) {
            l.onNone();
        }
    }

    /** Tells the listeners a panel's size when it is first shown at a size or shown at a new one. */
    private void reportSize(PanelView panel) {
        // Before the layout is measured its width is 0, so the screen width is used instead.
        int width = layout.getWidth() > 0 ? layout.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        int index = sizedPanels.indexOf(panel);
        int[] old = index < 0 ? new int[]{0, 0} : panelSizes.get(index);
        // Example: the first show at 1080 by 780 reports 0,0 to 1080,780; showing it again
        // unchanged reports nothing; after the keyboard measures 900 it reports 1080,780 to
        // 1080,900.
        if (old[0] == width && old[1] == panelHeight) {
            return;
        }
        if (index < 0) {
            sizedPanels.add(panel);
            panelSizes.add(new int[]{width, panelHeight});
        } else {
            panelSizes.set(index, new int[]{width, panelHeight});
        }
        // Any orientation other than landscape, including undefined, counts as portrait.
        boolean portrait = activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
        for (OnPanelChangeListener l : builder.panelListeners) {
            l.onPanelSizeChange(panel, portrait, old[0], old[1], width, panelHeight);
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = imm();
        if (imm != null && input != null) {
            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
        }
    }

    private InputMethodManager imm() {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Follows the keyboard: its height (kept as the panels' height) and opening or closing by itself. */
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = this::watchKeyboard;

    private void watchKeyboard() {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int root = decor.getRootView().getHeight();
        // The keyboard height is the part of the root view below the visible frame; for example,
        // root 2400 with visible bottom 1500 gives 900.
        int height = root - visible.bottom;
        // Smaller gaps, such as 126px on a 2400px root whose limit is 400, are treated as no
        // keyboard.
        if (height < root / 6) {
            height = 0;
        }
        if (height == keyboardHeight) {
            return;
        }
        keyboardHeight = height;
        // Closing does not reset panelHeight, so a panel opened afterwards keeps the last keyboard
        // height.
        if (height > 0) {
            panelHeight = height;
        }
        for (OnKeyboardStateListener l : builder.keyboardListeners) {
            l.onKeyboardChange(height > 0, height);
        }
        // A keyboard that opens while nothing or a panel is shown becomes keyboard state, and a
        // keyboard that closes while in keyboard state goes to none. The close caused by toPanel
        // is ignored because state is already the panel id.
        if (height > 0 && state != STATE_KEYBOARD) {
            toKeyboard();
        } else if (height == 0 && state == STATE_KEYBOARD) {
            toNone();
        }
    }

    private void log(String msg) {
        if (builder.logTrack) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Depth-first search in child order; the first PanelSwitchLayout found wins.
     */
    private static PanelSwitchLayout find(View v) {
        if (v instanceof PanelSwitchLayout) {
            return (PanelSwitchLayout) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                PanelSwitchLayout found = find(g.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static final class Builder {
        private final Activity activity;
        private final List<OnKeyboardStateListener> keyboardListeners = new ArrayList<>();
        private final List<OnEditFocusChangeListener> focusListeners = new ArrayList<>();
        private final List<OnPanelChangeListener> panelListeners = new ArrayList<>();
        private final List<ContentScrollMeasurer> measurers = new ArrayList<>();
        private boolean logTrack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addKeyboardStateListener(OnKeyboardStateListener listener) {
            keyboardListeners.add(listener);
            return this;
        }

        public Builder addEditTextFocusChangeListener(OnEditFocusChangeListener listener) {
            focusListeners.add(listener);
            return this;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            panelListeners.add(listener);
            return this;
        }

        /**
         * Kept for the page: here the content gives way to the panel (it is resized, not scrolled),
         * so views at its top stay in place, as a scroll distance of 0 asks.
         */
        public Builder addContentScrollMeasurer(ContentScrollMeasurer measurer) {
            measurers.add(measurer);
            return this;
        }

        public Builder logTrack(boolean logTrack) {
            this.logTrack = logTrack;
            return this;
        }

        /**
         * All the wiring happens in the constructor, so call this after the activity's layout has
         * been set.
         */
        public PanelSwitchHelper build() {
            return new PanelSwitchHelper(this);
        }
    }
}
