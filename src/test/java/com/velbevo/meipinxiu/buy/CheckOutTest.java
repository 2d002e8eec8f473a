/*
 * Checks out one selected cart line and submits with the default Alipay route. It then checks the
 * placed order in the shop's data: its user, unpaid status and address. It also checks the string
 * handed to PayTask, the removal of the cart line, and the order's row on the orders-to-pay page.
 */
package com.velbevo.meipinxiu.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.OrderActivity;
import com.velbevo.meipinxiu.activity.SubmitActivity;
import com.velbevo.meipinxiu.fragment.ShopCarFragment;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J11: check out the cart and pay with Alipay, which answers unpaid here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CheckOutTest {
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void cartCheckOutPlacesTheOrderAndAnUnpaidAlipayLeadsToOrdersToPay() {
        host = BuySteps.startLoggedIn();
        host.tap("购物车");
        ShopCarFragment cart = BuySteps.fragment(host, ShopCarFragment.class);
        host.tap(BuySteps.row(cart.getView(), "清泉控油洗发水").findViewById(R.id.iv_select_fl));
        // The button's label carries the selected count, 2 pieces of the shampoo line.
        host.tap("去结算(2)");
        host.waitFor(SubmitActivity.class);
        // The default address is shown on the submit page.
        assertTrue(host.texts().contains("世纪大道100号8楼"));

        // Alipay is the way chosen when the page opens
        host.tap("提交订单");
        OrderActivity orders = host.waitFor(OrderActivity.class);

        // The newest order belongs to user 1, is unpaid (status 0) and uses address 51001.
        JsonObject order = host.shop.data.list("orders").get(host.shop.data.list("orders").size() - 1).getAsJsonObject();
        assertEquals("1", order.get("userId").getAsString());
        assertEquals(0, order.get("status").getAsInt());
        assertEquals("51001", order.get("addressId").getAsString());
        // PayTask.orders() records what was handed to Alipay; the last entry must carry this
        // order's number.
        assertTrue(PayTask.orders().getLast().contains(order.get("orderNumber").getAsString()));
        assertNull(host.shop.data.find("carts", "id", "52002"));
        // the orders to pay list it (the seeded unpaid order is of other goods)
        BuySteps.row(orders.adapter.getItem(1).getView(), "清泉控油洗发水");
    }
}
