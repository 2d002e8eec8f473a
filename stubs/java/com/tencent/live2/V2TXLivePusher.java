// Stand-in for Tencent LiteAV (com.tencent.live2.V2TXLivePusher): captures and pushes a live stream.
package com.tencent.live2;

import android.graphics.Bitmap;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.liteav.device.TXDeviceManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Declares only some of the SDK pusher's methods.
 */
public interface V2TXLivePusher {
    void setObserver(V2TXLivePusherObserver observer);

    int setRenderView(TXCloudVideoView view);

    int setRenderMirror(V2TXLiveDef.V2TXLiveMirrorType mirrorType);

    int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    int startCamera(boolean frontCamera);

    int stopCamera();

    int startVirtualCamera(Bitmap image);

    int stopVirtualCamera();

    int startMicrophone();

    int stopMicrophone();

    int startPush(String url);

    int stopPush();

    int isPushing();

    TXBeautyManager getBeautyManager();

    TXAudioEffectManager getAudioEffectManager();

    TXDeviceManager getDeviceManager();
}
