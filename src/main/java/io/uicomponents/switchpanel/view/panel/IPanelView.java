package io.uicomponents.switchpanel.view.panel;

/**
 * A panel that can take the keyboard's place: the view that opens it, and whether tapping that view
 * again goes back to the keyboard.
 */
public interface IPanelView {
    int getBindingTriggerViewId();

    boolean isTriggerViewCanToggle();
}
