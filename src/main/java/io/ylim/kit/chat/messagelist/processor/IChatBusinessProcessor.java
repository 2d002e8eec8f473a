package io.ylim.kit.chat.messagelist.processor;

import android.content.Context;
import android.os.Bundle;

import io.ylim.kit.chat.messagelist.viewmodel.ChatMessageViewModel;
import io.ylim.kit.model.UiMessage;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;

import java.util.List;

/**
 * 聊天业务逻辑处理接口，应用层可分别处理
 */

public interface IChatBusinessProcessor {
    /**
     * 在创建viewmodel时调用
     *
     * @param chatMessageViewModel viewmodel对象
     * @param intent               页面传入的参数
     */
    void init(ChatMessageViewModel chatMessageViewModel, Bundle intent);

    /**
     * 判断是否处于正常聊天模式
     *
     * @param chatMessageViewModel viewmodel对象
     */
    boolean isNormalState(ChatMessageViewModel chatMessageViewModel);

    /**
     * 拉取并展示消息成功回调
     *
     * @param chatMessageViewModel viewmodel对象
     * @param messages             消息列表
     */
    void onLoadMessage(ChatMessageViewModel chatMessageViewModel, List<Message> messages);

    /**
     * 加载更多消息时回调
     *
     * @param chatMessageViewModel viewmodel对象
     */
    void onLoadMore(ChatMessageViewModel chatMessageViewModel);

    /**
     * 刷新页面时回调
     *
     * @param chatMessageViewModel viewmodel对象
     */
    void onRefresh(ChatMessageViewModel chatMessageViewModel);

    /**
     * 页面每次显示时回调
     *
     * @param chatMessageViewModel viewmodel对象
     */
    void onResume(ChatMessageViewModel chatMessageViewModel);

    /**
     * 页面销毁时回调
     *
     * @param chatMessageViewModel viewmodel对象
     */
    void onDestroy(ChatMessageViewModel chatMessageViewModel);

    /**
     * 点击消息时回调
     *
     * @param uiMessage 消息
     */
    void onMessageItemClick(UiMessage uiMessage);

    /**
     * 长按消息时回调
     *
     * @param uiMessage 消息
     */
    boolean onMessageItemLongClick(UiMessage uiMessage);

    /**
     * 清除消息时回调
     *
     * @param chatMessageViewModel viewmodel对象
     */
    void onClearMessage(ChatMessageViewModel chatMessageViewModel);

    /**
     * 点击头像时回调
     *
     * @param context          上下文
     * @param conversationType 会话类型
     * @param message          消息
     * @param targetId         目标 id
     */
    void onUserPortraitClick(Context context, Conversation.ConversationType conversationType, Message message, String targetId);

    /**
     * 长按头像时回调
     *
     * @param context          上下文
     * @param conversationType 会话类型
     * @param message          消息
     * @param targetId         目标 id
     */
    boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, Message message, String targetId);


    /**
     * 处理自定义命令
     *
     * @param chatMessageViewModel viewmodel对象
     * @param message              消息体
     */
    boolean onReceivedCmd(ChatMessageViewModel chatMessageViewModel, Message message);

    /**
     * 收到新消息
     *
     * @param chatMessageViewModel viewmodel对象
     * @param uiMessage            消息实体
     */
    boolean onReceived(ChatMessageViewModel chatMessageViewModel, UiMessage uiMessage, int left, boolean hasMore, boolean fromUnreadMsg);


    /**
     * 处理返回事件
     *
     */
    boolean onBackPressed(ChatMessageViewModel chatMessageViewModel);



    /**
     * 滚动到页面底部时回调
     *
     * @param chatMessageViewModel viewmodel对象
     */
    void onScrollToBottom(ChatMessageViewModel chatMessageViewModel);

    /**
     * 会话存在未读消息时回调
     */
    void onExistUnreadMessage(ChatMessageViewModel chatMessageViewModel, Conversation conversation, int needPullMessages);

    /**
     * 新消息提示条
     *
     * @param chatMessageViewModel viewmodel对象
     */
    void newMessageBarClick(ChatMessageViewModel chatMessageViewModel);

    /**
     * 新 @ 消息提示条
     */
    void newMentionMessageBarClick(ChatMessageViewModel chatMessageViewModel);

    /**
     * 未读消息提示条
     *
     * @param chatMessageViewModel viewmodel对象
     */
    void unreadBarClick(ChatMessageViewModel chatMessageViewModel);

    /**
     * 消息回执请求时回调
     */
    void onMessageReceiptRequest(ChatMessageViewModel chatMessageViewModel, Conversation.ConversationType conversationType, String groupId, String messageUId);


}
