package io.velbevo.liveplay.view;

import io.velbevo.liveplay.listener.PlayerViewListener;

/**
 * Playback control surface implemented by LivePlayView.
 */
public interface PlayerView {
    /**
     * Layout modes: the default layout, or video alone.
     */
    enum PlayerUIState {
        TUIPLAYER_UISTATE_DEFAULT, //默认布局
        TUIPLAYER_UISTATE_VIDEOONLY, //仅显示视频
    }

    /**
     * 注册监听器来对 {@link LivePlayView} 进行监听。
     * <p>
     * 监听器 {@link PlayerViewListener} 包含开始、停止拉流及拉流事件的回调。
     *
     * @see PlayerViewListener
     */
    void setPlayerViewListener(PlayerViewListener listener);

    /**
     * 开始拉流。
     *
     * @param url 拉流地址
     * @return 通知码
     */
    int startPlay(String url);

    /**
     * 停止拉流。
     */
    void stopPlay();

    /**
     * 暂停当前正在播放的视频。
     */
    void pauseVideo();

    /**
     * 继续播放视频。
     */
    void resumeVideo();

    /**
     * 暂停当前正在播放的音频。
     */
    void pauseAudio();

    /**
     * 继续播放音频。
     */
    void resumeAudio();
}
