/*
 * Plays one pulled stream into a TXCloudVideoView and turns the player's status updates into
 * START_PLAY and STOP_PLAY for the listener. player() creates the player lazily on the first
 * startPlay, and destroy drops it. The observer compares the reporting player with the current
 * field, so updates from a dropped player never reach the listener. Each getInstance call builds a
 * separate service with its own player, and the push methods only return NOT_SUPPORTED.
 */
package io.velbevo.liveplay.service.impl;

import android.content.Context;
import android.os.Bundle;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.velbevo.livecommon.utils.LiveLog;
import io.velbevo.liveplay.listener.PlayerStreamListener;
import io.velbevo.liveplay.service.PlayerStreamService;
import io.velbevo.liveplay.view.LivePlayView;

/**
 * Plays the room's stream with the LiteAV live player. Its listener hears START_PLAY when the
 * stream plays and STOP_PLAY when the anchor stops it (not when this side stops playing). A new
 * player is made for each play after destroy. Pushing is the anchor's side (livepush): here it is
 * refused (-4).
 */
public class PlayerStreamServiceImpl implements PlayerStreamService {
    private static final String TAG = "PlayerStreamService";
    /**
     * Result of both push methods; play results come straight from the LiteAV player.
     */
    private static final int NOT_SUPPORTED = -4;

    private final Context context;
    private V2TXLivePlayer player;
    private PlayerStreamListener listener;

    public static PlayerStreamServiceImpl getInstance(Context context) {
        return new PlayerStreamServiceImpl(context);
    }

    private PlayerStreamServiceImpl(Context context) {
        // Only the application context is kept, so the player built from it never holds an
        // Activity.
        this.context = context.getApplicationContext();
    }

    private V2TXLivePlayer player() {
        if (player == null) {
            player = new V2TXLivePlayerImpl(context);
            player.setObserver(new V2TXLivePlayerObserver() {
                @Override
                public void onVideoPlayStatusUpdate(V2TXLivePlayer p, V2TXLiveDef.V2TXLivePlayStatus status,
                                                    V2TXLiveDef.V2TXLiveStatusChangeReason reason, Bundle extraInfo) {
                    LiveLog.e(TAG, "status:" + status + ", reason:" + reason);
                    // p != player is true once destroy has cleared the field or a new player has
                    // replaced it, so a late update from the old player is dropped.
                    if (listener == null || p != player) {
                        return;
                    }
                    if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusPlaying) {
                        listener.onNotifyPlayStatus(LivePlayView.PlayStatus.START_PLAY);
                    } else if (status == V2TXLiveDef.V2TXLivePlayStatus.V2TXLivePlayStatusStopped
                            && reason == V2TXLiveDef.V2TXLiveStatusChangeReason.V2TXLiveStatusChangeReasonRemoteStopped) {
                        // A stop with any other reason, such as a local stopPlay, produces no
                        // event; only the remote side stopping is reported.
                        listener.onNotifyPlayStatus(LivePlayView.PlayStatus.STOP_PLAY);
                    }
                }
            });
        }
        return player;
    }

    @Override
    public int startPush(String url, boolean isCamera, TXCloudVideoView videoView) {
        return NOT_SUPPORTED;
    }

    @Override
    public int stopPush() {
        return NOT_SUPPORTED;
    }

    @Override
    public int startPlay(String url, TXCloudVideoView videoView) {
        V2TXLivePlayer p = player();
        // The render view is set on every start, so the same player can move to a new view between
        // plays.
        p.setRenderView(videoView);
        return p.startPlay(url);
    }

    @Override
    public int stopPlay() {
        // Returns 0 when nothing has been played yet, or after destroy.
        return player == null ? 0 : player.stopPlay();
    }

    @Override
    public void pauseVideo() {
        if (player != null) {
            player.pauseVideo();
        }
    }

    @Override
    public void resumeVideo() {
        if (player != null) {
            player.resumeVideo();
        }
    }

    @Override
    public void pauseAudio() {
        if (player != null) {
            player.pauseAudio();
        }
    }

    @Override
    public void resumeAudio() {
        if (player != null) {
            player.resumeAudio();
        }
    }

    @Override
    public void destroy() {
        if (player != null) {
            V2TXLivePlayer p = player;
            // The field is cleared before stopping, so this player's stop updates fail the
            // observer's p != player test, and the next startPlay builds a fresh player.
            player = null;
            p.stopPlay();
        }
    }

    @Override
    public void setListener(PlayerStreamListener listener) {
        // The listener may be set or changed at any time, because the observer reads this field on
        // every update.
        this.listener = listener;
    }
}
