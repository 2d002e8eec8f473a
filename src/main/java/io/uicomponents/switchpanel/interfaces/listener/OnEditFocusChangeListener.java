package io.uicomponents.switchpanel.interfaces.listener;

import android.view.View;

/**
 * The content's input field gained or lost focus.
 */
public interface OnEditFocusChangeListener {
    void onFocusChange(View view, boolean hasFocus);
}
