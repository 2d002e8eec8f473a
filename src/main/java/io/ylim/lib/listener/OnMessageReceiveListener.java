/*
 * Receive callback with two separate paths: onMessage gets a Message plus an int count, and
 * onMessageError gets the Message together with an ErrorResult.
 */
package io.ylim.lib.listener;

import io.ylim.lib.core.socket.ErrorResult;
import io.ylim.lib.model.Message;

/**
 * 消息接收回调
 */

public interface OnMessageReceiveListener {

    void onMessage(Message message, int count);

    void onMessageError(Message message, ErrorResult result);
}
