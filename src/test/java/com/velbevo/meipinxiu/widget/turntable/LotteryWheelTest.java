/*
 * Puts a LotteryPanLayout with six prizes into an Activity, spins it twice toward given positions,
 * and checks the listener calls and where the wheel's rotation leaves the chosen sector relative
 * to the pointer. Robolectric's main looper is advanced by hand, so the binding and the spin
 * animation run only when the test idles it.
 */
package com.velbevo.meipinxiu.widget.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.app.Activity;
import android.view.ViewGroup;

import com.velbevo.meipinxiu.beans.lottery.LotteryDataBean.PrizeList;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

/** The lottery wheel stops with the prize the server drew under the pointer (straight up), spin after spin. */
@RunWith(RobolectricTestRunner.class)
public class LotteryWheelTest {

    /**
     * Builds prizes whose ids are the given strings and whose names are "prize " plus the id.
     */
    private static List<PrizeList> prizes(String... ids) {
        List<PrizeList> list = new ArrayList<>();
        for (String id : ids) {
            PrizeList p = new PrizeList();
            p.id = id;
            p.name = "prize " + id;
            list.add(p);
        }
        return list;
    }

    @Test
    public void theDrawnPrizeEndsUnderThePointer() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        LotteryPanLayout wheel = new LotteryPanLayout(screen);
        screen.setContentView(wheel, new ViewGroup.LayoutParams(600, 600));
        wheel.bindData(prizes("a", "b", "c", "d", "e", "f"));
        // data binds once: a later list is ignored
        wheel.bindData(prizes("x"));
        // Running pending main-thread work lets the bound list take effect before positions are
        // looked up: "c" is at index 2, and an unknown or empty id gives -1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, wheel.getPosition("c"));
        assertEquals(-1, wheel.getPosition("x"));
        assertEquals(-1, wheel.getPosition(""));

        int[] starts = {0};
        List<String> ends = new ArrayList<>();
        LotteryPanLayout.LotteryListener listener = new LotteryPanLayout.LotteryListener() {
            @Override
            public void onStart() {
                starts[0]++;
            }

            @Override
            public void onEnd(int position, PrizeList bean) {
                ends.add(position + ":" + bean.id);
            }
        };
        wheel.setScrollToPosition(4, listener);
        // Six seconds of looper time let the spin finish, with one start and one end that reports
        // the requested position and its prize.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(1, starts[0]);
        assertEquals(List.of("4:e"), ends);
        // sector i covers [rotation + 60 i, rotation + 60 (i + 1)); the pointer is at 270 degrees
        float underPointer = ((270 - wheel.getRotation()) % 360 + 360) % 360;
        assertTrue(String.valueOf(underPointer), underPointer >= 240 && underPointer < 300);

        // the wheel spins again from where it stopped
        wheel.setScrollToPosition(0, listener);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(2, starts[0]);
        assertEquals(List.of("4:e", "0:a"), ends);
        underPointer = ((270 - wheel.getRotation()) % 360 + 360) % 360;
        assertTrue(String.valueOf(underPointer), underPointer >= 0 && underPointer < 60);
    }
}
