/*
 * Walks the forgot-password form opened from the login screen. A short phone number is refused
 * when a code is requested, and mismatched passwords are refused on submit. With a valid form, the
 * submit tap ends in a LinkageError, and user 1's stored password keeps its seeded value.
 */
package com.velbevo.meipinxiu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ForgotActivity;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J4 forgotten password: the form's checks, then the step stops at the key library. */
@RunWith(RobolectricTestRunner.class)
public class ForgotTest {
    /**
     * A fresh host for each case; tearDown stops it.
     */
    private final Host host = Host.start();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void resetChecksTheFormThenStopsAtTheKeyLibrary() {
        Account.started(host, false);
        Account.loginScreen(host);
        host.tap("忘记密码");
        host.waitFor(ForgotActivity.class);
        // Six digits are too few for a phone number, so the code request stops at a toast.
        Account.type(host, R.id.et_tel, "138000");
        host.tap("获取验证码");
        Account.assertToast("手机号格式不正确");

        Account.type(host, R.id.et_tel, "13800000001");
        Account.type(host, R.id.et_code, "123456");
        Account.type(host, R.id.et_password, "newpass1");
        Account.type(host, R.id.et_passwords, "newpass2");
        host.tap("确定");
        Account.assertToast("两次密码不一致");

        Account.type(host, R.id.et_passwords, "newpass1");
        assertThrows(LinkageError.class, () -> host.tap("确定"));
        // "enc-pwd-1" is the seeded value, so the server's password was not changed.
        assertEquals("enc-pwd-1", host.shop.data.find("users", "id", "1").get("password").getAsString());
    }
}
