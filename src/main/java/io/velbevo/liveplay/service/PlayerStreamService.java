/*
 * Declares the push and play controls for a live stream shown in a TXCloudVideoView: start and
 * stop pushing or playing by URL, pausing and resuming audio and video, destroy, and a
 * PlayerStreamListener.
 */
package io.velbevo.liveplay.service;

import com.tencent.rtmp.ui.TXCloudVideoView;

import io.velbevo.liveplay.listener.PlayerStreamListener;

public interface PlayerStreamService {

    int startPush(String url, boolean isCamera, TXCloudVideoView videoView);

    void pauseVideo();

    void resumeVideo();

    void pauseAudio();

    void resumeAudio();

    int stopPush();

    int startPlay(String url, TXCloudVideoView videoView);

    int stopPlay();

    void destroy();

    void setListener(PlayerStreamListener listener);

}
