/*
 * Shows a camera push preview and drives a small state flow over a PushPresenterImpl. start stores
 * the stream id and URL, adds a start panel and a hidden countdown, and begins camera preview.
 * Pressing start moves to COUNTDOWN, after approval by the host's PusherViewListener when one is
 * set. When the countdown ends, the state becomes PUSH and the presenter starts pushing. Presenter
 * events overwrite mState and pass through updateState, which reports PUSH_SUCCESS to the host.
 * stop and onDestroy both tear down the shared pusher config and the presenter.
 */
package io.velbevo.livepush.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import io.uicomponents.api.AppLifecycle;
import io.velbevo.livepush.TUIPusherConfig;
import io.velbevo.livepush.databinding.LiveViewPushBinding;
import io.velbevo.livepush.presenter.PushPresenterImpl;
import io.velbevo.livepush.view.listener.PusherViewListener;

public class LivePushView extends FrameLayout implements AppLifecycle, ILivePushView {

    /**
     * setVideoResolution maps these to presenter levels 1 to 4, in declaration order.
     */
    public enum TUIPusherVideoResolution {
        TUI_PUSHER_VIDEO_RES_360,       // 360p分辨率，普清
        TUI_PUSHER_VIDEO_RES_540,       // 540p分辨率，标清
        TUI_PUSHER_VIDEO_RES_720,       // 720p分辨率，高清
        TUI_PUSHER_VIDEO_RES_1080       // 1080p分辨率，全高清
    }

    /**
     * mState holds one of these, but updateState changes the UI only for COUNTDOWN and
     * PUSH_SUCCESS.
     */
    public enum State {
        PREVIEW,            // 预览
        COUNTDOWN,          // 倒数
        PUSH,               // 推流
        PUSH_SUCCESS,       // 推流成功
        PK,                 // PK
        LINK                // 连接
    }

    private LiveViewPushBinding binding;
    /**
     * Both views are created and added by start through initFunctionView.
     */
    private CountDownView mCountDownView;
    private StartPushView mStartPushView;

    private PushPresenterImpl mPushPresenter;
    private PusherViewListener mListener;
    // 推流地址
    private String mPushUrl;
    private String mStreamId;
    // 推流状态
    private volatile State mState = State.PREVIEW;
    // 摄像头切换
    private boolean mIsFrontCamera = true;

    public LivePushView(Context context) {
        this(context, null);
    }

    public LivePushView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePushView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = LiveViewPushBinding.inflate(LayoutInflater.from(context), this, true);
        // The presenter is created once here, and every later call uses this same instance.
        mPushPresenter = new PushPresenterImpl(context, this);
    }

    @Override
    public void start(String streamId, String url) {
        // The listener is set before preview starts, so presenter events from then on reach
        // updateState.
        setTUIPusherPresenterListener();
        initFunctionView();
        // The countdown's end handler later reads these values for startPush.
        mPushUrl = url;
        mStreamId = streamId;
        mPushPresenter.startPreview(true, binding.push);
    }

    /**
     * 初始化功能ui视图
     */
    private void initFunctionView() {
        initStartView();
        initCountDownView();
    }

    private void initCountDownView() {
        mCountDownView = new CountDownView(getContext());
        // At the end of the countdown the state becomes PUSH and the presenter starts pushing to
        // the stored URL. Its PUSH_SUCCESS event then notifies the host.
        mCountDownView.setListener(() -> {
            mState = State.PUSH;
            mCountDownView.setVisibility(View.GONE);
            mPushPresenter.startPush(mStreamId, mPushUrl);
        });
        addView(mCountDownView);
        mCountDownView.setVisibility(View.GONE);
    }

    private void initStartView() {
        mStartPushView = new StartPushView(getContext());
        mStartPushView.setListener(new StartPushView.OnStartPushListener() {
            @Override
            public void onClickStartPush() {
                // 动画倒数
                if (mListener != null) {
                    // The host decides whether to go ahead. Only init true starts the countdown;
                    // false leaves the start panel showing.
                    mListener.onClickStartPushButton(LivePushView.this, mPushUrl, (init) -> {
                        if (init) {
                            updateState(State.COUNTDOWN);
                        }
                    });
                } else {
                    // With no host listener, the countdown starts right away.
                    updateState(State.COUNTDOWN);
                }
            }

            @Override
            public void onSwitchCamera() {
                // The new choice is recorded in the shared config before the presenter switches
                // cameras.
                mIsFrontCamera = !mIsFrontCamera;
                TUIPusherConfig.getInstance().setFrontCamera(mIsFrontCamera);
                switchCamera(mIsFrontCamera);
            }

            @Override
            public void onClickBeauty() {
                /// 美颜功能
            }
        });
        addView(mStartPushView);
    }

    /**
     * 设置状态和错误回调监听
     */
    private void setTUIPusherPresenterListener() {
        if (mPushPresenter == null) {
            return;
        }
        // Each event replaces mState before handling, so even events that updateState ignores are
        // still recorded.
        mPushPresenter.setListener((event) -> {
            mState = event;
            updateState(mState);
        });
    }


    @Override
    public void stop() {
        // Both the config singleton and the presenter are torn down, just as onDestroy does.
        TUIPusherConfig.getInstance().destroy();
        if (mPushPresenter != null) {
            mPushPresenter.destroy();
        }
    }

    /**
     * 更新推流UI
     */
    private void updateState(State event) {
        switch (event) {
            case COUNTDOWN:
                // Swaps the start panel for the countdown, which restarts from 3.
                mStartPushView.setVisibility(View.GONE);
                mCountDownView.setVisibility(View.VISIBLE);
                mCountDownView.start();
                break;
            case PUSH_SUCCESS:
                mState = State.PUSH_SUCCESS;
                if (mListener != null) {
                    // Hands the host the stored push URL once pushing succeeds.
                    mListener.onPushStarted(this, mPushUrl);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setMirror(boolean isMirror) {
        mPushPresenter.setMirror(isMirror);
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
        mPushPresenter.switchCamera(isFrontCamera);
    }

    @Override
    public void setVideoResolution(TUIPusherVideoResolution resolution) {
        // 1: 360p, 2: 540p, 3: 720p, 4: 1080p
        int initRes = 1;
        // 360p is the default level 1. For example, TUI_PUSHER_VIDEO_RES_720 gives level 3.
        switch (resolution) {
            case TUI_PUSHER_VIDEO_RES_540:
                initRes = 2;
                break;
            case TUI_PUSHER_VIDEO_RES_720:
                initRes = 3;
                break;
            case TUI_PUSHER_VIDEO_RES_1080:
                initRes = 4;
                break;
            default:
                break;
        }
        mPushPresenter.setResolution(initRes);
    }

    @Override
    public void setPusherViewListener(PusherViewListener listener) {
        mListener = listener;
    }

    @Override
    public void onDestroy() {
        TUIPusherConfig.getInstance().destroy();
        if (mPushPresenter != null) {
            mPushPresenter.destroy();
        }
        // After teardown, the interface's default onDestroy still runs.
        AppLifecycle.super.onDestroy();
    }
}
