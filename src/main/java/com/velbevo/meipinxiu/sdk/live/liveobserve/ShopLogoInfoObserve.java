/*
 * Shows a shop info popup for the live room and keeps the viewer's follow state in step between
 * that popup, the live player header and app-wide event listeners. Shop data is cached in data:
 * getInfo reuses it or fetches it through updateInfo, and every fetch overwrites it. Follow
 * changes flow two ways. Popup actions write data.isFollow and push FollowON to the out-to-in
 * listener, while onChange takes state coming from the player side. onCreate registers this object
 * as a listener and onDestroy unregisters it and clears the cache.
 */
package com.velbevo.meipinxiu.sdk.live.liveobserve;

import android.app.Application;

import com.lxj.xpopup.XPopup;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.beans.event.FocusOnShopEvent;
import com.velbevo.meipinxiu.sdk.live.shop.LiveShopInfoPop;

import io.velbevo.livecommon.LiveManager;
import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.listener.LiveNotifyChangeListener;
import io.velbevo.livecommon.model.ReserveLiveBean;
import io.velbevo.liveplay.view.LivePlayHeadView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class ShopLogoInfoObserve implements LiveObserve, LiveNotifyChangeListener {


    @Override
    public void onObserveCreated(Application app, LiveService service, HashMap<String, Object> params) {
        getInfo(service, bean -> {
            // One map is shared by the follow and unfollow actions of this popup, and each action
            // overwrites isFollow in it before notifying.
            HashMap<String, Object> map = new HashMap<>();
            new XPopup.Builder(service.getPageActivity())
                    .isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .asCustom(
                            new LiveShopInfoPop(service.getPageActivity(), service, bean,
                                    () -> {
                                        // Following sets the cached flag to 1, sends it to the
                                        // player header as FollowON and posts FocusOnShopEvent;
                                        // unfollowing below does the same with 0.
                                        data.isFollow = 1;
                                        map.put("isFollow", 1);
                                        LiveManager.getOutToInNotifyChangeListener().onChange(LivePlayHeadView.FollowON, map);
                                        EventBus.getDefault().post(new FocusOnShopEvent());
                                    },
                                    () -> {
                                        data.isFollow = 0;
                                        map.put("isFollow", 0);
                                        LiveManager.getOutToInNotifyChangeListener().onChange(LivePlayHeadView.FollowON, map);
                                        EventBus.getDefault().post(new FocusOnShopEvent());
                                    })
                    ).show();
            // The cache is refreshed after the popup is shown, with no callback, so the next
            // getInfo call returns the newer data.
            updateInfo(service, null);
        });
    }

    @Override
    public void onCreate(HashMap<String, Object> params) {
        // The listener is registered before the service is read, so onChange is hooked up even
        // when params carries no service.
        LiveManager.addInToOutNotifyChangeListener(this);
        LiveService service = ((LiveService) params.get("liveService"));
        if (service != null) {
            // Loads shop data into the cache and pushes its follow flag to the player header as
            // FollowON, so the header starts with the fetched state.
            updateInfo(service, bean -> {
                HashMap<String, Object> map = new HashMap<>();
                map.put("isFollow", bean.isFollow);
                LiveManager.getOutToInNotifyChangeListener().onChange(LivePlayHeadView.FollowON, map);
            });

        }
    }

    private final int FocusOnNot = 0;
    private final int FocusOnYes = 1;

    /**
     * Applies follow state coming from the player side: 0 clears data.isFollow and 1 sets it, and
     * each posts FocusOnShopEvent. Any other state, or no cached data yet, is ignored. Unlike the
     * popup actions, this does not notify back to the player.
     */
    @Override
    public void onChange(int state, HashMap<String, Object> params) {
        if (data != null) {
            if (state == FocusOnNot) {
                data.isFollow = 0;
                EventBus.getDefault().post(new FocusOnShopEvent());
            } else if (state == FocusOnYes) {
                data.isFollow = 1;
                EventBus.getDefault().post(new FocusOnShopEvent());

            }
        }


    }


    private ReserveLiveBean data;

    private void getInfo(LiveService service, Function.Fun1<ReserveLiveBean> call) {
        // With a null call the cache is skipped and the data is fetched again.
        if (data != null && call != null) {
            call.apply(data);
            return;
        }
        updateInfo(service, bean -> {
            data = bean;
            if (call != null) {
                call.apply(bean);
            }
        });
    }

    private void updateInfo(LiveService service, Function.Fun1<ReserveLiveBean> call) {
        // Fetches preview shop data for the group with the fixed argument 1 and stores it before
        // calling back, so both getInfo and updateInfo leave data set.
        service.getLivePresenter().getPreviewShopList(service.getLiveInfo().getGroupId(), 1, bean -> {
            data = bean;
            if (call != null) {
                call.apply(bean);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clearing the cache makes the next getInfo call fetch the data again.
        data = null;

        LiveManager.removeInToOutNotifyChangeListener(this);
    }
}
