package com.velbevo.meipinxiu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.AnQuanActivity;
import com.velbevo.meipinxiu.activity.ChangePasswordActivity;
import com.velbevo.meipinxiu.activity.ChangeTelActivity;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.testing.WeChatApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J30 account security: bind WeChat through the OpenSDK's answer; the phone and password changes stop at the key library. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    private final Host host = Host.start();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void bindWeChatThenChangePassword() {
        Account.started(host, true);
        Account.settings(host);
        host.tap("账号与安全");
        host.waitFor(AnQuanActivity.class);
        assertTrue(host.texts().contains("138****0001"));

        host.tap("微信");
        Account.assertToast("您还未安装微信客户端");
        WeChatApp.authorize(host.app, "wx-auth-001");
        host.waitUntil("the bound WeChat", () -> host.texts().contains("小美的微信"));
        assertEquals("o-wx-xiaomei", host.shop.data.find("users", "id", "1").get("wxOpenId").getAsString());

        // no Alipay app here: the SDK opens its web authorisation page, which the user leaves; nothing is bound
        host.tap("支付宝");
        assertEquals("H5OpenAuthActivity", host.top().getClass().getSimpleName());
        host.top().onBackPressed();
        host.waitFor(AnQuanActivity.class);
        assertTrue(host.texts().contains("未绑定"));

        // a new phone: the form's checks, then the numbers go to the key library
        host.tap("手机号");
        host.waitFor(ChangeTelActivity.class);
        Account.type(host, R.id.et_code, "123456");
        Account.type(host, R.id.et_new_tel, "1390000");
        Account.type(host, R.id.et_code2, "654321");
        Account.tapId(host, R.id.tv_code2);
        Account.assertToast("新手机号格式不正确");
        Account.type(host, R.id.et_new_tel, "13900000002");
        assertThrows(LinkageError.class, () -> host.tap("确定更换"));
        host.top().finish();
        host.waitFor(AnQuanActivity.class);

        host.tap("登录密码");
        host.waitFor(ChangePasswordActivity.class);
        Account.type(host, R.id.et_code, "123456");
        Account.type(host, R.id.et_password, "newpass1");
        Account.type(host, R.id.et_passwords, "newpass2");
        host.tap("确定");
        Account.assertToast("两次密码不一致");
        assertThrows(LinkageError.class, () -> host.tap("获取验证码"));
    }
}
