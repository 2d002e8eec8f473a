/*
 * When the map carries a goods entry under "goods", asks the presenter to place an order for it in
 * the current live group and, once order info comes back, opens a LivePayGoodsPop built from the
 * service, the goods and that info.
 */
package com.velbevo.meipinxiu.sdk.live.liveobserve;

import android.app.Application;
import android.graphics.Color;

import com.lxj.xpopup.XPopup;
import com.velbevo.meipinxiu.sdk.live.shop.LivePayGoodsPop;

import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.model.LiveDataBean;

import java.util.HashMap;

public class HotGoodsObserve implements LiveObserve {
    @Override
    public void onObserveCreated(Application application, LiveService service, HashMap<String, Object> map) {
        try {
            LiveDataBean.Goods goods = (LiveDataBean.Goods) map.get("goods");

            if (goods != null) {
                service.getLivePresenter().placeOrder(service.getLiveInfo().getGroupId(), goods.getGoodsId(), goodsInfo -> {
                    // The popup is built inside the presenter callback, so nothing shows until
                    // placeOrder delivers goodsInfo; it can be dragged, does not move up for the
                    // keyboard, ignores outside taps and uses a black navigation bar.
                    new XPopup.Builder(service.getPageActivity())
                            .isDestroyOnDismiss(true)
                            .isViewMode(false)
                            .enableDrag(true)
                            .moveUpToKeyboard(false)
                            .dismissOnTouchOutside(false)
                            .navigationBarColor(Color.BLACK)
                            .asCustom(new LivePayGoodsPop(service, goods, "", goodsInfo, () -> {
                            }))
                            .show();
                });
            }
        } catch (Exception e) {
        }
    }
}
