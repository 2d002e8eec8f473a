/*
 * Passes each presenter call to a stream service built in the constructor, adding logging and a
 * little state of its own. startPush keeps the last URL and a pushing flag, so a second start
 * while a push is running is skipped. It reports success through the listener given to
 * setListener. setResolution turns a numeric code into a portrait encoder setting before handing
 * it to the service.
 */
package io.velbevo.livepush.presenter;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.velbevo.livecommon.utils.LiveLog;
import io.velbevo.livepush.service.PusherStreamService;
import io.velbevo.livepush.service.PusherStreamServiceImpl;
import io.velbevo.livepush.view.LivePushView;

/**
 * 推流操作类
 */
public class PushPresenterImpl implements PushPresenter {
    private static final String TAG = "PushPresenterImpl";

    private Context mContext;
    private PusherStreamService mStreamService;
    private LivePushView pushView;
    //推流参数
    private String mStreamId;
    private String mPushUrl;

    /**
     * The only event sent is PUSH_SUCCESS, from startPush.
     */
    private PushPresenterListener mListener;

    //當前狀態
    private boolean mIsPushing;

    /**
     * The service is created here, so every other method can call it without further setup.
     */
    public PushPresenterImpl(Context context, LivePushView livePushView) {
        this.mContext = context;
        this.pushView = livePushView;
        mStreamService = new PusherStreamServiceImpl(mContext);
    }

    @Override
    public void startPreview(boolean isFrontCamera, TXCloudVideoView videoView) {
        mStreamService.startCameraPreview(isFrontCamera, videoView);
    }

    @Override
    public void startVirtualCamera(Bitmap bitmap) {
        mStreamService.startVirtualCamera(bitmap);
    }

    @Override
    public void stopVirtualCamera() {
        mStreamService.stopVirtualCamera();
    }

    @Override
    public void startPush(String streamId, String pushUrl) {
        LiveLog.e(TAG, "startPush url:" + pushUrl);
        // The URL is stored before the pushing check, so a call made while already pushing still
        // replaces mPushUrl but starts nothing.
        this.mPushUrl = pushUrl;
        if (mIsPushing) return;

        this.mStreamId = streamId;
        int ret = mStreamService.startPush(pushUrl);
        // A return of 0 counts as success; any other value is only logged.
        if (ret == 0) {
            mListener.onNotifyState(LivePushView.State.PUSH_SUCCESS);
        }
        LiveLog.e(TAG, "pushUrl:" + mPushUrl + ", ret: " + ret);
        // Set only when ret is zero, so after a non-zero start a later startPush call tries again.
        mIsPushing = ret == 0;
    }

    @Override
    public void stopPush() {
        LiveLog.e(TAG, "stopPush");
    }

    @Override
    public void destroy() {
        LiveLog.e(TAG, "destroy");
        // Release of the pusher is left wholly to the stream service.
        mStreamService.destroy();
    }

    @Override
    public void setMirror(boolean isMirror) {
        LiveLog.e(TAG, "setMirror isMirror:" + isMirror);
        mStreamService.setMirror(isMirror);
    }

    @Override
    public void setResolution(int resolution) {
        LiveLog.e(TAG, "setResolution resolution:" + resolution);
        if (mStreamService != null) {
            // Codes other than 1 to 4 fall back to this 640x360 default. Example: resolution 3
            // picks 1280x720, which the encoder then uses in portrait orientation.
            V2TXLiveDef.V2TXLiveVideoResolution videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360;
            if (resolution == 1) {
                videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution640x360;
            } else if(resolution == 2) {
                videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution960x540;
            } else if(resolution == 3) {
                videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1280x720;
            } else if(resolution == 4) {
                videoResolution = V2TXLiveDef.V2TXLiveVideoResolution.V2TXLiveVideoResolution1920x1080;
            }
            V2TXLiveDef.V2TXLiveVideoEncoderParam param = new V2TXLiveDef.V2TXLiveVideoEncoderParam(videoResolution);
            // Portrait mode is set on every call, whatever resolution was chosen.
            param.videoResolutionMode = V2TXLiveDef.V2TXLiveVideoResolutionMode.V2TXLiveVideoResolutionModePortrait;
            mStreamService.setVideoQuality(param);
        }
    }

    @Override
    public void switchCamera(boolean isFrontCamera) {
        LiveLog.e(TAG, "switchCamera isFrontCamera:" + isFrontCamera);
        mStreamService.switchCamera(isFrontCamera);
    }

    /**
     * Call this before a startPush that can succeed, because startPush calls the listener without
     * a null check.
     */
    public void setListener(PushPresenterListener listener) {
        this.mListener = listener;
    }

    /**
     * Gives out the beauty manager owned by the stream service, so effects apply to the same
     * pusher; the result is null only when the service is absent.
     */
    public TXBeautyManager getTXBeautyManager() {
        if (mStreamService != null) {
            return mStreamService.getTXBeautyManager();
        }
        return null;
    }

    /**
     * Same pattern as the beauty getter, for the audio effect manager.
     */
    public TXAudioEffectManager getTXAudioEffectManager() {
        if (mStreamService != null) {
            return mStreamService.getTXAudioEffectManager();
        }
        return null;
    }

    /**
     * Callback through which the presenter's owner learns of push state changes.
     */
    public interface PushPresenterListener {
        void onNotifyState(LivePushView.State state);
    }
}
