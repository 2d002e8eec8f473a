/*
 * Reports a media send status, adding a progress value to the send fields. event is one of ATTACH,
 * SUCCESS, PROGRESS, ERROR or CANCEL. Shorter constructors delegate to the four-argument one, with
 * progress 0 and code -1 as defaults.
 */
package io.ylim.kit.event.actionevent;

import androidx.annotation.IntDef;

import io.ylim.lib.model.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SendMediaEvent {

    @IntDef({ATTACH, SUCCESS, PROGRESS, ERROR, CANCEL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int ATTACH = 0;
    public static final int SUCCESS = 1;
    public static final int PROGRESS = 2;
    public static final int ERROR = 3;
    public static final int CANCEL = 4;

    private Message message;
    private int progress;
    private int code;
    private int event;

    public SendMediaEvent(@SendMediaEvent.Event int event, Message message) {
        this(event, message, 0, -1);

    }

    public SendMediaEvent(@SendMediaEvent.Event int event, Message message, int progress) {
        this(event, message, progress, -1);

    }

    /**
     * Argument order, not type, separates this from the progress overload. new
     * SendMediaEvent(ERROR, 7, msg) yields code 7 and progress 0, while (PROGRESS, msg, 40) yields
     * progress 40 and code -1.
     */
    public SendMediaEvent(@SendMediaEvent.Event int event, int code, Message message) {
        this(event, message, 0, code);

    }

    public SendMediaEvent(@SendMediaEvent.Event int event, Message message, int progress, int code) {
        this.event = event;
        this.message = message;
        this.progress = progress;
        this.code = code;
    }

    @SendMediaEvent.Event
    public int getEvent() {
        return event;
    }

    public Message getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public int getProgress() {
        return progress;
    }
}
