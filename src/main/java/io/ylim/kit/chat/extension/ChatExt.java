/*
 * Contract for chat extensions. init hands over the fragment, the conversation-user callback, the
 * conversation type and both view models. onRefresh receives the pull-to-refresh layout with the
 * current callback, and lifecycle callbacks come from IMLifecycle.
 */
package io.ylim.kit.chat.extension;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.ChatFragment;
import io.ylim.kit.chat.messagelist.viewmodel.ChatMessageViewModel;
import io.ylim.kit.listener.IMLifecycle;
import io.ylim.lib.model.Conversation;

public interface ChatExt extends IMLifecycle {

    void init(ChatFragment fragment,
              ChatConversationUserCall conversationUserCall,
              Conversation.ConversationType conversationType,
              ChatExtensionViewModel extensionViewModel,
              ChatMessageViewModel chatMessageViewModel);

    void onRefresh(SmartRefreshLayout refreshLayout, ChatConversationUserCall convU);
}
