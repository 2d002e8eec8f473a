package com.velbevo.meipinxiu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ChangePasswordActivity;
import com.velbevo.meipinxiu.activity.LoginActivity;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.SettingActivity;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.testing.WeChatApp;
import com.velbevo.meipinxiu.utils.UserUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J2 log in: WeChat through the OpenSDK's answer, password and SMS login up to the key library, the 409 logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Host host = Host.start();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void weChatLoginOfABoundAccount() {
        Account.started(host, false);
        // the seeded user bound this WeChat account earlier (bindWx)
        JsonObject user = host.shop.data.find("users", "id", "1");
        user.addProperty("wxOpenId", "o-wx-xiaomei");
        user.addProperty("wxNickname", "小美的微信");
        Account.loginScreen(host);

        // harmless mistake: the privacy box is not ticked yet
        Account.tapId(host, R.id.iv_weixin);
        Account.assertToast("登录需同意隐私政策");
        Account.tapId(host, R.id.iv_select);
        Account.tapId(host, R.id.iv_weixin);
        Account.assertToast("您还未安装微信客户端");

        // the WeChat app answers the auth request with a code for that account
        WeChatApp.authorize(host.app, "wx-auth-002");
        host.waitFor(MainActivity.class);
        assertEquals("小美", UserUtil.getUser().getNickname());
        assertEquals("1", host.shop.data.userByToken(UserUtil.getToken()).get("id").getAsString());
    }

    @Test
    public void declinedWeChatLoginReturnsToTheLoginScreen() {
        Account.started(host, false);
        Account.loginScreen(host);
        // the user declines in WeChat: its answer page closes and the login screen is back
        WeChatApp.deny(host.app);
        host.settle();
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(UserUtil.isLogin());
    }

    @Test
    public void passwordAndSmsLoginStopAtTheKeyLibrary() {
        Account.started(host, false);
        Account.loginScreen(host);
        Account.type(host, R.id.et_tel, "13800000001");
        Account.type(host, R.id.et_password, "secret1");
        // the rules are not agreed yet: the first tap asks, and agreeing ticks the box
        host.tap("登录");
        host.tap("同意并继续");
        assertFalse(host.texts().contains("同意并继续"));
        assertThrows(LinkageError.class, () -> host.tap("登录"));

        // the SMS code: a wrong number is refused before anything is sent
        host.tap("验证码登录");
        assertTrue(host.texts().contains("密码登录"));
        Account.type(host, R.id.et_tel, "1380000");
        host.tap("获取验证码");
        Account.assertToast("手机号格式不正确");
        Account.type(host, R.id.et_tel, "13800000001");
        assertThrows(LinkageError.class, () -> host.tap("获取验证码"));
        assertEquals(0, host.shop.data.list("smsSent").size());
        assertFalse(UserUtil.isLogin());
        assertTrue(host.top() instanceof LoginActivity);
    }

    @Test
    public void expiredLoginLogsOutToOneLoginScreen() {
        host.login();
        host.launch();
        host.tap("同意");
        host.waitFor(MainActivity.class);
        host.tap("我的");
        // the server no longer knows the stored token: back on 我的, both of its refreshes get 409
        host.shop.data.logout(UserUtil.getToken());
        host.tap(host.top().findViewById(R.id.iv_setting));
        host.waitFor(SettingActivity.class);
        host.top().onBackPressed();
        host.waitFor(LoginActivity.class);
        assertFalse(UserUtil.isLogin());
        assertEquals(1, host.count(LoginActivity.class));
        assertEquals("other", host.top().getIntent().getStringExtra("type"));
        host.tap("修改密码");
        host.waitFor(ChangePasswordActivity.class);
    }
}
