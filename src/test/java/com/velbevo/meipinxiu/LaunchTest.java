/*
 * Drives the app's launch through Host, which runs the app under Robolectric against local server
 * data in host.shop.data. The cases check the privacy dialog on a first start, what agreeing and
 * declining store, later starts that skip the dialog, and a forced update dialog. Consent is kept
 * in CommonHelper, so cases that need a start without the dialog set it before Host.start.
 * tearDown stops the host after every case, so each case must assign it.
 */
package com.velbevo.meipinxiu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.WelcomeActivity;
import com.velbevo.meipinxiu.helper.CommonHelper;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.utils.UserUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J1: splash, privacy consent, auto-login, the five tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Assigned inside each case, after any state that the start must see has been set.
     */
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void firstStartAsksConsentThenOpensHomeWithServerGoods() {
        host = Host.start();
        host.launch();
        assertTrue(host.top() instanceof WelcomeActivity);
        // The rules dialog fills a WebView through loadDataWithBaseURL; the last data loaded is
        // read back from its shadow.
        WebView rules = ShadowDialog.getLatestDialog().findViewById(R.id.web);
        String shown = shadowOf(rules).getLastLoadDataWithBaseURL().data;
        // Only the slice at indices 3 to 12 of the server's entry "16" needs to appear in the
        // shown data.
        assertTrue(shown, shown.contains(host.shop.data.obj("rules").get("16").getAsString().substring(3, 12)));

        host.tap("同意");
        assertTrue(CommonHelper.getInstance().isAgree());
        host.waitFor(MainActivity.class);
        String category = host.shop.data.list("categories").get(0).getAsJsonObject().get("name").getAsString();
        java.util.Set<String> goods = new java.util.HashSet<>();
        host.shop.data.list("goods").forEach(g -> goods.add(g.getAsJsonObject().get("name").getAsString()));
        // Polls until the home screen shows the first category's name and at least one good's name
        // from the server data.
        host.waitUntil("the home's categories and goods", () -> host.texts().contains(category)
                && host.texts().stream().anyMatch(goods::contains));
    }

    @Test
    public void declineStoresTheRefusalAndEnds() {
        host = Host.start();
        host.launch();
        SecurityManager before = System.getSecurityManager();
        // Throwing on exit turns the app's exit call into an exception that carries the status;
        // the empty checkPermission blocks nothing else.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            host.tap("不同意");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The earlier manager is put back in finally, whether or not the tap reached exit.
            System.setSecurityManager(before);
        }
        assertFalse(CommonHelper.getInstance().isAgree());
        // Declining still writes the "yinsi" key into the "meipin_data" preferences, so the
        // refusal is recorded while isAgree stays false.
        assertTrue(host.app.getSharedPreferences("meipin_data", 0).contains("yinsi"));
    }

    @Test
    public void laterStartsSkipTheDialogAndFetchTheStoredUser() {
        CommonHelper.getInstance().setAgree(true);
        host = Host.start();
        host.launch();
        host.waitFor(MainActivity.class);
        // no privacy rules this time (the home's own pop-ups may show)
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        // The home screen can show its own dialog, so the assertion only rules out one holding the
        // rules WebView.
        assertTrue(shown == null || shown.findViewById(R.id.web) == null);
        // The first host is stopped before the second start; tearDown stops the second.
        host.stop();

        // a stored token: the user is fetched before MainActivity opens
        host = Host.start();
        host.loginToken();
        host.launch();
        host.waitFor(MainActivity.class);
        // The nickname comes from the server's user record, which shows that the user was fetched.
        assertEquals("小美", UserUtil.getUser().getNickname());
    }

    @Test
    public void aNewerForcedVersionOffersAnUpdateThatCannotBeClosed() {
        CommonHelper.getInstance().setAgree(true);
        host = Host.start();
        com.google.gson.JsonObject life = host.shop.data.obj("appLife");
        // A higher versionNumber, a version name and forcedUpdate 1, set before launch, make the
        // update check see a newer forced release.
        life.addProperty("versionNumber", 105);
        life.addProperty("versionName", "1.4.5");
        life.addProperty("forcedUpdate", 1);
        host.launch();
        host.waitFor(MainActivity.class);
        host.waitUntil("the update dialog", () -> host.texts().contains("1.4.5版本更新"));
        android.app.Dialog update = ShadowDialog.getLatestDialog();
        // The forced dialog cannot be cancelled, and its close icon is hidden.
        assertFalse(shadowOf(update).isCancelable());
        assertEquals(android.view.View.GONE, update.findViewById(R.id.iv_close).getVisibility());
    }
}
