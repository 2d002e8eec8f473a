/*
 * Plug-in contract for an optional tip area in the chat input panel: init receives the container
 * and panel state when the panel is built, and onDestroy runs when it is torn down.
 */
package io.ylim.kit.chat.extension.component.inputpanel;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.extension.ChatExtensionViewModel;
import io.ylim.lib.model.Conversation;

public interface HintModel {
    /**
     * 创建的时候需要的参数
     * */
    void init(Fragment parent, ChatConversationUserCall callback, Conversation.ConversationType conversationType,
              ViewGroup containerView, ChatInputPanel panel, ChatExtensionViewModel viewModel);
    /**
     * 输入面板销毁时调用
     * */
    void onDestroy();
}
