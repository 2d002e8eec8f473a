package com.velbevo.meipinxiu.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.DanHaoActivity;
import com.velbevo.meipinxiu.activity.JiFenTuiActivity;
import com.velbevo.meipinxiu.activity.JiFenTuiDetailsActivity;
import com.velbevo.meipinxiu.activity.MainActivity;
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

    /** send the goods of an after-sale back (tracking number), look at it, delete an ended one. */
    @Test
    public void pointsAfterSale() {
        host.tap("爱豆售后");
        host.waitFor(JiFenTuiActivity.class);
        assertTrue(host.texts().toString(), host.texts().containsAll(java.util.Arrays.asList("待退货", "鲜果园每日坚果30包", "已完成",
                "原路返还¥5.0+200爱豆")));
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

        host.tap("删除记录");
        host.tap("确定");
        assertEquals(1, host.shop.data.find("pointsRefunds", "id", "34002").get("deleted").getAsInt());
        assertTrue(host.texts().toString(), !host.texts().contains("已完成"));
        host.tap("查看详情");
        host.waitFor(JiFenTuiDetailsActivity.class);
        assertTrue(host.texts().toString(), host.texts().contains("鲜果园每日坚果30包"));
    }
}
