/*
 * Drives the settings screens under Robolectric against the local shop server that Host starts,
 * checking each result both on screen and in the server's data. The Account helpers log in and
 * open settings before each test goes on from there. The tests cover the update check, the
 * agreement pages, the platform certificates, logging out with a cancel first, deleting the
 * account, and the url switch of the local_config build. That last test points the app at a second
 * server and checks that the app restarts against it logged out.
 */
package com.velbevo.meipinxiu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.core.http.LiveHttpUrl;
import com.velbevo.core.http.UrlSp;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.AboutActivity;
import com.velbevo.meipinxiu.activity.LoginActivity;
import com.velbevo.meipinxiu.activity.SettingActivity;
import com.velbevo.meipinxiu.activity.WebUrlActivity;
import com.velbevo.meipinxiu.activity.ZhuXiaoActivity;
import com.velbevo.meipinxiu.activity.shop.ShopCertActivity;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.utils.UserUtil;

import localserver.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J31 settings: agreements, update check, platform certificates, log out, delete the account, the url switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own Host and fresh server
     * data.
     */
    private final Host host = Host.start();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void updateCertificatesAndLogOut() {
        Account.started(host, true);
        Account.settings(host);
        assertTrue(host.texts().contains("V1.4.4"));
        host.tap("检查更新");
        Account.assertToast("已是最新版本");
        // a newer version is published
        host.shop.data.obj("appLife").addProperty("versionNumber", 105);
        host.shop.data.obj("appLife").addProperty("versionName", "1.4.5");
        host.tap("检查更新");
        host.waitUntil("the update dialog", () -> host.texts().contains("1.4.5版本更新"));
        // The update dialog is the last root in host.screen(), so its close button is looked up
        // there rather than in the activity.
        host.tap(host.screen().get(host.screen().size() - 1).findViewById(R.id.iv_close));

        // the agreements: the server's list of personal data, and its rules of use (type 15)
        host.tap("个人信息收集清单");
        // shownPage waits for the web screen and returns the html handed to its WebView, so the
        // server's agreement text must be contained in it.
        assertTrue(shownPage(host).contains(host.shop.data.obj("agreements").get("personalContent").getAsString()));
        host.top().finish();
        host.waitFor(SettingActivity.class);
        host.tap("关于我们");
        host.waitFor(AboutActivity.class);
        host.tap("用户使用协议");
        assertTrue(shownPage(host).contains(host.shop.data.obj("rules").get("15").getAsString()));
        host.top().finish();
        host.waitFor(AboutActivity.class);
        host.tap("平台资质");
        ShopCertActivity certs = host.waitFor(ShopCertActivity.class);
        assertEquals(2, ((RecyclerView) certs.findViewById(R.id.recycler)).getAdapter().getItemCount());
        certs.finish();
        // Lets the finish of the certificate screen complete, so the top() on the next line
        // returns AboutActivity and not the closing certificate screen.
        host.settle();
        host.top().finish();
        host.waitFor(SettingActivity.class);

        // harmless mistake: the log-out question answered "cancel"
        host.tap("退出登录");
        host.tap("取消");
        assertTrue(host.top() instanceof SettingActivity);
        // The token is captured while still logged in, so that after logging out the test can
        // check the server no longer maps it to a user.
        String token = UserUtil.getToken();
        host.tap("退出登录");
        host.tap("确定");
        host.waitFor(LoginActivity.class);
        assertNull(host.shop.data.userByToken(token));
    }

    @Test
    public void deleteAccount() {
        Account.started(host, true);
        Account.settings(host);
        host.tap("注销账号");
        host.waitFor(ZhuXiaoActivity.class);
        host.tap("确认注销");
        host.waitFor(LoginActivity.class);
        Account.assertToast("注销成功");
        // Deleting the account must remove user 1 from the server and also clear the local login.
        assertNull(host.shop.data.find("users", "id", "1"));
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void urlSwitchOfTheLocalConfigBuild() throws Exception {
        // a build of the local_config channel: five taps on the title open the url dialog
        shadowOf(host.app.getPackageManager()).getInternalMutablePackageInfo(host.app.getPackageName())
                .applicationInfo.metaData.putString("UMENG_CHANNEL", "local_config");
        Account.started(host, true);
        Account.settings(host);
        // A second server gives the switch a real target; the finally block shuts it down even
        // when an assertion fails.
        ShopServer other = new ShopServer().start();
        try {
            // Five taps on the 设置 title open the url dialog in this channel.
            for (int i = 0; i < 5; i++) {
                host.tap("设置");
            }
            host.tap("自定义地址");
            View dialog = host.screen().get(host.screen().size() - 1);
            ((EditText) dialog.findViewById(R.id.et)).setText("ftp://127.0.0.1");
            // An ftp address is refused with a toast and the dialog stays open, so the same dialog
            // view is reused for the second try.
            host.tap("保存并重启");
            Account.assertToast("你还想加载别的???");
            ((EditText) dialog.findViewById(R.id.et)).setText(other.url());
            host.tap("保存并重启");
            // the app starts again against the other server, which does not know this login
            host.waitFor(LoginActivity.class);
            // UrlSp keeps the new base url, and the new server must have received requests after
            // the restart.
            assertEquals(other.url(), UrlSp.getInstance().getUrl());
            assertTrue(other.requests() > 0);
            // the live addresses follow the switch too
            assertTrue(LiveHttpUrl.getFollowList, LiveHttpUrl.getFollowList.startsWith(other.url()));
            // The other server does not know the old login, so the user ends up logged out.
            assertFalse(UserUtil.isLogin());
        } finally {
            other.shutdown();
        }
    }

    /** The html the web page on screen shows (WebUrlActivity). */
    private static String shownPage(Host host) {
        host.waitFor(WebUrlActivity.class);
        return shadowOf((WebView) host.top().findViewById(R.id.wv_recharge)).getLastLoadDataWithBaseURL().data;
    }
}
