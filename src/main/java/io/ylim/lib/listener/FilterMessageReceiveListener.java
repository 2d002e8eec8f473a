/*
 * Single-method callback that is handed one Message; it can be written as a lambda.
 */
package io.ylim.lib.listener;

import io.ylim.lib.model.Message;

public interface FilterMessageReceiveListener {
    void onFilterReceiveMessage(Message message);
}
