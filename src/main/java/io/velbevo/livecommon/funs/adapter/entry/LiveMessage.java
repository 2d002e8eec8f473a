/*
 * Models one entry of a live room's message stream. Three factories build it: room entry (type
 * 258), gift or like from a gift model (256, 257), and barrage text, whose JSON carries a numeric
 * type and a msgContent that selects the body class. Each message records the sender, the viewer's
 * own id and name, and flags for visibility and a hidden sender name. The constructor stamps an id
 * and a time, and the factories then overwrite the fields they need.
 */
package io.velbevo.livecommon.funs.adapter.entry;

import android.text.TextUtils;

import com.velbevo.core.utils.Null;

import io.velbevo.livecommon.funs.adapter.entry.body.hide.BlackGroupBody;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.EndLiveBody;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.GoodsSaleBody;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.GoodsSaleCountBody;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.KickGroupBody;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.LiveNoneBody;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.MuteGroupBody;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.SendCouponBody;
import io.velbevo.livecommon.funs.adapter.entry.body.show.BuyGoodsBody;
import io.velbevo.livecommon.funs.adapter.entry.body.show.EnterRoomBody;
import io.velbevo.livecommon.funs.adapter.entry.body.show.FollowBody;
import io.velbevo.livecommon.funs.adapter.entry.body.show.LiveGiftBody;
import io.velbevo.livecommon.funs.adapter.entry.body.show.LiveLikeBody;
import io.velbevo.livecommon.funs.adapter.entry.body.show.LiveTextBody;
import io.velbevo.livecommon.funs.barrage.model.TUIBarrageModel;
import io.velbevo.livecommon.model.TUIGiftModel;

import java.util.Random;

import org.json.JSONObject;

public class LiveMessage {

    private String userId;
    private String userName;
    private boolean hideName;
    private boolean isShow;
    private LiveBody liveBody;
    /**
     * The type stays -1 until a factory sets it. The barrage converter also leaves it at -1 when
     * parsing fails before the type is assigned.
     */
    private int type = -1;
    private long messageId;
    private long messageTime;
    private String mySelfName;
    private String mySelfUserId;


    public LiveMessage() {
        this.messageId = newMessageId();
        // These defaults (name hidden, message shown) hold unless a factory changes them.
        // convertMessage first switches isShow off.
        this.hideName = true;
        this.isShow = true;
        this.messageTime = System.currentTimeMillis();
    }

    public static LiveMessage buildEnterRoomMessage(String mySelfUserId, String mySelfName,
                                                    boolean hideName, String userName, String userId) {
        LiveMessage message = new LiveMessage();
        message.setType(258);
        message.setUserId(userId);
        message.setUserName(userName);
        message.setShow(true);
        message.setHideName(hideName);
        message.setMySelfUserId(mySelfUserId);
        message.setMySelfName(mySelfName);
        // The entry body is built from the same name and id stored on the message.
        message.setLiveBody(EnterRoomBody.obtain(userName, userId));
        return message;
    }

    public static LiveMessage convertMessageByGiftAndLike(String mySelfUserId, String mySelfName,
                                                          boolean hideName, int type, TUIGiftModel tuiBarrageModel) {
        LiveMessage message = new LiveMessage();
        message.setUserId(tuiBarrageModel.getUserId());
        message.setUserName(tuiBarrageModel.getUserName());
        message.setShow(true);
        message.setHideName(hideName);
        message.setMySelfUserId(mySelfUserId);
        message.setMySelfName(mySelfName);
        // Only 256 and 257 are recognised here. Any other value produces a type -1 message with an
        // empty LiveNoneBody, while the sender fields stay filled.
        if (type == 256) {
            message.setType(256);
            message.setLiveBody(new LiveGiftBody(tuiBarrageModel));
        } else if (type == 257) {
            message.setType(257);
            message.setLiveBody(new LiveLikeBody(tuiBarrageModel));
        } else {
            message.setType(-1);
            message.setLiveBody(new LiveNoneBody());
        }
        return message;
    }


