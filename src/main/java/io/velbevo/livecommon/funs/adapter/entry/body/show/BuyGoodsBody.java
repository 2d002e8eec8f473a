/*
 * Holds a purchase notice read from its JSON content by parseJsonToBody; LiveBuyGoodsItemProvider
 * shows this body's nickname instead of the sender's name when the nickname is not empty.
 */
package io.velbevo.livecommon.funs.adapter.entry.body.show;

import com.velbevo.core.utils.Null;

import org.json.JSONObject;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;

/**
 * Someone bought goods of the room: msgContent is {"userId", "nickname", "goodsName"}.
 */
public class BuyGoodsBody extends LiveBody {
    private String userId;
    private String nickname;
    private String goodsName;

    /**
     * optString gives an empty string for a missing key, so a payload without nickname leaves the
     * row on the sender's name.
     */
    public void parseJsonToBody(JSONObject json) {
        userId = json.optString("userId");
        nickname = json.optString("nickname");
        goodsName = json.optString("goodsName");
    }

    public String getUserId() {
        return Null.compat(userId);
    }

    public String getNickname() {
        return Null.compat(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGoodsName() {
        return Null.compat(goodsName);
    }
}
