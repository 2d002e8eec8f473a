/*
 * Lazily created process-wide singleton that holds one MutableLiveData of UserInfo, so every
 * component obtaining it through getInstance observes and sets the same user value.
 */
package io.ylim.kit.chat;

import androidx.lifecycle.MutableLiveData;

import io.ylim.lib.model.UserInfo;

public class ChatUserHelper {

    private static ChatUserHelper helper;
    private final MutableLiveData<UserInfo> userLive = new MutableLiveData<>();

    public MutableLiveData<UserInfo> getUserLive() {
        return userLive;
    }

    public static ChatUserHelper getInstance() {
        if (helper == null) {
            synchronized (ChatUserHelper.class) {
                if (helper == null) {
                    helper = new ChatUserHelper();
                }
            }
        }
        return helper;
    }

    private ChatUserHelper() {
    }
}
