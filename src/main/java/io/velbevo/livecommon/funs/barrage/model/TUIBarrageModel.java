/*
 * A plain holder for one barrage message: its text, the sender's nickname and user id, and a
 * hide-name flag. Each getter passes its field through Null.compat rather than returning it
 * directly.
 */
package io.velbevo.livecommon.funs.barrage.model;

import com.velbevo.core.utils.Null;

public class TUIBarrageModel {
    /**
     * Starts as true, so a model built by either constructor hides the sender name until
     * setHideName(false) is called.
     */
    private boolean hideName = true  ;
    private String message;//消息内容
    private String senderNickName;//消息发送者的昵称
    private String senderUserId;//消息发送者的用户的Id
    public boolean isHideName() {
        return hideName;
    }

    public void setHideName(boolean hideName) {
        this.hideName = hideName;
    }

    public TUIBarrageModel() {
    }

    public TUIBarrageModel(String message) {
        this.message = message;
    }

    public String getMessage() {
        return Null.compat(this.message);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSenderNickName() {
        return Null.compat(this.senderNickName);
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }

    public String getSenderUserId() {
        return Null.compat(this.senderUserId);
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }
}
