package io.ylim.kit.config;

/**
 * Holds one process-wide instance each of the chat, extension and emoji configuration, created
 * when the class is first loaded. Providers and managers registered on them stay in place for
 * every later caller.
 */
public class YLIMConfigCenter {
    private static final ChatConfig chatConfig = new ChatConfig();
    private static final ChatExtensionConfig chatExtensionConfig = new ChatExtensionConfig();
    private static final ChatEmojiConfig emojiConfig = new ChatEmojiConfig();


    public static ChatConfig chatConfig() {
        return chatConfig;
    }

    public static ChatExtensionConfig chatExtensionConfig() {
        return chatExtensionConfig;
    }

    public static ChatEmojiConfig chatEmojiConfig() {
        return emojiConfig;
    }

}
