/*
 * Holds the ConversationType enum, which maps conversation kinds to the integer chatType values
 * sent with messages.
 */
package io.ylim.lib.model;

import java.io.Serializable;

/**
 * 会话
 */
public class Conversation implements Serializable {

    /**
     * 会话类型；数值随消息的 chatType 收发。
     */
    public enum ConversationType {
        //单聊
        PRIVATE(1),
        //标签消息
        Label(2);

        private int value;

        ConversationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * 未知的数值按单聊处理
         */
        public static ConversationType setValue(int value) {
            // Linear scan over the constants. An unmatched number, for example 0 or 3, maps to
            // PRIVATE rather than failing.
            for (ConversationType type : values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return PRIVATE;
        }
    }
}
