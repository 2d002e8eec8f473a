/*
 * Plays one banner's video in a SampleVideo player, with the banner image as the thumbnail. The
 * BannerBean comes from the arguments, and the player follows onResume and onPause and is released
 * on destroy if it is playing. It also reacts to BaseNoticeBean events on the default EventBus:
 * type 2 releases the player and type 3 resumes it.
 */
package com.velbevo.meipinxiu.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseFragment;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.widget.SampleVideo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends BaseFragment {

    public SampleVideo gsy_video;

    public BannerBean bean;
    public Function.Fun1<Integer> clickIndexFun;


    /**
     * The bean and position go into the Bundle, but clickIndexFun is set directly on the instance.
     * A fragment the system rebuilds from its arguments therefore starts with clickIndexFun null.
     */
    public static VideoFragment newInstance(final BannerBean bannerBean, final int position,
                                            final Function.Fun1<Integer> clickIndexFun) {
        final VideoFragment frag = new VideoFragment();
        final Bundle args = new Bundle();
        args.putSerializable("bannerBean", bannerBean);
        args.putInt("position", position);
        frag.clickIndexFun = clickIndexFun;
        frag.setArguments(args);
        return frag;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_video;
    }

    @Override
    protected void initAllMembersView(final View view) {
        // Registers this instance on the default bus (once: a pager can build its view again)
        // before the player is found and set up.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        gsy_video = view.findViewById(R.id.gsy_video);
        bean = (BannerBean) getArguments().getSerializable("bannerBean");
        initVideo(bean);
    }

    @Override
    public void onResume() {
        super.onResume();
        gsy_video.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        gsy_video.onVideoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Release runs only when the player is in a playing state, and unregistering comes first
        // so no further events reach the player during teardown.
        if (gsy_video.isInPlayingState()) gsy_video.release();
    }

    /**
     * Builds a center-cropped thumbnail from bean.image and hides the player's back control. It
     * also turns off auto-rotation, landscape locking, the full-screen animation, size-based full
     * screen and the full-screen lock, then hands bean.image to setUps as the source.
     */
    public void initVideo(final BannerBean bean) {
        final ImageView imageView = new ImageView(getContext());
        gsy_video.setThumbImageView(imageView);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        TextUtil.getImagePath(getContext(), bean.image, imageView, 2);
        gsy_video.back.setVisibility(View.GONE);
        gsy_video.setIsTouchWiget(true);
        gsy_video.setRotateViewAuto(false);
        gsy_video.setLockLand(false);
        gsy_video.setShowFullAnimation(false);
        gsy_video.setAutoFullWithSize(false);
        gsy_video.setNeedLockFull(false);
        gsy_video.setSeekRatio(1.0F);
        gsy_video.setUps(bean.image, false, "");
    }


    /**
     * Delivered on the main thread, where the player's views are changed; any type other than 2 or
     * 3 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(final BaseNoticeBean baseNoticeBean) {
        if (baseNoticeBean.type == 2) {
            gsy_video.release();
        } else if (baseNoticeBean.type == 3) {
            gsy_video.onVideoResume();
        }
    }
}
