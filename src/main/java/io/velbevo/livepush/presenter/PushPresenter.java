/*
 * Declares the calls a push screen makes: camera or bitmap preview, pushing to a stream URL,
 * release, and mirror, resolution and camera changes.
 */
package io.velbevo.livepush.presenter;

import android.graphics.Bitmap;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 界面操作的控制接口类
 */
public interface PushPresenter {


    /**
     * 开启预览
     */
    void startPreview(boolean isFrontCamera, TXCloudVideoView videoView);

    /**
     * Uses the given bitmap as the video source instead of the camera until stopVirtualCamera.
     */
    void startVirtualCamera(Bitmap bitmap);

    void stopVirtualCamera();

    /**
     * 开始推流
     */
    void startPush(String mStreamId,String url);

    /**
     * 停止推流
     */
    void stopPush();

    /**
     * 释放 pusher
     */
    void destroy();

    /**
     * 镜像设置
     */
    void setMirror(boolean isMirror);

    /**
     * 设置分辨率
     */
    void setResolution(int resolution);

    /**
     * 切换摄像头
     */
    void switchCamera(boolean isFrontCamera);
}
