/*
 * Presenter that forwards playback commands to the shared stream service and passes its status
 * reports on to a listener. The constructor fetches the service instance and registers this
 * presenter with it. Status changes then arrive at onNotifyPlayStatus, which hands them to the
 * PlayerPresenterListener set through setListener.
 */
package io.velbevo.liveplay.presenter;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

import io.velbevo.livecommon.utils.LiveLog;
import io.velbevo.liveplay.listener.PlayerStreamListener;
import io.velbevo.liveplay.service.impl.PlayerStreamServiceImpl;
import io.velbevo.liveplay.view.LivePlayView;

/**
 * 播放presenter
 */
public class PlayerPresenterImpl implements PlayerPresenter, PlayerStreamListener {

    private static final String TAG = "PlayerPresenterImpl";
    private PlayerPresenterListener mListener;

    //流地址
    private String mPlayUrl;

    //拉流服务
    private PlayerStreamServiceImpl mStreamService;

    private Context context;

    private LivePlayView playView;

    /**
     * Registration with the service happens here, so the presenter receives status reports as soon
     * as it is constructed, before any listener has been set.
     */
    public PlayerPresenterImpl(Context context, LivePlayView playView) {

        this.context = context;
        this.playView = playView;
        //初始化流服务
        mStreamService = PlayerStreamServiceImpl.getInstance(this.context);
        //设置监听
        mStreamService.setListener(this);
    }

    @Override
    public int startPlay(String playUrl, TXCloudVideoView txCloudVideoView) {
        LiveLog.e(TAG, "startPlay url:" + playUrl);
        this.mPlayUrl = playUrl;
        // The returned int is the value of the service's startPlay, passed through unchanged.
        return mStreamService.startPlay(playUrl, txCloudVideoView);
    }

    @Override
    public void stopPlay() {

    }

    @Override
    public void destroy() {
        LiveLog.e(TAG, "destory");
        mStreamService.destroy();
    }


    @Override
    public void resumeAudio() {
        mStreamService.resumeAudio();
    }

    @Override
    public void resumeVideo() {
        mStreamService.resumeVideo();
    }

    @Override
    public void pauseAudio() {
        mStreamService.pauseAudio();
    }

    @Override
    public void pauseVideo() {
        mStreamService.pauseVideo();
    }

    @Override
    public void onNotifyPlayStatus(LivePlayView.PlayStatus status) {
        LiveLog.e(TAG, "onNotifyPlayStatus status:" + status);
        // Status reports that arrive before setListener is called, or after it has been given
        // null, are only logged.
        if (mListener != null) {
            mListener.onNotifyPlayState(status);
        }
    }

    public void setListener(PlayerPresenterListener listener) {
        mListener = listener;
    }

    public interface PlayerPresenterListener {
        void onNotifyPlayState(LivePlayView.PlayStatus status);
    }
}
