/*
 * Starts user 1 with identity 2 on the Me tab and opens the agent form, whose rows come from the
 * server. It submits the form three times to pass each check in order: empty name, then a bad
 * phone, then a valid form. It checks the toast, the user's acting value, and the application
 * stored in the shop's data. Once the application is under review, the same menu item opens the
 * review page.
 */
package com.velbevo.meipinxiu.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ApplyDaiLiActivity;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.ShenHeActivity;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.utils.UserUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J33 a salon applies to be an agent: the form from the server, its checks, then the review page. */
@RunWith(RobolectricTestRunner.class)
public class AgentTest {
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void applyThenUnderReview() {
        host = Money.onMeTab(2, 0, 0);
        host.tap("申请代理");
        ApplyDaiLiActivity form = host.waitFor(ApplyDaiLiActivity.class);
        Money.assertShows(host, "真实姓名", "联系电话", "代理区域");
        // With the form empty, the first check reports the missing real name.
        host.tap("提交申请");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        fill(form, 0, "王芳");
        // A 7-digit number passes the empty checks but fails the phone format check.
        fill(form, 1, "1380000");
        fill(form, 2, "深圳市南山区");
        host.tap("提交申请");
        assertEquals("联系电话格式不正确", ShadowToast.getTextOfLatestToast());
        fill(form, 1, "13912345678");
        host.tap("提交申请");

        host.waitFor(MainActivity.class);
        assertEquals("已提交申请", ShadowToast.getTextOfLatestToast());
        // An acting value of 2 marks the application as under review, which routes the item to
        // ShenHeActivity.
        assertEquals(2, UserUtil.getUser().getActing());
        JsonArray sent = host.shop.data.find("actingApplications", "userId", "1").getAsJsonArray("jsonData");
        // jsonData follows the form's row order, so index 1 holds the phone.
        assertEquals("13912345678", sent.get(1).getAsJsonObject().get("detail").getAsString());
        // under review: the same item now opens the review page
        host.tap("申请代理");
        host.waitFor(ShenHeActivity.class);
        Money.assertShows(host, "申请代理", "申请已提交，审核中");
    }

    /**
     * Writes into the et_name of the given child of recycle_view; getChildAt counts laid-out
     * children, so row must be on screen. settle lets the app react to the change.
     */
    private void fill(ApplyDaiLiActivity form, int row, String text) {
        RecyclerView rows = form.findViewById(R.id.recycle_view);
        ((EditText) rows.getChildAt(row).findViewById(R.id.et_name)).setText(text);
        host.settle();
    }
}
