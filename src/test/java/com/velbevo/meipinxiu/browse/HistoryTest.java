/*
 * Drives the Me tab's browsing-history page in a Robolectric host backed by the local shop data,
 * checking that records are grouped by day and that deleting one goods record, and then a whole
 * day, updates both the list and the server. Two helpers read each step twice: sizes gives the
 * per-day counts from the activity's adapter, and userBrowses counts the server's browse records
 * of user "1".
 */
package com.velbevo.meipinxiu.browse;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.BrowesActivity;
import com.velbevo.meipinxiu.beans.BrowesBean;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J26: browsing history from the Me tab, by day; one goods deleted, then a whole day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class HistoryTest {
    private Host host;

    /**
     * The host is stopped only if it was created, because host stays null when Browse.home()
     * throws.
     */
    @After
    public void stop() {
        if (host != null) {
            host.stop();
        }
    }


    @Test
    public void historyGroupsByDayAndDeletesOneAndADay() {
        host = Browse.home();
        host.tap("我知道了");
        host.tap("我的");
        host.tap("浏览记录 9");
        BrowesActivity history = host.waitFor(BrowesActivity.class);

        // three days: today's 3 goods first, then yesterday's 2, then 4 from three days ago
        assertEquals("[3, 2, 4]", sizes(history));
        RecyclerView days = history.findViewById(R.id.recycle_view);
        // The test treats adapter position 1 as today's group, so it scrolls there and settles to
        // make sure that row's view holder is bound before findViewHolderForAdapterPosition reads
        // it.
        days.scrollToPosition(1);
        host.settle();
        View today = days.findViewHolderForAdapterPosition(1).itemView;

        // the × on one goods deletes that record
        RecyclerView goods = today.findViewById(R.id.recyclerView);
        host.tap(goods.getChildAt(0).findViewById(R.id.iv_del));
        // Deleting today's first goods takes today's group from 3 to 2 and the user's server
        // records from 9, the count the entry label showed, to 8.
        assertEquals("[2, 2, 4]", sizes(history));
        assertEquals(8, userBrowses(host));

        // the day's delete removes the rest of that day
        host.tap(days.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.delete_tv));
        // Today's day delete removes its 2 remaining records, so the group disappears: "[2, 2, 4]"
        // becomes "[2, 4]" and the server count goes from 8 to 6.
        assertEquals("[2, 4]", sizes(history));
        assertEquals(6, userBrowses(host));
    }

    /**
     * Adds the separator before every size but the first, so days of 3, 2 and 4 give "[3, 2, 4]"
     * and an empty adapter gives "[]".
     */
    private static String sizes(BrowesActivity history) {
        StringBuilder out = new StringBuilder();
        for (BrowesBean day : history.browesAdapter.getData()) {
            out.append(out.length() == 0 ? "" : ", ").append(day.entityList.size());
        }
        return "[" + out + "]";
    }

    /**
     * Counts only records whose userId is "1", so browse records of other users in the data do not
     * change the total.
     */
    private static int userBrowses(Host host) {
        int n = 0;
        for (JsonElement e : host.shop.data.list("browses")) {
            n += "1".equals(e.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }
}
