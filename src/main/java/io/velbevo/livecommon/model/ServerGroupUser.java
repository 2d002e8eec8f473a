/*
 * Serializable bean for one member of a server-side group: its id, the group id, an int type, a
 * nickname and an avatar. String getters pass their fields through Null.compat, while the type is
 * returned raw.
 */
package io.velbevo.livecommon.model;

import com.velbevo.core.utils.Null;

import java.io.Serializable;

public class ServerGroupUser implements Serializable {

    private String id;
    private String groupId;
    /**
     * Int code stored as given; this class neither defines nor checks its values.
     */
    private int type;
    private String nickname;
    private String avatar;

    public String getId() {
        return Null.compat(id);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return Null.compat(groupId);
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getNickname() {
        return Null.compat(nickname);
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return Null.compat(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
