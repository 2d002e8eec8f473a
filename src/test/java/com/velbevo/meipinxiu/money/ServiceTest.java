/*
 * Opens three Me-tab items in turn, and each opens NewServiceActivity with different content.
 * After-sale service shows an image, the public account shows its name, and the business line's
 * text carries a link. Clicking that link starts a dial intent, which is caught through
 * Robolectric's shadow of the application.
 */
package com.velbevo.meipinxiu.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.mine.NewServiceActivity;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J39 the service pages of the Me tab: after-sale service, the public account, the business line that dials. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    private Host host;

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void servicePagesAndTheBusinessCall() {
        host = Money.onMeTab(1, 0, 0);
        host.tap("售后客服");
        NewServiceActivity page = host.waitFor(NewServiceActivity.class);
        Money.assertShows(host, "售后客服");
        // The after-sale page must have loaded a drawable into its image view.
        assertNotNull(((ImageView) page.findViewById(R.id.image)).getDrawable());
        // toolbar_left closes the page, back to the Me tab.
        host.tap(page.findViewById(R.id.toolbar_left));

        host.tap("公众号");
        host.waitFor(NewServiceActivity.class);
        Money.assertShows(host, "公众号：示例店铺");
        host.tap(host.top().findViewById(R.id.toolbar_left));

        host.tap("商务合作");
        TextView text = host.waitFor(NewServiceActivity.class).findViewById(R.id.text);
        assertEquals("商务电话：12345678900 拨打", text.getText().toString());
        ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        Intent dial = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        // The next started activity is an ACTION_VIEW intent on a tel: URI holding the number.
        assertEquals("tel:12345678900", dial.getDataString());
    }
}
