/*
 * Opens the announcement list from the home feed's notice logo, checks its newest-first order and
 * paging, then opens one announcement and compares its page with the server record. The order of
 * steps matters: the first page and its load-more row are counted before scrolling fetches the
 * rest, and the list is scrolled back to the top before a title is tapped, so that title's row is
 * laid out and can be found.
 */
package com.velbevo.meipinxiu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.GongGaoActivity;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.NoticeListActivity;
import com.velbevo.meipinxiu.fragment.ShouYeFragment;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J6: the announcements list from the home feed's notice bar, and one announcement. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private Host host;

    @After
    public void stop() {
        if (host != null) {
            host.stop();
        }
    }


    @Test
    public void noticeListPagesNewestFirstAndOpensOne() {
        host = Browse.home();
        host.tap("我知道了");
        ShouYeFragment feed = Browse.fragment(((MainActivity) host.top()).getSupportFragmentManager(), ShouYeFragment.class);
        host.tap(feed.header.findViewById(R.id.iv_notice_logo));
        NoticeListActivity list = host.waitFor(NoticeListActivity.class);

        // 12 announcements: the first page has the 10 newest (and the load-more row),
        // scrolling to its end brings the other 2
        RecyclerView rows = list.findViewById(R.id.recycler);
        // The order on screen is checked through the positions of the two titles in the visible
        // texts, so the newer announcement must come first.
        assertTrue(host.texts().indexOf("618年中大促活动公告") < host.texts().indexOf("平台物流时效调整通知"));
        // The 10 announcements plus the load-more row give 11 items; scrolling to position 10
        // loads the last 2, giving 13.
        assertEquals(11, rows.getAdapter().getItemCount());
        rows.scrollToPosition(10);
        host.waitUntil("second page", () -> rows.getAdapter().getItemCount() == 13);
        rows.scrollToPosition(0);
        host.settle();

        host.tap("关于防范诈骗的提醒");
        GongGaoActivity detail = host.waitFor(GongGaoActivity.class);
        assertEquals("关于防范诈骗的提醒", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // The author shown must equal announcement 303's createBy in the server data, so the
        // detail page has to show the server's value.
        assertEquals(host.shop.data.find("announcements", "id", "303").get("createBy").getAsString(),
                ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
    }
}
