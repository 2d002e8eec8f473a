package com.velbevo.meipinxiu.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ShareActivity;
import com.velbevo.meipinxiu.activity.ShopTeamActivity;
import com.velbevo.meipinxiu.activity.TeamActivity;
import com.velbevo.meipinxiu.activity.YongJinActivity;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J32 an agent's team: commissions in and out of its city, one member's commission lines, the invite. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void agentTeamCommissionAndInvite() {
        host = Money.onMeTab(2, 1, 0);
        host.tap("邀请好友");
        host.waitFor(ShopTeamActivity.class);
        // the commission is 10% of what the members paid: 小红 25.8 + 13.9, 小兰 6.9 (both of the agent's
        // city), 小青 (another province) nothing yet
        Money.assertShows(host, "46.6", "区域内(2人)", "区域外(1人)", "小红", "138****0002", "¥ 39.7", "小兰", "¥ 6.9");

        host.tap("小红");
        host.waitFor(YongJinActivity.class);
        Money.assertShows(host, "小红", "39.7", "花颜水润保湿面霜", "100ml", "x1", "50ml", "x2");
        host.tap(host.top().findViewById(R.id.iv_back));

        host.tap(host.top().findViewById(R.id.tv_yaoqing));
        host.waitFor(ShareActivity.class);
        Money.assertShows(host, "INV0001");
        host.tap("复制");
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("INV0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void salonTeamFromTheIncomeRow() {
        host = Money.onMeTab(2, 0, 0);
        host.tap("收益");
        host.waitFor(TeamActivity.class);
        // all the commission, yesterday's (the unsettled line of a day ago), the members
        Money.assertShows(host, "46.6", "13.9", "3", "小红", "¥ 39.7", "小兰", "¥ 6.9");
        // only an agent sees a member's commission lines
        host.tap("小红");
        assertTrue(host.top() instanceof TeamActivity);
    }
}
