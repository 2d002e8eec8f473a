/*
 * Covers three checkout branches reached from the goods detail, with shared setup in buyNow. The
 * first picks a coupon and writes a remark for one shop, then submits with WeChat. The second pays
 * from the balance for a user seeded with a pay password. The third submits a combo. Results are
 * read back from the shop's JSON lists: the newest order, the used coupon, and the order count.
 */
package com.velbevo.meipinxiu.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.OrderActivity;
import com.velbevo.meipinxiu.activity.SubmitActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J11's branches: buy now with a chosen coupon, a remark and WeChat; paying from the balance; a combo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CheckOutRulesTest {
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    /**
     * From the main screen of a logged-in host, opens the cream's detail, chooses 100ml in the
     * spec pop-up, confirms with 立即购买, and returns the SubmitActivity once it is on top.
     */
    private SubmitActivity buyNow(Host host) {
        host.tap("花颜水润保湿面霜");
        host.waitFor(DetailsActivity.class);
        host.tap("立即购买");
        host.tap(BuySteps.near(host, "数量", "100ml"));
        host.tap(BuySteps.near(host, "数量", "立即购买"));
        return host.waitFor(SubmitActivity.class);
    }

    @Test
    public void buyNowTakesTheChosenCouponAndRemarkAndWeChatLeavesItUnpaid() {
        host = BuySteps.startLoggedIn();
        SubmitActivity submit = buyNow(host);
        // The shop's row is found by the shop's name, and its own coupon and remark views are
        // tapped.
        View shop = BuySteps.row(submit.findViewById(R.id.recyclerView), "花颜美妆旗舰店");
        host.tap(shop.findViewById(R.id.tv_you_price));
        // rowOf climbs from the 全场通用券 text to its row, so the tap hits that coupon's iv_select.
        host.tap(BuySteps.rowOf(BuySteps.near(host, "优惠券", "全场通用券")).findViewById(R.id.iv_select));
        host.tap("确定");
        host.tap(shop.findViewById(R.id.tv_beizhu));
        ((EditText) host.top().getWindow().getDecorView().findViewById(R.id.et_content)).setText("周末送达");
        host.tap("完成");
        host.tap("微信支付");
        host.tap("提交订单");

        // The newest order is the last entry in the orders list.
        JsonObject order = host.shop.data.list("orders").get(host.shop.data.list("orders").size() - 1).getAsJsonObject();
        // The order stays unpaid (status 0) with payType 1 for WeChat, keeps the remark, and has 5
        // off from the coupon; coupon record 54002 is marked with status 1.
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(1, order.get("payType").getAsInt());
        assertEquals("周末送达", order.get("remark").getAsString());
        assertEquals(5.0, order.get("couponPrice").getAsDouble(), 0.001);
        assertEquals(1, host.shop.data.find("userCoupons", "id", "54002").get("status").getAsInt());
        // no WeChat app answers: the page stays, nothing is paid
        assertTrue(host.top() instanceof SubmitActivity);
    }

    @Test
    public void balanceAsksThePayPasswordAndStopsAtEncryptingIt() {
        // Seeds hasPayPwd = 1 on user 1 before start, so the balance route shows the password
        // entry.
        host = BuySteps.startLoggedIn(data -> data.find("users", "id", "1").addProperty("hasPayPwd", 1));
        SubmitActivity submit = buyNow(host);
        host.tap(submit.findViewById(R.id.ll_wallet));
        host.tap("提交订单");
        // The order count is taken before the password is typed; the same count afterwards shows
        // that no order was written.
        int orders = host.shop.data.list("orders").size();
        EditText password = host.top().getWindow().getDecorView().findViewById(R.id.et_password);
        BuySteps.stopsAtEncrypt(() -> password.setText("123456"));
        assertEquals(orders, host.shop.data.list("orders").size());
    }

    @Test
    public void aComboFromTheDetailIsSettledAndOrderedAsOne() {
        host = BuySteps.startLoggedIn();
        host.tap("花颜水润保湿面霜");
        host.waitFor(DetailsActivity.class);
        host.tap("购买组合");
        host.waitFor(SubmitActivity.class);
        assertTrue(host.texts().contains("花颜水润保湿面霜"));
        // The combo's order is appended, so it sits at the index equal to the earlier size.
        int before = host.shop.data.list("orders").size();
        host.tap("提交订单");
        host.waitFor(OrderActivity.class);

        JsonObject order = host.shop.data.list("orders").get(before).getAsJsonObject();
        assertEquals("combo", order.get("kind").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        // A combo order has kind "combo" and carries at least two goods lines.
        assertTrue(order.getAsJsonArray("lines").size() >= 2);
    }
}
