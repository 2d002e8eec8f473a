/*
 * Opens a goods detail screen whose pager holds two pages: a regular goods detail at index 0 and a
 * flash-sale detail at index 1. It then asks the server through goodsDetailAsFlashSale whether the
 * item is a flash sale. The response's skillFlag picks which page is shown, so both fragments
 * exist before check runs.
 */
package com.velbevo.meipinxiu.activity.detail;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.velbevo.core.R;
import com.velbevo.core.common.Function;
import com.velbevo.core.ext.adapter.TabFragmentPageAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.v2.BaseNoPresenterActivity;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleDetailBean;
import com.velbevo.meipinxiu.databinding.V2ActivityGoodsDetailBinding;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.ACache;
import com.velbevo.meipinxiu.utils.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DetailsActivity extends BaseNoPresenterActivity<V2ActivityGoodsDetailBinding> {
    private String id;
    private String secKillId;
    /**
     * The value defaults to 0 when the caller sends no "from" extra. It is forwarded only to the
     * flash-sale fragment.
     */
    private int from = 0;

    @Override
    public void initData() {
        id = getIntent().getStringExtra("id");
        secKillId = getIntent().getStringExtra("secKillId");
        from = getIntent().getIntExtra("from", 0);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(GoodsDetailFragment.instance(id
                , goodsTypeCall
        ));
        fragments.add(FlashSaleDetailFragment.instance(id, secKillId, from,
                goodsTypeCall
        ));
        // A limit of 2 with two pages keeps both fragments alive, so switching between them does
        // not rebuild either one.
        binding.viewpager.setOffscreenPageLimit(2);
        binding.viewpager.setAdapter(new TabFragmentPageAdapter(this.getSupportFragmentManager(), fragments));
        check();
    }

    private void check() {
        // The request carries the goods id, the latitude and longitude read from ACache, and the
        // user's token. The cached values are passed exactly as getAsObject returns them.
        HashMap map = new HashMap<>();
        map.put("id", id);//商品id
        map.put("lat", ACache.get(BaseApp.getInstance()).getAsObject("lat"));
        map.put("lng", ACache.get(BaseApp.getInstance()).getAsObject("lng"));
        map.put("token", UserUtil.getToken());
        new SubscriberRes<FlashSaleDetailBean>(Net.getService().goodsDetailAsFlashSale(map)) {
            @Override
            public void onSuccess(FlashSaleDetailBean data) {
                // Only a skillFlag of 1 selects the flash-sale page. Any other value falls back to
                // the regular detail page.
                if (data.skillFlag == 1) {//秒杀商品
                    binding.viewpager.setCurrentItem(1);
                } else {
                    binding.viewpager.setCurrentItem(0);
                }
            }

            @Override
            public void completeDialog() {
            }
        };
    }

    /**
     * 提供给子页面调用的回调接口
     */
    private final Function.Fun1<Integer> goodsTypeCall = skillFlag -> {

    };

    @Override
    public void styleBar(Activity activity) {
        // The status bar is set to white, and the pager gets a top margin for the title bar. Dark
        // status-bar text is enabled only where ImmersionBar reports support for it.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorCompat_white)
                .titleBarMarginTop(binding.viewpager)
                .statusBarDarkFont(ImmersionBar.isSupportStatusBarDarkFont())
                .keyboardEnable(false)
                .init();
    }

    @Override
    public int getLayoutId() {
        return com.velbevo.meipinxiu.R.layout.v2_activity_goods_detail;
    }

}
