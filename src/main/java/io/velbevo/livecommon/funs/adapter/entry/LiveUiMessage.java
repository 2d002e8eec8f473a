package io.velbevo.livecommon.funs.adapter.entry;

/**
 * A room message as a row of the room's message list.
 */
public class LiveUiMessage {
    private final LiveMessage message;

    public LiveUiMessage(LiveMessage message) {
        this.message = message;
    }

    public LiveMessage getMessage() {
        return message;
    }

    /** The row's view type: the message's type. */
    public int getType() {
        return message.getType();
    }
}
