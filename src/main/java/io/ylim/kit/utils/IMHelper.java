/*
 * Starts the chat screen and the message preview screen. Every chat overload ends in the UserInfo
 * form, which writes the name, shop id, shop avatar, avatar and user id under fixed extra keys,
 * along with the private conversation type. Preview calls store the message list in the
 * PreviewMessageHelper singleton and pass only the start position in the intent. Both paths go
 * through go, which adds the new-task flag when the context is not an Activity.
 */
package io.ylim.kit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.ylim.kit.activity.preview.PreviewActivity;
import io.ylim.kit.activity.preview.PreviewMessageHelper;
import io.ylim.kit.chat.ChatActivity;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class IMHelper {

    /**
     * These are the extra keys written by goSingleChat. Any screen reading them must use the same
     * strings.
     */
    public final static String CONVERSATION_TYPE = "ConversationType";
    public final static String USER_NAME = "userName";
    public final static String SHOP_ID = "shopId";
    public final static String SHOP_AVATAR = "shopAvatar";
    public final static String TARGET_ID = "targetId";
    public final static String USER_AVATAR = "avatar"; //个人头像

    /**
     * An optional caller bundle is nested under this single key instead of being merged into the
     * top-level extras.
     */
    public final static String BUNDLE_DATA = "bundle_data";

    public static void goSingleChat(Context context, UserInfo info) {
        goSingleChat(context,info,null);
    }
    public static void goSingleChat(Context context, UserInfo info,Bundle bundle) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(CONVERSATION_TYPE, Conversation.ConversationType.PRIVATE.getValue())
                .putExtra(USER_NAME, info.getUserName())
                .putExtra(SHOP_ID, info.getShopId())
                .putExtra(SHOP_AVATAR, info.getShopAvatar())
                .putExtra(USER_AVATAR, info.getUserAvatar())
                .putExtra(TARGET_ID, info.getUserId());
        // With no bundle, the BUNDLE_DATA extra is left out entirely rather than stored as null.
        if (bundle != null){
            intent.putExtra(BUNDLE_DATA, bundle);
        }
        go(context, intent);
    }

    public static void goSingleChat(Context context, String targetId, String userName, String shopId, String shopAvatar) {
        // Wraps the loose strings in a UserInfo and forwards them with no extra bundle.
        goSingleChat(context, new UserInfo(userName, targetId, shopAvatar, shopId, shopAvatar),null);
    }
    
    public static void goSingleChat(Context context, String targetId, String userName, String shopId, String shopAvatar,Bundle bundle) {
        goSingleChat(context, new UserInfo(userName, targetId, shopAvatar, shopId, shopAvatar),bundle);
    }

    /**
     * Wraps the message in a one-element list and opens the preview at position 0.
     */
    public static void goPreviewMessage(Context context, Message message) {
        List<Message> messages = new ArrayList<>();
        messages.add(message);
        goPreviewMessage(context, messages, 0);
    }

    /**
     * An empty list starts nothing. The index is not checked against the list size here.
     */
    public static void goPreviewMessage(Context context, List<Message> messages, int index) {
        if (messages.size() > 0) {
            // The messages go into the singleton, not the intent, so they never have to travel as
            // extras.
            PreviewMessageHelper.getInstance().setMessages(messages);
            go(context, new Intent(context, PreviewActivity.class).putExtra("position", index));
        }
    }


    /**
     * Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity
     * context such as the application, and throws without it.
     */
    private static void go(Context context, Intent intent) {
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
