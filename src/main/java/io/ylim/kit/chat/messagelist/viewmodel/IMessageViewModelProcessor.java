/*
 * Hook consulted before the view model's default click handling; returning true suppresses that
 * handling.
 */
package io.ylim.kit.chat.messagelist.viewmodel;

import io.ylim.kit.model.UiMessage;

public interface IMessageViewModelProcessor {
    boolean onViewClick(ChatMessageViewModel viewModel, int type, UiMessage data);

    boolean onViewLongClick(ChatMessageViewModel viewModel, int type, UiMessage data);
}
