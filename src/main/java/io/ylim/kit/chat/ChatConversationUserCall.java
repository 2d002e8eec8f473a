/*
 * Contract through which chat components reach the hosting activity, its launch intent and the
 * shared extension view model, and read or replace the conversation's target user.
 */
package io.ylim.kit.chat;

import android.app.Activity;
import android.content.Intent;

import io.ylim.kit.chat.extension.ChatExtensionViewModel;
import io.ylim.kit.chat.extension.headfoot.ChatHeadFootExtCall;
import io.ylim.lib.model.UserInfo;

public interface ChatConversationUserCall extends ChatHeadFootExtCall {
    Activity getChatActivity();

    UserInfo getTargetUser();

    void updateTargetUser(UserInfo targetUser);
    Intent getChatIntent();

    ChatExtensionViewModel getChatExtModel();
}