    //弹幕消息转换
    public static LiveMessage convertMessage(String mySelfUserId, String mySelfName, TUIBarrageModel barrageModel) {
        LiveMessage message = new LiveMessage();
        message.setUserId(barrageModel.getSenderUserId());
        message.setUserName(barrageModel.getSenderNickName());
        // Barrage messages start hidden, and only types 4, 9, 10 and unrecognised codes turn
        // visible below. Types -1, 1, 2, 3, 5, 6, 7 and 8 stay hidden.
        message.setShow(false);
        message.setHideName(barrageModel.isHideName());
        message.setMySelfUserId(mySelfUserId);
        message.setMySelfName(mySelfName);
        if (!TextUtils.isEmpty(barrageModel.getMessage())) {
            try {
                JSONObject json = new JSONObject(barrageModel.getMessage());
                // A missing or non-numeric type becomes -1, which leads to a LiveNoneBody.
                int type = json.optInt("type", -1);
                // When msgContent is absent, o is null and toString throws. The catch then leaves
                // type at -1, because setType has not run yet, and installs a LiveNoneBody.
                Object o = json.opt("msgContent");
                String msgContent = "";
                if (o instanceof JSONObject) {
                    //全部换为JSONString
                    msgContent = o.toString(); // JSONObject转换为字符串
                } else {
                    msgContent = o.toString(); // 转换为字符串
                }
                // The type is stored before the body is built. For example, a type 5 message whose
                // msgContent is not valid JSON keeps type 5 but ends up with a LiveNoneBody from
                // the catch.
                message.setType(type);
                if (type == -1) {
                    message.setLiveBody(new LiveNoneBody());
                } else if (type == 1) {
                    message.setLiveBody(GoodsSaleBody.obtain(msgContent));
                } else if (type == 2) {
                    message.setLiveBody(SendCouponBody.obtain(msgContent));
                } else if (type == 3) {
                    message.setLiveBody(GoodsSaleCountBody.obtain(msgContent));
                } else if (type == 4) {
                    message.setShow(true);
                    message.setLiveBody(LiveTextBody.obtain(msgContent,json.optString("atUserId","")));
                } else if (type == 5) {
                    MuteGroupBody body = new MuteGroupBody();
                    // msgContent must itself be a JSON object text here; for types 6 and 7 it is
                    // used as a plain user id.
                    body.parseJsonToBody(new JSONObject(msgContent));
                    message.setLiveBody(body);
                } else if (type == 6) {
                    KickGroupBody body = new KickGroupBody();
                    body.setUserId(msgContent);
                    message.setLiveBody(body);
                } else if (type == 7) {
                    BlackGroupBody body = new BlackGroupBody();
                    body.setUserId(msgContent);
                    message.setLiveBody(body);
                } else if (type == 8) {
                    message.setLiveBody(new EndLiveBody());
                } else if (type == 10) {
                    message.setShow(true);
                    message.setLiveBody(new FollowBody());
                } else if (type == 9) {
                    message.setShow(true);
                    BuyGoodsBody body = new BuyGoodsBody();
                    body.parseJsonToBody(new JSONObject(msgContent));
                    // When the buyer is the current viewer, the nickname becomes "我" and the name
                    // is shown, so the viewer sees their own purchase labelled as theirs.
                    if (!TextUtils.isEmpty(body.getUserId())
                            && body.getUserId().equals(mySelfUserId)) {
                        body.setNickname("我");
                        message.setHideName(false);
                    }
                    message.setLiveBody(body);
                } else {
                    // Unknown type codes are still shown, with an empty body, unlike the -1 case
                    // above.
                    message.setShow(true);
                    message.setLiveBody(new LiveNoneBody());
                }
            } catch (Exception e) {
                // Any parse or body-building error falls back to an empty body, so the factory
                // never throws for bad message text.
                message.setLiveBody(new LiveNoneBody());
            }
        } else {
            // An empty or null message text gives a hidden message of type -1 with an empty body.
            message.setLiveBody(new LiveNoneBody());
        }
        return message;
    }


    public String getMySelfName() {
        return Null.compat(mySelfName);
    }

    public void setMySelfName(String mySelfName) {
        this.mySelfName = mySelfName;
    }

    public String getMySelfUserId() {
        return Null.compat(mySelfUserId);
    }

    public void setMySelfUserId(String mySelfUserId) {
        this.mySelfUserId = mySelfUserId;
    }

    public LiveBody getLiveBody() {
        return liveBody;
    }

    public void setLiveBody(LiveBody liveBody) {
        this.liveBody = liveBody;
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isHideName() {
        return hideName;
    }

    public void setHideName(boolean hideName) {
        this.hideName = hideName;
    }


    private long newMessageId() {
        // The id is the current time in milliseconds plus a random offset from 10 to 998, since
        // nextInt(989) yields 0 to 988. For example, at time 1,000,000 the id falls between
        // 1,000,010 and 1,000,998.
        return System.currentTimeMillis() + (new Random().nextInt(989) + 10);
    }

    public long getMessageTime() {
        return messageTime;
    }

    public void setMessageTime(long messageTime) {
        this.messageTime = messageTime;
    }
}
