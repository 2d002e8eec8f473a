package com.velbevo.meipinxiu.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.AddressActivity;
import com.velbevo.meipinxiu.activity.JiFenActivity;
import com.velbevo.meipinxiu.activity.JiFenDetailsActivity;
import com.velbevo.meipinxiu.activity.JiFenOrderActivity;
import com.velbevo.meipinxiu.activity.JiFenOrderInfoActivity;
import com.velbevo.meipinxiu.activity.JiFenShopActivity;
import com.velbevo.meipinxiu.activity.JiFenSubmitActivity;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.helper.CommonHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The points jobs from the "mine" tab, logged in as the seeded user: J18 points mall, J19 ledger. */
@RunWith(RobolectricTestRunner.class)
public class PointsJobsTest {
    private Host host;

    @Before
    public void setUp() {
        host = Host.start();
        host.login();
        CommonHelper.getInstance().setAgree(true);
        host.launch();
        host.waitFor(MainActivity.class);
        host.tap("我的");
    }

    @After
    public void tearDown() {
        host.stop();
    }

    private int points() {
        return host.shop.data.find("wallets", "userId", "1").get("points").getAsInt();
    }

    private JsonObject newestOrder() {
        return host.shop.data.list("pointsOrders").get(host.shop.data.list("pointsOrders").size() - 1).getAsJsonObject();
    }

    /** The view showing this text on the page in sight (a pager keeps its other pages beside it, out of sight). */
    private View shown(String text) {
        for (View root : host.screen()) {
            View v = shown(root, text);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("no \"" + text + "\" in sight: " + host.texts());
    }

    private static View shown(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getGlobalVisibleRect(new Rect())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** J19: the points ledger, gains and spendings of every source, and the points an unpaid order holds frozen. */
    @Test
    public void pointsLedgerWithFrozenPoints() {
        host.tap("积分");
        host.waitFor(JiFenActivity.class);
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("2000", "1000.0", "每日签到", "+5",
                "兑换爱豆商品JF202506033001", "-200")));
        host.tap("冻结爱豆明细");
        // the pager scrolls there smoothly (no drawing here to finish it): its page is chosen, its rows are loaded
        assertEquals(1, ((ViewPager) host.top().findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("爱豆订单JF202506033006待支付，爱豆冻结中", "-1000")));
    }

    /** J18's refusals before an order: too few points, no stock, no way to pay chosen, the wallet without a pay password. */
    @Test
    public void redeemingIsRefusedBeforeAnOrder() {
        int orders = host.shop.data.list("pointsOrders").size();
        JumpHelper.goJiFenGoodsDetail(host.top(), "3103");
        host.waitFor(JiFenDetailsActivity.class);
        host.tap("立即兑换");
        assertEquals("爱豆余额不足", ShadowToast.getTextOfLatestToast());
        JumpHelper.goJiFenGoodsDetail(host.top(), "3104");
        host.waitUntil("the second detail", () -> host.texts().contains("木居实木收纳盒"));
        host.tap("立即兑换");
        assertEquals("库存不足，无法兑换", ShadowToast.getTextOfLatestToast());
        JumpHelper.goJiFenGoodsDetail(host.top(), "3105");
        host.waitUntil("the third detail", () -> host.texts().contains("净白亮白牙膏三支装"));
        host.tap("立即兑换");
        host.waitFor(JiFenSubmitActivity.class);
        host.tap("支付宝支付");
        host.tap("支付宝支付");
        host.tap("提交订单");
        assertEquals("请选择支付类型", ShadowToast.getTextOfLatestToast());
        host.tap("钱包支付");
        host.tap("提交订单");
        assertEquals("暂未设置支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, host.shop.data.list("pointsOrders").size());
    }

    /** J18: claim a ball, open a goods with its reviews, redeem it (Alipay answers unpaid), pay again, cancel. */
    @Test
    public void redeemInThePointsMall() {
        host.tap(host.top().findViewById(R.id.ll_jifen));
        host.waitFor(JiFenShopActivity.class);
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("美妆个护", "家居日用", "花颜水润保湿面霜旅行装30g", "签到", "120")));
        host.tap("120");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2120, points());

        host.tap("花颜水润保湿面霜旅行装30g");
        host.waitFor(JiFenDetailsActivity.class);
        assertTrue(host.texts().toString(), host.texts().contains("爱豆换的小样很实用，出差带着正好。"));
        host.tap("立即兑换");
        host.waitFor(JiFenSubmitActivity.class);
        assertTrue(host.texts().toString(), host.texts().contains("世纪大道100号8楼"));
        // an address it is not delivered to is refused; the next one chosen, which it is, goes ahead
        chooseAddress("人民路8号");
        host.tap("提交订单");
        assertEquals("当前地区不支持配送", ShadowToast.getTextOfLatestToast());
        chooseAddress("世纪大道100号8楼");
        host.tap("提交订单");
        // Alipay answers that the buyer left: the points orders open on "unpaid" with the new order
        host.waitFor(JiFenOrderActivity.class);
        JsonObject order = newestOrder();
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(1620, points());
        host.tap(shown("花颜水润保湿面霜旅行装30g"));
        host.waitFor(JiFenOrderInfoActivity.class);
        host.tap("去支付");
        host.tap("确认支付");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(0, order.get("status").getAsInt());
        host.tap("取消订单");
        host.tap("确定");
        assertEquals(4, order.get("status").getAsInt());
        assertEquals(2120, points());
        assertTrue(host.top() instanceof JiFenOrderActivity);
    }

    /** J18: Alipay tapped, then WeChat picked instead, the wallet ticked and unticked: the order is paid by WeChat. */
    @Test
    public void redeemByWeChatAfterAlipayAndTheWallet() {
        int orders = host.shop.data.list("pointsOrders").size();
        JumpHelper.goJiFenGoodsDetail(host.top(), "3105");
        host.waitFor(JiFenDetailsActivity.class);
        host.tap("立即兑换");
        host.waitFor(JiFenSubmitActivity.class);
        host.tap("支付宝支付");
        host.tap("微信支付");
        host.tap("钱包支付");
        host.tap("钱包支付");
        host.tap("提交订单");
        host.waitUntil("the new order", () -> host.shop.data.list("pointsOrders").size() == orders + 1);
        assertEquals(1, newestOrder().get("type").getAsInt());
    }

    private void chooseAddress(String street) {
        host.tap(host.top().findViewById(R.id.ll_address));
        host.waitFor(AddressActivity.class);
        host.tap(street);
        host.waitFor(JiFenSubmitActivity.class);
    }
}
