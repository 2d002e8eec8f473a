package io.velbevo.livecommon;

import io.velbevo.livecommon.core.LiveOptions;
import io.velbevo.livecommon.listener.LiveNotifyChangeListener;
import io.velbevo.livecommon.listener.LiveObserveListener;

/**
 * The app's side of the link with the live module (the module's side is core.LiveOptions): the app
 * sets its observer of the room pages once at start, listens to the room's changes, and sends
 * changes into the room (e.g. the follow state, the gift panel shown or hidden, a gift to send).
 */
public class LiveManager {

    /** The app's observer of the room pages' events and the users' actions there. */
    public static void setLiveObserveListener(LiveObserveListener listener) {
        LiveOptions.setLiveObserveListener(listener);
    }

    /** Sends a change to the room's views. */
    public static LiveNotifyChangeListener getOutToInNotifyChangeListener() {
        return LiveOptions.getOutToInNotifyChange();
    }

    public static void addInToOutNotifyChangeListener(LiveNotifyChangeListener listener) {
        LiveOptions.addInToOutNotifyChangeListener(listener);
    }

    public static void removeInToOutNotifyChangeListener(LiveNotifyChangeListener listener) {
        LiveOptions.removeInToOutNotifyChangeListener(listener);
    }
}
