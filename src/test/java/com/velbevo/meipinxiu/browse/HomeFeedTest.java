package com.velbevo.meipinxiu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ImageZhuanActivity;
import com.velbevo.meipinxiu.activity.LoginActivity;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.SearchResultActivity;
import com.velbevo.meipinxiu.activity.ShopActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.fragment.HomeFragment;
import com.velbevo.meipinxiu.fragment.ShouYeFragment;
import com.velbevo.meipinxiu.fragment.XiFaFragment;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.utils.ACache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** J5: the home feed, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    private Host host;

    @After
    public void stop() {
        if (host != null) {
            host.stop();
        }
    }


    @Test
    public void homeShowsNoticeFlashSaleRecommendedGoodsAndCategoryPages() {
        host = Browse.home();
        MainActivity main = (MainActivity) host.top();

        // the newest pop-up announcement comes up once; the server marks it shown to this user
        assertTrue(host.texts().contains("618年中大促活动公告"));
        host.tap("我知道了");
        JsonObject notice = host.shop.data.find("announcements", "id", "301");
        assertEquals("[\"1\"]", notice.get("shownTo").toString());

        // the banners: three, turning by themselves; tapping the one shown opens what it points at
        // (goods 2001, shop 601 or zone 6)
        ShouYeFragment feed = Browse.fragment(main.getSupportFragmentManager(), ShouYeFragment.class);
        assertEquals(3, feed.module_banner.getRealCount());
        ViewPager2 pager = feed.module_banner.getViewPager2();
        host.tap(((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(pager.getCurrentItem()));
        Intent opened = host.top().getIntent();
        String target = host.top() instanceof DetailsActivity ? "goods " + opened.getStringExtra("id")
                : host.top() instanceof ShopActivity ? "shop " + opened.getStringExtra("id")
                : host.top() instanceof ImageZhuanActivity ? "zone " + opened.getIntExtra("type", 0) : "" + host.top();
        assertTrue(target, Arrays.asList("goods 2001", "shop 601", "zone 6").contains(target));
        host.top().onBackPressed();
        host.waitFor(MainActivity.class);

        // the flash-sale strip holds the seckill goods; the recommended list is the first page
        assertTrue(host.texts().contains("每日10点 限时秒杀"));
        assertTrue(host.texts().contains("花颜玻尿酸精华液"));
        assertEquals(20, feed.adapter.getData().size());
        assertEquals("2001", ((CollectBean) feed.adapter.getData().get(0)).getId());
        // pulling up at the end loads the next page: 35 goods are on sale
        feed.recyclerView.scrollToPosition(feed.adapter.getItemCount() - 1);
        feed.mRefreshLayout.autoLoadMore();
        host.waitUntil("the second page", () -> feed.adapter.getData().size() == 35);
        // a category tab shows its page: 15 sub-categories, the 15th opens the drawer with all 16
        HomeFragment home = Browse.fragment(main.getSupportFragmentManager(), HomeFragment.class);
        host.tap(Browse.in(home.getView().findViewById(R.id.magic), "美妆护肤"));
        ViewPager pages = home.getView().findViewById(R.id.view_pager);
        assertEquals(1, pages.getCurrentItem());
        XiFaFragment page = (XiFaFragment) home.adapter.getItem(1);
        assertEquals("1", page.id);
        host.tap(Browse.in(page.getView(), "更多分类"));
        assertTrue(host.texts().contains("美容工具"));
        host.tap("美容工具");
        host.waitFor(SearchResultActivity.class);
        assertTrue(host.texts().contains("花颜美妆蛋套装"));
        assertFalse(host.texts().contains("花颜清新淡香水"));
    }

    @Test
    public void aVisitorGetsTheNewcomerPopUpThatLeadsToLogin() {
        host = Host.start();
        ACache.get(host.app).put("lat", 36.65);
        ACache.get(host.app).put("lng", 117.12);
        host.launch();
        host.tap("同意");
        host.waitFor(MainActivity.class);
        // no notice pop-up for a visitor; the newcomer pop-up instead
        assertFalse(host.texts().contains("我知道了"));
        assertTrue(host.texts().contains("新用户登录即可领取30元新人券包"));
        host.tap("去登录");
        host.waitFor(LoginActivity.class);
    }
}
