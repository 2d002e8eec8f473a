/*
 * Callback for playback status changes; PlayerPresenterImpl registers one with the stream service.
 */
package io.velbevo.liveplay.listener;

import io.velbevo.liveplay.view.LivePlayView;

public interface PlayerStreamListener {

     void onNotifyPlayStatus(LivePlayView.PlayStatus status);

}
