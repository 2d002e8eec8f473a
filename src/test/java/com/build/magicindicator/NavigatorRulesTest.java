/*
 * Checks two parts of the navigator on their own. NavigatorHelper turns pager callbacks into
 * select, deselect, enter and leave calls on a listener, one per title.
 * LinePagerIndicator.lineBounds places the indicator line between two titles' PositionData for a
 * scroll offset and a mode. The first case records every listener call as text, so each assertion
 * pins both the events and their order. The second case uses linear interpolators so the expected
 * edges can be worked out by hand.
 */
package com.build.magicindicator;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import com.build.magicindicator.buildins.commonnavigator.NavigatorHelper;
import com.build.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.build.magicindicator.buildins.commonnavigator.model.PositionData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** How pager scroll maps to title events and to the indicator line's position. */
@RunWith(RobolectricTestRunner.class)
public class NavigatorRulesTest {

    @Test
    public void scrollAndSelectionReachTheTitles() {
        // Each call becomes a string, so comparing the list's toString checks content and order in
        // one assertion.
        List<String> events = new ArrayList<>();
        NavigatorHelper helper = new NavigatorHelper(new NavigatorHelper.Listener() {
            public void onSelected(int i, int n) { events.add("sel" + i); }
            public void onDeselected(int i, int n) { events.add("desel" + i); }
            public void onEnter(int i, int n, float p, boolean ltr) { events.add("enter" + i + ":" + p + ":" + ltr); }
            public void onLeave(int i, int n, float p, boolean ltr) { events.add("leave" + i + ":" + p + ":" + ltr); }
        });
        helper.setTotalCount(3);
        // Setting the count alone fires events: index 0 is selected, then the other two are
        // deselected in index order.
        assertEquals("[sel0, desel1, desel2]", events.toString());

        events.clear();
        helper.onPageScrolled(0, 0.25f, 0);   // a quarter of the way from page 0 to page 1
        // Moving from 0 towards 1 by 0.25 leaves title 0 and enters title 1 at that fraction, with
        // the flag true.
        assertEquals("[leave0:0.25:true, enter1:0.25:true]", events.toString());

        events.clear();
        helper.onPageScrolled(0, 0.1f, 0);    // dragged back towards page 0
        // The offset falls from 0.25 to 0.1, which reads as a move back: the fraction becomes 1 -
        // 0.1 = 0.9 and the flag turns false.
        assertEquals("[enter0:0.9:false, leave1:0.9:false]", events.toString());

        events.clear();
        helper.onPageSelected(2);
        helper.onPageSelected(2);             // no change, no events
        helper.onPageSelected(5);             // out of range, ignored
        // Only the first call changes anything and gives the desel/sel pair; the repeat and index
        // 5 (beyond a count of 3) add nothing.
        assertEquals("[desel0, sel2]", events.toString());
        assertEquals(2, helper.getCurrentIndex());
    }

    @Test
    public void lineFollowsTheModeAndTheOffset() {
        PositionData a = title(0, 100, 30, 70);
        PositionData b = title(100, 300, 150, 250);
        LinearInterpolator linear = new LinearInterpolator();
        RectF r = new RectF();

        // At offset 0 in edge mode the line spans title a's full bounds, 0 to 100.
        LinePagerIndicator.lineBounds(a, b, 0f, LinePagerIndicator.MODE_MATCH_EDGE, 0, linear, linear, r);
        assertEquals(0f, r.left, 0.01f);
        assertEquals(100f, r.right, 0.01f);

        LinePagerIndicator.lineBounds(a, b, 0.5f, LinePagerIndicator.MODE_WRAP_CONTENT, 0, linear, linear, r);
        assertEquals(90f, r.left, 0.01f);    // halfway from text left 30 to 150
        assertEquals(160f, r.right, 0.01f);  // halfway from text right 70 to 250

        // Exact mode ignores the content bounds and centres the given width 20 on b's bounds: (100
        // + 300) / 2 = 200, so 190 to 210.
        LinePagerIndicator.lineBounds(a, b, 1f, LinePagerIndicator.MODE_EXACTLY, 20, linear, linear, r);
        assertEquals(190f, r.left, 0.01f);   // 20 wide, centred on 200
        assertEquals(210f, r.right, 0.01f);
    }

    /**
     * Builds a title from its outer bounds and its content bounds; other fields keep their
     * defaults.
     */
    private static PositionData title(int left, int right, int contentLeft, int contentRight) {
        PositionData d = new PositionData();
        d.mLeft = left;
        d.mRight = right;
        d.mContentLeft = contentLeft;
        d.mContentRight = contentRight;
        return d;
    }
}
