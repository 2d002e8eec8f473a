package com.velbevo.meipinxiu.after;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.CommentActivity;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.OrderActivity;
import com.velbevo.meipinxiu.activity.PingJiaActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14 reviews, from the start, through the real screens, against the local shop server. */
@RunWith(RobolectricTestRunner.class)
public class ReviewJobTest {

    /**
     * A received order's toner: four stars for the goods, a text, a photo (anonymous, as the screen
     * starts: isAnonymity 0); the review then shows on the goods' review page, reached from the
     * order, under the masked name.
     */
    @Test
    public void reviewWithStarsTextAndPhotoThenSeeItOnTheGoods() throws Exception {
        Host host = Host.start();
        try {
            steps(host);
        } finally {
            host.stop();
        }
    }

    private static void steps(Host host) throws Exception {
        host.login();
        host.launch();
        host.tap("同意");
        host.waitFor(MainActivity.class);
        host.tap("我的");
        host.tap("待评价");
        Screen.tapIn(host, "花颜清透爽肤水", "评价");
        Screen.tapIn(host, "花颜清透爽肤水", "评价");
        PingJiaActivity screen = host.waitFor(PingJiaActivity.class);
        touch(screen.findViewById(R.id.star_shangpin), 0.7f);
        assertTrue(host.texts().contains("好"));
        Screen.type(host, R.id.et_content, "很水润，味道清新");
        Screen.pickPhoto(host, R.id.recycle_view_pic);
        host.tap("提交");

        JsonObject review = AfterSaleJobTest.last(host, "reviews");
        assertEquals("2005", review.get("goodsId").getAsString());
        assertEquals(4, review.get("goodsStar").getAsInt());
        assertEquals(5, review.get("shopStar").getAsInt());
        assertEquals(0, review.get("isAnonymity").getAsInt());
        assertTrue(review.get("appraiseImg").getAsString().startsWith(host.shop.url() + "/Integrity/files/"));
        host.waitFor(OrderActivity.class);

        host.tap("花颜清透爽肤水");
        host.tap("花颜清透爽肤水");
        host.waitFor(DetailsActivity.class);
        host.tap(host.top().findViewById(R.id.ll_more_pingjia));
        host.waitFor(CommentActivity.class);
        assertTrue(host.texts().contains("很水润，味道清新"));
        assertTrue(host.texts().contains("小***美"));
    }

    /** A finger lifted at this fraction of the bar's width, as a tap on a star. */
    static void touch(View bar, float at) {
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() * at, bar.getHeight() / 2f, 0);
        bar.dispatchTouchEvent(up);
        up.recycle();
    }
}
