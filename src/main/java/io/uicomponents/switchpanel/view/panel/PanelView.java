package io.uicomponents.switchpanel.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.uicomponents.R;

/**
 * One panel: it shows the layout named by panel_layout; the view with id panel_trigger opens it;
 * with panel_toggle (the default) a second tap on the trigger goes back to the keyboard.
 */
public class PanelView extends FrameLayout implements IPanelView {
    private int layoutId;
    private int triggerId = View.NO_ID;
    private boolean toggle = true;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PanelView);
            layoutId = a.getResourceId(R.styleable.PanelView_panel_layout, 0);
            triggerId = a.getResourceId(R.styleable.PanelView_panel_trigger, View.NO_ID);
            toggle = a.getBoolean(R.styleable.PanelView_panel_toggle, true);
            a.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (layoutId != 0 && getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
    }

    @Override
    public int getBindingTriggerViewId() {
        return triggerId;
    }

    @Override
    public boolean isTriggerViewCanToggle() {
        return toggle;
    }
}
