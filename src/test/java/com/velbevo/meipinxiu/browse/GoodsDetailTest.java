package com.velbevo.meipinxiu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.CommentActivity;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.activity.detail.GoodsDetailFragment;
import com.velbevo.meipinxiu.fragment.ShouYeFragment;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J9: a goods from the home feed: favourite, specs, reviews; a goods taken off sale (code 408). */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    private Host host;

    @After
    public void stop() {
        if (host != null) {
            host.stop();
        }
    }


    @Test
    public void detailCollectsChoosesSpecsShowsReviewsAndTellsOfGoodsOffSale() {
        host = Browse.home();
        host.tap("我知道了");
        ShouYeFragment feed = Browse.fragment(((MainActivity) host.top()).getSupportFragmentManager(), ShouYeFragment.class);
        feed.recyclerView.scrollToPosition(2);
        host.settle();
        host.tap(Browse.in(feed.getView(), "花颜水润保湿面霜"));
        DetailsActivity details = host.waitFor(DetailsActivity.class);
        GoodsDetailFragment page = Browse.fragment(details.getSupportFragmentManager(), GoodsDetailFragment.class);

        // favourite: the server keeps it for the user
        host.tap(page.getView().findViewById(R.id.tv_collect));
        assertNotNull(collect(host, "2001"));

        // the spec pop-up: choosing the second spec shows its stock
        host.tap(page.getView().findViewById(R.id.ll_guige));
        assertTrue(host.texts().contains("库存50"));
        host.tap("100ml");
        assertTrue(host.texts().contains("库存63"));
        host.tap(host.screen().get(0).getRootView().findViewById(R.id.iv_close));

        // the reviews: 5 in all, 3 with pictures
        host.tap(page.getView().findViewById(R.id.ll_more_pingjia));
        CommentActivity reviews = host.waitFor(CommentActivity.class);
        assertEquals(5, reviews.adapter.getData().size());
        host.tap(reviews.findViewById(R.id.ll_pic));
        assertEquals(3, reviews.adapter.getData().size());
        reviews.onBackPressed();
        host.waitFor(DetailsActivity.class);

        // a goods taken off sale: the server answers 408 and the pop-up's button closes the page
        JumpHelper.toGoodsDetails(host.top(), "2021");
        host.waitUntil("a second detail page", () -> host.top() instanceof DetailsActivity && host.top() != details);
        DetailsActivity gone = (DetailsActivity) host.top();
        host.waitUntil("the off-sale pop-up", () -> host.texts().contains("该商品已下架"));
        host.tap("我知道了");
        assertTrue(gone.isFinishing() || gone.isDestroyed());
    }

    private static com.google.gson.JsonObject collect(Host host, String goodsId) {
        for (com.google.gson.JsonElement e : host.shop.data.list("goodsCollects")) {
            if (goodsId.equals(e.getAsJsonObject().get("goodsId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
