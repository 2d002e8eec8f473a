package io.velbevo.livepush.view;

import io.velbevo.livepush.view.listener.PusherViewListener;

/**
 * Contract the host uses to drive the push screen. The resolution type is the enum declared on
 * LivePushView.
 */
public interface ILivePushView {

    /**
     * 开始推流直播功能
     *
     * @param streamId 设置直播id
     * @param pushUrl  推流地址
     */
    void start(String streamId, String pushUrl);

    /**
     * 结束推流
     */
    void stop();

    /**
     * 设置镜像
     *
     * @param isMirror
     */
    void setMirror(boolean isMirror);

    /**
     * 切换摄像头
     *
     * @param isFrontCamera true前置摄像头，false后置摄像头
     */
    void switchCamera(boolean isFrontCamera);

    /**
     * 设置分辨率
     *
     * @param resolution 分辨率
     */
    void setVideoResolution(LivePushView.TUIPusherVideoResolution resolution);

    /**
     * 设置推流监听回调
     *
     * @param listener PusherViewListener
     */
    void setPusherViewListener(PusherViewListener listener);

}
