package io.velbevo.livecommon.funs.adapter.entry.body;

/**
 * What a room message carries over IM, as JSON: {"type": the LiveType, "msgContent": its content,
 * "atUserId": the ids mentioned in a text}.
 */
public class Body {
    private int type;
    private String msgContent;
    private String atUserId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getAtUserId() {
        return atUserId;
    }

    public void setAtUserId(String atUserId) {
        this.atUserId = atUserId;
    }
}
