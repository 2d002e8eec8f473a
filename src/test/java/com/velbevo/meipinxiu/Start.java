package com.velbevo.meipinxiu;

import com.velbevo.meipinxiu.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app in Robolectric as its host would, against the local
 * servers, and prints the activity on screen with its visible texts. Each text given in -Dtaps
 * (comma-separated) is then tapped in turn, printing the screen after each.
 * Not part of the test suite (no Test suffix): mvn -q test -Dtest=Start [-Dtaps=...]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Host host = Host.start();
        host.launch();
        print(host);
        for (String text : System.getProperty("taps", "").split(",")) {
            if (!text.isEmpty()) {
                System.out.println("> tap " + text);
                host.tap(text);
                print(host);
            }
        }
        host.stop();
    }

    private static void print(Host host) {
        System.out.println("== " + (host.top() == null ? "(no activity)" : host.top().getClass().getName()));
        for (String text : host.texts()) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
