/*
 * Loads avatars into ImageViews with Glide, center-cropped with rounded corners, showing a default
 * avatar while loading and on failure. Contact portraits use 7dp corners. Chat portraits use 5dp
 * corners and pick a URL based on which side of the chat is drawn and who sent the message.
 */
package io.ylim.kit.config;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.signature.ObjectKey;

import io.ylim.kit.R;
import io.ylim.kit.listener.ImageLoadEngine;
import io.ylim.kit.model.UiMessage;
import io.ylim.lib.core.Core;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.UserInfo;
import io.ylim.lib.utils.YLIMUtils;

public class DefaultImageLoadEngine implements ImageLoadEngine {
    @Override
    public void loadContactPortrait(Context context, ImageView imageView, UserInfo userInfo) {

        Glide.with(context)
                .load(userInfo.getUserAvatar())
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.mipmap.yl_im_ic_default_avatar)
                .error(R.mipmap.yl_im_ic_default_avatar)
                .transform(new CenterCrop(), new RoundedCorners(YLIMUtils.dip2px(context, 7)))
                .into(imageView);
    }

    /**
     * Every chat request uses the message send time as its Glide signature, so the cache key
     * includes it. The same avatar URL under two different send times is therefore stored as two
     * separate cache entries.
     */
    @Override
    public void loadChatPortrait(Context context, ImageView imageView, UiMessage uiMessage, boolean isSelfSide) {
        if (isSelfSide) {
            // When the message came from the logged-in user, the current login avatar is shown
            // instead of the avatar stored on the message.
            if (uiMessage.getMessage().getFrom().equals(Core.getLoginUserId())) {
                Glide.with(context)
                        .load(Core.getLoginUserAvatar())
                        .placeholder(R.mipmap.yl_im_ic_default_avatar)
                        .error(R.mipmap.yl_im_ic_default_avatar)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .signature(new ObjectKey(uiMessage.getMessage().getSendTime()))
                        .transform(new CenterCrop(), new RoundedCorners(YLIMUtils.dip2px(context, 5)))
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(uiMessage.getMessage().getFrom_avatar())
                        .placeholder(R.mipmap.yl_im_ic_default_avatar)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .error(R.mipmap.yl_im_ic_default_avatar)
                        .signature(new ObjectKey(uiMessage.getMessage().getSendTime()))
                        .transform(new CenterCrop(), new RoundedCorners(YLIMUtils.dip2px(context, 5)))
                        .into(imageView);
            }
        } else {

            // For the other side, if the message carries no sender avatar and user info is
            // attached, the shop avatar from that user info is used instead.
            String url = uiMessage.getMessage().getFrom_avatar();
            if (TextUtils.isEmpty(url) && uiMessage.getUserInfo() != null) {
                url = uiMessage.getUserInfo().getShopAvatar();
            }
            Glide.with(context)
                    .load(url)
                    .placeholder(R.mipmap.yl_im_ic_default_avatar)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .error(R.mipmap.yl_im_ic_default_avatar)
                    .signature(new ObjectKey(uiMessage.getMessage().getSendTime()))
                    .transform(new CenterCrop(), new RoundedCorners(YLIMUtils.dip2px(context, 5)))
                    .into(imageView);
        }
    }

    /**
     * The body is empty, so calls leave the ImageView untouched.
     */
    @Override
    @Deprecated
    public void loadMessagePortrait(Context context, ImageView imageView, Message message) {
    }
}
