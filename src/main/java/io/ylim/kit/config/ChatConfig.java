/*
 * Holds the message-type providers used by the chat list and picks the text summary shown for a
 * message body or a session. Each provider passed to addMessageProvider goes into three places:
 * the ProviderManager that renders list items, and two summary lists that are scanned in
 * registration order. A summary lookup asks every provider whether it handles the input and keeps
 * the last match. It falls back to the default provider only when that match returns null.
 * replaceMessageProvider swaps a provider by exact class in all three places.
 */
package io.ylim.kit.config;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.ylim.kit.chat.messagelist.provider.CustomerConvertMessageProvider;
import io.ylim.kit.chat.messagelist.provider.DefaultMessageItemProvider;
import io.ylim.kit.chat.messagelist.provider.EndChatMessageItemProvider;
import io.ylim.kit.chat.messagelist.provider.GIFMessageItemProvider;
import io.ylim.kit.chat.messagelist.provider.GoodsMessageItemProvider;
import io.ylim.kit.chat.messagelist.provider.HQVoiceMessageItemProvider;
import io.ylim.kit.chat.messagelist.provider.IConversationSummaryProvider;
import io.ylim.kit.chat.messagelist.provider.IMessageProvider;
import io.ylim.kit.chat.messagelist.provider.ISessionSummaryProvider;
import io.ylim.kit.chat.messagelist.provider.ImageMessageItemProvider;
import io.ylim.kit.chat.messagelist.provider.MoreMessageRecordProvider;
import io.ylim.kit.chat.messagelist.provider.OrderMessageItemProvider;
import io.ylim.kit.chat.messagelist.provider.RevokeMessageProvider;
import io.ylim.kit.chat.messagelist.provider.SystemMessageProvider;
import io.ylim.kit.chat.messagelist.provider.TextMessageItemProvider;
import io.ylim.kit.chat.messagelist.provider.VideoMessageProvider;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.ProviderManager;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;

import java.util.ArrayList;
import java.util.List;

public class ChatConfig {
    /**
     * The default provider is set on this manager separately and never appears in either summary
     * list.
     */
    private final ProviderManager<UiMessage> mMessageListProvider = new ProviderManager<>();
    private final IMessageProvider defaultMessageProvider = new DefaultMessageItemProvider();
    private final List<IConversationSummaryProvider> mConversationSummaryProviders = new ArrayList<>();
    private final List<ISessionSummaryProvider> mSessionSummaryProviders = new ArrayList<>();

    /**
     * Package-private, so instances come from this package, and the built-in providers are
     * registered before any caller can add or replace one.
     */
    ChatConfig() {
        initMessageProvider();
    }

    /**
     * Order matters for summaries: when two providers claim the same body, the one added later
     * wins, and providers added by callers come after all of these.
     */
    private void initMessageProvider() {
        mMessageListProvider.setDefaultProvider(defaultMessageProvider);
        addMessageProvider(new TextMessageItemProvider());
        addMessageProvider(new ImageMessageItemProvider());
        addMessageProvider(new HQVoiceMessageItemProvider());

        addMessageProvider(new GIFMessageItemProvider());
        addMessageProvider(new VideoMessageProvider());


        addMessageProvider(new GoodsMessageItemProvider());
        addMessageProvider(new CustomerConvertMessageProvider());
        addMessageProvider(new MoreMessageRecordProvider());
        addMessageProvider(new OrderMessageItemProvider());
        addMessageProvider(new SystemMessageProvider());


        addMessageProvider(new EndChatMessageItemProvider());
        addMessageProvider(new RevokeMessageProvider());
    }


    /**
     * A null provider is ignored. The same object goes into all three collections, which is
     * possible because IMessageProvider is accepted where either summary interface is expected.
     */
    public void addMessageProvider(IMessageProvider messageProvider) {
        if (messageProvider != null) {
            mMessageListProvider.addProvider(messageProvider);
            mConversationSummaryProviders.add(messageProvider);
            mSessionSummaryProviders.add(messageProvider);
        }
    }

    public ProviderManager<UiMessage> getMessageListProvider() {
        return mMessageListProvider;
    }

    public Spannable getMessageSummary(Context context, MessageBody messageBody) {
        Spannable summary = new SpannableString("");
        if (messageBody == null) {
            return summary;
        }
        // The default summary is computed on every non-null call but used only when a matching
        // provider returns null. If nothing matches, summary is still the empty Spannable, not
        // null, so the caller gets empty text rather than the default.
        Spannable defaultSummary = defaultMessageProvider.getSummarySpannable(context, messageBody);
        // There is no break, so each matching provider overwrites summary. For example, if the
        // first and last providers both match, the last one's text is returned.
        for (IConversationSummaryProvider messageItemProvider : mConversationSummaryProviders) {
            if (messageItemProvider.isSummaryType(messageBody)) {
                summary = messageItemProvider.getSummarySpannable(context, messageBody);
            }
        }
        return summary != null ? summary : defaultSummary;
    }

    public Spannable getSessionSummary(Context context, Session session) {
        Spannable summary = new SpannableString("");
        if (session == null) {
            return summary;
        }
        // Same rules as getMessageSummary, but using the session-specific check and text.
        Spannable defaultSummary = defaultMessageProvider.getSessionSpannable(context, session);
        for (ISessionSummaryProvider messageItemProvider : mSessionSummaryProviders) {
            if (messageItemProvider.isSessionSummaryType(session)) {
                summary = messageItemProvider.getSessionSpannable(context, session);
            }
        }
        return summary != null ? summary : defaultSummary;
    }

    /**
     * The match uses getClass().equals, so only a provider of exactly that class is replaced, not
     * a subclass, and only its first occurrence in each summary list. If no summary entry has that
     * class, the new provider is not added to either summary list.
     */
    public void replaceMessageProvider(Class clazz, IMessageProvider messageProvider) {
        mMessageListProvider.replaceProvider(clazz, messageProvider);
        int conversationReplaceIndex = -1;
        for (int i = 0; i < mConversationSummaryProviders.size(); i++) {
            if (mConversationSummaryProviders.get(i).getClass().equals(clazz)) {
                conversationReplaceIndex = i;
                break;
            }
        }
        if (conversationReplaceIndex != -1) {
            mConversationSummaryProviders.set(conversationReplaceIndex, messageProvider);
        }

        int sessionReplaceIndex = -1;
        for (int i = 0; i < mSessionSummaryProviders.size(); i++) {
            if (mSessionSummaryProviders.get(i).getClass().equals(clazz)) {
                sessionReplaceIndex = i;
                break;
            }
        }
        if (sessionReplaceIndex != -1) {
            mSessionSummaryProviders.set(sessionReplaceIndex, messageProvider);
        }
    }

}
