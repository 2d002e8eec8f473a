package com.velbevo.meipinxiu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.CommentActivity;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.activity.detail.GoodsDetailFragment;
import com.velbevo.meipinxiu.activity.shop.ShopCertActivity;
import com.velbevo.meipinxiu.fragment.ShouYeFragment;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * J9: a goods from the home feed: favourite, specs, reviews; a goods taken off sale (code 408); a new
 * shop's goods: its shop's followers, sharing it, the shop's licences.
 */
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
        // 2 with a follow-up, which shows
        host.tap(reviews.findViewById(R.id.ll_zhui));
        assertEquals(2, reviews.adapter.getData().size());
        assertTrue(host.texts().contains("用了两周，效果不错，回购了。"));
        reviews.onBackPressed();
        host.waitFor(DetailsActivity.class);

        // a goods taken off sale: the server answers 408 and the pop-up's button closes the page
        JumpHelper.toGoodsDetails(host.top(), "2021");
        host.waitUntil("a second detail page", () -> host.top() instanceof DetailsActivity && host.top() != details);
        DetailsActivity gone = (DetailsActivity) host.top();
        host.waitUntil("the off-sale pop-up", () -> host.texts().contains("该商品已下架"));
        host.tap("我知道了");
        assertTrue(gone.isFinishing() || gone.isDestroyed());

        // a new shop with its followers and licence, and a new goods of it with its picture
        JsonObject shop = host.shop.data.find("shops", "id", "601").deepCopy();
        shop.addProperty("id", "699");
        shop.addProperty("follow", 2345);
        shop.addProperty("qualification", "shop/699-license.png");
        host.shop.data.list("shops").add(shop);
        JsonObject goods = host.shop.data.find("goods", "id", "2001").deepCopy();
        goods.addProperty("id", "2099");
        goods.addProperty("shopId", "699");
        goods.addProperty("picUrl", "goods/2099.png");
        host.shop.data.list("goods").add(goods);
        host.waitFor(DetailsActivity.class);
        JumpHelper.toGoodsDetails(host.top(), "2099");
        host.waitUntil("the new goods", () -> host.texts().contains("2345人关注"));
        GoodsDetailFragment fresh = Browse.fragment(((DetailsActivity) host.top()).getSupportFragmentManager(), GoodsDetailFragment.class);
        // sharing to a WeChat friend fetches its picture and reaches WeChat's SDK (no WeChat here)
        host.tap(fresh.getView().findViewById(R.id.iv_share));
        host.tap("微信好友");
        host.waitUntil("the share", () -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        // the licences show their picture
        host.tap(fresh.getView().findViewById(R.id.shop_cert_ll));
        RecyclerView certs = host.waitFor(ShopCertActivity.class).findViewById(R.id.recycler);
        host.waitUntil("the licence", () -> certs.getChildCount() == 1
                && (((ImageView) certs.getChildAt(0).findViewById(R.id.image)).getDrawable() != null
                || certs.getChildAt(0).findViewById(R.id.error).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, certs.getChildAt(0).findViewById(R.id.error).getVisibility());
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
