package io.ylim.kit.chat.messagelist.provider;

/**
 * Every flag has a default, so a provider only sets the ones it changes.
 */
public class MessageItemProviderConfig {

    /**
     * 是否展示消息时间
     */
    public boolean showTime = true;

    /**
     * 是否展示消息的头像
     */
    public boolean showPortrait = true;

    /**
     * Defaults to false. MoreMessageRecordProvider sets it to true.
     */
    public boolean centerInHorizontal = false;

    /**
     * 是否显示重发的按钮
     */
    public boolean showWarning = true;

    /**
     * 是否显示进度按钮
     */
    public boolean showProgress = true;

    /**
     * 会话界面概要是否展示为：【name】 至 content
     * <p>
     * <ul>
     * <li>现实：false content</li>
     * <li>私聊：true 对方的昵称:content</li>
     * <li>群聊：true 对方的群昵称:content</li>
     * </ul>
     * </p>
     */
    public boolean showSummaryWithName = true;

    /**
     * 消息是否显示已读未读标记
     */
    public boolean showReadState = false;

    /**
     * 消息是否显示为气泡形状
     */
    public boolean showContentBubble = true;
}
