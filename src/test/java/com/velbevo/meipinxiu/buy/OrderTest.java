package com.velbevo.meipinxiu.buy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.OrderActivity;
import com.velbevo.meipinxiu.activity.OrderInfoActivity;
import com.velbevo.meipinxiu.activity.WuLiuActivity;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** J12: my orders from the self tab: cancel an unpaid one, track and receive a shipped one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class OrderTest {
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void cancelUnpaidThenTrackAndReceiveAShippedOrder() {
        host = BuySteps.startLoggedIn();
        host.tap("我的");
        host.tap("待付款");
        OrderActivity orders = host.waitFor(OrderActivity.class);
        View unpaid = BuySteps.outerRow(orders.adapter.getItem(1).getView(), "鲜果园赣南脐橙5斤");
        host.tap(unpaid.findViewById(R.id.tv_cancel));
        host.tap("确定");
        assertEquals(4, host.shop.data.find("orders", "id", "55005").get("status").getAsInt());

        host.tap("待收货");
        View shipped = BuySteps.row(orders.adapter.getItem(3).getView(), "清泉香氛沐浴露");
        host.tap(shipped.findViewById(R.id.tv_name));
        OrderInfoActivity info = host.waitFor(OrderInfoActivity.class);
        host.tap(info.findViewById(R.id.tv_wuliu));
        host.waitFor(WuLiuActivity.class);
        String lastTrace = host.shop.data.find("logistics", "number", "SF1234567890").getAsJsonArray("traces")
                .get(2).getAsJsonObject().get("context").getAsString();
        assertTrue(host.texts().toString(), host.texts().contains(lastTrace));

        host.top().onBackPressed();
        host.waitFor(OrderInfoActivity.class);
        host.tap(info.findViewById(R.id.tv_shouhuo));
        assertTrue(host.texts().contains("立即评价"));
        assertEquals(3, host.shop.data.find("orders", "id", "55002").get("status").getAsInt());
    }
}
