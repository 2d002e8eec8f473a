/*
 * Keeps one shared map from conversation type to business processor, with one default used for any
 * type not in the map.
 */
package io.ylim.kit.chat.messagelist.processor;

import io.ylim.lib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

/**
 * 按会话类型取业务处理器；没有登记的类型用默认处理器。
 */
public class ChatProcessorFactory {

    private static final ChatProcessorFactory instance = new ChatProcessorFactory();

    private final Map<Conversation.ConversationType, IChatBusinessProcessor> processors = new HashMap<>();
    private final IChatBusinessProcessor defaultProcessor = new DefaultChatBusinessProcessor();

    public static ChatProcessorFactory getInstance() {
        return instance;
    }

    public void setProcessor(Conversation.ConversationType type, IChatBusinessProcessor processor) {
        // Replaces any earlier processor for the same type; putting null makes that type fall back
        // to the default.
        processors.put(type, processor);
    }

    public IChatBusinessProcessor getProcessor(Conversation.ConversationType type) {
        IChatBusinessProcessor processor = processors.get(type);
        return processor != null ? processor : defaultProcessor;
    }
}
