/*
 * Drives the app under Robolectric through a Host, tapping by visible text or by view, and checks
 * the cart both on screen and in the JSON lists held by the Host's shop data. The first test adds
 * a spec from the goods detail, raises the quantity and selects the line to read the totals. It
 * then moves the line to another spec and deletes it in edit mode. The second test selects every
 * line and deletes them all. Each test assigns the host field, and tearDown stops it after every
 * test.
 */
package com.velbevo.meipinxiu.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.fragment.ShopCarFragment;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J10: the cart tab, filled from the goods detail's spec pop-up. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class CartTest {
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void addFromDetailThenChangeQuantitySpecPriceAndDelete() {
        host = BuySteps.startLoggedIn();
        host.tap("花颜水润保湿面霜");
        host.waitFor(DetailsActivity.class);
        host.tap("加入购物车");
        // BuySteps.near anchors on the pop-up's 数量 label, so the tap lands on the pop-up's 100ml
        // and 加入购物车 rather than on the same texts elsewhere on the detail page.
        host.tap(BuySteps.near(host, "数量", "100ml"));
        host.tap(BuySteps.near(host, "数量", "加入购物车"));
        // This is the shop's own record for specId 200102, and the plus tap below is checked on
        // this same object, so the test relies on the cart update changing it in place.
        JsonObject line = host.shop.data.find("carts", "specId", "200102");
        assertEquals(1, line.get("number").getAsInt());

        host.top().onBackPressed();
        host.waitFor(MainActivity.class);
        host.tap("购物车");
        ShopCarFragment cart = BuySteps.fragment(host, ShopCarFragment.class);
        View row = BuySteps.row(cart.getView(), "100ml");
        host.tap(row.findViewById(R.id.iv_jia));
        assertEquals(2, line.get("number").getAsInt());

        // the selection is priced by the server: 2 x 139, less the shop's 满99减10
        host.tap(BuySteps.row(cart.getView(), "100ml").findViewById(R.id.iv_select_fl));
        // Worked totals: 2 × 139 = 278, less the 10 off, gives 268; the pay button counts the 2
        // pieces.
        assertEquals("共2件", text(cart, R.id.tv_num));
        assertEquals("268", text(cart, R.id.tv_all_price));
        assertEquals("去结算(2)", text(cart, R.id.tv_pay));

        // another spec: the line joins the 50ml line already in the cart
        host.tap(BuySteps.row(cart.getView(), "100ml").findViewById(R.id.tv_guige));
        host.tap(BuySteps.near(host, "确定", "50ml"));
        host.tap(BuySteps.near(host, "50ml", "确定"));
        assertEquals(null, host.shop.data.find("carts", "specId", "200102"));
        assertEquals(3, host.shop.data.find("carts", "specId", "200101").get("number").getAsInt());
        assertEquals("3", ((TextView) BuySteps.row(cart.getView(), "50ml").findViewById(R.id.tv_num)).getText().toString());

        // In edit mode tv_pay deletes the selected lines; goods 2001 then has no cart line, goods
        // 2017 keeps its line, and the toggle reads 编辑 again.
        host.tap(cart.getView().findViewById(R.id.tv_edit));
        host.tap(BuySteps.row(cart.getView(), "50ml").findViewById(R.id.iv_select_fl));
        host.tap(cart.getView().findViewById(R.id.tv_pay));
        assertEquals(null, host.shop.data.find("carts", "goodsId", "2001"));
        assertTrue(host.shop.data.find("carts", "goodsId", "2017") != null);
        assertEquals("编辑", ((TextView) cart.getView().findViewById(R.id.tv_edit)).getText().toString());
    }

    @Test
    public void deletingEveryLineLeavesNoTotals() {
        host = BuySteps.startLoggedIn();
        host.tap("购物车");
        ShopCarFragment cart = BuySteps.fragment(host, ShopCarFragment.class);
        // iv_all selects every line; the assertion only needs the pay button to show a nonzero
        // count.
        host.tap(cart.getView().findViewById(R.id.iv_all));
        assertTrue(!"去结算(0)".equals(text(cart, R.id.tv_pay)));

        host.tap(cart.getView().findViewById(R.id.tv_edit));
        // With edit mode on, the same button deletes everything selected, which empties the cart
        // and zeroes both totals.
        host.tap(cart.getView().findViewById(R.id.tv_pay));
        assertEquals(null, host.shop.data.find("carts", "goodsId", "2017"));
        assertEquals("共0件", text(cart, R.id.tv_num));
        assertEquals("去结算(0)", text(cart, R.id.tv_pay));
    }

    /**
     * Looks the id up inside ll_bottom, the bottom bar, because ids such as tv_num also occur in
     * each row.
     */
    private static String text(ShopCarFragment cart, int id) {
        return ((TextView) cart.getView().findViewById(R.id.ll_bottom).findViewById(id)).getText().toString();
    }
}
