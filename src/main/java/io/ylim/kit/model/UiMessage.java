/*
 * Wraps one chat Message with per-row display state for the chat list. The constructor derives the
 * first state from the message's sent status. Setting the message, state, progress or playing flag
 * also raises change, while edit, selected, user info and the cached spannable leave it untouched.
 */
package io.ylim.kit.model;

import android.text.SpannableStringBuilder;

import io.ylim.lib.model.Message;
import io.ylim.lib.model.UserInfo;

/**
 * 聊天列表里的一条消息：包着 Message，另记界面状态（State 的值）、上传下载进度、语音是否在播、
 * 是否处于编辑状态、缓存的文字样式，以及 change（需要重新绑定）。
 */
public class UiMessage {

    private Message message;
    private UserInfo userInfo;
    private int state;
    private int progress;
    private boolean playing;
    private boolean edit;
    private boolean selected;
    /**
     * Raised by most setters and cleared only through setChange, so whoever rebinds the row must
     * reset it.
     */
    private boolean change;
    /**
     * Formatted text cached by the caller; null means it must be built again.
     */
    private SpannableStringBuilder contentSpannable;

    public UiMessage(Message message) {
        this(message, null);
    }

    public UiMessage(Message message, UserInfo userInfo) {
        this.message = message;
        this.userInfo = userInfo;
        // State is computed once here; later status changes of the message reach it only through
        // setState.
        this.state = stateOf(message);
    }

    /**
     * 发送中 → PROGRESS，失败 → ERROR，其余为 NORMAL。
     */
    private static int stateOf(Message message) {
        if (message == null) {
            return State.NORMAL;
        }
        // Only an outgoing message that is still sending shows progress; a received message with
        // SENDING status shows as normal.
        switch (message.getSentStatus()) {
            case SENDING:
                return message.getMessageDirection() == Message.MessageDirection.SEND ? State.PROGRESS : State.NORMAL;
            case FAILED:
                return State.ERROR;
            default:
                return State.NORMAL;
        }
    }

    public Message getMessage() {
        return message;
    }

    /**
     * 换成新消息后缓存的文字样式作废
     */
    public void setMessage(Message message) {
        this.message = message;
        // Dropping the cache makes the next bind rebuild the text from the new message.
        this.contentSpannable = null;
        this.change = true;
    }

    public long getMessageId() {
        // Returns 0 when there is no message.
        return message == null ? 0 : message.getMessageId();
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        this.change = true;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        this.change = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        this.change = true;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        // Unlike the other flags, edit and selected do not mark the row as changed.
        this.edit = edit;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public void change() {
        this.change = true;
    }

    public SpannableStringBuilder getContentSpannable() {
        return contentSpannable;
    }

    public void setContentSpannable(SpannableStringBuilder contentSpannable) {
        this.contentSpannable = contentSpannable;
    }
}
