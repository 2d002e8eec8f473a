/*
 * Opens the gift panel for a live room and handles two kinds of sending: paid gifts bought with
 * the user's points and gifts taken from the backpack. onObserveCreated builds the GiftPop, tells
 * the inner live view the panel is shown or hidden, fetches the point balance and fills both gift
 * lists. The gift catalogue is cached in a field, so onCreate can prefetch it and later openings
 * reuse it until onDestroy clears it.
 */
package com.velbevo.meipinxiu.sdk.live.liveobserve;

import android.app.Application;

import com.velbevo.core.common.Function;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.sdk.live.helper.GiftCacheManager;

import io.velbevo.livecommon.LiveManager;
import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.funs.barrage.LiveContainerLiveView;
import io.velbevo.livecommon.funs.gift.pop.GiftPop;
import io.velbevo.livecommon.listener.LiveNotifyChangeListener;
import io.velbevo.livecommon.model.Gift;

import java.util.HashMap;
import java.util.List;

/**
 * 功能：礼物订阅器
 */
public class GiftObserve implements LiveObserve {

    /**
     * Cached gift catalogue; null or empty means the next getGiftList call fetches it again.
     */
    private List<Gift> gifts;
    private GiftPop pop;

    /**
     * Distinct from the method's map parameter: reused for every send, each time holding the
     * latest gift under "gift" before it goes to the notify listener.
     */
    private final HashMap<String, Object> map = new HashMap<>();
    /**
     * Local copy of the point balance; lowered right away when a paid gift is sent and overwritten
     * by each getUser reply.
     */
    private int userPoints;

    @Override
    public void onObserveCreated(Application application, LiveService service, HashMap<String, Object> map) {
        // Fetches the balance and pushes it into the panel only while it is showing; it runs at
        // open time and after every paid send, on success and on failure alike, so a rejected send
        // gets the server's figure back.
        Function.Fun getUser = () -> {
            service.getLivePresenter().getUser(bean -> {
                userPoints = bean.getUserPoints();
                if (pop != null && pop.isShowing()) {
                    pop.updateUserPoints(userPoints);
                }
            });
        };

        pop = new GiftPop(service.getPageActivity(), (pop, gift) -> {
             gift.setTag("gift");
            this.map.put("gift", gift);
            // Example: 50 points and a 30-point gift leave 20 until the server replies; with 0
            // points nothing is sent, even a gift costing 0.
            if (userPoints > 0 && userPoints >= gift.getIntegral()) {
                userPoints -= gift.getIntegral();
                pop.updateUserPoints(userPoints);
                LiveNotifyChangeListener listener = LiveManager.getOutToInNotifyChangeListener();
                listener.onChange(LiveNotifyChangeListener.SendGift, this.map);
                
                service.getLivePresenter().sendGift(service.getLiveInfo().getGroupId(), gift.getId(), 1, getUser::apply, getUser::apply);
            } else {
                ToastUtil.showToast("爱豆不足");
            }
        }, (pop1, integer, gift) -> {
             gift.setTag("backpack");
            this.map.put("gift", gift);
            LiveNotifyChangeListener listener = LiveManager.getOutToInNotifyChangeListener();
            listener.onChange(LiveNotifyChangeListener.SendGift, this.map);
           
            service.getLivePresenter().sendBackPackGift(service.getLiveInfo().getGroupId(), gift.getId(), 1, () -> {
             
            }, () -> {
                // Only a failed backpack send restores the count the panel had already taken off;
                // success needs no action here.
                pop1.revertBackpackCount(integer);
            });
        }, pop -> JumpHelper.goBackPackRecord(service.getPageActivity()));
        pop.setOnDismissListener(di -> {
            LiveManager.getOutToInNotifyChangeListener().onChange(LiveContainerLiveView.HideGiftPop, new HashMap<>());
        });
        pop.show();
        LiveManager.getOutToInNotifyChangeListener().onChange(LiveContainerLiveView.ShowGiftPop, new HashMap<>());

        getUser.apply();

        getGiftList(service, () -> {
            pop.updateGift(gifts);
        });
        getBagGift(service, pop::updateBagGift);
    }

    @Override
    public void onCreate(HashMap<String, Object> map) {
        LiveService ctx = ((LiveService) map.get("liveService"));
        if (ctx != null) {
            getGiftList(ctx, () -> {
            });
        }
    }

    /**
     * Calls success right away when a non-empty catalogue is cached; otherwise it fetches, caches,
     * starts SVGA decoding and calls success only if the fetched list is non-empty.
     */
    private void getGiftList(LiveService service, Function.Fun success) {
        if (gifts != null && gifts.size() > 0) {
            success.apply();
            return;
        }
        service.getLivePresenter().getGifts(gifts1 -> {
            gifts = gifts1;
            GiftCacheManager.instance().startCacheSVGAGift(gifts);
            if (gifts != null && gifts.size() > 0) {
                success.apply();
            }
        });
    }

    private void getBagGift(LiveService service, Function.Fun1<List<Gift>> call) {
        service.getLivePresenter().getBagGifts(list -> {
            GiftCacheManager.instance().startCacheSVGAGift(list);
            if (call != null) call.apply(list);
        });
    }

    @Override
    public void onDestroy() {
        gifts = null;
        LiveObserve.super.onDestroy();
    }
}
