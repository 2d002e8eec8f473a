/*
 * Process-wide holder that keeps a list of messages in memory so a preview screen can read it
 * directly. Callers fill it with setMessages and readers use getMessages; the same list object is
 * returned each time and is replaced in place.
 */
package io.ylim.kit.activity.preview;

import io.ylim.lib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 不需要序列化 直接持有数据源
 *
 */
public class PreviewMessageHelper {

    private static PreviewMessageHelper helper;

    private final List<Message> messages = new ArrayList<>();

    private PreviewMessageHelper() {
    }

    public static PreviewMessageHelper getInstance() {
        if (helper == null) {
            synchronized (PreviewMessageHelper.class) {
                if (helper == null) {
                    helper = new PreviewMessageHelper();
                }
            }
        }
        return helper;
    }

    /**
     * Clears before adding, so each call replaces the previous contents rather than appending; the
     * caller's list is copied element by element, not kept.
     */
    public void setMessages(List<Message> list) {
        messages.clear();
        messages.addAll(list);
    }

    /**
     * Returns the live internal list, so changes made by a caller are seen by every later reader.
     */
    public List<Message> getMessages() {
        return messages;
    }
}
