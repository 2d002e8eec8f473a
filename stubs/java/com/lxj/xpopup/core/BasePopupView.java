// Stand-in for XPopup (com.lxj.xpopup): the base of every popup. show() inflates the layout of
// getImplLayoutId() once (then onCreate), adds the popup over the activity's window decor view,
// and calls onShow; dismiss() removes it and calls onDismiss, then onDestroy when the popup is
// destroyed on dismiss or its activity ends. Back presses while showing go to onBackPressed.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.util.KeyboardUtils;

import java.util.List;

public class BasePopupView extends FrameLayout {
    private static final int SHADOW = 0x7F000000;

    protected PopupInfo popupInfo;
    private View implView;
    private Activity host;
    private boolean created;
    private boolean showing;
    private boolean destroyed;
    private int keyboardHeight;
    private Integer savedNavigationBarColor;
    private OnBackPressedCallback backCallback;
    private LifecycleEventObserver lifecycleObserver;
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher = this::checkKeyboard;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Given by XPopup.Builder.asCustom. */
    public void setPopupInfo(PopupInfo info) {
        this.popupInfo = info;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the layout is inflated and before the first show. */
    protected void onCreate() {
    }

    /** Called each time the popup has been put on screen. */
    protected void onShow() {
    }

    /** Called each time the popup has been taken off screen. */
    protected void onDismiss() {
    }

    /** Called once when the popup is destroyed (on dismiss if asked for, else with its activity). */
    public void onDestroy() {
    }

    /**
     * Back while showing: dismisses when dismissOnBackPressed is on. Always consumes the press.
     */
    protected boolean onBackPressed() {
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
        return true;
    }

    /** Simple class names of fragments this popup hosts, removed from the activity on destroy. */
    protected List<String> getInternalFragmentNames() {
        return null;
    }

    /** Where the inflated layout sits in the full-window popup; subclasses place it. */
    protected FrameLayout.LayoutParams layoutParamsFor(View impl) {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((FrameLayout.LayoutParams) impl.getLayoutParams());
        lp.gravity = Gravity.CENTER;
        return lp;
    }

    protected View getImplView() {
        return implView;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isFinishing()) {
            return this;
        }
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        host = activity;
        if (!created || destroyed) {
            removeAllViews();
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                implView = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                addView(implView, layoutParamsFor(implView));
            }
            created = true;
            destroyed = false;
            onCreate();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? SHADOW : Color.TRANSPARENT);
        decor.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        watchHost(activity);
        if (popupInfo.navigationBarColor != null) {
            savedNavigationBarColor = activity.getWindow().getNavigationBarColor();
            activity.getWindow().setNavigationBarColor(popupInfo.navigationBarColor);
        }
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
        if (popupInfo.autoOpenSoftInput || popupInfo.autoFocusEditText) {
            EditText edit = findEditText(this);
            if (edit != null) {
                edit.requestFocus();
                if (popupInfo.autoOpenSoftInput) {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
                    }
                }
            }
        }
        onShow();
        return this;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        KeyboardUtils.hideSoftInput(this);
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardWatcher);
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (savedNavigationBarColor != null && host != null) {
            host.getWindow().setNavigationBarColor(savedNavigationBarColor);
            savedNavigationBarColor = null;
        }
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    /** Hides the soft keyboard if it is up over the popup; else dismisses the popup. */
    public void dismissOrHideSoftInput() {
        if (keyboardHeight > 0) {
            KeyboardUtils.hideSoftInput(this);
        } else {
            dismiss();
        }
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public Window getHostWindow() {
        Activity activity = host != null ? host : findActivity(getContext());
        return activity == null ? null : activity.getWindow();
    }

    private void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        if (host instanceof LifecycleOwner && lifecycleObserver != null) {
            ((LifecycleOwner) host).getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        removeInternalFragments();
        onDestroy();
    }

    private void removeInternalFragments() {
        List<String> names = getInternalFragmentNames();
        if (names == null || names.isEmpty() || !(host instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) host).getSupportFragmentManager();
        if (fm.isStateSaved() || fm.isDestroyed()) {
            return;
        }
        FragmentTransaction tx = fm.beginTransaction();
        boolean any = false;
        for (Fragment f : fm.getFragments()) {
            if (names.contains(f.getClass().getSimpleName())) {
                tx.remove(f);
                any = true;
            }
        }
        if (any) {
            tx.commitNowAllowingStateLoss();
        }
    }

    private void watchHost(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        } else {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        if (activity instanceof LifecycleOwner && lifecycleObserver == null) {
            lifecycleObserver = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    boolean wasDestroyOnDismiss = popupInfo.isDestroyOnDismiss;
                    dismiss();
                    if (!wasDestroyOnDismiss) {
                        destroy();
                    }
                }
            };
            ((LifecycleOwner) activity).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && backCallback == null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** Touches outside the layout dismiss when dismissOnTouchOutside is on; the popup takes them all. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null && popupInfo.dismissOnTouchOutside) {
            Rect r = new Rect();
            if (implView != null) {
                implView.getHitRect(r);
            }
            if (!r.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    /** Reports keyboard height changes and lifts the layout above the keyboard if asked to. */
    private void checkKeyboard() {
        if (!showing || host == null) {
            return;
        }
        View decor = host.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        int height = decor.getRootView().getHeight() - visible.bottom;
        if (height < decor.getRootView().getHeight() / 6) {
            height = 0;
        }
        if (height == keyboardHeight) {
            return;
        }
        keyboardHeight = height;
        if (popupInfo.moveUpToKeyboard && implView != null) {
            int[] loc = new int[2];
            implView.getLocationOnScreen(loc);
            int overlap = loc[1] - (int) implView.getTranslationY() + implView.getHeight() - visible.bottom;
            implView.setTranslationY(height > 0 && overlap > 0 ? -overlap : 0);
        }
        if (popupInfo.callback != null) {
            popupInfo.callback.onKeyBoardStateChanged(this, height);
        }
    }

    private static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEditText(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
