/*
 * String keys and fixed values for the barrage payload: a business id key and value, the platform,
 * a version key and value, a data key, and keys for the sender's user id, name and avatar.
 */
package io.velbevo.livecommon.funs.barrage.model;

public class TUIBarrageConstants {
    public static final String KEY_BUSINESS_ID = "businessID";
    public static final String VALUE_PLATFORM = "Android";
    public static final String VALUE_BUSINESS_ID = "TUIBarrage";
    public static final String KEY_VERSION = "version";
    public static final String VALUE_VERSION = "1.0";
    public static final String KEY_DATA = "data";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_USER_AVATAR = "userAvatar";
}
