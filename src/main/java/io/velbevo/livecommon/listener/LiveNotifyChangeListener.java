/*
 * Receives live-view change notifications as an action code with a key-value data map.
 */
package io.velbevo.livecommon.listener;

import java.util.HashMap;

public interface LiveNotifyChangeListener {

    int SendGift = 1311706360;

    /**
     * on live view change
     */
    void onChange(int action, HashMap<String, Object> data);

}
