// Stand-in for Tencent LiteAV (com.tencent.live2.impl.V2TXLivePlayerImpl): a player without video. It
// checks the url as the SDK does (rtmp, http(s) .flv/.m3u8, webrtc, trtc), then reports loading and
// playing on the main thread, and stopped when stopped; pausing only changes its flags.
package com.tencent.live2.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef.V2TXLivePlayStatus;
import com.tencent.live2.V2TXLiveDef.V2TXLiveStatusChangeReason;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl implements V2TXLivePlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private V2TXLivePlayerObserver observer;
    private boolean playing;
    private boolean audioPaused;
    private boolean videoPaused;

    /**
     * The context is ignored.
     */
    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        // Ignores the view and returns OK, so nothing is ever drawn; the SDK renders the stream
        // into it.
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startPlay(String url) {
        if (TextUtils.isEmpty(url)) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        String lower = url.toLowerCase();
        boolean supported = lower.startsWith("rtmp://") || lower.startsWith("webrtc://") || lower.startsWith("trtc://")
                || ((lower.startsWith("http://") || lower.startsWith("https://")) && (lower.contains(".flv") || lower.contains(".m3u8")));
        if (!supported) {
            return V2TXLiveCode.V2TXLIVE_ERROR_NOT_SUPPORTED;
        }
        if (playing) {
            return V2TXLiveCode.V2TXLIVE_ERROR_REFUSED;
        }
        playing = true;
        // Both reports are queued at once, with no stream fetched; the SDK reports playing only
        // once the stream's data arrive.
        report(V2TXLivePlayStatus.V2TXLivePlayStatusLoading, V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonLocalStarted);
        report(V2TXLivePlayStatus.V2TXLivePlayStatusPlaying, V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteStarted);
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopPlay() {
        if (playing) {
            playing = false;
            report(V2TXLivePlayStatus.V2TXLivePlayStatusStopped, V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonLocalStopped);
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int isPlaying() {
        return playing ? 1 : 0;
    }

    @Override
    public int pauseAudio() {
        // Only sets a flag that nothing reads; no audio plays either way, unlike the SDK, which
        // mutes the stream.
        audioPaused = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    private void report(V2TXLivePlayStatus status, V2TXLiveStatusChangeReason reason) {
        main.post(() -> {
            if (observer != null) {
                observer.onVideoPlayStatusUpdate(this, status, reason, new Bundle());
            }
        });
    }
}
