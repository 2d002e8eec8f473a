package com.velbevo.meipinxiu.sdk.live.liveobserve;

import android.app.Application;

import io.velbevo.livecommon.LiveManager;
import io.velbevo.livecommon.listener.LiveObserveListener;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's observer of the live room pages (set once by the Application through LiveManager):
 * the room page's lifecycle (codes 0..-4) goes to every observer, and each user action (codes 1..9
 * of LiveObserveListener) to the one observer that answers it, e.g. the cart button opens the
 * room's shop (ShopCarObserve), the gift button the gift panel (GiftObserve).
 */
public class LiveObservers implements LiveObserveListener {
    private final Application application;
    private final Map<Integer, LiveObserve> observers = new LinkedHashMap<>();

    public LiveObservers(Application application) {
        this.application = application;
        observers.put(TypePlayMore, new MoreObserve());
        observers.put(TypeMenuShare, new ShareObserve());
        observers.put(TypeMenuCar, new ShopCarObserve());
        observers.put(TypeMenuGift, new GiftObserve());
        observers.put(TypeShopLogo, new ShopLogoInfoObserve());
        observers.put(TypeCoupon, new CouponObserve());
        observers.put(TypeLiveItemClick, new LiveItemClickObserve());
        observers.put(TypeHotGoods, new HotGoodsObserve());
        observers.put(TypeEvent, new EventObserve());
    }

    /** Sets this as the app's observer of the room pages. */
    public static void register(Application application) {
        LiveManager.setLiveObserveListener(new LiveObservers(application));
    }

    @Override
    public void onObserve(int action, HashMap<String, Object> data) {
        switch (action) {
            case TypePlayPageOnCreate:
                for (LiveObserve observe : observers.values()) {
                    observe.onCreate(data);
                }
                break;
            case TypePlayPageOnResume:
                for (LiveObserve observe : observers.values()) {
                    observe.onResume();
                }
                break;
            case TypePlayPageOnPause:
                for (LiveObserve observe : observers.values()) {
                    observe.onPause();
                }
                break;
            case TypePlayPageOnStop:
                for (LiveObserve observe : observers.values()) {
                    observe.onStop();
                }
                break;
            case TypePlayPageOnDestroy:
                for (LiveObserve observe : observers.values()) {
                    observe.onDestroy();
                }
                break;
            default:
                LiveObserve observe = observers.get(action);
                if (observe != null) {
                    observe.onInit(application, data);
                }
                break;
        }
    }
}
