/*
 * Lets a component receive a new conversation-user callback after construction.
 */
package io.ylim.kit.chat;

public interface ChatConversationUserSet {
    void setChatConversationUser(ChatConversationUserCall chatConversationUserCall);
}
