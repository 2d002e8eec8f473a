/*
 * Checks the brand street, one brand's goods, the clearance and buy-and-get zones, a zone's rules
 * page and a search inside a zone. Most expected lists are computed from the local shop data
 * rather than written out: onSale keeps the names of goods with status 1 that pass a filter, and
 * both the expected and the shown names are sorted before comparing, so their order on screen does
 * not matter. The second test removes the first-level categories before opening its zone, so the
 * zone page has to work with an empty category list.
 */
package com.velbevo.meipinxiu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbevo.meipinxiu.activity.ImageZhuanActivity;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.SearchResultActivity;
import com.velbevo.meipinxiu.activity.WebUrlActivity;
import com.velbevo.meipinxiu.activity.brand.BrandListActivity;
import com.velbevo.meipinxiu.beans.BrandBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.fragment.ProduceFragment;
import com.velbevo.meipinxiu.fragment.ShopTuiFragment;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J8: the brand street from the home feed, one brand's goods, the clearance zone, its rules and a search in it. */
@RunWith(RobolectricTestRunner.class)
public class ZoneTest {
    private Host host;

    @After
    public void stop() {
        if (host != null) {
            host.stop();
        }
    }


    @Test
    public void brandStreetOpensABrandsGoodsAndAZoneListsItsGoods() {
        host = Browse.home();
        host.tap("我知道了");
        host.tap("品牌直发");
        ImageZhuanActivity street = host.waitFor(ImageZhuanActivity.class);
        ShopTuiFragment hot = Browse.fragment(street.getSupportFragmentManager(), ShopTuiFragment.class);
        // The brand checked is whichever one comes first in the hot list, so the test follows the
        // data's order and not a fixed name.
        String brand = hot.adapter.getData().get(0).brandName;
        host.tap(Browse.in(hot.getView(), "更多"));
        BrandListActivity goods = host.waitFor(BrandListActivity.class);
        // Finding a view that shows the brand name in the brand page's window confirms the page
        // opened for that brand.
        assertEquals(brand, ((TextView) Browse.in(goods.getWindow().getDecorView(), brand)).getText().toString());
        List<String> shown = new ArrayList<>();
        // The list's adapter is cast to a BaseQuickAdapter of BrandBean so its items' names can be
        // read.
        for (BrandBean b : ((com.chad.library.adapter.base.BaseQuickAdapter<BrandBean, ?>)
                ((androidx.recyclerview.widget.RecyclerView) goods.findViewById(com.velbevo.meipinxiu.R.id.recycler)).getAdapter()).getData()) {
            shown.add(b.getName());
        }
        JsonObject b = host.shop.data.find("brands", "name", brand);
        // The expected goods are those on sale whose brandId equals the brand's id, compared as
        // Gson JSON values.
        assertEquals(onSale(host, g -> b.get("id").equals(g.get("brandId"))), sorted(shown));

        // back on the home feed, the clearance zone lists the goods of zone type 4
        goods.onBackPressed();
        // Two back presses are needed: one from the brand's goods to the street, and one from the
        // street to the main screen.
        host.waitFor(ImageZhuanActivity.class).onBackPressed();
        host.waitFor(MainActivity.class);
        host.tap("清仓专区");
        ImageZhuanActivity zone = host.waitFor(ImageZhuanActivity.class);
        ProduceFragment list = Browse.fragment(zone.getSupportFragmentManager(), ProduceFragment.class);
        List<String> names = new ArrayList<>();
        for (Object o : list.adapter.getData()) {
            names.add(((CollectBean) o).getName());
        }
        // The regex matches 4 as a whole number in the serialized zoneTypes, so [4] or [2,4] count
        // but 14 or 40 do not.
        assertEquals(onSale(host, g -> g.has("zoneTypes") && g.get("zoneTypes").toString().matches(".*\\b4\\b.*")), sorted(names));

        // its rules: the page shows the server's rules text of the type the zone asks for (4)
        host.tap("规则");
        WebUrlActivity rules = host.waitFor(WebUrlActivity.class);
        // The Robolectric shadow returns the data last passed to loadDataWithBaseURL, which must
        // contain the server's rules text stored under key "4".
        assertTrue(shadowOf((WebView) rules.findViewById(R.id.wv_recharge)).getLastLoadDataWithBaseURL().data
                .contains(host.shop.data.obj("rules").get("4").getAsString()));
        // The rules page is finished directly, and the wait that follows makes sure the zone page
        // is on top again before its search bar is tapped.
        rules.finish();
        host.waitFor(ImageZhuanActivity.class);

        // searching in the zone: its goods of the category on show that match the word
        host.tap("搜索专区商品");
        SearchResultActivity found = host.waitFor(SearchResultActivity.class);
        ((EditText) found.findViewById(R.id.et_content)).setText("花颜");
        host.tap("搜索");
        List<String> matching = new ArrayList<>();
        for (Object o : found.adapter.getData()) {
            matching.add(((CollectBean) o).getName());
        }
        // Only two of the zone's "花颜" goods match here, so this expected list is written out
        // rather than computed.
        assertEquals("[花颜温和卸妆水, 花颜美妆蛋套装]", sorted(matching).toString());
    }

    /** A buy-and-get zone whose category request comes back empty still opens, lists its goods and searches. */
    @Test
    public void aZoneWithoutCategoriesStillListsItsGoods() {
        host = Browse.home();
        host.tap("我知道了");
        // the shop has no first-level categories, so the zone's category list comes back empty
        com.google.gson.JsonArray categories = host.shop.data.list("categories");
        // The loop walks backwards so that removing an element does not shift the indexes of
        // elements still to be visited; entries whose pid is "0" are the first-level categories.
        for (int i = categories.size() - 1; i >= 0; i--) {
            if ("0".equals(categories.get(i).getAsJsonObject().get("pid").getAsString())) {
                categories.remove(i);
            }
        }
        host.tap("买赠专区");
        ImageZhuanActivity zone = host.waitFor(ImageZhuanActivity.class);
        ProduceFragment list = Browse.fragment(zone.getSupportFragmentManager(), ProduceFragment.class);
        List<String> names = new ArrayList<>();
        for (Object o : list.adapter.getData()) {
            names.add(((CollectBean) o).getName());
        }
        assertFalse(names.isEmpty());
        // Zone type 3 is matched as a whole number, the same way as type 4 in the first test.
        assertEquals(onSale(host, g -> g.has("zoneTypes") && g.get("zoneTypes").toString().matches(".*\\b3\\b.*")), sorted(names));
        // and its search bar searches the whole zone
        host.tap("搜索专区商品");
        host.waitFor(SearchResultActivity.class);
    }

    /**
     * Keeps goods with status 1 that pass the filter and returns their names sorted, so the result
     * can be compared directly with a sorted screen list.
     */
    private static List<String> onSale(Host host, java.util.function.Predicate<JsonObject> filter) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : host.shop.data.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("status").getAsInt() == 1 && filter.test(g)) {
                out.add(g.get("name").getAsString());
            }
        }
        return sorted(out);
    }

    /**
     * Sorts the given list in place and returns that same list, so the caller's list is changed.
     */
    private static List<String> sorted(List<String> names) {
        Collections.sort(names);
        return names;
    }
}
