/*
 * Shows a "more" menu popup over the live page when the observer fires, and routes each menu
 * choice to a navigation, chat, share or report action. Every action works on the LiveService's
 * page activity and live info. The class keeps no fields, so each callback reads the service
 * captured in onObserveCreated. onCreate preloads report types when a service is passed under the
 * "liveService" key, and onDestroy resets ReportHelper, so report use falls between those two
 * calls.
 */
package com.velbevo.meipinxiu.sdk.live.liveobserve;

import android.app.Application;
import android.graphics.Color;

import com.lxj.xpopup.XPopup;
import com.velbevo.core.ActivityManager;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.beans.event.BottomSwitchEvent;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.helper.ShareHelper;
import com.velbevo.meipinxiu.sdk.live.report.ReportHelper;

import io.velbevo.livecommon.core.LiveService;
import io.velbevo.liveplay.pop.PlayMoreMenuPop;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MoreObserve implements LiveObserve {
    @Override
    public void onObserveCreated(Application app, LiveService service, HashMap<String, Object> params) {
        // Each call builds a new PlayMoreMenuPop, and the destroy-on-dismiss flag lets the library
        // drop it once it is closed rather than keep it for reuse.
        XPopup.Builder builder = new XPopup.Builder(service.getPageActivity())
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .isViewMode(false)
                .navigationBarColor(Color.parseColor("#0A0B10"));
        builder
                .asCustom(
                        new PlayMoreMenuPop(
                                service.getPageActivity(),
                                new PlayMoreMenuPop.PlayMoreMenuPopListener() {
                                    @Override
                                    public void onGoHome(PlayMoreMenuPop pop) {
                                        // Order matters here: the bottom tab switch with index 0
                                        // is posted and the pop is dismissed first. MainActivity
                                        // is then marked in ActivityManager, and only after that
                                        // does the live page finish itself.
                                        EventBus.getDefault().post(new BottomSwitchEvent(0));
                                        pop.dismiss();
                                        ActivityManager.getAppInstance().keepActivity(MainActivity.class);
                                        service.getPageActivity().finish();
                                    }

                                    @Override
                                    public void onShopCar(PlayMoreMenuPop pop) {
                                        // The shopping cart, order and browse jumps leave the menu
                                        // open; only the home, customer, share and report choices
                                        // dismiss it.
                                        JumpHelper.goShopCar(service.getPageActivity());
                                    }

                                    @Override
                                    public void onOrder(PlayMoreMenuPop pop) {
                                        // The order screen is opened with the fixed argument 1.
                                        JumpHelper.toOrder(service.getPageActivity(), 1);
                                    }

                                    @Override
                                    public void onFoot(PlayMoreMenuPop pop) {
                                        JumpHelper.goBrowse(service.getPageActivity());
                                    }

                                    @Override
                                    public void onCustomer(PlayMoreMenuPop pop) {
                                        CustomerHelper.goChatWithLiveRoom(service.getPageActivity(), service.getLiveInfo());
                                        pop.dismiss();
                                    }

                                    @Override
                                    public void onShare(PlayMoreMenuPop pop) {
                                        // Shares the live room by the live info's group id, name
                                        // and avatar, which is the same call ShareObserve makes.
                                        ShareHelper.shareLive(service.getPageActivity(), service.getLiveInfo().getGroupId(), service.getLiveInfo().getGroupName(), service.getLiveInfo().getGroupAvatar());
                                        pop.dismiss();
                                    }

                                    @Override
                                    public void onReport(PlayMoreMenuPop pop) {
                                        // The report popup is shown before this menu is dismissed.
                                        showReportPop(service);
                                        pop.dismiss();
                                    }
                                }))
                .show();
    }

    private void showReportPop(LiveService service) {
        // Reports against the live info's shop id, with the fixed type argument 1.
        ReportHelper.showReportPop(service, service.getLiveInfo().getShopId(), 1);
    }


    @Override
    public void onCreate(HashMap<String, Object> params) {
        // If params has no "liveService" entry, nothing is preloaded, and ReportHelper is asked
        // only when a service is present.
        LiveService service = ((LiveService) params.get("liveService"));
        if (service != null) {
            ReportHelper.getReportType(service, null);
        }
    }

    @Override
    public void onDestroy() {
        // Resets ReportHelper when the observer is destroyed, pairing with the preload in
        // onCreate.
        ReportHelper.reset();
    }


}
