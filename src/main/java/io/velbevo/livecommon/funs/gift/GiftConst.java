/*
 * Keys and fixed values for gift and like messages, with the business ids for gifts and likes kept
 * apart, plus the image table that ClickPraiseHelper and GiftContainer index into.
 */
package io.velbevo.livecommon.funs.gift;

import io.velbevo.livecommon.R;

public class GiftConst {
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_USER_AVATAR = "userAvatar";
    public static final String VALUE_PLATFORM = "Android";
    public static final String VALUE_BUSINESS_ID = "TUIGift";
    public static final String VALUE_BUSINESS_ID_LIKE = "TUIGift_like";
    public static final String VALUE_VERSION = "1.0";

    /**
     * Each of the four praise images is listed twice. A uniform pick over these 8 slots therefore
     * gives each image a one-in-four chance.
     */
    public static final int[] drawableIds = {
            R.mipmap.live_praise1
            , R.mipmap.live_praise1
            , R.mipmap.live_praise2
            , R.mipmap.live_praise2
            , R.mipmap.live_praise3
            , R.mipmap.live_praise3
            , R.mipmap.live_praise4
            , R.mipmap.live_praise4
    };

}
