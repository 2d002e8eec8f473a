package io.velbevo.livepush.service;

import android.graphics.Bitmap;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The anchor's stream: camera preview (or a still picture), pushing, and the camera's settings.
 * The int results are LiteAV codes, 0 being success.
 */
public interface PusherStreamService {

    int startCameraPreview(boolean isFrontCamera, TXCloudVideoView videoView);

    int startVirtualCamera(Bitmap bitmap);

    int stopVirtualCamera();

    int startPush(String url);

    int stopPush();

    void destroy();

    int setMirror(boolean isMirror);

    int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param);

    int switchCamera(boolean isFrontCamera);

    TXBeautyManager getTXBeautyManager();

    TXAudioEffectManager getTXAudioEffectManager();
}
