/*
 * Single-method connection callback that is handed an ErrorResult.
 */
package io.ylim.lib.listener;

import io.ylim.lib.core.socket.ErrorResult;

/**
 * 连接回调
 */
public interface OnConnectListener {
    void onConnected(ErrorResult result);
}
