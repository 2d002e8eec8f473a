package io.uicomponents.switchpanel.interfaces.listener;

import io.uicomponents.switchpanel.view.panel.IPanelView;

/**
 * What the bottom area shows now: the keyboard, nothing, or a panel (and a panel's new size).
 */
public interface OnPanelChangeListener {
    void onKeyboard();

    void onNone();

    void onPanel(IPanelView view);

    void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height);
}
