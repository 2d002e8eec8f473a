/*
 * Wraps one received Message, set in the constructor and exposed only through a getter.
 */
package io.ylim.kit.event.actionevent;

import io.ylim.lib.model.Message;

public class ReceiveEvent {
    private Message message;

    public ReceiveEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
