// Stand-in for Tencent LiteAV (com.tencent.live2.impl.V2TXLivePusherImpl): a pusher without camera,
// microphone or network. It checks the url as the SDK does (rtmp:// or trtc://), then reports
// connecting and connected on the main thread, and disconnected when stopped.
package com.tencent.live2.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.live2.V2TXLiveCode;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLiveDef.V2TXLivePushStatus;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusherImpl implements V2TXLivePusher {
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Empty managers: none of the SDK's beauty or audio effect calls exist here.
     */
    private final TXBeautyManager beautyManager = new TXBeautyManager() {
    };
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager() {
    };
    /**
     * Only records the camera side; nothing is captured.
     */
    private final TXDeviceManager deviceManager = frontCamera -> {
        this.frontCamera = frontCamera;
        return V2TXLiveCode.V2TXLIVE_OK;
    };
    private V2TXLivePusherObserver observer;
    private boolean cameraOn;
    private boolean frontCamera;
    private boolean pushing;

    /**
     * The context and mode are ignored.
     */
    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
    }

    @Override
    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    /**
     * Ignores the view, so no local preview appears, unlike the SDK, which renders the camera into
     * it.
     */
    @Override
    public int setRenderView(TXCloudVideoView view) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType) {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        return param == null ? V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER : V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
        // Only records the flags; no camera is opened.
        cameraOn = true;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopCamera() {
        cameraOn = false;
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startVirtualCamera(Bitmap image) {
        // Only checks the bitmap for null; it is never pushed.
        return image == null ? V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER : V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopVirtualCamera() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startMicrophone() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopMicrophone() {
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int startPush(String url) {
        if (TextUtils.isEmpty(url)) {
            return V2TXLiveCode.V2TXLIVE_ERROR_INVALID_PARAMETER;
        }
        String lower = url.toLowerCase();
        if (!lower.startsWith("rtmp://") && !lower.startsWith("trtc://")) {
            return V2TXLiveCode.V2TXLIVE_ERROR_NOT_SUPPORTED;
        }
        // Connecting and connected are queued at once with no network used; the SDK reports
        // success only after the server accepts the stream.
        pushing = true;
        report(V2TXLivePushStatus.V2TXLivePushStatusConnecting, "connecting");
        report(V2TXLivePushStatus.V2TXLivePushStatusConnectSuccess, "connected");
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int stopPush() {
        if (pushing) {
            pushing = false;
            report(V2TXLivePushStatus.V2TXLivePushStatusDisconnected, "stopped");
        }
        return V2TXLiveCode.V2TXLIVE_OK;
    }

    @Override
    public int isPushing() {
        return pushing ? 1 : 0;
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    @Override
    public TXDeviceManager getDeviceManager() {
        return deviceManager;
    }

    private void report(V2TXLivePushStatus status, String msg) {
        main.post(() -> {
            if (observer != null) {
                observer.onPushStatusUpdate(status, msg, new Bundle());
            }
        });
    }
}
