/*
 * Gives live-room components the hosting activity, the room info, the shared LivePresenter, and a
 * way to add or remove LivePageFunCall listeners.
 */
package io.velbevo.livecommon.core;

import androidx.appcompat.app.AppCompatActivity;

import io.velbevo.livecommon.model.LiveInfo;

public interface LiveService {

    AppCompatActivity getPageActivity();

    LiveInfo getLiveInfo();

    LivePresenter getLivePresenter();

    void addLivePageFunCall(LivePageFunCall activityFunCall);

    void removeLivePageFunCall(LivePageFunCall activityFunCall);
}
