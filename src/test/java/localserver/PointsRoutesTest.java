/*
 * Checks points-mall orders against a new ShopServer for each test. It logs in as user 1 by asking
 * the server's data for a token rather than through the login route. post always sends that token.
 * message joins an envelope's code and message so a failure can be compared as one string, and
 * wallet reads user 1's stored wallet object. The tests change stored objects directly, such as
 * the wallet's pay password or an order's creation time. They then check both the replies and the
 * stored wallet, stock, orders and refunds.
 */
package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The points rules the app's screens do not reach here: paying the cash part from the wallet (its
 * pay password goes through AESUtil.encrypt), an unpaid order closing, and the after-sale's states.
 */
public class PointsRoutesTest {
    private ShopServer shop;
    private String token;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        shop = new ShopServer().start();
        token = shop.data.login(shop.data.find("users", "id", "1"));
    }

    @After
    public void tearDown() throws Exception {
        shop.shutdown();
    }

    private JsonObject post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(shop.url() + "/Integrity/api/" + path).post(body.build()).header("token", token).build();
        try (Response r = http.newCall(request).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /**
     * Returns the stored object itself. Setting a property on it changes what the server checks,
     * and reading it after a request shows the server's updates.
     */
    private JsonObject wallet() {
        return shop.data.find("wallets", "userId", "1");
    }

    private String message(JsonObject envelope) {
        return envelope.get("code").getAsInt() + " " + envelope.get("message").getAsString();
    }

    @Test
    public void redeemingTakesPointsStockAndTheWalletPartOnlyWithThePayPassword() throws Exception {
        // Sets the pay password that a type 4 request must match.
        wallet().addProperty("payPassword", "enc-pay-1");
        // With type 2 and no pay password, goods 3103 fails on the points balance and 3104 fails
        // on stock.
        assertEquals("500 爱豆余额不足", message(post("ApiIntegralGoodsOrder/addPointsGoodsOrder", "id", "3103", "addressId", "51001", "type", "2")));
        assertEquals("500 库存不足，无法兑换", message(post("ApiIntegralGoodsOrder/addPointsGoodsOrder", "id", "3104", "addressId", "51001", "type", "2")));
        assertEquals("500 支付密码错误", message(post("ApiIntegralGoodsOrder/addPointsGoodsOrder", "id", "3101", "addressId", "51001",
                "type", "4", "payPassword", "enc-wrong")));
        // Type 4 with the right pay password pays the cash part from the wallet at once. No
        // payment parameters come back, so result is JSON null.
        JsonObject paid = post("ApiIntegralGoodsOrder/addPointsGoodsOrder", "id", "3101", "addressId", "51001", "type", "4", "payPassword", "enc-pay-1");
        assertEquals(200, paid.get("code").getAsInt());
        assertTrue(paid.get("result").isJsonNull());
        // The wallet starts at 2000 points (the closing test sees them return to that), so 500 are
        // spent here. Stock of 3101 drops to 29, and the newest points line records 500 with type
        // 2.
        assertEquals(1500, wallet().get("points").getAsInt());
        assertEquals(290.1, wallet().get("balance").getAsDouble(), 0.001);
        assertEquals(29, shop.data.find("pointsGoods", "id", "3101").get("number").getAsInt());
        JsonObject line = post("appUser/myIntegral", "pageNo", "1", "pageSize", "1").getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals(500, line.get("integral").getAsInt());
        assertEquals(2, line.get("type").getAsInt());
        // only points and no cash: paid at once whatever the way chosen
        post("ApiIntegralGoodsOrder/addPointsGoodsOrder", "id", "3102", "addressId", "51001", "type", "1");
        // 3102 costs 300 points: 1500 minus 300 leaves 1200.
        assertEquals(1200, wallet().get("points").getAsInt());
        // The newest order in the type 2 list has status 1.
        assertEquals(1, post("ApiIntegralGoodsOrder/IntegralGoodsOrderList", "type", "2", "pageNo", "1", "pageSize", "10")
                .getAsJsonArray("result").get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void anUnpaidOrderClosesAfterThePayTimeAndGivesBackItsPoints() throws Exception {
        // Type 1 answers with a WeChat Pay payload and holds the points at once. 2000 minus 200
        // leaves 1800, while the frozen total reported is 1200.
        JsonObject pay = post("ApiIntegralGoodsOrder/addPointsGoodsOrder", "id", "3105", "addressId", "51001", "type", "1").getAsJsonObject("result");
        assertEquals("Sign=WXPay", pay.get("package").getAsString());
        assertEquals(1800, wallet().get("points").getAsInt());
        assertEquals(1200, post("appUser/frozenPoints", "pageNo", "1", "pageSize", "10").getAsJsonObject("result").get("frozenPoints").getAsInt());
        JsonObject order = shop.data.list("pointsOrders").get(shop.data.list("pointsOrders").size() - 1).getAsJsonObject();
        // Backdating creation by 31 minutes puts the order past its pay time. Read through the
        // detail route, it then shows status 4, the 200 points are back at 2000, and stock of 3105
        // is at 100.
        order.addProperty("createdAt", System.currentTimeMillis() - 31 * 60_000L);
        JsonObject detail = post("ApiIntegralGoodsOrder/integralGoodsOrderDetails", "orderId", order.get("id").getAsString()).getAsJsonObject("result");
        assertEquals(4, detail.get("status").getAsInt());
        assertEquals(2000, wallet().get("points").getAsInt());
        assertEquals(100, shop.data.find("pointsGoods", "id", "3105").get("number").getAsInt());
        // Paying the closed order afterwards is refused with the order-cancelled message.
        assertEquals("500 订单已取消", message(post("orderPay/addPointsGoodsOrder", "id", order.get("id").getAsString(), "type", "2")));
    }

    @Test
    public void aReceivedOrderIsReviewedOnceThenFollowedUpOnce() throws Exception {
        // Order 33002 cannot be reviewed before receipt is confirmed, and 33003 cannot take a
        // follow-up before its first review.
        assertEquals("500 确认收货后才能评价", message(post("goodsAppraise/addIntegralGoodsAppraise", "id", "33002", "appraiseContent", "好")));
        assertEquals("500 请先评价", message(post("goodsAppraise/addIntegralGoodsAppendsAppraise", "id", "33003", "appraiseContent", "再说")));
        post("goodsAppraise/addIntegralGoodsAppraise", "id", "33003", "appraiseContent", "面霜很好用", "goodsStar", "5", "isAnonymity", "1");
        assertEquals("500 该商品已评价", message(post("goodsAppraise/addIntegralGoodsAppraise", "id", "33003", "appraiseContent", "好")));
        post("goodsAppraise/addIntegralGoodsAppendsAppraise", "id", "33003", "appraiseContent", "用完了");
        // After both the review and the follow-up, the order's evaluation field reads 2.
        assertEquals(2, shop.data.find("pointsOrders", "id", "33003").get("evaluation").getAsInt());
        JsonObject list = post("goodsAppraise/integralGoodsReviewList", "goodsId", "3101", "type", "2", "pageNo", "1", "pageSize", "10")
                .getAsJsonObject("result");
        // number comes back as a string. The newest review heads the list with its follow-up
        // attached, and its author is shown as anonymous because isAnonymity was 1.
        assertEquals("3", list.get("number").getAsString());
        JsonObject mine = list.getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("面霜很好用", mine.get("appraiseContent").getAsString());
        assertEquals("用完了", mine.get("appendsContent").getAsString());
        assertEquals("匿名用户", mine.get("anonymity").getAsString());
    }

    @Test
    public void anAfterSaleHoldsTheOrderUntilItIsCancelledOrEnded() throws Exception {
        // Order 33002 allows only return with refund, so type 0 is refused. Order 33001 accepts it
        // and moves to status 5, after which a second application is refused.
        assertEquals("500 该商品仅支持退货退款", message(post("ApiIntegralGoodsOrder/applyAftermarket", "id", "33002", "type", "0", "reason", "拍错了")));
        assertEquals(200, post("ApiIntegralGoodsOrder/applyAftermarket", "id", "33001", "type", "0", "reason", "拍错了").get("code").getAsInt());
        assertEquals(5, shop.data.find("pointsOrders", "id", "33001").get("status").getAsInt());
        assertEquals("500 该订单不能申请售后", message(post("ApiIntegralGoodsOrder/applyAftermarket", "id", "33001", "type", "0", "reason", "拍错了")));
        // The refund record is the stored object, so its outState can be read after the cancel
        // request without another query.
        JsonObject refund = shop.data.list("pointsRefunds").get(shop.data.list("pointsRefunds").size() - 1).getAsJsonObject();
        String id = refund.get("id").getAsString();
        // While the after-sale is open it cannot be deleted, and this one takes no tracking
        // number.
        assertEquals("500 售后处理中，不能删除", message(post("ApiIntegralGoodsOrder/deleteIntegralGoodsAfterSales", "id", id)));
        assertEquals("500 当前售后无需填写物流单号", message(post("ApiIntegralGoodsOrder/fillLogisticsNumber", "id", id,
                "logisticsNumber", "SF1", "materialCompany", "顺丰速运")));
        // Cancelling sets outState to 5 and returns the order to status 1. A cancelled after-sale
        // cannot be ended, but it can now be deleted.
        post("ApiIntegralGoodsOrder/cancelIntegralGoodsAfterSales", "id", id);
        assertEquals(5, refund.get("outState").getAsInt());
        assertEquals(1, shop.data.find("pointsOrders", "id", "33001").get("status").getAsInt());
        assertEquals("500 该售后不能结束", message(post("ApiIntegralGoodsOrder/overAfterSales", "id", id)));
        assertEquals(200, post("ApiIntegralGoodsOrder/deleteIntegralGoodsAfterSales", "id", id).get("code").getAsInt());
    }
}
