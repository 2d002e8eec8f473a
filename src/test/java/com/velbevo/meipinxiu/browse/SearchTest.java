package com.velbevo.meipinxiu.browse;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.SearchActivity;
import com.velbevo.meipinxiu.activity.SearchResultActivity;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.SearchBean;
import com.velbevo.meipinxiu.fragment.FenLeiFragment;
import com.velbevo.meipinxiu.fragment.HomeFragment;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.utils.GreenDaoManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J7: the categories tab to a category's goods; search from the home tab: hot words, results sorted
 * by price and sales and paged, history on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private Host host;

    @After
    public void stop() {
        if (host != null) {
            host.stop();
        }
    }


    @Test
    public void categoriesAndSearchSortResultsAndKeepHistory() {
        host = Browse.home();
        host.tap("我知道了");

        // the categories tab: a first-level category shows its own, one of them opens its goods
        host.tap("分类");
        FenLeiFragment categories = Browse.fragment(((MainActivity) host.top()).getSupportFragmentManager(), FenLeiFragment.class);
        host.tap(Browse.in(categories.getView(), "个护清洁"));
        host.tap(Browse.in(categories.getView(), "洗发水"));
        SearchResultActivity shampoo = host.waitFor(SearchResultActivity.class);
        assertEquals("[清泉控油洗发水]", names(shampoo).toString());
        host.tap(shampoo.findViewById(R.id.iv_back));
        host.waitFor(MainActivity.class);
        host.tap("首页");

        HomeFragment home = Browse.fragment(((MainActivity) host.top()).getSupportFragmentManager(), HomeFragment.class);
        host.tap(home.getView().findViewById(R.id.ll_search));
        host.waitFor(SearchActivity.class);

        // a hot word searches at once, and the server counts it
        host.tap("面霜");
        SearchResultActivity results = host.waitFor(SearchResultActivity.class);
        assertEquals("[花颜水润保湿面霜]", names(results).toString());
        assertEquals(1, host.shop.data.find("hotWords", "content", "面霜").get("count").getAsInt());

        // a typed word; price sorts up, then down; sales sorts most first
        ((EditText) results.findViewById(R.id.et_content)).setText("花颜");
        host.tap("搜索");
        assertEquals(9, names(results).size());
        host.tap("价格");
        assertEquals("花颜美妆蛋套装", names(results).get(0));
        host.tap("价格");
        assertEquals("花颜清新淡香水", names(results).get(0));
        host.tap("销量");
        assertEquals("花颜丝绒哑光口红", names(results).get(0));
        // a word every goods' brief has: 20 a page, pulling up brings the other 15
        ((EditText) results.findViewById(R.id.et_content)).setText("正品");
        host.tap("搜索");
        assertEquals(20, names(results).size());
        results.mRefreshLayout.autoLoadMore();
        host.waitUntil("the second page", () -> names(results).size() == 35);
        // the hot word, typed this time, is the same word of the history
        ((EditText) results.findViewById(R.id.et_content)).setText("面霜");
        host.tap("搜索");

        // back on the search page the history shows each word once, newest first
        host.tap(results.findViewById(R.id.iv_back));
        SearchActivity search = host.waitFor(SearchActivity.class);
        List<String> history = new ArrayList<>();
        for (SearchBean b : search.historyAdapter.getData()) {
            history.add(b.getContent());
        }
        assertEquals("[面霜, 正品, 花颜]", history.toString());
        // the bin clears it, on the device too
        host.tap(search.findViewById(R.id.iv_delete));
        assertEquals(0, search.historyAdapter.getData().size());
        assertEquals(0, GreenDaoManager.getSession().loadAll(SearchBean.class).size());
    }

    private static List<String> names(SearchResultActivity results) {
        List<String> out = new ArrayList<>();
        for (Object o : results.adapter.getData()) {
            out.add(((CollectBean) o).getName());
        }
        return out;
    }
}
