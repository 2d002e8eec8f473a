/*
 * Five Robolectric tests drive the after-sale and review screens through Host against the local
 * shop server. Each test checks both what the screen shows (texts and toasts) and the records the
 * server keeps in host.shop.data. Every test starts a Host, logs in, opens one screen by intent,
 * and stops the host in a finally block, so a failed assertion still shuts the server down. Seeded
 * ids such as 56001, 55913 and 3901 name the records to look up, and AfterSaleJobTest.last fetches
 * a newly written one. The private post helper skips the screens: the group-buy test uses it to
 * create its request, and the last test uses it to check the server's refusals one by one.
 */
package com.velbevo.meipinxiu.after;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.DanHaoActivity;
import com.velbevo.meipinxiu.activity.OrderActivity;
import com.velbevo.meipinxiu.activity.OrderInfoActivity;
import com.velbevo.meipinxiu.activity.PingTaiActivity;
import com.velbevo.meipinxiu.activity.SelectTypeActivity;
import com.velbevo.meipinxiu.activity.ShouHouActivity;
import com.velbevo.meipinxiu.activity.TuanProduceDetailsActivity;
import com.velbevo.meipinxiu.activity.TuiDegitalActivity;
import com.velbevo.meipinxiu.activity.TuiHuoActivity;
import com.velbevo.meipinxiu.activity.WuLiuActivity;
import com.velbevo.meipinxiu.activity.ZhuPingActivity;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.utils.UserUtil;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the after-sale and review jobs rest on: the steps after an application (send the goods
 * back, ask the platform), what an order's state and the deadline allow, the follow-up review, and
 * the server's refusals. The screens open with the intents the Me tab builds (the walk there is in
 * AfterSaleJobTest and ReviewJobTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleRulesTest {

    /** An approved return gets its tracking number (待退货 → 待退款); a refused one goes to the platform. */
    @Test
    public void returnParcelAndPlatformFromTheAfterSaleList() throws Exception {
        // Started inside the test rather than in a setup method, so the try/finally below is what
        // guarantees stop runs.
        Host host = Host.start();
        try {
            host.login();
            host.open(new Intent(host.app, ShouHouActivity.class).putExtra("type", 0));
            // tapIn climbs from the row's status text to the nearest enclosing group that also
            // shows the button, so the right row's "填写单号" is tapped even when several rows share
            // that label.
            Screen.tapIn(host, "待退货", "填写单号");
            host.waitFor(DanHaoActivity.class);
            // Submitting with both fields empty checks the validation order: the courier company
            // is asked for before the tracking number.
            host.tap("提交");
            assertEquals("请输入物流公司", ShadowToast.getTextOfLatestToast());
            Screen.type(host, R.id.et_name, "顺丰速运");
            Screen.type(host, R.id.et_danhao, "SF1234567890");
            host.tap("提交");
            host.waitFor(ShouHouActivity.class);
            // The seeded approved return 56001 must now hold outState 2 and the typed number, and
            // the list must have redrawn its row as "待退款".
            JsonObject back = host.shop.data.find("afterSales", "id", "56001");
            assertEquals(2, back.get("outState").getAsInt());
            assertEquals("SF1234567890", back.get("logisticsNumber").getAsString());
            assertTrue(host.texts().contains("待退款"));
            Screen.tapIn(host, "待退款", "查看物流");
            host.waitFor(WuLiuActivity.class);
            // The failure message prints every text on screen, so a missing number shows what the
            // logistics page displayed instead.
            assertTrue(host.texts().toString(), host.texts().contains("SF1234567890"));
            // Waiting for the list again before the next tapIn keeps the search from running over
            // the logistics page's views.
            Screen.back(host);
            host.waitFor(ShouHouActivity.class);

            Screen.tapIn(host, "审核驳回", "平台介入");
            host.waitFor(PingTaiActivity.class);
            host.tap("提交申请");
            // An empty reason is refused with a toast and no request is made, so the second tap is
            // the one that files the platform request.
            assertEquals("请描述申请平台介入的基本原因", ShadowToast.getTextOfLatestToast());
            Screen.type(host, R.id.et_content, "商品未拆封，商家拒绝退款");
            host.tap("提交申请");
            host.waitFor(ShouHouActivity.class);
            JsonObject refused = host.shop.data.find("afterSales", "id", "56002");
            // After the platform request, 56002 has hasPlatform 1 and outState reset to 0, and the
            // list now labels that row "待审核".
            assertEquals(1, refused.get("hasPlatform").getAsInt());
            assertEquals(0, refused.get("outState").getAsInt());
            assertTrue(host.texts().contains("待审核"));
        } finally {
            host.stop();
        }
    }

    /**
     * Not shipped: only a refund (no return), the reason is required; past the deadline every type
     * is refused; a reviewed goods line takes a follow-up review. (A tall screen: the order lists
     * lay out only the rows that fit.)
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void theOrderStateAndDeadlineDecideAndAReviewTakesAFollowUp() throws Exception {
        Host host = Host.start();
        try {
            host.login();
            host.open(new Intent(host.app, OrderActivity.class).putExtra("type", 2));
            Screen.tapIn(host, "玉肌氨基酸洁面乳", "申请售后");
            Screen.tapIn(host, "玉肌氨基酸洁面乳", "申请售后");
            host.waitFor(SelectTypeActivity.class);
            // Choosing refund-with-return is refused with a toast and no new screen opens; only
            // "仅退款" leads on to TuiHuoActivity.
            host.tap("退款退货");
            assertEquals("该商品仅支持退款", ShadowToast.getTextOfLatestToast());
            host.tap("仅退款");
            host.waitFor(TuiHuoActivity.class);
            // The first submit, with no reason chosen, checks that a reason is required before
            // anything is posted.
            host.tap("提交申请");
            assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
            host.tap("申请原因");
            host.tap("不想要了");
            host.tap("提交申请");
            JsonObject refund = AfterSaleJobTest.last(host, "afterSales");
            assertEquals("55913", refund.get("lineId").getAsString());
            assertEquals(0, refund.get("type").getAsInt());
            assertEquals(49.0, refund.get("price").getAsDouble(), 0.001);
            host.waitFor(OrderActivity.class);

            // The "待评价" tab holds the older order whose line is past the application deadline.
            host.tap("待评价");
            Screen.tapIn(host, "花颜玻尿酸精华液", "申请售后");
            Screen.tapIn(host, "花颜玻尿酸精华液", "申请售后");
            host.waitFor(SelectTypeActivity.class);
            // The deadline notice in tv_time_three starts with "已于" and ends with "超过申请期"; tapping
            // a type must show that same text as a toast and leave the screen where it is.
            String late = ((TextView) host.top().findViewById(R.id.tv_time_three)).getText().toString();
            assertTrue(late, late.startsWith("已于") && late.endsWith("超过申请期"));
            host.tap("仅退款不退货");
            assertEquals(late, ShadowToast.getTextOfLatestToast());
            assertTrue(host.top() instanceof SelectTypeActivity);
            Screen.back(host);

            // The review row first shows "评价" and, once that is tapped, offers "追加评价" for the line
            // already reviewed.
            Screen.tapIn(host, "花颜玻尿酸精华液", "评价");
            Screen.tapIn(host, "花颜玻尿酸精华液", "追加评价");
            host.waitFor(ZhuPingActivity.class);
            Screen.type(host, R.id.et_content, "用完一瓶，皮肤明显变好");
            host.tap("提交");
            // Seeded review 3901 takes the follow-up: appendsContent carries the typed text and
            // appraiseType becomes 2. A gap of 13 rather than 14 for a payment 13 days 23 hours
            // old means the gap counts whole days only.
            JsonObject review = host.shop.data.find("reviews", "id", "3901");
            assertEquals("用完一瓶，皮肤明显变好", review.get("appendsContent").getAsString());
            assertEquals(2, review.get("appraiseType").getAsInt());
            assertEquals(13, review.get("appendsTimeGap").getAsInt()); // paid 13 days 23 hours ago
            host.waitFor(OrderActivity.class);
        } finally {
            host.stop();
        }
    }

    /**
     * From an order's detail: a goods line asked for a refund without return then leads (售后详情,
     * by the line's id) to its after-sale detail, where the request is withdrawn.
     */
    @Test
    @Config(qualifiers = "h1600dp")
    public void anOrderLineLeadsToItsAfterSaleDetail() throws Exception {
        Host host = Host.start();
        try {
            host.login();
            // The order detail opened with type 4 for order 55901; here "申请售后" on the toner line
            // goes straight to the type choice, with no order list in between.
            host.open(new Intent(host.app, OrderInfoActivity.class).putExtra("type", 4).putExtra("id", "55901"));
            Screen.tapIn(host, "花颜清透爽肤水", "申请售后");
            host.tap("仅退款不退货");
            host.tap("申请原因");
            host.tap("商品与描述不符");
            host.tap("提交申请");
            host.waitFor(OrderInfoActivity.class);
            JsonObject asked = AfterSaleJobTest.last(host, "afterSales");
            // Choosing "仅退款不退货" from this screen stores type 2, while "仅退款" in the previous test
            // stored type 0.
            assertEquals(2, asked.get("type").getAsInt());
            // Once the line has an after-sale, its row offers "售后详情" in place of the application
            // button.
            Screen.tapIn(host, "花颜清透爽肤水", "售后详情");
            host.waitFor(TuiDegitalActivity.class);
            assertTrue(host.texts().contains("申请退款"));
            host.tap("撤销申请");
            host.tap("确定");
            // Withdrawing after the confirm dialog leaves the request with outState 5.
            assertEquals(5, asked.get("outState").getAsInt());
        } finally {
            host.stop();
        }
    }

    /** A group buy's after-sale detail opens the group goods page, shows its new state once withdrawn, closes once deleted. */
    @Test
    public void aGroupBuysAfterSaleDetailFollowsItsTypeAndItsActions() {
        Host host = Host.start();
        try {
            host.login();
            // The group-buy request for order 55106 is created straight on the server, so the
            // after-sale list opened with type 1 has a "待审核" row to open.
            assertEquals("操作成功", post(host, "operateOrder/refundV2", "ordersId", "55106", "type", "0", "reason", "不想要了"));
            host.open(new Intent(host.app, ShouHouActivity.class).putExtra("type", 1));
            Screen.tapIn(host, "待审核", "查看详情");
            host.waitFor(TuiDegitalActivity.class);
            // The goods block ll_produce of a group-buy after-sale opens the group goods page, not
            // the ordinary details page.
            host.tap(host.top().findViewById(R.id.ll_produce));
            host.waitFor(TuanProduceDetailsActivity.class);
            Screen.back(host);
            host.waitFor(TuiDegitalActivity.class);
            host.tap("撤销申请");
            host.tap("确定");
            JsonObject asked = AfterSaleJobTest.last(host, "afterSales");
            assertEquals(5, asked.get("outState").getAsInt());
            // Once withdrawn, the detail redraws without the withdraw button; the failure message
            // lists what it shows instead.
            assertFalse(host.texts().toString(), host.texts().contains("撤销申请"));
            // Deleting marks the record deleted 1 rather than removing it, and the detail closes
            // back to the list.
            host.tap("删除记录");
            host.tap("确定");
            assertEquals(1, asked.get("deleted").getAsInt());
            host.waitFor(ShouHouActivity.class);
        } finally {
            host.stop();
        }
    }

    /** What the server refuses: a second request on a line, steps out of order, reviews out of order. */
    @Test
    public void theServerRefusesStepsOutOfOrder() {
        Host host = Host.start();
        try {
            host.login();
            assertEquals("该商品已在售后中", post(host, "operateOrder/refundV2", "ordersId", "55914", "type", "1", "reason", "不想要了"));
            assertEquals("该商品仅支持退款", post(host, "operateOrder/refundV2", "ordersId", "55913", "type", "1", "reason", "不想要了"));
            // Asking to refund 3 pieces when "refund" is 2 is refused for exceeding the refundable
            // quantity.
            assertEquals("超出退款商品数量", post(host, "operateOrder/refundV2", "ordersId", "55911", "type", "1", "reason", "x",
                    "refund", "2", "refundNumber", "3"));
            // 56001, the approved return, can no longer be withdrawn, and below it cannot be
            // deleted while it is still in progress.
            assertEquals("售后已处理，不能撤销", post(host, "operateOrder/cancelGoodsAfterSales", "id", "56001"));
            // 56002, the refused request, needs no goods sent back, so a tracking number for it is
            // refused.
            assertEquals("当前售后不需要寄回商品", post(host, "operateOrder/fillLogisticsNumber", "id", "56002",
                    "logisticsNumber", "SF1", "materialCompany", "顺丰"));
            assertEquals("售后处理中，不能删除", post(host, "operateOrder/deleteGoodsAfterSales", "id", "56001"));
            // Closing 56002 succeeds and is checked on the order side: the first line of order
            // 55904 gets afterStatus 2.
            assertEquals("操作成功", post(host, "operateOrder/overAfterSales", "id", "56002"));
            assertEquals(2, host.shop.data.find("orders", "id", "55904").getAsJsonArray("lines").get(0).getAsJsonObject()
                    .get("afterStatus").getAsInt());
            assertEquals("该商品不支持售后", post(host, "operateOrder/refundV2", "ordersId", "55915", "type", "2", "reason", "x"));
            assertEquals("确认收货后才能评价", post(host, "goodsAppraise/addGoodsAppraise", "id", "55101", "appraiseContent", "好",
                    "goodsStar", "5", "shopStar", "5", "logisticsStar", "5"));
            assertEquals("该商品已评价", post(host, "goodsAppraise/addGoodsAppraise", "id", "55916", "appraiseContent", "好",
                    "goodsStar", "5", "shopStar", "5", "logisticsStar", "5"));
            // A follow-up review on 55911 is refused because the line has no first review yet.
            assertEquals("请先评价", post(host, "goodsAppraise/addGoodsAppendsAppraise", "id", "55911", "appraiseContent", "好"));
        } finally {
            host.stop();
        }
    }

    /** Posts a form as the app does (token header) and answers the envelope's message. */
    private static String post(Host host, String path, String... pairs) {
        // Pairs alternate name and value; an odd count makes pairs[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        // The path is joined onto the local server's base URL under "/Integrity/api/", and the
        // token is the one the earlier login stored.
        Request request = new Request.Builder().url(host.shop.url() + "/Integrity/api/" + path).header("token", UserUtil.getToken())
                .post(form.build()).build();
        // try-with-resources closes the response, and with it the body, whether parsing succeeds
        // or throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Only the envelope's "message" field is returned, so callers compare against texts
            // such as "操作成功" and never see the status or data.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("message").getAsString();
        } catch (java.io.IOException e) {
            // IOException is wrapped as an unchecked exception so the test methods need not
            // declare it.
            throw new IllegalStateException(e);
        }
    }
}
