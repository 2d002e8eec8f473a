package com.velbevo.meipinxiu.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.velbevo.meipinxiu.activity.LoginActivity;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.SettingActivity;
import com.velbevo.meipinxiu.helper.CommonHelper;
import com.velbevo.meipinxiu.testing.Host;

import org.robolectric.shadows.ShadowToast;

/** Steps the account tests share: the start with consent given, the Me tab, settings, typing, toasts. */
final class Account {
    private Account() {
    }

    /** The app started from the launcher (privacy consent given before), on MainActivity. */
    static Host started(Host host, boolean loggedIn) {
        CommonHelper.getInstance().setAgree(true);
        if (loggedIn) {
            host.login();
        }
        host.launch();
        host.waitFor(MainActivity.class);
        return host;
    }

    /** The Me tab; without a login the tab guard opens LoginActivity instead. */
    static void meTab(Host host) {
        host.tap("我的");
    }

    static LoginActivity loginScreen(Host host) {
        meTab(host);
        return host.waitFor(LoginActivity.class);
    }

    /** Settings, from the gear of the Me tab. */
    static SettingActivity settings(Host host) {
        meTab(host);
        host.tap(host.top().findViewById(com.velbevo.meipinxiu.R.id.iv_setting));
        return host.waitFor(SettingActivity.class);
    }

    static void type(Host host, int id, String text) {
        ((EditText) host.top().findViewById(id)).setText(text);
        host.settle();
    }

    static void tapId(Host host, int id) {
        View v = host.top().findViewById(id);
        host.tap(v);
    }

    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
