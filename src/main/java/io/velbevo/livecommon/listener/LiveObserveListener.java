/*
 * Receives page and menu events as an action type plus a data map. The play-page lifecycle types
 * are zero or negative. The menu, shop, coupon, item, hot-goods and event types run from 1 to 9.
 */
package io.velbevo.livecommon.listener;

import java.util.HashMap;

public interface LiveObserveListener {
    String liveService = "liveService";
    int TypePlayPageOnCreate = 0;
    int TypePlayPageOnResume = -1;
    int TypePlayPageOnPause = -2;
    int TypePlayPageOnStop = -3;
    int TypePlayPageOnDestroy = -4;
    int TypePlayMore = 1;
    int TypeMenuShare = 2;
    int TypeMenuCar = 3;
    int TypeMenuGift = 4;
    int TypeShopLogo = 5;
    int TypeCoupon = 6;
    int TypeLiveItemClick = 7;
    int TypeHotGoods = 8;
    int TypeEvent = 9;

    void onObserve(int action, HashMap<String, Object> data);
}
