/*
 * Takes one after-sale request through the real screens. The test logs in, accepts consent, asks
 * for a partial return of one piece with a reason, a note and a photo, then withdraws the request
 * and deletes its record. Results are checked on the newest afterSales record in the server's
 * data. The test keeps that object and reads it again as the app acts on it.
 */
package com.velbevo.meipinxiu.after;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.SelectTypeActivity;
import com.velbevo.meipinxiu.activity.ShouHouActivity;
import com.velbevo.meipinxiu.activity.TuiHuoActivity;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13 after-sale, from the start, through the real screens, against the local shop server. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleJobTest {

    /**
     * A received order: return one of its two jars with a reason, a note and a photo; the request
     * then waits in 退款/售后 (Me tab), where the buyer withdraws it and deletes the record.
     */
    @Test
    public void returnOnePieceThenWithdrawAndDeleteIt() throws Exception {
        Host host = Host.start();
        // The Host is stopped in finally, so a failed step still shuts the server down.
        try {
            steps(host);
        } finally {
            host.stop();
        }
    }

    private static void steps(Host host) throws Exception {
        host.login();
        host.launch();
        host.tap("同意");
        host.waitFor(MainActivity.class);
        host.tap("我的");
        host.tap("待评价");
        Screen.tapIn(host, "花颜水润保湿面霜", "申请售后");
        Screen.tapIn(host, "花颜水润保湿面霜", "申请售后");
        host.waitFor(SelectTypeActivity.class);
        host.tap("退款退货");
        host.waitFor(TuiHuoActivity.class);
        host.tap("申请原因");
        host.tap("商品质量问题");
        host.tap("部分退款");
        Screen.type(host, R.id.shop_num, "1");
        Screen.type(host, R.id.et_content, "瓶口漏液");
        Screen.pickPhoto(host, R.id.recycle_view_pic);
        host.tap("提交申请");

        // last() takes the final entry, so this relies on the new request being appended at the
        // end of the list.
        JsonObject asked = last(host, "afterSales");
        assertEquals("55911", asked.get("lineId").getAsString());
        assertEquals(1, asked.get("type").getAsInt());
        assertEquals(1, asked.get("number").getAsInt());
        assertEquals(129.0, asked.get("price").getAsDouble(), 0.001);
        assertEquals("商品质量问题", asked.get("reason").getAsString());
        // The photo must have been uploaded to the local server, whose address starts the stored
        // image path.
        assertTrue(asked.get("retImg").getAsString().startsWith(host.shop.url() + "/Integrity/files/"));
        // After submitting, neither form may still be on top.
        assertFalse(host.top() instanceof TuiHuoActivity || host.top() instanceof SelectTypeActivity);

        Screen.back(host);
        host.waitFor(MainActivity.class);
        host.tap("退款/售后");
        host.waitFor(ShouHouActivity.class);
        Screen.tapIn(host, "待审核", "撤销申请");
        host.tap("确定");
        // The same JsonObject is read again here, so the withdrawal shows up as the server's
        // change to it.
        assertEquals(5, asked.get("outState").getAsInt());
        Screen.tapIn(host, "已取消", "删除记录");
        host.tap("确定");
        assertEquals(1, asked.get("deleted").getAsInt());
        assertFalse(host.texts().contains("已取消"));
    }

    /**
     * Returns the last element of the named list; on an empty list the index becomes -1 and the
     * get fails.
     */
    static JsonObject last(Host host, String list) {
        return host.shop.data.list(list).get(host.shop.data.list(list).size() - 1).getAsJsonObject();
    }
}
