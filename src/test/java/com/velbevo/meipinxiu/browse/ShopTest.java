/*
 * Goes from the Me tab's followed-shops entry to the shop page, unfollows and follows again, then
 * checks the shop's goods tab and a category filter against the local shop data. The shop record
 * fetched from the data is read again after each tap, so each follow toggle has to reach the
 * server before the next assertion runs.
 */
package com.velbevo.meipinxiu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.FollowActivity;
import com.velbevo.meipinxiu.activity.SearchResultActivity;
import com.velbevo.meipinxiu.activity.ShopActivity;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.fragment.ShopProduceFragment;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J24: a followed shop from the Me tab: its page, unfollow and follow again, its goods, a category. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private Host host;

    @After
    public void stop() {
        if (host != null) {
            host.stop();
        }
    }


    @Test
    public void followedShopOpensFollowsAndFiltersByCategory() {
        host = Browse.home();
        host.tap("我知道了");
        host.tap("我的");
        host.tap("店铺关注 1");
        host.waitFor(FollowActivity.class);
        host.tap("花颜美妆旗舰店");
        ShopActivity shop = host.waitFor(ShopActivity.class);
        // The label reads "已关注" while the shop is followed and "关注" after unfollowing, and the
        // assertions check it after each tap.
        TextView follow = shop.findViewById(R.id.tv_guan);
        assertEquals("已关注", follow.getText().toString());

        // unfollow, then follow again: the server keeps the follow and the shop's count
        JsonObject record = host.shop.data.find("shops", "id", "601");
        // The record is the object the server keeps, so its count follows each tap: unfollowing
        // takes 1280 to 1279 and empties shopFollows, and following again restores 1280 and one
        // follow.
        host.tap(shop.findViewById(R.id.ll_guan));
        assertEquals("关注", follow.getText().toString());
        assertEquals(1279, record.get("follow").getAsInt());
        assertEquals(0, host.shop.data.list("shopFollows").size());
        host.tap(shop.findViewById(R.id.ll_guan));
        assertEquals(1280, record.get("follow").getAsInt());
        assertEquals(1, host.shop.data.list("shopFollows").size());

        // the goods tab: the shop's 16 goods on sale
        ShopProduceFragment goods = Browse.fragment(shop.getSupportFragmentManager(), ShopProduceFragment.class);
        // Only the shop's goods on sale are listed, which gives 16.
        assertEquals(16, goods.adapter.getData().size());

        // a category from the category pop-up: the shop's lipsticks
        host.tap(shop.findViewById(R.id.tv_fenlei));
        host.tap("口红");
        SearchResultActivity results = host.waitFor(SearchResultActivity.class);
        List<String> names = new ArrayList<>();
        for (Object o : results.adapter.getData()) {
            names.add(((CollectBean) o).getName());
        }
        // The lipstick category of this shop holds 3 goods, and one known name must be among them.
        assertEquals(3, names.size());
        assertTrue(names.contains("花颜丝绒哑光口红"));
    }
}
