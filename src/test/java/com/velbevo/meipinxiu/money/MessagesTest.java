package com.velbevo.meipinxiu.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.GongGaoActivity;
import com.velbevo.meipinxiu.activity.JiaoYiActivity;
import com.velbevo.meipinxiu.activity.OrderInfoActivity;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J40 transaction messages. Nothing in the app calls JumpHelper.goJiaoYi (its message tab has no such
 * entry), so the list opens with the intent that helper builds; its rows lead on by taps.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void orderAndPlatformMessagesLeadOn() {
        host = Money.onMeTab(1, 0, 0);
        JumpHelper.goJiaoYi(host.top(), 1);
        host.waitFor(JiaoYiActivity.class);
        // a message per paid order of the user, newest first, by its state and shop
        Money.assertShows(host, "系统通知", "鲜果园小铺", "支付成功，等待商家发货", "订单号：MP202501070006");
        // and when: paid 118 minutes ago (the server writes its times in the zone the app reads them in)
        View row = host.find("订单号：MP202501070006");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertEquals("1小时前", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        host.tap("订单号：MP202501070006");
        OrderInfoActivity order = host.waitFor(OrderInfoActivity.class);
        assertEquals("55006", order.getIntent().getStringExtra("id"));
        order.finish();
        host.settle();
        host.top().finish();
        host.settle();

        JumpHelper.goJiaoYi(host.top(), 2);
        host.waitFor(JiaoYiActivity.class);
        // each with the announcement's text, without its HTML
        Money.assertShows(host, "平台通知", "618年中大促活动公告", "平台物流时效调整通知", "618年中大促活动公告：详情请见活动页面，感谢您的支持。");
        host.tap("平台物流时效调整通知");
        host.waitFor(GongGaoActivity.class);
        Money.assertShows(host, "平台物流时效调整通知");
    }
}
