/*
 * Drives the wallet screens of the seeded user through Host, reading both what is on screen and
 * the local shop server's data. The first test checks the balance, frozen commission and ledger,
 * then a recharge that Alipay leaves unpaid, then a refused and an accepted withdrawal. The second
 * test checks that empty and too-small amounts are refused by toasts before anything reaches the
 * server.
 */
package com.velbevo.meipinxiu.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ChongZhiActivity;
import com.velbevo.meipinxiu.activity.TiXianActivity;
import com.velbevo.meipinxiu.activity.WalletActivity;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J23 wallet: balance, frozen money and ledger; a recharge Alipay leaves unpaid; a withdrawal within the balance. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void balanceRechargeAndWithdraw() {
        host = Money.onMeTab(1, 0, 0);
        host.tap("余额");
        host.waitFor(WalletActivity.class);
        // 300 in the wallet; frozen: the unsettled commission (10% of 139); the ledger, newest first:
        // an order the balance paid, a withdrawal; the frozen tab beside it
        Money.assertShows(host, "¥ 300.0", "¥ 13.9", "订单支付：MP202501200902", "-57", "提现到支付宝", "-50");
        Money.assertShows(host, "佣金待入账：小红", "待入账");

        host.tap("充值");
        host.waitFor(ChongZhiActivity.class);
        host.tap("100");
        host.tap("立即充值");
        // Alipay (the default) answers that the buyer left: the recharge stays unpaid, the screen open
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(host.top() instanceof ChongZhiActivity);
        // The recharge row is kept although payment failed; status 0 is its unpaid state.
        JsonObject recharge = host.shop.data.find("recharges", "userId", "1");
        assertEquals(0, recharge.get("status").getAsInt());
        // The last order string handed to the Alipay task carries the tapped amount with two
        // decimals.
        assertTrue(PayTask.orders().peekLast().contains("100.00"));
        host.tap(host.top().findViewById(R.id.iv_back));

        host.tap("提现");
        host.waitFor(TiXianActivity.class);
        Money.assertShows(host, "当前余额300,");
        // 500 is above the 300 balance, so it is refused with no request sent.
        Money.type(host, R.id.et_money, "500");
        host.tap("申请提现");
        assertEquals("提现金额不能大于可用余额", ShadowToast.getTextOfLatestToast());
        Money.type(host, R.id.et_money, "120");
        host.tap("申请提现");
        host.waitFor(WalletActivity.class);
        assertEquals("已提交申请", ShadowToast.getTextOfLatestToast());
        // 300 - 120 = 180, both on screen and in the stored wallet; the 0.001 delta allows for
        // double rounding.
        Money.assertShows(host, "¥ 180.0");
        assertEquals(180.0, host.shop.data.find("wallets", "userId", "1").get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void amountsCheckedBeforeSending() {
        host = Money.onMeTab(1, 0, 0);
        host.tap("余额");
        host.waitFor(WalletActivity.class);
        host.tap("充值");
        host.waitFor(ChongZhiActivity.class);
        host.tap("立即充值");
        assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
        Money.type(host, R.id.et_money, "0.5");
        host.tap("立即充值");
        assertEquals("充值金额不能低于1元", ShadowToast.getTextOfLatestToast());
        host.tap(host.top().findViewById(R.id.iv_back));

        host.tap("提现");
        host.waitFor(TiXianActivity.class);
        host.tap("申请提现");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        Money.type(host, R.id.et_money, "0.5");
        host.tap("申请提现");
        assertEquals("提现金额不能低于1元", ShadowToast.getTextOfLatestToast());
        host.tap("全部提现");
        // The whole balance is filled in, written without decimals.
        assertEquals("300", ((android.widget.EditText) host.top().findViewById(R.id.et_money)).getText().toString());
        // Nothing was sent. There is no recharge row, and the money records are still only the
        // ledger's two entries seen on the wallet screen.
        assertEquals(0, host.shop.data.list("recharges").size());
        assertEquals(2, host.shop.data.list("moneyRecords").size());
    }
}
