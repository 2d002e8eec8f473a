package com.velbevo.meipinxiu.money;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.helper.CommonHelper;
import com.velbevo.meipinxiu.testing.Host;

/** Steps the money tests share: the seeded user (with its identity set) on the Me tab, typing. */
final class Money {
    private Money() {
    }

    /**
     * The app started from the launcher with consent given before, logged in as the seeded user
     * with these identity, acting and isShop values, on the Me tab.
     */
    static Host onMeTab(int identity, int acting, int isShop) {
        Host host = Host.start();
        JsonObject user = host.shop.data.find("users", "id", "1");
        user.addProperty("identity", identity);
        user.addProperty("acting", acting);
        user.addProperty("isShop", isShop);
        CommonHelper.getInstance().setAgree(true);
        host.login();
        host.launch();
        host.waitFor(MainActivity.class);
        host.tap("我的");
        return host;
    }

    /** Asserts the screen shows all these texts (the message lists what it shows). */
    static void assertShows(Host host, String... texts) {
        java.util.List<String> shown = host.texts();
        org.junit.Assert.assertTrue("on screen: " + shown, shown.containsAll(java.util.Arrays.asList(texts)));
    }

    static void type(Host host, int id, String text) {
        ((EditText) host.top().findViewById(id)).setText(text);
        host.settle();
    }
}
