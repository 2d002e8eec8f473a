package com.velbevo.meipinxiu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.AboutActivity;
import com.velbevo.meipinxiu.activity.LoginActivity;
import com.velbevo.meipinxiu.activity.SettingActivity;
import com.velbevo.meipinxiu.activity.ZhuXiaoActivity;
import com.velbevo.meipinxiu.activity.shop.ShopCertActivity;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.utils.UserUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J31 settings: update check, platform certificates, log out, delete the account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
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
        host.tap(host.screen().get(host.screen().size() - 1).findViewById(R.id.iv_close));

        host.tap("关于我们");
        host.waitFor(AboutActivity.class);
        host.tap("平台资质");
        ShopCertActivity certs = host.waitFor(ShopCertActivity.class);
        assertEquals(2, ((RecyclerView) certs.findViewById(R.id.recycler)).getAdapter().getItemCount());
        certs.finish();
        host.settle();
        host.top().finish();
        host.waitFor(SettingActivity.class);

        // harmless mistake: the log-out question answered "cancel"
        host.tap("退出登录");
        host.tap("取消");
        assertTrue(host.top() instanceof SettingActivity);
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
        assertNull(host.shop.data.find("users", "id", "1"));
        assertFalse(UserUtil.isLogin());
    }
}
