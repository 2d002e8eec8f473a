package com.velbevo.meipinxiu.sdk.live;

import static org.junit.Assert.assertTrue;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.sdk.live.find.LiveFollowActivity;
import com.velbevo.meipinxiu.sdk.live.report.ReportDetailActivity;
import com.velbevo.meipinxiu.sdk.live.report.ReportRecordActivity;
import com.velbevo.meipinxiu.testing.Host;

import io.velbevo.liveplay.LivePlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The live jobs from the program's start, logged in: J36 watching a room, J38 my reports. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    private Host host;

    @Before
    public void setUp() {
        host = Host.start();
        host.login();
        host.launch();
        host.tap("同意");
        host.waitFor(MainActivity.class);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void theHomeLiveEntryListsRoomsAndOpensOne() {
        host.tap(host.top().findViewById(R.id.module_live));
        host.waitFor(LiveFollowActivity.class);
        host.waitUntil("the rooms on air", () -> host.texts().contains("新品面霜直播间专享价，边看边买"));
        host.tap("新品面霜直播间专享价，边看边买");
        host.waitFor(LivePlayActivity.class);
        // the room as the server has it: its shop, who watches (two, and now the user), the goods on show
        host.waitUntil("the room's viewers", () -> host.texts().contains("3人在线观看"));
        assertTrue(host.texts().contains("花颜美妆旗舰店"));
        assertTrue(host.texts().contains("花颜水润保湿面霜"));

        // the gift button reaches the app's gift observer: the server's gifts, one sent with points
        host.tap(host.top().findViewById(io.velbevo.liveplay.R.id.gift));
        host.waitUntil("the gift panel", () -> host.texts().contains("小心心"));
        host.tap("小心心");
        host.tap("赠送");
        host.waitUntil("the points spent", () -> host.shop.data.find("wallets", "userId", "1").get("points").getAsInt() == 1990);
    }

    @Test
    public void myReportsListAndOpenOne() {
        host.tap("我的");
        host.tap("举报记录");
        host.waitFor(ReportRecordActivity.class);
        // both reports, with their state: the shop report finished, the user report taken in
        host.waitUntil("my reports", () -> host.texts().contains("虚假宣传") && host.texts().contains("违法违规"));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("已完结", "已受理")));
        host.tap("虚假宣传");
        host.waitFor(ReportDetailActivity.class);
        host.waitUntil("the report's detail", () -> host.texts().contains("清泉洗护优选店"));
        assertTrue(host.texts().contains("举报处理已完结"));
        assertTrue(host.texts().contains("经核实，已对该店铺作出警告处理"));
    }
}
