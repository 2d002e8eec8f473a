package io.velbevo.liveplay.presenter;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Playback controls for one stream. Audio and video can be paused and resumed independently of
 * each other.
 */
public interface PlayerPresenter {


    /**
     * 拉流接口
     *
     * @param playUrl      播放地址
     * @param txCloudVideoView
     */
    int startPlay(String playUrl, TXCloudVideoView txCloudVideoView);

    /**
     * 关闭播放
     */
    void stopPlay();

    /**
     * 停止相关的服务
     */
    void destroy();

    /**
     * 继续音频
     */
    void resumeAudio();
    /**
     * 继续视频
     */
    void resumeVideo();

    /**
     * 暂停音频播放
     */
    void pauseAudio();

    /**
     * 暂停视频播放
     */
    void pauseVideo();
}
