/*
 * Value holder for one room member, filled from IM member data and passed around as Serializable.
 * The name and avatar getters go through Null.compat, while toString prints the raw fields.
 */
package io.velbevo.livecommon.model;

import com.velbevo.core.utils.Null;

import java.io.Serializable;
import java.util.Objects;

/**
 * A person in the live room (anchor, manager or viewer). Two infos are the same person when their
 * member ids are equal, whatever their names.
 */
public class AudienceInfo implements Serializable {
    private String memberId;
    private String name;
    private String avatar;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return Null.compat(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return Null.compat(avatar);
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AudienceInfo)) {
            return false;
        }
        // Only memberId counts, so two infos with null ids are equal. hashCode uses the same field
        // to stay consistent, so sets and list lookups work by member id.
        return Objects.equals(memberId, ((AudienceInfo) o).memberId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(memberId);
    }

    @Override
    public String toString() {
        return "AudienceInfo{memberId='" + memberId + "', name='" + name + "', avatar='" + avatar + "'}";
    }
}
