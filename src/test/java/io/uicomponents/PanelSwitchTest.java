/*
 * Builds a PanelSwitchLayout by hand from a content area, holding an input and a trigger button,
 * and a panel container with one toggling panel, then drives it through a PanelSwitchHelper. The
 * test clicks the trigger twice and then asks the helper to handle back, checking the panel
 * container's visibility, the helper's state and the order of listener events at each step.
 */
package io.uicomponents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import io.uicomponents.switchpanel.PanelSwitchHelper;
import io.uicomponents.switchpanel.interfaces.listener.OnPanelChangeListener;
import io.uicomponents.switchpanel.view.PanelSwitchLayout;
import io.uicomponents.switchpanel.view.content.RelativeContentContainer;
import io.uicomponents.switchpanel.view.panel.IPanelView;
import io.uicomponents.switchpanel.view.panel.PanelContainer;
import io.uicomponents.switchpanel.view.panel.PanelView;

/** Trigger, input and back move the bottom area between panel, keyboard and nothing. */
@RunWith(RobolectricTestRunner.class)
public class PanelSwitchTest {

    @Test
    public void triggerInputAndBackSwitchTheBottomArea() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // edit_view ties the content area to the input by its id; on the panel, panel_trigger ties
        // it to the button, and panel_toggle makes a second click return to the keyboard.
        AttributeSet contentAttrs = Robolectric.buildAttributeSet().addAttribute(R.attr.edit_view, "@android:id/input").build();
        AttributeSet panelAttrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.panel_trigger, "@android:id/button1")
                .addAttribute(R.attr.panel_toggle, "true").build();
        PanelSwitchLayout root = new PanelSwitchLayout(activity);
        RelativeContentContainer content = new RelativeContentContainer(activity, contentAttrs);
        EditText input = new EditText(activity);
        input.setId(android.R.id.input);
        Button trigger = new Button(activity);
        trigger.setId(android.R.id.button1);
        content.addView(input);
        content.addView(trigger);
        PanelContainer panels = new PanelContainer(activity);
        PanelView emoji = new PanelView(activity, panelAttrs);
        emoji.setId(android.R.id.icon);
        panels.addView(emoji);
        // The content takes the remaining height through weight 1, while the panel container
        // starts at zero height.
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        root.addView(panels, new LinearLayout.LayoutParams(-1, 0));
        activity.setContentView(root);

        List<String> events = new ArrayList<>();
        PanelSwitchHelper helper = new PanelSwitchHelper.Builder(activity)
                .addPanelChangeListener(new OnPanelChangeListener() {
                    public void onKeyboard() { events.add("keyboard"); }
                    public void onNone() { events.add("none"); }
                    public void onPanel(IPanelView view) { events.add("panel"); }
                    public void onPanelSizeChange(IPanelView p, boolean portrait, int ow, int oh, int w, int h) { events.add("size" + (h > 0)); }
                })
                .build();

        // With neither panel nor keyboard open, back is not consumed.
        assertFalse(helper.hookSystemBackByPanelSwitcher());
        trigger.performClick();
        assertEquals(View.VISIBLE, panels.getVisibility());
        // While a panel shows, the state is that panel's view id.
        assertEquals(android.R.id.icon, helper.getState());
        trigger.performClick();                 // toggles back to the keyboard
        assertEquals(View.GONE, panels.getVisibility());
        assertTrue(input.hasFocus());
        // Back is consumed while the keyboard is up and closes it, leaving STATE_NONE.
        assertTrue(helper.hookSystemBackByPanelSwitcher());
        assertEquals(PanelSwitchHelper.STATE_NONE, helper.getState());
        // Events arrive in order: the panel opens, its height turns positive, the keyboard
        // replaces it, and back clears everything.
        assertEquals("[panel, sizetrue, keyboard, none]", events.toString());
    }
}
