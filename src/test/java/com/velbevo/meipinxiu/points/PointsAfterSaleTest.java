package com.velbevo.meipinxiu.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.DanHaoActivity;
import com.velbevo.meipinxiu.activity.JiFenOrderActivity;
import com.velbevo.meipinxiu.activity.JiFenTuiActivity;
import com.velbevo.meipinxiu.activity.JiFenTuiDetailsActivity;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.SelectTypeActivity;
import com.velbevo.meipinxiu.activity.TuiHuoActivity;
import com.velbevo.meipinxiu.helper.CommonHelper;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20, the after-sale of points orders, from the "mine" tab, logged in as the seeded user. */
@RunWith(RobolectricTestRunner.class)
public class PointsAfterSaleTest {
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

    /** The first view of this id in layout order on the page in sight (a pager keeps its other pages beside it). */
    private View first(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            if (at[0] >= 0 && at[0] < v.getRootView().getWidth()) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = first(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void tapFirst(int id) {
        host.tap(first(host.top().getWindow().getDecorView(), id));
    }

    /**
     * Ask for a refund of an order, withdraw it, delete it; send the goods of another after-sale back
     * (tracking number) and look at it.
     */
    @Test
    public void pointsAfterSale() {
        // a refund of the order not shipped yet, from the points orders
        host.tap("爱豆订单");
        host.waitFor(JiFenOrderActivity.class);
        tapFirst(R.id.tv_shouhou);
        host.waitFor(SelectTypeActivity.class);
        host.tap("仅退款");
        host.waitFor(TuiHuoActivity.class);
        host.tap("申请原因");
        host.tap("商品质量问题");
        host.tap("提交申请");
        host.waitFor(JiFenOrderActivity.class);
        JsonObject applied = host.shop.data.list("pointsRefunds").get(host.shop.data.list("pointsRefunds").size() - 1).getAsJsonObject();
        assertEquals("33001", applied.get("orderId").getAsString());
        assertEquals("商品质量问题", applied.get("reason").getAsString());
        assertEquals(5, host.shop.data.find("pointsOrders", "id", "33001").get("status").getAsInt());
        host.tap(host.top().findViewById(R.id.iv_back));
        host.waitFor(MainActivity.class);

        host.tap("爱豆售后");
        host.waitFor(JiFenTuiActivity.class);
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("待审核", "净白亮白牙膏三支装", "待退货",
                "鲜果园每日坚果30包")));
        // withdrawn, the order is to be shipped again; then the withdrawn one deleted
        tapFirst(R.id.tv_cancel);
        host.tap("确定");
        assertEquals(5, applied.get("outState").getAsInt());
        assertEquals(1, host.shop.data.find("pointsOrders", "id", "33001").get("status").getAsInt());
        assertTrue(host.texts().toString(), host.texts().contains("已取消"));
        tapFirst(R.id.tv_del);
        host.tap("确定");
        assertEquals(1, applied.get("deleted").getAsInt());
        assertTrue(host.texts().toString(), !host.texts().contains("已取消") && host.texts().contains("原路返还¥5.0+200爱豆"));

        host.tap("填写单号");
        DanHaoActivity danHao = host.waitFor(DanHaoActivity.class);
        ((EditText) danHao.findViewById(R.id.et_name)).setText("顺丰速运");
        ((EditText) danHao.findViewById(R.id.et_danhao)).setText("SF9876543210");
        host.tap("提交");
        JiFenTuiActivity list = host.waitFor(JiFenTuiActivity.class);
        // the system's part: the result of the screen started for one goes back to its starter
        shadowOf(list).receiveResult(danHao.getIntent(), shadowOf(danHao).getResultCode(), shadowOf(danHao).getResultIntent());
        host.settle();
        JsonObject sent = host.shop.data.find("pointsRefunds", "id", "34001");
        assertEquals(2, sent.get("outState").getAsInt());
        assertEquals("SF9876543210", sent.get("logisticsNumber").getAsString());
        assertTrue(host.texts().toString(), host.texts().contains("待退款"));

        // its order was paid partly from the wallet, the rest by Alipay: the detail shows both parts
        JsonObject order = host.shop.data.find("pointsOrders", "id", "33004");
        order.addProperty("type", 6);
        order.addProperty("balancePrice", 9.9);
        order.addProperty("thirdPrice", 20.0);
        tapFirst(R.id.tv_look);
        host.waitFor(JiFenTuiDetailsActivity.class);
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("鲜果园每日坚果30包",
                "支付宝钱包", "¥20", "¥9.9")));
    }
}
