/*
 * Plays the video at the "url" intent extra full screen in a SampleVideo player, with no
 * presenter. initAllMembersView reads the URL, configures and starts playback in initVideo, and
 * wires the layout's back button to finish the screen. onResume and onPause forward to the player,
 * and onDestroy unregisters from the default EventBus and releases the player only while it is in
 * a playing state.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.ImageView;

import com.velbevo.core.common.BasePresenter;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.widget.SampleVideo;

import org.greenrobot.eventbus.EventBus;

public class VideoFullActivity extends ToolBarActivity {

    public SampleVideo gsy_video;
    public String url;

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fullvideo;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        url = getIntent().getStringExtra("url");
        gsy_video = findViewById(R.id.gsy_video);
        initVideo();
        findViewById(R.id.iv_back).setOnClickListener(view -> {
                    finishActivity();
                }
        );
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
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
        if (gsy_video.isInPlayingState()) {
            gsy_video.release();
        }
    }


    public void initVideo() {
        ImageView image = new ImageView(getContext());
        gsy_video.setThumbImageView(image);
        // The player's own back control is hidden; the layout's iv_back handles leaving instead.
        gsy_video.back.setVisibility(View.GONE);
        //是否可以滑动界面改变进度，声音等
        gsy_video.setIsTouchWiget(true);
        //设置横竖屏联动(旋转)
        gsy_video.setRotateViewAuto(false);
        //锁屏(true可以控制旋转)
        gsy_video.setLockLand(false);
        //全屏动画
        gsy_video.setShowFullAnimation(false);
        //是否全屏
        gsy_video.setAutoFullWithSize(false);
        //是否需要锁屏
        gsy_video.setNeedLockFull(false);
        //快进快退的比例
        gsy_video.setSeekRatio(1);
        // The source is set before startPlayLogic, with isFirst cleared in between, so playback
        // begins as soon as the screen opens.
        gsy_video.setUps(url, false, "");
        gsy_video.isFirst = false;
        gsy_video.startPlayLogic();
    }
}
