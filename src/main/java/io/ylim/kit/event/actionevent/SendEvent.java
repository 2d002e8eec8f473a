/*
 * Reports a message send status as one of ATTACH, SUCCESS or ERROR, together with the message and
 * a code. The two-argument constructor fills code with -1.
 */
package io.ylim.kit.event.actionevent;

import androidx.annotation.IntDef;

import io.ylim.lib.model.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SendEvent {

    /**
     * The annotation only guides lint because of SOURCE retention. Values outside 0 to 2 still
     * compile and are stored unchanged.
     */
    @IntDef({ATTACH, SUCCESS, ERROR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int ATTACH = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;
    private Message message;
    private int code;
    private int event;


    public SendEvent(@SendEvent.Event int event, Message message) {
        this(event, message, -1); //init code
    }

    public SendEvent(@SendEvent.Event int event, Message message, int code) {
        this.event = event;
        this.message = message;
        this.code = code;
    }

    @Event
    public int getEvent() {
        return event;
    }

    public Message getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
