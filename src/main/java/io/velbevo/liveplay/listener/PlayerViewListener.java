package io.velbevo.liveplay.listener;

import io.velbevo.liveplay.view.LivePlayView;

/**
 * Callbacks of LivePlayView: the stream started or stopped playing, and the result of starting it.
 */
public interface PlayerViewListener {

    void onPlayStarted(LivePlayView player, String url);

    void onPlayStopped(LivePlayView player, String url);

    void onPlayEvent(LivePlayView player, TUIPlayerEvent event, String message);

    enum TUIPlayerEvent {
        TUIPLAYER_EVENT_SUCCESS,
        TUIPLAYER_EVENT_FAILED,
        TUIPLAYER_EVENT_INVALID_LICENSE,
        TUIPLAYER_EVENT_URL_NOTSUPPORT
    }
}
