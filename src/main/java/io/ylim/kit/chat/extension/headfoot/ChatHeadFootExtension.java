package io.ylim.kit.chat.extension.headfoot;

import android.content.Context;
import android.content.Intent;

import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.ChatFragment;
import io.ylim.lib.model.Conversation;

/**
 * Builds the chat header and footer views. Views are added through the ChatHeadFootExtCall passed
 * to initChatHeadAndFoot. Returning true from onBackPressed consumes the back press.
 */
public interface ChatHeadFootExtension {

    /**
     * ChatExtension 安装
     *
     * @param context          上下文
     * @param fragment         Chat父容器
     * @param mIntent          Intent
     * @param mChatUserCall    UserCall
     * @param conversationType 会话类型
     * @param mExtensionCall   头部尾部回调
     */
    void initChatHeadAndFoot(Context context,
                             ChatFragment fragment,
                             Intent mIntent,
                             ChatConversationUserCall mChatUserCall,
                             Conversation.ConversationType conversationType,
                             ChatHeadFootExtCall mExtensionCall);

    /**
     * 返回键 false-不拦截 true-拦截
     * @return 是否拦截返回键
     */
    boolean onBackPressed();

    /**
     * Chat销毁
     */
    void onDestroy();
}
