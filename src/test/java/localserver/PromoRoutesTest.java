/*
 * Drives a ShopServer over HTTP with OkHttp and checks two promotion rules against the server's
 * in-memory data, which the tests also read and write directly. setUp gives each test a fresh
 * server, so changes to its data never carry into the next test. call sends one request and parses
 * the answer as a JSON object, and login gets the token that every later call carries. The draw
 * test grants draws by writing lotteryChances and compares two servers started with the same seed.
 * The group test marks the order paid by writing its row, then reads the result back through the
 * routes.
 */
package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The promotion rules the app cannot reach here: the odds of many draws, and a group that fills when
 * its last member's payment arrives (WeChat and Alipay answer unpaid in this host).
 */
public class PromoRoutesTest {
    /**
     * shop is started before every test; other exists only while the draw test compares a second
     * server with the same seed, and stays null otherwise.
     */
    private ShopServer shop;
    private ShopServer other;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        shop = new ShopServer().start();
    }

    @After
    public void tearDown() throws Exception {
        shop.shutdown();
        // Only the draw test starts other, so the other test ends with it still null.
        if (other != null) {
            other.shutdown();
        }
    }

    /** The seeded user's token on a server, from its login endpoint. */
    private String login(ShopServer server) throws Exception {
        JsonObject user = server.data.find("users", "id", "1");
        return call(server, null, "appLogin/accountLoginEncryptionV3", "tel", user.get("tel").getAsString(),
                "password", user.get("password").getAsString()).getAsJsonObject("result").get("token").getAsString();
    }

    /**
     * form holds alternating name and value pairs; an odd count throws
     * ArrayIndexOutOfBoundsException at the last name.
     */
    private JsonObject call(ShopServer server, String token, String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(server.url() + "/Integrity/api/" + path);
        // prize/ routes are sent as GET, so any form pairs passed with them are dropped.
        if (path.startsWith("prize/")) {
            request.get();
        } else {
            request.post(body.build());
        }
        if (token != null) {
            request.header("token", token);
        }
        // try-with-resources closes the response. A body that is not a JSON object makes
        // getAsJsonObject throw, which fails the test.
        try (Response r = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /**
     * Returns the prize ids of exactly n draws in order. It logs in again on each use, so it works
     * on either server.
     */
    private List<String> draws(ShopServer server, int n) throws Exception {
        String token = login(server);
        // Writing the chance count into the store lets exactly n draws succeed without earning
        // chances through the app.
        server.data.find("lotteryChances", "userId", "1").addProperty("number", n);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            out.add(call(server, token, "prize/prize").getAsJsonObject("result").get("id").getAsString());
        }
        // Draw n+1 must be refused with the used-up message, which shows each successful draw
        // spent one chance.
        assertEquals("抽奖次数用光啦", call(server, token, "prize/prize").get("message").getAsString());
        return out;
    }

    @Test
    public void drawsFollowTheOddsRepeatablyAndSkipWhatIsGone() throws Exception {
        // fewer left of the limited prizes, so that a few hundred draws use them up
        shop.data.find("prizes", "id", "57002").addProperty("total", 20);
        shop.data.find("prizes", "id", "57004").addProperty("total", 8);
        // Both servers get seed 42, so their first draws must match. Comparing the first 20 keeps
        // the second run short.
        PromoRoutes.seedDraws(shop, 42);
        List<String> first = draws(shop, 400);
        other = new ShopServer().start();
        PromoRoutes.seedDraws(other, 42);
        assertEquals("the same seed draws the same prizes", first.subList(0, 20), draws(other, 20));

        Map<String, Integer> count = new HashMap<>();
        int points = 0;
        for (String id : first) {
            count.merge(id, 1, Integer::sum);
            // Only 57001 and 57005 pay points here, at 50 and 10 each. For example, three 57001
            // and two 57005 give 170.
            points += "57001".equals(id) ? 50 : "57005".equals(id) ? 10 : 0;
        }
        // the pillow (none left) never; the coupon (10 left) and the pastry box (5 left) until gone; the rest by weight
        assertEquals(null, count.get("57006"));
        // Each limited prize is drawn exactly as many times as it had left, never more, so a prize
        // that runs out drops out of later draws.
        assertEquals(10, (int) count.get("57002"));
        assertEquals(5, (int) count.get("57004"));
        double unlimited = count.get("57001") + count.get("57003") + count.get("57005");
        // The unlimited prizes share 80 weight units. 57001 should take 25/80 = 0.3125 of their
        // draws and 57003 30/80 = 0.375, each within ±0.08.
        assertEquals(25 / 80.0, count.get("57001") / unlimited, 0.08);
        assertEquals(30 / 80.0, count.get("57003") / unlimited, 0.08);
        // points went to the wallet, coupons to the user's coupons, goods prizes became orders to claim
        assertEquals(2000 + points, shop.data.find("wallets", "userId", "1").get("points").getAsInt());
        // The 5 equals the pastry-box draws asserted above.
        assertEquals(2 + 5, shop.data.list("prizeOrders").size());
        int coupons = 0;
        for (JsonElement uc : shop.data.list("userCoupons")) {
            coupons += "53006".equals(uc.getAsJsonObject().get("couponId").getAsString()) ? 1 : 0;
        }
        // One user coupon with couponId 53006 per coupon-prize draw, matching the 10 counted for
        // 57002.
        assertEquals(10, coupons);
    }

    @Test
    public void theLastMemberWhoPaysFillsTheGroup() throws Exception {
        String token = login(shop);
        // 56001 (2003, two members) has one: the user joins and the order waits to be paid
        assertEquals(0, call(shop, token, "v2/groupOrder/isGroupOrder", "groupId", "56001").getAsJsonObject("result").get("type").getAsInt());
        // type 2 with a groupId joins that group rather than opening a new one.
        assertEquals(200, call(shop, token, "v2/groupOrder/submitOrder", "goodsId", "2003", "specId", "200301", "userAddressId", "51001",
                "type", "2", "groupId", "56001").get("code").getAsInt());
        JsonObject order = null;
        // The loop keeps the last entry, so the new order must come last. An empty list leaves
        // order null and the next line throws.
        for (JsonElement e : call(shop, token, "v2/groupOrder/myGroupOrderList", "type", "0", "pageNo", "1", "pageSize", "10").getAsJsonArray("result")) {
            order = e.getAsJsonObject();
        }
        assertEquals("56001", order.get("groupId").getAsString());
        assertEquals(49.0, order.get("memberPrice").getAsDouble(), 0.001);
        // An unpaid join does not add a member: the check still answers type 0, not full.
        assertEquals(0, call(shop, token, "v2/groupOrder/isGroupOrder", "groupId", "56001").getAsJsonObject("result").get("type").getAsInt());

        // the payment service's notice: paid, so the user is the second member and the group is full
        JsonObject paid = shop.data.find("orders", "id", order.get("orderId").getAsString());
        // Setting status 1 and paidAt stands for the payment notice. The routes that follow must
        // count the member from this paid row.
        paid.addProperty("status", 1);
        paid.addProperty("paidAt", System.currentTimeMillis());
        JsonObject detail = call(shop, token, "v2/groupOrder/myGroupOrderDetail", "orderId", order.get("orderId").getAsString()).getAsJsonObject("result");
        assertEquals(1, detail.get("orderStatus").getAsInt());
        assertEquals("2", detail.get("groupsMember").getAsString());
        assertEquals("该团已满员", call(shop, token, "v2/groupOrder/isGroupOrder", "groupId", "56001").get("message").getAsString());
        JsonArray goods = call(shop, token, "v2/good/groupGoodsList", "pageNo", "1", "pageSize", "10").getAsJsonArray("result");
        // With the group full, the first group goods entry offers no open group, shown as groupId
        // "0".
        assertEquals("0", goods.get(0).getAsJsonObject().get("groupId").getAsString());
        // A paid order in a filled group can no longer be cancelled.
        assertEquals("该订单不可取消", call(shop, token, "v2/groupOrder/cancelGroupOrder", "orderId", order.get("orderId").getAsString()).get("message").getAsString());
        assertTrue(call(shop, token, "v2/groupOrder/groupOrderList", "pageNo", "1", "pageSize", "10").getAsJsonArray("result").size() == 1);
    }
}
