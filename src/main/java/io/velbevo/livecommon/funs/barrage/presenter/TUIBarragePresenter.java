/*
 * Links a room's chat to its IM group. initDisplayView registers an IM listener and keeps the
 * view. sendBarrage turns a model into JSON with toJson and sends it to the group. Incoming custom
 * messages go through parse and reach the view via receiveBarrage. destroyPresenter unregisters
 * the listener and drops the view, so any barrage arriving after it is ignored.
 */
package io.velbevo.livecommon.funs.barrage.presenter;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.velbevo.livecommon.funs.barrage.ITUIBarrageDisplayView;
import io.velbevo.livecommon.funs.barrage.model.TUIBarrageConstants;
import io.velbevo.livecommon.funs.barrage.model.TUIBarrageModel;
import io.velbevo.livecommon.utils.LiveLog;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the room's chat (barrages) as custom messages of the room's IM group and shows those of
 * the others. A barrage travels as
 * {"businessID": "TUIBarrage", "platform", "version", "data": {"message", "hideName",
 * "extInfo": {"userId", "userName"}}}; messages of other businesses (gifts, likes) are left alone.
 */
public class TUIBarragePresenter implements ITUIBarragePresenter {
    private final String groupId;
    /**
     * Null before initDisplayView and after destroyPresenter; receiveBarrage checks it before use.
     */
    private ITUIBarrageDisplayView displayView;

    private final V2TIMSimpleMsgListener msgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            // The listener is registered with the IM manager as a whole, so custom messages of
            // other groups arrive here too and are dropped.
            if (!groupId.equals(groupID)) {
                return;
            }
            // Payloads are read as UTF-8, the same encoding sendBarrage writes.
            TUIBarrageModel model = parse(new String(customData, StandardCharsets.UTF_8));
            if (model != null) {
                // When the payload gave no sender id, the sender's id and nickname come from IM's
                // member info, if IM supplies it.
                if (model.getSenderUserId().isEmpty() && sender != null) {
                    model.setSenderUserId(sender.getUserID());
                    model.setSenderNickName(sender.getNickName());
                }
                receiveBarrage(model);
            }
        }
    };

    public TUIBarragePresenter(Context context, String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void initDisplayView(ITUIBarrageDisplayView view) {
        this.displayView = view;
        // Registers with the IM manager; destroyPresenter must run later to remove this listener
        // and release the view.
        V2TIMManager.getInstance().addSimpleMsgListener(msgListener);
    }

    @Override
    public void destroyPresenter() {
        V2TIMManager.getInstance().removeSimpleMsgListener(msgListener);
        displayView = null;
    }

    @Override
    public void sendBarrage(TUIBarrageModel barrage, TUIBarrageCallBack.BarrageSendCallBack callback) {
        byte[] data = toJson(barrage).getBytes(StandardCharsets.UTF_8);
        V2TIMManager.getInstance().sendGroupCustomMessage(data, groupId, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        if (callback != null) {
                            // The callback gets code 0 and the model that was sent, not the IM
                            // message.
                            callback.onSuccess(0, "send success", barrage);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        // Failures are logged and passed on with IM's code and text. Without a
                        // callback, only the log remains.
                        LiveLog.e("sendBarrage failed:" + code + "," + desc);
                        if (callback != null) {
                            callback.onFailed(code, desc);
                        }
                    }
                });
    }

    @Override
    public void receiveBarrage(TUIBarrageModel barrage) {
        if (displayView != null) {
            displayView.receiveBarrage(barrage);
        }
    }

    /** The IM payload of a barrage. */
    public static String toJson(TUIBarrageModel barrage) {
        // Example: message "hi", hideName false and sender "u1"/"Ann" give a root with the
        // business id, platform and version. Its data object holds message "hi", hideName false
        // and an extInfo with "u1" and "Ann" under the constant keys.
        try {
            JSONObject extInfo = new JSONObject()
                    .put(TUIBarrageConstants.KEY_USER_ID, barrage.getSenderUserId())
                    .put(TUIBarrageConstants.KEY_USER_NAME, barrage.getSenderNickName());
            JSONObject data = new JSONObject()
                    .put("message", barrage.getMessage())
                    .put("hideName", barrage.isHideName())
                    .put("extInfo", extInfo);
            return new JSONObject()
                    .put(TUIBarrageConstants.KEY_BUSINESS_ID, TUIBarrageConstants.VALUE_BUSINESS_ID)
                    .put("platform", TUIBarrageConstants.VALUE_PLATFORM)
                    .put(TUIBarrageConstants.KEY_VERSION, TUIBarrageConstants.VALUE_VERSION)
                    .put(TUIBarrageConstants.KEY_DATA, data)
                    .toString();
        } catch (JSONException e) {
            // org.json declares JSONException on put; it is rethrown unchecked, so callers need no
            // try.
            throw new IllegalStateException(e);
        }
    }

    /** The barrage an IM payload carries, or null if it carries none. */
    public static TUIBarrageModel parse(String json) {
        try {
            JSONObject root = new JSONObject(json);
            // Payloads whose businessID differs from this one, such as gifts or likes, give null.
            if (!TUIBarrageConstants.VALUE_BUSINESS_ID.equals(root.optString(TUIBarrageConstants.KEY_BUSINESS_ID))) {
                return null;
            }
            // getJSONObject throws when data is missing or is not an object; the catch below turns
            // that into null.
            JSONObject data = root.getJSONObject(TUIBarrageConstants.KEY_DATA);
            TUIBarrageModel model = new TUIBarrageModel(data.optString("message"));
            // An absent hideName counts as true.
            model.setHideName(data.optBoolean("hideName", true));
            // extInfo is optional. Without it the sender fields are left as the model holds them,
            // and the listener may fill them from IM's member info.
            JSONObject extInfo = data.optJSONObject("extInfo");
            if (extInfo != null) {
                model.setSenderUserId(extInfo.optString(TUIBarrageConstants.KEY_USER_ID));
                model.setSenderNickName(extInfo.optString(TUIBarrageConstants.KEY_USER_NAME));
            }
            return model;
        } catch (JSONException e) {
            // Malformed JSON, including text that is not JSON at all, gives null instead of an
            // exception.
            return null;
        }
    }
}
