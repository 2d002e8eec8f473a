package com.velbevo.meipinxiu.sdk.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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

    /** The home tab's live entry, then the room on air. */
    private void openTheRoom() {
        host.tap(host.top().findViewById(R.id.module_live));
        host.waitFor(LiveFollowActivity.class);
        host.waitUntil("the rooms on air", () -> host.texts().contains("新品面霜直播间专享价，边看边买"));
        host.tap("新品面霜直播间专享价，边看边买");
        host.waitFor(LivePlayActivity.class);
    }

    @Test
    public void theHomeLiveEntryListsRoomsAndOpensOne() {
        openTheRoom();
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
    public void theRoomsShopAddsToTheCartAndTheGoodsOnShowIsOrdered() {
        openTheRoom();
        host.waitUntil("the goods on show", () -> host.texts().contains("花颜水润保湿面霜"));

        // the cart button: the room's goods, one of them into the cart with its first spec
        host.tap(host.top().findViewById(io.velbevo.liveplay.R.id.car));
        host.waitUntil("the room's goods", () -> host.texts().contains("玉肌舒缓修护面膜10片"));
        View row = host.find("玉肌舒缓修护面膜10片");
        while (row.findViewById(R.id.add_car) == null) {
            row = (View) row.getParent();
        }
        host.tap(row.findViewById(R.id.add_car));
        host.waitUntil("the add-to-cart pop-up", () -> host.texts().contains("10片装"));
        host.tap("加入购物车");
        host.waitUntil("the cart line", () -> host.shop.data.find("carts", "specId", "200301") != null);
        JsonObject line = host.shop.data.find("carts", "specId", "200301");
        assertEquals("9001", line.get("liveId").getAsString());
        assertEquals(1, line.get("number").getAsInt());
        host.tap(host.top().findViewById(R.id.out_side));

        // the goods on show: its pay pop-up, the 100ml spec to the default address (¥99, 满99减10, ¥8
        // postage under ¥99), paid with Alipay, which answers unpaid
        host.tap(host.top().findViewById(io.velbevo.livecommon.R.id.hot_goods));
        host.waitUntil("the pay pop-up", () -> host.texts().contains("100ml"));
        host.tap("100ml");
        host.waitUntil("the price with postage", () -> host.texts().containsAll(java.util.Arrays.asList("¥8", "在线支付 ¥97")));
        View ali = host.top().findViewById(R.id.pay_ali);
        long now = SystemClock.uptimeMillis();
        ali.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ali.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        host.tap("立即支付");
        JsonArray orders = host.shop.data.list("orders");
        host.waitUntil("the live order", () -> orders.get(orders.size() - 1).getAsJsonObject().get("kind").getAsString().equals("live"));
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(97.0, order.get("thirdPrice").getAsDouble(), 0.001);
        JsonObject bought = order.getAsJsonArray("lines").get(0).getAsJsonObject();
        assertEquals("200102", bought.get("specId").getAsString());
        assertEquals("9001", bought.get("liveId").getAsString());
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
