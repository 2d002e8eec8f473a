/*
 * Portrait loading from a UserInfo, a UiMessage with a side flag, or a Message.
 * BaseMessageItemProvider gets it from IMCenter options and calls loadChatPortrait with isSelfSide
 * true for sent messages.
 */
package io.ylim.kit.listener;

import android.content.Context;
import android.widget.ImageView;

import io.ylim.kit.model.UiMessage;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.UserInfo;

/**
 * 头像加载
 */
public interface ImageLoadEngine {

    void loadContactPortrait(Context context, ImageView imageView, UserInfo userInfo);

    /**
     * isSelfSide：头像在自己这一侧（发送方）
     */
    void loadChatPortrait(Context context, ImageView imageView, UiMessage uiMessage, boolean isSelfSide);

    void loadMessagePortrait(Context context, ImageView imageView, Message message);
}
