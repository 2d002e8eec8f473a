/*
 * Plays a pulled live stream in binding.play by handing the work to PlayerPresenterImpl, while
 * this view checks the URL and turns results into listener events. startPlay first validates the
 * URL, then maps the presenter's return code to a TUIPlayerEvent. The presenter's start and stop
 * state changes are relayed as onPlayStarted and onPlayStopped, carrying the last accepted URL.
 * stopPlay and onDestroy both end in presenter.destroy.
 */
package io.velbevo.liveplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import io.uicomponents.api.AppLifecycle;
import io.velbevo.livecommon.utils.LiveLog;
import io.velbevo.liveplay.databinding.LiveViewPlayBinding;
import io.velbevo.liveplay.listener.PlayerViewListener;
import io.velbevo.liveplay.presenter.PlayerPresenterImpl;
import io.velbevo.liveplay.utils.LinkURLUtils;

public class LivePlayView extends FrameLayout implements AppLifecycle, PlayerView {
    private static final String TAG                = "LivePlayView";
    /**
     * The last URL that passed checkPlayURL, reported in the start and stop callbacks; it stays
     * null until one passes.
     */
    private              String mPlayUrl;
    private PlayerViewListener     mListener;
    private PlayerPresenterImpl    presenter;
    private LiveViewPlayBinding binding;

    public enum State {
        PLAY, //播放状态
        LINK, //连麦状态
    }

    public enum PlayStatus {
        START_PLAY, //开始播放
        STOP_PLAY,  //结束播放
    }

    public LivePlayView(Context context) {
        this(context, null);
    }

    public LivePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LiveViewPlayBinding.inflate(LayoutInflater.from(context), this, true);
        // The presenter's listener is hooked up here in the constructor, but its state changes are
        // only logged until setPlayerViewListener gives mListener a value.
        presenter = new PlayerPresenterImpl(context, this);
        setPlayerPresenterListener();
    }

    /**
     * 注册监听器来对 {@link LivePlayView} 进行监听。
     * <p>
     * 监听器 {@link PlayerViewListener} 包含开始、停止拉流及拉流事件的回调。
     *
     * @see PlayerViewListener
     */
    @Override
    public void setPlayerViewListener(PlayerViewListener listener) {
        // Wraps the given listener so that a null one is allowed; each call replaces the previous
        // wrapper, and passing null keeps a wrapper that forwards nothing.
        mListener = new PlayerViewListener() {

            @Override
            public void onPlayStarted(LivePlayView player, String url) {
                if (null != listener) {
                    listener.onPlayStarted(player, url);
                }
            }

            @Override
            public void onPlayStopped(LivePlayView player, String url) {
                if (null != listener) {
                    listener.onPlayStopped(player, url);
                }
            }

            @Override
            public void onPlayEvent(LivePlayView player, TUIPlayerEvent event, String message) {
                if (null != listener) {
                    listener.onPlayEvent(player, event, message);
                }
            }
        };
    }

    /**
     * 开始拉流。
     *
     * @param url 拉流地址
     * @return 0 成功，-1 地址校验未通过，-4 地址不支持，-5 License 无效，其他值为失败
     */
    @Override
    public int startPlay(String url) {
        LiveLog.e(TAG, "start url:" + url);
        // A rejected URL returns -1 at once, before mPlayUrl or the presenter are touched, and no
        // event is sent.
        if (!LinkURLUtils.checkPlayURL(url)) {
            return -1;
        }
        mPlayUrl = url;
        int result = presenter.startPlay(url, binding.play);
        // With no listener registered, the presenter's code is returned without being turned into
        // an event.
        if (null == mListener) return result;
        LiveLog.e("拉流return:" + result);
        // Only 0, -4 and -5 have their own events; every other code, including a -1 from the
        // presenter, becomes TUIPLAYER_EVENT_FAILED, so -2, for example, reports "Start play
        // failed".
        if (result == 0) {
            mListener.onPlayEvent(this, PlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_SUCCESS, "Start play success");
        } else if (result == -4) {
            mListener.onPlayEvent(this, PlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_URL_NOTSUPPORT, "URL not support");
        } else if (result == -5) {
            mListener.onPlayEvent(this, PlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_INVALID_LICENSE, "License invalid");
        } else {
            mListener.onPlayEvent(this, PlayerViewListener.TUIPlayerEvent.TUIPLAYER_EVENT_FAILED, "Start play failed");
        }
        return result;
    }

    /**
     * 停止拉流。
     */
    @Override
    public void stopPlay() {
        LiveLog.e(TAG, "stopPlay");
        // Stopping destroys the presenter rather than pausing it, and this view never creates a
        // new one, so whether playing can start again depends on the presenter.
        presenter.destroy();
    }

    /**
     * 暂停当前正在播放的视频。
     */
    @Override
    public void pauseVideo() {
        presenter.pauseVideo();
    }

    /**
     * 继续播放视频。
     */
    @Override
    public void resumeVideo() {
        presenter.resumeVideo();
    }

    /**
     * 暂停当前正在播放的音频。
     */
    @Override
    public void pauseAudio() {
        presenter.pauseAudio();
    }

    /**
     * 继续播放音频。
     */
    @Override
    public void resumeAudio() {
        presenter.resumeAudio();
    }

    private void setPlayerPresenterListener() {
        presenter.setListener(new PlayerPresenterImpl.PlayerPresenterListener() {
            @Override
            public void onNotifyPlayState(PlayStatus status) {
                LiveLog.e(TAG, "onNotifyPlayState:" + status);
                if (mListener != null) {
                    // Both cases report mPlayUrl, the most recently accepted URL, not a URL sent
                    // by the presenter.
                    switch (status) {
                        case START_PLAY:
                            mListener.onPlayStarted(LivePlayView.this, mPlayUrl);
                            break;
                        case STOP_PLAY:
                            mListener.onPlayStopped(LivePlayView.this, mPlayUrl);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.destroy();
        // The presenter is destroyed before the interface's default onDestroy runs.
        AppLifecycle.super.onDestroy();
    }
}
