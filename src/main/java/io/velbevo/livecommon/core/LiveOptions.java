package io.velbevo.livecommon.core;

import io.velbevo.livecommon.funs.adapter.ILiveMessageProvider;
import io.velbevo.livecommon.funs.adapter.provider.LiveBuyGoodsItemProvider;
import io.velbevo.livecommon.funs.adapter.provider.LiveEnterRoomItemProvider;
import io.velbevo.livecommon.funs.adapter.provider.LiveFollowItemProvider;
import io.velbevo.livecommon.funs.adapter.provider.LiveGiftItemProvider;
import io.velbevo.livecommon.funs.adapter.provider.LiveLikeItemProvider;
import io.velbevo.livecommon.funs.adapter.provider.LiveNoneItemProvider;
import io.velbevo.livecommon.funs.adapter.provider.LiveTextItemProvider;
import io.velbevo.livecommon.listener.LiveNotifyChangeListener;
import io.velbevo.livecommon.listener.LiveObserveListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The live module's side of the link with the app (the app's side is LiveManager):
 * <ul>
 * <li>the app's observer of the room pages (lifecycle codes 0..-4, user actions 1..9 of
 * LiveObserveListener), reached through getInnerLiveObserveListener();</li>
 * <li>"in to out" changes, which the room's views report to the app's listeners;</li>
 * <li>"out to in" changes, which the app sends to the room's views registered here;</li>
 * <li>the message list's row providers by message type, and the one for every other type.</li>
 * </ul>
 */
public class LiveOptions {
    private static final List<LiveNotifyChangeListener> IN_TO_OUT = new CopyOnWriteArrayList<>();
    private static final List<LiveNotifyChangeListener> OUT_TO_IN = new CopyOnWriteArrayList<>();
    private static final Map<Integer, ILiveMessageProvider> PROVIDERS = new HashMap<>();
    private static final ILiveMessageProvider DEFAULT_PROVIDER = new LiveNoneItemProvider();
    private static LiveObserveListener observeListener;

    static {
        PROVIDERS.put(LiveType.Text, new LiveTextItemProvider());
        PROVIDERS.put(LiveType.PurchaseProducts, new LiveBuyGoodsItemProvider());
        PROVIDERS.put(LiveType.Follow, new LiveFollowItemProvider());
        PROVIDERS.put(LiveType.Gift, new LiveGiftItemProvider());
        PROVIDERS.put(LiveType.Like, new LiveLikeItemProvider());
        PROVIDERS.put(LiveType.EnterRoom, new LiveEnterRoomItemProvider());
    }

    private static final LiveObserveListener INNER_OBSERVE = (action, data) -> {
        LiveObserveListener listener = observeListener;
        if (listener != null) {
            listener.onObserve(action, data);
        }
    };

    private static final LiveNotifyChangeListener IN_TO_OUT_NOTIFY = (action, data) -> {
        for (LiveNotifyChangeListener listener : IN_TO_OUT) {
            listener.onChange(action, data);
        }
    };

    private static final LiveNotifyChangeListener OUT_TO_IN_NOTIFY = (action, data) -> {
        for (LiveNotifyChangeListener listener : OUT_TO_IN) {
            listener.onChange(action, data);
        }
    };

    /** Reports a room page's event or a user's action to the app; nothing happens before the app set its observer. */
    public static LiveObserveListener getInnerLiveObserveListener() {
        return INNER_OBSERVE;
    }

    /** Tells every app listener of a change in the room. */
    public static LiveNotifyChangeListener getInToOutNotifyChange() {
        return IN_TO_OUT_NOTIFY;
    }

    public static void addOutToInNotifyChangeListener(LiveNotifyChangeListener listener) {
        if (!OUT_TO_IN.contains(listener)) {
            OUT_TO_IN.add(listener);
        }
    }

    public static void removeOutToInNotifyChangeListener(LiveNotifyChangeListener listener) {
        OUT_TO_IN.remove(listener);
    }

    public static void removeInToOutNotifyChangeListener(LiveNotifyChangeListener listener) {
        IN_TO_OUT.remove(listener);
    }

    public static Map<Integer, ILiveMessageProvider> getItemProvider() {
        return PROVIDERS;
    }

    public static ILiveMessageProvider getDefaultLiveItemProvider() {
        return DEFAULT_PROVIDER;
    }

    public static void setLiveObserveListener(LiveObserveListener listener) {
        observeListener = listener;
    }

    public static void addInToOutNotifyChangeListener(LiveNotifyChangeListener listener) {
        if (!IN_TO_OUT.contains(listener)) {
            IN_TO_OUT.add(listener);
        }
    }

    public static LiveNotifyChangeListener getOutToInNotifyChange() {
        return OUT_TO_IN_NOTIFY;
    }
}
