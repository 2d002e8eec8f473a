/*
 * Shows one banner image and reports taps on it back to the caller as the banner's index.
 * newInstance puts the banner and its position into the argument bundle and sets the click
 * callback directly on the new instance. initAllMembersView reads both arguments back once the
 * view exists, loads the image with Glide and wires the tap to the callback. The callback lives
 * only in a field, not in the arguments, so an instance the system recreates has it null, which is
 * why the click handler checks it first.
 */
package com.velbevo.meipinxiu.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.BaseFragment;
import com.velbevo.meipinxiu.beans.BannerBean;

public class BannersFragment extends BaseFragment {

    ImageView iv_banner;

    private LinearLayout root;
    /**
     * Receives the banner's position on each tap; only newInstance assigns it.
     */
    public Function.Fun1<Integer> clickIndexFun;

    /**
     * position is the value later passed to clickIndexFun, so it should be the banner's index in
     * the caller's list.
     */
    public static BannersFragment newInstance(BannerBean bannerBean, int position, Function.Fun1<Integer> clickIndexFun) {
        BannersFragment fragment = new BannersFragment();
        Bundle args = new Bundle();
        args.putSerializable("bannerBean", bannerBean);
        args.putInt("position", position);
        fragment.clickIndexFun = clickIndexFun;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_banners;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View root) {
        iv_banner = root.findViewById(R.id.iv_banner);
        this.root = root.findViewById(R.id.root);
        // Reads back the Serializable stored under "bannerBean"; getArguments is non-null only
        // when the fragment was built through newInstance.
        BannerBean bannerBean = (BannerBean) getArguments().getSerializable("bannerBean");
        // Falls back to 0 when no "position" was stored.
        int position = getArguments().getInt("position", 0);
        // The single-argument override sizes the request to the screen width in both dimensions,
        // and centreCrop fills that box; DiskCacheStrategy.ALL caches both the source and the
        // resized result, and the cross-fade softens the swap from placeholder to image.
        Glide.with(this).load(bannerBean.image)
                .apply(new RequestOptions().centerCrop()
                        .override(ScreenUtil.getScreenWidth(BaseApp.getInstance()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(iv_banner);
        // position is captured here once, so every tap reports the same index.
        iv_banner.setOnClickListener(v -> {
            if (clickIndexFun != null) {
                clickIndexFun.apply(position);
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }
}
