/*
 * One hook per message; returning false lets sending continue.
 */
package io.ylim.kit.listener;

import io.ylim.lib.model.Message;

/**
 * 发送前拦截：返回 true 表示消息已被处理，不再发送。
 */
public interface MessageInterceptListener {

    boolean onInterceptMessage(Message message);
}
