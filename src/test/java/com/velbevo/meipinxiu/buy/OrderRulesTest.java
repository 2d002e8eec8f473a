/*
 * Starts logged in and opens the order pages from the Me tab's 待付款 entry, then switches tabs with
 * BuySteps.tab. It pays an unpaid order again, reminds shipment of another, and deletes a third
 * from the all-orders tab. Each action is checked against the seeded orders in the shop's data.
 */
package com.velbevo.meipinxiu.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.OrderActivity;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J12's other order actions from the lists: pay again (Alipay answers unpaid), remind shipment, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class OrderRulesTest {
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void payAgainRemindAndDelete() {
        host = BuySteps.startLoggedIn();
        host.tap("我的");
        host.tap("待付款");
        OrderActivity orders = host.waitFor(OrderActivity.class);
        // Page 1 is the unpaid list; outerRow climbs from the goods name to the whole order row
        // that holds tv_pay.
        host.tap(BuySteps.outerRow(orders.adapter.getItem(1).getView(), "鲜果园赣南脐橙5斤").findViewById(R.id.tv_pay));
        host.tap("确认支付");
        // Polls until the orders page is on top again and Alipay has received at least one order
        // string.
        host.waitUntil("Alipay's answer", () -> host.top() instanceof OrderActivity && !PayTask.orders().isEmpty());
        assertTrue(PayTask.orders().getLast().contains("MP202501060005"));
        // Alipay answers unpaid, so order 55005 keeps status 0.
        assertEquals(0, host.shop.data.find("orders", "id", "55005").get("status").getAsInt());

        host.tap(BuySteps.tab(orders, 2));
        // On tab 2, tv_tixing sends a reminder, and order 55001's reminders count reaches 1.
        host.tap(BuySteps.outerRow(orders.adapter.getItem(2).getView(), "玉肌舒缓修护面膜10片").findViewById(R.id.tv_tixing));
        assertEquals(1, host.shop.data.find("orders", "id", "55001").get("reminders").getAsInt());

        host.tap(BuySteps.tab(orders, 0));
        // Tab 0 lists all orders; tv_del asks for confirmation before deleting.
        host.tap(BuySteps.outerRow(orders.adapter.getItem(0).getView(), "花颜淡纹眼霜").findViewById(R.id.tv_del));
        host.tap("确定");
        JsonObject received = null;
        // Deleting only sets a flag, so the order stays in the data; the loop keeps the last order
        // whose JSON mentions the goods.
        for (JsonElement o : host.shop.data.list("orders")) {
            if (o.toString().contains("花颜淡纹眼霜")) {
                received = o.getAsJsonObject();
            }
        }
        assertEquals(1, received.get("deleted").getAsInt());
        // Waits until the refreshed list no longer shows the goods.
        host.waitUntil("the list without it", () -> !host.texts().contains("花颜淡纹眼霜"));
    }
}
