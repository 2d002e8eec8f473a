package io.ylim.kit.chat.extension.top;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.lib.model.Conversation;

/**
 * 聊天输入栏自定义模板接口，应用自定义聊天输入模板需要实现此接口
 */
public interface ChatInputTopExtension {
    /**
     * 自定义输入栏模板需要实现的初始化方法
     *
     * @param fragment                聊天界面 fragment
     * @param extensionBoard          聊天输入栏面板
     * @param chatConversationUserCall 聊天用户对象
     * @param conversationType        聊天类型
     */
    void init(Fragment fragment, RelativeLayout extensionBoard, ChatConversationUserCall chatConversationUserCall, Conversation.ConversationType conversationType);

    /**
     * 返回键按下时回调
     *
     * @param conversationType 聊天会话类型
     * @return 是否处理了返回键按下
     */
    boolean onBackPressed(Conversation.ConversationType conversationType);

    /**
     * 模板销毁时回调
     *
     * @param conversationType 聊天类型
     */
    void onDestroy(Conversation.ConversationType conversationType);
}
