package io.velbevo.livecommon.model;

import com.velbevo.core.utils.Null;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A gift or a like sent in the room: the gift's pictures and animation, who sent it, and how many
 * times in a row (count, raised while repeats are merged). localId tells two models apart even for
 * the same gift of the same user.
 */
public class TUIGiftModel {
    private static final AtomicLong LOCAL_IDS = new AtomicLong();

    private final long localId = LOCAL_IDS.incrementAndGet();
    private String giftId;
    private String giveDesc;
    private String normalImageUrl;
    private String selectedImageUrl;
    private String animationUrl;
    private String userId;
    private String userName;
    private String userAvatar;
    private int count = 1;

    public long getLocalId() {
        return localId;
    }

    public String getGiftId() {
        return Null.compat(giftId);
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiveDesc() {
        return Null.compat(giveDesc);
    }

    public void setGiveDesc(String giveDesc) {
        this.giveDesc = giveDesc;
    }

    public String getNormalImageUrl() {
        return Null.compat(normalImageUrl);
    }

    public void setNormalImageUrl(String normalImageUrl) {
        this.normalImageUrl = normalImageUrl;
    }

    public String getSelectedImageUrl() {
        return Null.compat(selectedImageUrl);
    }

    public void setSelectedImageUrl(String selectedImageUrl) {
        this.selectedImageUrl = selectedImageUrl;
    }

    public String getAnimationUrl() {
        return Null.compat(animationUrl);
    }

    public void setAnimationUrl(String animationUrl) {
        this.animationUrl = animationUrl;
    }

    public String getUserId() {
        return Null.compat(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return Null.compat(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return Null.compat(userAvatar);
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getCount() {
        return count;
    }

    /** One more of the same gift from the same user, merged into this one. */
    public void innerAddCount() {
        count++;
    }
}
