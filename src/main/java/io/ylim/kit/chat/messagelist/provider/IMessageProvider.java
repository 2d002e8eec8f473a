/*
 * Bundles row rendering of UiMessage items with message and session summary support into one
 * provider contract.
 */
package io.ylim.kit.chat.messagelist.provider;

import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.IViewProvider;
import io.ylim.lib.model.MessageBody;

public interface IMessageProvider<T extends MessageBody> extends IViewProvider<UiMessage>,
        IConversationSummaryProvider<T>, ISessionSummaryProvider {

}
