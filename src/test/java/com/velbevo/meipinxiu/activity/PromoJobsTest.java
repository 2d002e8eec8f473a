package com.velbevo.meipinxiu.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.flashsale.FlashSaleAreaActivity;
import com.velbevo.meipinxiu.activity.flashsale.FlashSaleSubmitActivity;
import com.velbevo.meipinxiu.activity.lottery.LotteryActivity;
import com.velbevo.meipinxiu.activity.lottery.RewardRecordActivity;
import com.velbevo.meipinxiu.activity.lottery.RewardSubmitActivity;
import com.velbevo.meipinxiu.activity.flashsale.FlashSaleOrderActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.helper.CommonHelper;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.utils.ACache;

import java.util.ArrayList;
import java.util.List;

import localserver.PromoRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The promotion jobs from the screens the app opens them from, logged in as the seeded user:
 * J15 group buy, J16 flash sale, J17 lottery and prize orders, J21 coupons, J22 daily sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoJobsTest {
    private Host host;

    @Before
    public void setUp() {
        host = Host.start();
        host.login();
        // the location service's part (no map SDK here): screens send the place with their requests
        ACache.get(host.app).put("lat", 31.2304);
        ACache.get(host.app).put("lng", 121.4737);
    }

    @After
    public void tearDown() {
        host.stop();
    }

    /** The app from its start (consent given before), logged in, on the home tab. */
    private void home() {
        CommonHelper.getInstance().setAgree(true);
        host.launch();
        host.waitFor(MainActivity.class);
    }

    /** The app from its start on the "mine" tab. */
    private void mine() {
        home();
        host.tap("我的");
    }

    private void tapId(int id) {
        host.tap(host.top().findViewById(id));
    }

    /** The row view of a list at a position (laid out on screen). */
    private View row(int listId, int position) {
        RecyclerView list = host.top().findViewById(listId);
        host.waitUntil("row " + position, () -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Taps the view showing this text in the list row that also shows the other text. */
    private void tapInRow(String rowText, String text) {
        for (View root : host.screen()) {
            View v = inRow(root, rowText, text);
            if (v != null) {
                host.tap(v);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" in a row with \"" + rowText + "\": " + host.texts());
    }

    private static View inRow(View v, String rowText, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            View row = v;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView && shows(row, rowText) ? v : null;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = inRow(((android.view.ViewGroup) v).getChildAt(i), rowText, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static boolean shows(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) {
            return true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private List<JsonObject> all(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : host.shop.data.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) {
                out.add(o);
            }
        }
        return out;
    }

    private int points() {
        return host.shop.data.find("wallets", "userId", "1").get("points").getAsInt();
    }

    // J15: the group list, the user's own group (the mistake: joining it), joining another one,
    // checking out the group order, cancelling it from the group orders and deleting it from its
    // detail, sharing the own group.
    @Test
    public void groupBuy() {
        home();
        host.tap("拼团专区");
        host.waitFor(PinTuanActivity.class);
        host.waitUntil("group goods", () -> host.texts().contains("木居记忆棉枕头"));
        assertTrue(host.texts().contains("立即开团"));
        // the user's own open group is in the row above the list, and cannot be joined
        host.waitUntil("my groups", () -> host.top().findViewById(R.id.ll_my).getVisibility() == View.VISIBLE);
        host.tap(row(R.id.recyclerView, 1).findViewById(R.id.tv_tuan));
        assertEquals("不可参与自己发起的拼团", ShadowToast.getTextOfLatestToast());

        // join the open group of the face masks: its detail opens with the spec picker
        host.tap(row(R.id.recyclerView, 0).findViewById(R.id.tv_tuan));
        host.waitFor(TuanProduceDetailsActivity.class);
        host.waitUntil("spec picker", () -> host.texts().contains("立即拼团"));
        // the first spec in stock comes chosen: take the other one
        host.tap("20片装");
        host.tap("立即拼团");
        host.waitFor(SubmitActivity.class);
        host.waitUntil("group price", () -> host.texts().toString().contains("49"));
        host.tap("提交订单");
        // Alipay answers unpaid here: the order waits in the group orders
        host.waitFor(PinOrderActivity.class);
        List<JsonObject> mine = all("orders", "groupId", "56001");
        assertEquals(1, mine.size());
        assertEquals(0, mine.get(0).get("status").getAsInt());
        host.waitUntil("unpaid order", () -> host.texts().contains("玉肌舒缓修护面膜10片"));
        tapInRow("玉肌舒缓修护面膜10片", "取消订单");
        host.tap("确定");
        host.waitUntil("cancelled", () -> mine.get(0).get("status").getAsInt() == 4);
        // the cancelled order is deleted from its detail, which says so and closes
        host.tap("玉肌舒缓修护面膜10片");
        host.waitFor(PinOrderDetailsActivity.class);
        host.waitUntil("delete button", () -> host.texts().contains("删除订单"));
        host.tap("删除订单");
        host.tap("确定");
        assertEquals(1, mine.get(0).get("deleted").getAsInt());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        host.waitFor(PinOrderActivity.class);

        // the user's own group still waits for a member: its link goes out with the group and the goods
        tapInRow("鲜果园每日坚果30包", "邀请好友");
        host.tap("复制链接");
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        String link = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.contains("56002&type=spellDetail&id=2026"));
    }

    // J15: a received group order that was reviewed once offers the follow-up review
    @Test
    public void reviewedGroupOrderOffersFollowUp() {
        JsonObject order = host.shop.data.find("orders", "id", "55006");
        order.addProperty("status", 3);
        order.getAsJsonArray("lines").get(0).getAsJsonObject().addProperty("commSts", 1);
        home();
        host.tap("拼团专区");
        host.waitFor(PinTuanActivity.class);
        tapId(R.id.tv_more);
        host.waitFor(PinOrderActivity.class);
        host.waitUntil("completed order", () -> host.texts().contains("鲜果园每日坚果30包"));
        tapInRow("鲜果园每日坚果30包", "追评");
        host.waitFor(ZhuPingActivity.class);
    }

    // J16: the flash-sale area, a goods' sale detail, its spec, the settlement; the mistake: no
    // payment way chosen; then an order at the sale's price out of the sale's stock.
    @Test
    public void flashSale() throws InterruptedException {
        home();
        host.tap("限时秒杀");
        host.waitFor(FlashSaleAreaActivity.class);
        host.waitUntil("sale goods", () -> host.texts().contains("花颜玻尿酸精华液"));
        host.tap("花颜玻尿酸精华液");
        host.waitFor(DetailsActivity.class);
        host.waitUntil("sale detail", () -> host.texts().contains("立即抢购"));
        host.tap("立即抢购");
        host.tap("50ml");
        host.tap("立即购买");
        FlashSaleSubmitActivity submit = host.waitFor(FlashSaleSubmitActivity.class);
        host.waitUntil("settlement", () -> host.texts().contains("花颜美妆旗舰店"));
        int soldBefore = host.shop.data.find("goods", "id", "2002").getAsJsonObject("seckill").get("sold").getAsInt();

        host.tap(submit.findViewById(R.id.ll_alipay));
        host.tap("提交订单");
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, all("orders", "kind", "flash").size());

        host.tap(submit.findViewById(R.id.ll_alipay));
        // the button takes a second tap only a second (of the clock) after the first
        Thread.sleep(1000);
        host.tap("提交订单");
        host.waitFor(OrderActivity.class);
        List<JsonObject> orders = all("orders", "kind", "flash");
        assertEquals(1, orders.size());
        JsonObject line = orders.get(0).getAsJsonArray("lines").get(0).getAsJsonObject();
        assertEquals("200202", line.get("specId").getAsString());
        assertEquals(135.2, line.get("memberPrice").getAsDouble(), 0.001);
        assertEquals(soldBefore + 1, host.shop.data.find("goods", "id", "2002").getAsJsonObject("seckill").get("sold").getAsInt());
    }

    /** The view with this id in the screen or a pop-up over it. */
    private View onScreen(int id) {
        for (View root : host.screen()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        throw new AssertionError("no view " + host.app.getResources().getResourceEntryName(id) + " on screen");
    }

    // J16's quantity rules in the sale's spec picker: never below the least a buyer takes, never
    // above the sale's limit; the settlement takes the quantity chosen.
    @Test
    public void flashSaleQuantityStaysWithinTheSaleLimits() {
        home();
        host.tap("限时秒杀");
        host.waitFor(FlashSaleAreaActivity.class);
        host.waitUntil("sale goods", () -> host.texts().contains("花颜玻尿酸精华液"));
        host.tap("花颜玻尿酸精华液");
        host.waitFor(DetailsActivity.class);
        host.waitUntil("sale detail", () -> host.texts().contains("立即抢购"));
        host.tap("立即抢购");
        host.tap("50ml");
        host.tap(onScreen(R.id.iv_jian));
        assertEquals("该商品最少1件起购", ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 5; i++) {
            host.tap(onScreen(R.id.iv_jia));
        }
        assertEquals("该商品最多限购5件", ShadowToast.getTextOfLatestToast());
        TextView number = ((View) onScreen(R.id.iv_jia).getParent()).findViewById(R.id.tv_num);
        assertEquals("5", number.getText().toString());
        host.tap("立即购买");
        host.waitFor(FlashSaleSubmitActivity.class);
        host.waitUntil("five in the settlement", () -> host.texts().contains("共5件，"));
    }

    // J17: a draw on the wheel (counted by the server), the prize records, claiming a goods prize
    // with an address; the mistake: drawing with no draws left.
    @Test
    public void lottery() {
        host.shop.data.find("lotteryChances", "userId", "1").addProperty("number", 1);
        PromoRoutes.seedDraws(host.shop, 3);
        mine();
        tapId(R.id.ll_lingquan);
        host.waitFor(LotteryActivity.class);
        host.waitUntil("draws left", () -> host.texts().contains("剩余抽奖次数:1"));
        host.tap(host.top().findViewById(R.id.start));
        host.waitUntil("the prize", () -> host.texts().contains("开心收下"));
        JsonObject record = all("lotteryRecords", "userId", "1").stream()
                .max((a, b) -> Long.compare(a.get("createdAt").getAsLong(), b.get("createdAt").getAsLong())).get();
        assertTrue(host.texts().contains(record.get("prizeName").getAsString()));
        host.tap("开心收下");
        host.waitUntil("no draws left", () -> host.texts().contains("剩余抽奖次数:0"));
        host.tap(host.top().findViewById(R.id.start));
        assertEquals("抽奖次数用光啦", ShadowToast.getTextOfLatestToast());

        // the goods prize won before waits to be claimed: records → prize orders → claim
        host.tap("我的奖品");
        host.waitFor(RewardRecordActivity.class);
        host.waitUntil("records", () -> host.texts().contains("所中奖品：蛋黄酥礼盒"));
        host.tap("去领取");
        host.waitFor(FlashSaleOrderActivity.class);
        host.waitUntil("prize orders", () -> host.texts().contains("待领取"));
        host.tap("待领取");
        host.waitFor(RewardSubmitActivity.class);
        host.waitUntil("default address", () -> host.texts().contains("世纪大道100号8楼"));
        host.tap("确认领取");
        JsonObject order = host.shop.data.find("prizeOrders", "orderId", "59001");
        host.waitUntil("claimed", () -> order.get("orderStatus").getAsInt() == 2);
        assertEquals("51001", order.get("addressId").getAsString());
    }

    // J21: my coupons, the coupon centre, redeeming one with points; the mistake: redeeming it
    // again.
    @Test
    public void coupons() {
        mine();
        host.tap("优惠券");
        host.waitFor(MyYhqActivity.class);
        host.waitUntil("my coupons", () -> host.texts().contains("美妆店满100减20"));
        host.tap("前往领券中心");
        host.waitFor(LingQuanActivity.class);
        host.waitUntil("the centre", () -> host.texts().contains("300兑换"));
        host.tap("300兑换");
        assertTrue(host.texts().contains("兑换此优惠券，需消耗300爱豆"));
        host.tap("确定兑换");
        host.waitUntil("redeemed", () -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1700, points());
        assertEquals(1, all("userCoupons", "couponId", "53003").size());
        RecyclerView rv = host.top().findViewById(R.id.recyclerView);
        System.out.println("PROBE rv " + rv.getChildCount() + " lr=" + rv.isLayoutRequested() + " h=" + rv.getHeight() + " items=" + rv.getAdapter().getItemCount());
        for (int i = 0; i < rv.getChildCount(); i++) System.out.println("PROBE child " + rv.getChildAdapterPosition(rv.getChildAt(i)) + " " + rv.getChildAt(i).getTop());
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) System.out.println("PROBE dialog " + d + " " + d.isShowing());

        host.tap("300兑换");
        host.tap("确定兑换");
        host.waitUntil("refused", () -> "您已领取过该优惠券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1700, points());
        assertEquals(1, all("userCoupons", "couponId", "53003").size());
    }

    // J22: opening the calendar signs in for the day (the third day in a row gives 10 points), once
    // a day (the mistake: a second visit adds nothing); the reminder switch.
    @Test
    public void dailySignIn() {
        home();
        tapId(R.id.iv_qiandao);
        host.waitFor(QianDaoActivity.class);
        host.waitUntil("points", () -> host.texts().contains("2010"));
        assertEquals(3, all("signIns", "userId", "1").size());
        host.tap(host.top().findViewById(R.id.iv_tixing));
        host.waitUntil("reminder off", () -> host.shop.data.find("users", "id", "1").get("signNotice").getAsInt() == 0);

        host.top().finish();
        host.settle();
        tapId(R.id.iv_qiandao);
        host.waitFor(QianDaoActivity.class);
        host.waitUntil("points", () -> host.texts().contains("2010"));
        assertEquals(2010, points());
        assertEquals(3, all("signIns", "userId", "1").size());
    }
}
