/*
 * One test walks from the Me tab into the favourite goods list and checks three things: the seeded
 * count, the order after sorting by sales and twice by price, and that tapping the first row opens
 * that goods' detail page.
 */
package com.velbevo.meipinxiu.browse;

import static org.junit.Assert.assertEquals;

import com.velbevo.meipinxiu.activity.CollectActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J25: favourite goods from the Me tab, sorted by sales and by price, one opened. */
@RunWith(RobolectricTestRunner.class)
public class CollectTest {
    private Host host;

    @After
    public void stop() {
        if (host != null) {
            host.stop();
        }
    }


    @Test
    public void favouritesSortAndOpen() {
        host = Browse.home();
        // The notice on the home screen is dismissed before the Me tab can be tapped.
        host.tap("我知道了");
        host.tap("我的");
        // The entry's label includes the favourite count, so it must read exactly "商品收藏 3".
        host.tap("商品收藏 3");
        CollectActivity favourites = host.waitFor(CollectActivity.class);
        assertEquals(3, favourites.adapter.getData().size());

        host.tap("销量");
        assertEquals("[鲜果园每日坚果30包, 花颜丝绒哑光口红, 花颜玻尿酸精华液]", names(favourites).toString());
        // after sales the first price tap sorts dearest first, the next cheapest first
        host.tap("价格");
        assertEquals("花颜玻尿酸精华液", names(favourites).get(0));
        host.tap("价格");
        assertEquals("鲜果园每日坚果30包", names(favourites).get(0));

        // After the second price tap the first row is 鲜果园每日坚果30包, whose detail page is opened with
        // id "2026".
        host.tap(favourites.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        DetailsActivity details = host.waitFor(DetailsActivity.class);
        assertEquals("2026", details.getIntent().getStringExtra("id"));
    }

    private static List<String> names(CollectActivity favourites) {
        List<String> out = new ArrayList<>();
        for (Object o : favourites.adapter.getData()) {
            out.add(((CollectBean) o).getName());
        }
        return out;
    }
}
