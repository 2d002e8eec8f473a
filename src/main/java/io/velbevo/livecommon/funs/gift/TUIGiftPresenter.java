/*
 * Turns outgoing gifts and likes into UTF-8 JSON custom messages on one IM group, and turns
 * incoming messages of that group back into TUIGiftModel objects for a GiftContainer. The
 * constructor asks IM for the logged-in user's profile in the background. sign copies that profile
 * into each outgoing model, and send adds it as extInfo and wraps the data with businessID,
 * platform and version. Receiving starts only with initGiftPlayView, which registers the message
 * listener, and stops with destroyPresenter, which removes it and drops the container. Sending and
 * filtering both use the groupId fixed in the constructor.
 */
package io.velbevo.livecommon.funs.gift;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.velbevo.livecommon.model.TUIGiftModel;
import io.velbevo.livecommon.utils.LiveLog;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends gifts and likes as custom messages of the room's IM group, signed with the user's IM
 * profile, and plays those of the others in the gift container. A gift travels as
 * {"businessID": "TUIGift", "platform", "version", "data": {"giftId", "imageUrl", "animationUrl",
 * "message", "extInfo": {"userId", "userName", "userAvatar"}}}, a like as
 * {"businessID": "TUIGift_like", ..., "data": {"extInfo": {...}}}.
 */
public class TUIGiftPresenter {
    private final String groupId;
    private GiftContainer playView;
    private String selfId;
    private String selfName;
    private String selfAvatar;

    /**
     * The SDK listener sees custom messages of every group, so messages of other groups are
     * dropped here, and so are all messages while no container is attached.
     */
    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            if (!groupId.equals(groupID) || playView == null) {
                return;
            }
            try {
                // The payload is read as UTF-8 JSON, the way send encodes it. Bytes that are not a
                // JSON object end in the catch below and are only logged, and a businessID other
                // than the two known ones is ignored without a log.
                JSONObject root = new JSONObject(new String(customData, StandardCharsets.UTF_8));
                String business = root.optString("businessID");
                if (GiftConst.VALUE_BUSINESS_ID.equals(business)) {
                    playView.receiveGift(parse(root));
                } else if (GiftConst.VALUE_BUSINESS_ID_LIKE.equals(business)) {
                    playView.receiveLike(parse(root));
                }
            } catch (JSONException e) {
                LiveLog.e("gift message:" + e.getMessage());
            }
        }
    };

    public TUIGiftPresenter(Context context, String groupId) {
        this.groupId = groupId;
        // getLoginUser gives null when nobody is logged in; then no profile is asked for, selfId
        // stays null, and sign copies that null into each model.
        selfId = V2TIMManager.getInstance().getLoginUser();
        if (selfId != null) {
            // The profile arrives later on this callback. Until it does, selfName and selfAvatar
            // are null, and sign copies whatever they hold at send time. An error leaves them
            // null.
            V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(selfId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                @Override
                public void onSuccess(List<V2TIMUserFullInfo> list) {
                    if (!list.isEmpty()) {
                        selfName = list.get(0).getNickName();
                        selfAvatar = list.get(0).getFaceUrl();
                    }
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
        }
    }

    public void initGiftPlayView(GiftContainer view) {
        this.playView = view;
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
    }

    public void destroyPresenter() {
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        playView = null;
    }

    public void sendGroupGiftMessage(TUIGiftModel gift, TUIGiftCallBack.GiftSendCallBack callback) {
        sign(gift);
        try {
            JSONObject data = new JSONObject()
                    .put("giftId", gift.getGiftId())
                    .put("imageUrl", gift.getNormalImageUrl())
                    .put("animationUrl", gift.getAnimationUrl())
                    .put("message", gift.getGiveDesc());
            // The sender's extInfo is added inside send, so data holds only the gift's own fields
            // here.
            send(GiftConst.VALUE_BUSINESS_ID, data, gift, callback);
        } catch (JSONException e) {
            // JSON errors are rethrown unchecked, so callers of the send methods deal only with
            // the callback.
            throw new IllegalStateException(e);
        }
    }

    public void sendGroupLikeMessage(TUIGiftCallBack.GiftSendCallBack callback) {
        TUIGiftModel like = new TUIGiftModel();
        sign(like);
        // A like carries no gift fields: its data stays empty until send adds extInfo. parse on
        // the receiving side therefore returns a model with empty gift fields and only the sender
        // filled in.
        send(GiftConst.VALUE_BUSINESS_ID_LIKE, new JSONObject(), like, callback);
    }

    private void sign(TUIGiftModel model) {
        model.setUserId(selfId);
        model.setUserName(selfName);
        model.setUserAvatar(selfAvatar);
    }

    private void send(String business, JSONObject data, TUIGiftModel model, TUIGiftCallBack.GiftSendCallBack callback) {
        byte[] payload;
        try {
            data.put("extInfo", new JSONObject()
                    .put(GiftConst.KEY_USER_ID, model.getUserId())
                    .put(GiftConst.KEY_USER_NAME, model.getUserName())
                    .put(GiftConst.KEY_USER_AVATAR, model.getUserAvatar()));
            payload = new JSONObject()
                    .put("businessID", business)
                    .put("platform", GiftConst.VALUE_PLATFORM)
                    .put("version", GiftConst.VALUE_VERSION)
                    .put("data", data)
                    .toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        V2TIMManager.getInstance().sendGroupCustomMessage(payload, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        if (callback != null) {
                            // Success reports code 0 and hands back the signed model. A null
                            // callback is allowed for both outcomes.
                            callback.onSuccess(0, "send success", model);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onFailed(code, desc);
                        }
                    }
                });
    }

    /**
     * Shared by gifts and likes. optString gives an empty string for a missing key, so absent
     * fields become empty rather than null, and without data the model keeps only its defaults.
     * Only one image travels, so it fills both the normal and the selected image.
     */
    private static TUIGiftModel parse(JSONObject root) {
        JSONObject data = root.optJSONObject("data");
        TUIGiftModel model = new TUIGiftModel();
        if (data == null) {
            return model;
        }
        model.setGiftId(data.optString("giftId"));
        model.setNormalImageUrl(data.optString("imageUrl"));
        model.setSelectedImageUrl(data.optString("imageUrl"));
        model.setAnimationUrl(data.optString("animationUrl"));
        model.setGiveDesc(data.optString("message"));
        JSONObject extInfo = data.optJSONObject("extInfo");
        if (extInfo != null) {
            model.setUserId(extInfo.optString(GiftConst.KEY_USER_ID));
            model.setUserName(extInfo.optString(GiftConst.KEY_USER_NAME));
            model.setUserAvatar(extInfo.optString(GiftConst.KEY_USER_AVATAR));
        }
        return model;
    }
}
