/*
 * Opens notification settings for a logged-in user, with system notifications turned off through
 * the NotificationManager shadow. It checks the warning line and the platform switch's on text.
 * Tapping each switch sets the matching field of user 1 on the server to 0, and the screen shows
 * that switch's off text.
 */
package com.velbevo.meipinxiu.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.NoticeActivity;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J29 notification settings: the switches show and change the server's settings. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private final Host host = Host.start();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void switchesFollowTheServer() {
        Account.started(host, true);
        // notifications are off in the system: the screen says so
        shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        Account.settings(host);
        host.tap("通知管理");
        host.waitFor(NoticeActivity.class);
        assertTrue(host.texts().contains("系统通知未开启，将收不到消息推送"));
        assertTrue(host.texts().contains("已开启，有新的平台通知会立即推送"));

        Account.tapId(host, R.id.iv_pingtai);
        // One tap flips the platform switch from on, so the server's notification field becomes 0.
        assertEquals(0, host.shop.data.find("users", "id", "1").get("notification").getAsInt());
        assertTrue(host.texts().contains("已关闭，当前不做消息推送"));
        Account.tapId(host, R.id.msg_ring_iv);
        assertEquals(0, host.shop.data.find("users", "id", "1").get("sound").getAsInt());
        assertTrue(host.texts().contains("已关闭，接收消息不播放提示音"));
    }
}
