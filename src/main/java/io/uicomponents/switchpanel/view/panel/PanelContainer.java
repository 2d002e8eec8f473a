package io.uicomponents.switchpanel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the panels at the bottom of a PanelSwitchLayout; hidden while no panel shows, and shows one
 * panel at a time.
 */
public class PanelContainer extends FrameLayout {
    public PanelContainer(Context context) {
        this(context, null);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<PanelView> getPanels() {
        List<PanelView> list = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PanelView) {
                list.add((PanelView) getChildAt(i));
            }
        }
        return list;
    }

    /** Shows panel (null for none) at the given height. */
    public void show(PanelView panel, int height) {
        for (PanelView p : getPanels()) {
            p.setVisibility(p == panel ? View.VISIBLE : View.GONE);
        }
        if (panel == null) {
            setVisibility(View.GONE);
            return;
        }
        getLayoutParams().height = height;
        setVisibility(View.VISIBLE);
        requestLayout();
    }
}
