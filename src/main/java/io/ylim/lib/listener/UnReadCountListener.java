/*
 * Single-method callback that is handed an integer unread count.
 */
package io.ylim.lib.listener;

/**
 * 未读消息数回调
 */
public interface UnReadCountListener {
    void onUnReadCount(int count);
}
