/*
 * Lists the five states the chat input area can be in.
 */
package io.ylim.kit.chat.extension;

/**
 * 输入区的状态：收起、打字、按住说话、表情面板、加号面板。
 */
public enum ChatInputMode {
    NormalMode,
    TextInput,
    VoiceInput,
    EmoticonMode,
    PluginMode
}
