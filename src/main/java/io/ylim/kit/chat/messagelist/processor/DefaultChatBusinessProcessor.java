/*
 * Implements every IChatBusinessProcessor hook with no effect. Void hooks do nothing,
 * isNormalState returns true, and every boolean hook returns false, so a chat using it gets no
 * extra behavior from the processor.
 */
package io.ylim.kit.chat.messagelist.processor;

import android.content.Context;
import android.os.Bundle;

import io.ylim.kit.chat.messagelist.viewmodel.ChatMessageViewModel;
import io.ylim.kit.model.UiMessage;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;

import java.util.List;

/**
 * 默认业务处理：单聊的收发、分页和点击都由 ChatMessageViewModel 与会话扩展（ChatExt）完成，
 * 这里不拦截任何事件。
 */
public class DefaultChatBusinessProcessor implements IChatBusinessProcessor {

    /**
     * Reads nothing from the bundle and keeps no reference to the view model.
     */
    @Override
    public void init(ChatMessageViewModel chatMessageViewModel, Bundle intent) {
    }

    /**
     * Always true, whatever the view model holds.
     */
    @Override
    public boolean isNormalState(ChatMessageViewModel chatMessageViewModel) {
        return true;
    }

    @Override
    public void onLoadMessage(ChatMessageViewModel chatMessageViewModel, List<Message> messages) {
    }

    @Override
    public void onLoadMore(ChatMessageViewModel chatMessageViewModel) {
    }

    @Override
    public void onRefresh(ChatMessageViewModel chatMessageViewModel) {
    }

    @Override
    public void onResume(ChatMessageViewModel chatMessageViewModel) {
    }

    @Override
    public void onDestroy(ChatMessageViewModel chatMessageViewModel) {
    }

    @Override
    public void onMessageItemClick(UiMessage uiMessage) {
    }

    /**
     * Returns false for any message, including null, since the argument is never read.
     */
    @Override
    public boolean onMessageItemLongClick(UiMessage uiMessage) {
        return false;
    }

    @Override
    public void onClearMessage(ChatMessageViewModel chatMessageViewModel) {
    }

    /**
     * Portrait taps get no response here; the long-press version below returns false.
     */
    @Override
    public void onUserPortraitClick(Context context, Conversation.ConversationType conversationType, Message message, String targetId) {
    }

    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, Message message, String targetId) {
        return false;
    }

    /**
     * Returns false for every command message without looking at it.
     */
    @Override
    public boolean onReceivedCmd(ChatMessageViewModel chatMessageViewModel, Message message) {
        return false;
    }

    /**
     * Ignores the left count and the hasMore and fromUnreadMsg flags, and returns false.
     */
    @Override
    public boolean onReceived(ChatMessageViewModel chatMessageViewModel, UiMessage uiMessage, int left, boolean hasMore, boolean fromUnreadMsg) {
        return false;
    }

    /**
     * Always false; it never reads the view model.
     */
    @Override
    public boolean onBackPressed(ChatMessageViewModel chatMessageViewModel) {
        return false;
    }

    @Override
    public void onScrollToBottom(ChatMessageViewModel chatMessageViewModel) {
    }

    /**
     * Does nothing with needPullMessages, whatever its value.
     */
    @Override
    public void onExistUnreadMessage(ChatMessageViewModel chatMessageViewModel, Conversation conversation, int needPullMessages) {
    }

    @Override
    public void newMessageBarClick(ChatMessageViewModel chatMessageViewModel) {
    }

    @Override
    public void newMentionMessageBarClick(ChatMessageViewModel chatMessageViewModel) {
    }

    @Override
    public void unreadBarClick(ChatMessageViewModel chatMessageViewModel) {
    }

    /**
     * Receipt requests are dropped without any reply.
     */
    @Override
    public void onMessageReceiptRequest(ChatMessageViewModel chatMessageViewModel, Conversation.ConversationType conversationType, String groupId, String messageUId) {
    }
}
