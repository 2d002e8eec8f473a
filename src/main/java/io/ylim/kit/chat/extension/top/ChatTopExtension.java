package io.ylim.kit.chat.extension.top;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.lib.model.Conversation;

/**
 * 聊天页面顶部自定义模板接口，应用自定义顶部模板需要实现此接口
 */
public interface ChatTopExtension {
    /**
     * 自定义会话tab模板需要实现的初始化方法
     *
     * @param activity                会话activity
     * @param conversationTabExtension 会话tab扩展栏
     * @param chatConversationUserCall 聊天用户对象
     * @param conversationType        聊天类型
     */
    void init(AppCompatActivity activity, ViewGroup conversationTabExtension, ChatConversationUserCall chatConversationUserCall, Conversation.ConversationType conversationType);

    /**
     * 自定义会话toolbar右侧模板需要实现的初始化方法
     *
     * @param activity                会话activity
     * @param conversationTabExtension 会话tab扩展栏
     * @param chatConversationUserCall 聊天用户对象
     * @param conversationType        聊天类型
     */
    void initToolbarRight(AppCompatActivity activity, ViewGroup conversationTabExtension, ChatConversationUserCall chatConversationUserCall, Conversation.ConversationType conversationType);


    /**
     * 返回键按下时回调
     *
     * @return 是否处理了返回键按下
     */
    boolean onBackPressed();

    /**
     * 模板销毁时回调
     */
    void onDestroy();
}
