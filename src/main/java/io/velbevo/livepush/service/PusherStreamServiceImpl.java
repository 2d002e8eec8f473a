/*
 * Drives one RTMP pusher, which the constructor creates and the service keeps for its whole life.
 * Preview starts the camera and microphone together, and the push methods pass the url through.
 * The setters forward to the pusher's render, encoder and device settings. destroy stops the push,
 * camera and microphone but keeps the same pusher object.
 */
package io.velbevo.livepush.service;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.live2.impl.V2TXLivePusherImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The anchor's stream with the LiteAV live pusher (RTMP): the camera and microphone start with
 * the preview, pushing needs an rtmp:// url.
 */
public class PusherStreamServiceImpl implements PusherStreamService {
    private final V2TXLivePusher pusher;

    public PusherStreamServiceImpl(Context context) {
        pusher = new V2TXLivePusherImpl(context, V2TXLiveDef.V2TXLiveMode.TXLiveMode_RTMP);
    }

    @Override
    public int startCameraPreview(boolean isFrontCamera, TXCloudVideoView videoView) {
        pusher.setRenderView(videoView);
        // Only the camera's result is returned; the microphone's start result is not checked.
        int result = pusher.startCamera(isFrontCamera);
        pusher.startMicrophone();
        return result;
    }

    @Override
    public int startVirtualCamera(Bitmap bitmap) {
        return pusher.startVirtualCamera(bitmap);
    }

    @Override
    public int stopVirtualCamera() {
        return pusher.stopVirtualCamera();
    }

    @Override
    public int startPush(String url) {
        return pusher.startPush(url);
    }

    @Override
    public int stopPush() {
        return pusher.stopPush();
    }

    @Override
    public void destroy() {
        // Pushing is stopped first, then the camera and the microphone.
        pusher.stopPush();
        pusher.stopCamera();
        pusher.stopMicrophone();
    }

    @Override
    public int setMirror(boolean isMirror) {
        // true maps to mirror enabled and false to disabled; this goes through setRenderMirror, so
        // the change applies to the preview render.
        return pusher.setRenderMirror(isMirror ? V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeEnable
                : V2TXLiveDef.V2TXLiveMirrorType.V2TXLiveMirrorTypeDisable);
    }

    @Override
    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        return pusher.setVideoQuality(param);
    }

    @Override
    public int switchCamera(boolean isFrontCamera) {
        // The camera is switched through the pusher's device manager, and its code is returned
        // unchanged.
        return pusher.getDeviceManager().switchCamera(isFrontCamera);
    }

    @Override
    public TXBeautyManager getTXBeautyManager() {
        return pusher.getBeautyManager();
    }

    @Override
    public TXAudioEffectManager getTXAudioEffectManager() {
        return pusher.getAudioEffectManager();
    }
}
