package io.uicomponents.switchpanel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import io.uicomponents.switchpanel.view.content.RelativeContentContainer;
import io.uicomponents.switchpanel.view.panel.PanelContainer;

/**
 * The keyboard/panel switching area: a content container on top and a panel container below it,
 * stacked vertically; a shown panel takes the keyboard's height and the content gives way.
 * PanelSwitchHelper drives it.
 */
public class PanelSwitchLayout extends LinearLayout {
    public PanelSwitchLayout(Context context) {
        this(context, null);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public RelativeContentContainer getContentContainer() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof RelativeContentContainer) {
                return (RelativeContentContainer) v;
            }
        }
        return null;
    }

    public PanelContainer getPanelContainer() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof PanelContainer) {
                return (PanelContainer) v;
            }
        }
        return null;
    }
}
