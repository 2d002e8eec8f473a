/*
 * One test opens goods 2001's detail page and opens its pop-ups one after another. Each pop-up's
 * texts are checked against the server's data for that goods and user, and the pop-up is closed by
 * a touch outside it before the next one opens. It also checks that taking a coupon raises the
 * taken count, that the spec pop-up keeps a typed quantity within stock, and that the combos page
 * shows two combos.
 */
package com.velbevo.meipinxiu.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.ZuHeActivity;
import com.velbevo.meipinxiu.activity.preview.BigImagePreviewActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.activity.detail.GoodsDetailFragment;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.testing.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J9's pop-ups and the combos page, each showing what the server keeps for the goods and the user. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailPopsTest {
    private Host host;

    @After
    public void stop() {
        if (host != null) {
            host.stop();
        }
    }


    @Test
    public void popUpsShowAddressesServicesParametersCouponsSpecsShareAndCombos() {
        host = Browse.home();
        host.tap("我知道了");
        // JumpHelper opens the detail page for goods 2001 from whatever screen is on top.
        JumpHelper.toGoodsDetails(host.top(), "2001");
        DetailsActivity details = host.waitFor(DetailsActivity.class);
        // The goods page is a fragment inside DetailsActivity, found by a search through nested
        // fragment managers.
        GoodsDetailFragment page = Browse.fragment(details.getSupportFragmentManager(), GoodsDetailFragment.class);

        assertTrue(shows(host, details, page, R.id.ll_address, "世纪大道100号8楼", "人民路8号"));
        assertTrue(shows(host, details, page, R.id.ll_baozhang, "平台严选商家，假一赔十"));
        assertTrue(shows(host, details, page, R.id.ll_canshu, "保质期", "24个月"));
        assertTrue(shows(host, details, page, R.id.iv_share, "微信好友", "复制链接"));

        // the coupons: two the user holds, two to take; taking one is kept by the server
        host.tap(page.getView().findViewById(R.id.tv_look));
        // Two coupons already show "已领取"; after one "立即领取" tap three do, the server having kept
        // the new one.
        List<String> texts = host.texts();
        assertEquals(2, texts.stream().filter("已领取"::equals).count());
        host.tap("立即领取");
        assertEquals(3, host.texts().stream().filter("已领取"::equals).count());
        Browse.touchOutside(host, details);

        // the spec pop-up: the typed quantity stays within the chosen spec's stock (63); the
        // picture opens the preview
        host.tap(page.getView().findViewById(R.id.ll_guige));
        ViewGroup decor = (ViewGroup) details.getWindow().getDecorView();
        // The newest child of the decor view is the pop-up just opened, so searches are limited to
        // it.
        View pop = decor.getChildAt(decor.getChildCount() - 1);
        host.tap(Browse.in(pop, "100ml"));
        TextView number = pop.findViewById(R.id.tv_num);
        host.tap(number);
        // The quantity dialog is the last window in host.screen(), and its field starts at "1".
        EditText quantity = (EditText) Browse.in(host.screen().get(host.screen().size() - 1), "1");
        // 64 is one over the 100ml spec's stock of 63, so "确定" keeps the dialog open with
        // "修改购买数量"; 5 is accepted and shown in tv_num.
        quantity.setText("64");
        host.tap("确定");
        assertTrue(host.texts().contains("修改购买数量"));
        quantity.setText("5");
        host.tap("确定");
        assertEquals("5", number.getText().toString());
        host.tap(pop.findViewById(R.id.iv_image));
        // Backing out of the preview must return to the same detail page, whose pop-up is then
        // closed.
        host.waitFor(BigImagePreviewActivity.class).onBackPressed();
        host.waitFor(DetailsActivity.class);
        Browse.touchOutside(host, details);

        host.tap(page.getView().findViewById(R.id.ll_more_zuhe));
        ZuHeActivity combos = host.waitFor(ZuHeActivity.class);
        // The combos page lists two combos, and its saving text reads "购买组合可省38元".
        assertEquals(2, combos.adapter.getData().size());
        assertTrue(host.texts().contains("购买组合可省38元"));
    }

    /**
     * Returns whether every given text shows while the pop-up is open. It closes the pop-up before
     * returning, so the next row tap is not blocked even when the check fails.
     */
    private static boolean shows(Host host, DetailsActivity details, GoodsDetailFragment page, int row, String... texts) {
        host.tap(page.getView().findViewById(row));
        boolean all = host.texts().containsAll(java.util.Arrays.asList(texts));
        Browse.touchOutside(host, details);
        return all;
    }
}
