package com.velbevo.meipinxiu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.RegisterActivity;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.testing.WeChatApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J3 register: an unbound WeChat account goes on to register; the form stops at the key library. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private final Host host = Host.start();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void unboundWeChatAccountRegisters() {
        Account.started(host, false);
        Account.loginScreen(host);
        Account.tapId(host, R.id.iv_select);
        WeChatApp.authorize(host.app, "wx-auth-101");
        RegisterActivity register = host.waitFor(RegisterActivity.class);
        // the WeChat profile travels with the screen; the tabs and the salon's fields come from the server
        assertEquals("o-wx-xinpengyou", register.tokenBean.openId);
        assertEquals("发廊经销商普通用户", "" + register.adapter.getPageTitle(0) + register.adapter.getPageTitle(1) + register.adapter.getPageTitle(2));
        assertTrue(host.texts().containsAll(java.util.Arrays.asList("门店名称", "门店照片", "公司名称", "营业执照")));

        View page = register.adapter.getItem(((androidx.viewpager.widget.ViewPager) register.findViewById(R.id.view_pager)).getCurrentItem()).getView();
        // harmless mistake: no phone number yet
        host.tap(page.findViewById(R.id.tv_next));
        Account.assertToast("请输入手机号码");
        ((EditText) page.findViewById(R.id.et_tel)).setText("13900000002");
        int users = host.shop.data.list("users").size();
        assertThrows(LinkageError.class, () -> host.tap(page.findViewById(R.id.tv_next)));
        assertEquals(users, host.shop.data.list("users").size());
    }
}
