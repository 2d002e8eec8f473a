/*
 * Carries one download status update: an event kind, the related message, a progress value and a
 * code. The three shorter constructors delegate to the four-argument one, defaulting progress to 0
 * and code to -1.
 */
package io.ylim.kit.event.actionevent;

import androidx.annotation.IntDef;

import io.ylim.lib.model.Message;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DownloadEvent {
    /**
     * Because retention is SOURCE, only lint checks values against these constants. At runtime any
     * int is accepted and stored.
     */
    @IntDef({SUCCESS, PROGRESS, ERROR, CANCEL, PAUSE, START})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    public static final int SUCCESS = 0;
    public static final int PROGRESS = 1;
    public static final int ERROR = 2;
    public static final int CANCEL = 3;
    public static final int PAUSE = 4;
    public static final int START = 5;
    private Message message;
    private int progress;
    private int code;
    private int event;

    public DownloadEvent(@DownloadEvent.Event int event, Message message) {
        this(event, message, 0, -1);
    }

    public DownloadEvent(@DownloadEvent.Event int event, Message message, int progress) {
        this(event, message, progress, -1);

    }

    /**
     * This has the same int count as the progress overload, but the int comes before the message,
     * so new DownloadEvent(ERROR, 7, msg) sets code 7 and progress 0.
     */
    public DownloadEvent(@DownloadEvent.Event int event, int code, Message message) {
        this(event, message, 0, code);
    }


    public DownloadEvent(@DownloadEvent.Event int event, Message message, int progress, int code) {
        this.event = event;
        this.message = message;
        this.progress = progress;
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

    public int getProgress() {
        return progress;
    }
}
