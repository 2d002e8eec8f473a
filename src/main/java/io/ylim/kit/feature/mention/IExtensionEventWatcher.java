/*
 * Callback interface for input-bar extension events, each keyed by conversation type and target
 * id: text changes, delete clicks on an EditText, and teardown.
 */
package io.ylim.kit.feature.mention;

import android.content.Context;
import android.widget.EditText;

import io.ylim.lib.model.Conversation;

/**
 * 输入框扩展栏事件分发
 */
public interface IExtensionEventWatcher {

    void onDestroy(Conversation.ConversationType type, String targetId);

    void onTextChanged(Context context, Conversation.ConversationType type, String targetId, int start, int before, String s);

    public void onDeleteClick(Conversation.ConversationType type, String targetId, EditText editText, int start);
}
