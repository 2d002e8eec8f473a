/*
 * Maps the two chat user kinds to integer codes 1 and 2; setValue looks a code up and falls back
 * to User for any other code.
 */
package io.ylim.lib.model;

public enum ChatUserType {
    Customer(1),
    User(2);
    private int value;

    ChatUserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ChatUserType setValue(int value) {
        for (ChatUserType type : ChatUserType.values()) {
            if (value == type.getValue()) {
                return type;
            }
        }
        return User;
    }
}
