/*
 * Declares six callbacks taking SendEvent, ReceiveEvent, SendMediaEvent or RefreshEvent objects.
 * An implementer must provide every one.
 */
package io.ylim.kit.event.actionevent;

import io.ylim.kit.event.uievent.RefreshEvent;

public interface MessageEventListener {
    void onSendMessage(SendEvent sendEvent);
    void onReceiveMessage(ReceiveEvent receiveEvent);

    void onSendFilterMessage(SendEvent sendEvent);
    void onReceiveFilterMessage(ReceiveEvent receiveEvent);

    void onSendMediaMessage(SendMediaEvent sendMediaEvent);

    //刷新数据
    void onRefreshEvent(RefreshEvent refreshEvent);
}
