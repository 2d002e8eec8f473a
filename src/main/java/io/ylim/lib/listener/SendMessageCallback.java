/*
 * Send callback that reports success with the Message, or failure with the Message and an int
 * code.
 */
package io.ylim.lib.listener;

import io.ylim.lib.model.Message;

/**
 * 消息发送回调
 */

public interface SendMessageCallback {
    void onSuccess(Message message);

    void onError(Message message, int code);
}
