/*
 * Drives the live room's shopping flow. onObserveCreated opens the cart list popup with this
 * object as its listener, and the listener callbacks open search, goods detail, add-to-cart and
 * pay popups on top of it. Adding to cart and buying first pass checkGoods, then load the goods'
 * order specs through the live presenter before the popup is built. The service field is shared by
 * every callback and must be set by onCreate or onObserveCreated before any of them runs. The four
 * child popups are kept in fields so onDestroy can close any that are still showing.
 */
package com.velbevo.meipinxiu.sdk.live.liveobserve;

import android.app.Application;
import android.graphics.Color;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.ToastUtil;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.sdk.live.shop.LiveAddCarPop;
import com.velbevo.meipinxiu.sdk.live.shop.LiveGoodsDetailPop;
import com.velbevo.meipinxiu.sdk.live.shop.LivePayGoodsPop;
import com.velbevo.meipinxiu.sdk.live.shop.LiveShopCarPop;
import com.velbevo.meipinxiu.sdk.live.shop.LiveShopSearchPop;

import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.model.LiveDataBean;
import io.velbevo.livecommon.model.PlaceOrderGoods;

import java.util.HashMap;
import java.util.List;

public class ShopCarObserve implements LiveObserve, LiveShopCarPop.Listener {
    /**
     * Set by both onObserveCreated and onCreate; a null service passed to onCreate leaves the
     * earlier value in place.
     */
    private LiveService service;

    @Override
    public void onObserveCreated(Application app, LiveService service, HashMap<String, Object> params) {
        this.service = service;
        XPopup.Builder builder1 = new XPopup.Builder(service.getPageActivity())
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .isViewMode(true);
        builder1
                .asCustom(new LiveShopCarPop(service.getPageActivity(), service, this))
                .show();
    }

    @Override
    public void onCreate(HashMap<String, Object> params) {
        LiveService service = ((LiveService) params.get("liveService"));
        if (service != null) {
            this.service = service;
        }
    }

    @Override
    public void onDestroy() {
        // Each popup is dismissed only if it was created and is still showing. Any Exception
        // thrown while dismissing is swallowed, so it does not escape onDestroy.
        try {
            if (liveShopSearchPop != null && liveShopSearchPop.isShow()) {
                liveShopSearchPop.dismiss();
            }
            if (liveAddCarPop != null && liveAddCarPop.isShow()) {
                liveAddCarPop.dismiss();
            }
            if (livePayGoodsPop != null && livePayGoodsPop.isShow()) {
                livePayGoodsPop.dismiss();
            }
            if (detailPop != null && detailPop.isShow()) {
                detailPop.dismiss();
            }
        } catch (Exception e) {
        }
    }

    private LiveShopSearchPop liveShopSearchPop;

    @Override
    public void onSearch(BasePopupView pop) {
        // A new search popup is built on every tap and replaces the field, so onDestroy only sees
        // the latest one; the search popup gets this observer as its listener too.
        liveShopSearchPop = new LiveShopSearchPop(service, this);
        XPopup.Builder builder = new XPopup.Builder(service.getPageActivity())
                .isDestroyOnDismiss(true)
                .isViewMode(false)
                .hasShadowBg(false)
                .navigationBarColor(Color.BLACK)
                .moveUpToKeyboard(false)
                .popupAnimation(PopupAnimation.TranslateFromRight);
        builder.asCustom(liveShopSearchPop).show();
    }

    @Override
    public void onCustomer(BasePopupView pop) {
        // Opens customer chat for the live room and closes the popup that raised the event.
        CustomerHelper.goChatWithLiveRoom(service.getPageActivity(), service.getLiveInfo());
        pop.dismiss();
    }

    @Override
    public void onGoShopCar(BasePopupView pop) {
        JumpHelper.goShopCar(service.getPageActivity());
        pop.dismiss();
    }

    private LiveGoodsDetailPop detailPop;

    @Override
    public void onItem(BasePopupView pop, LiveDataBean.Goods item) {
        // The detail popup's callbacks reuse the cart flow: both the spec choice and the
        // add-to-cart button go to onAddCar with the popup passed in and this item, and the chosen
        // address is ignored.
        detailPop = new LiveGoodsDetailPop(service, item, new LiveGoodsDetailPop.DetailCallback() {
            @Override
            public void onGuiGe(AddressBeans addressBeans) {
                ShopCarObserve.this.onAddCar(pop, item);
            }

            @Override
            public void onAddCar() {
                ShopCarObserve.this.onAddCar(pop, item);
            }

            @Override
            public void onBuy(AddressBeans addressBeans) {
                // Buying from the detail view runs the same check and spec fetch as onGoShop. It
                // passes the selected address id, or null when none was chosen, instead of an
                // empty string.
                if (!checkGoods(item)) {
                    return;
                }

                getSpecList(item.getGoodsId(), placeOrderGoods -> {
                    String id = addressBeans != null ? addressBeans.id : null;
                    // The pay popup's callback dismisses the popup passed to onItem, not
                    // detailPop.
                    livePayGoodsPop = new LivePayGoodsPop(service, item, id, placeOrderGoods, () -> {
                        pop.dismiss();
                    });
                    new XPopup.Builder(service.getPageActivity())
                            .isDestroyOnDismiss(true)
                            .isViewMode(false)
                            .enableDrag(true)
                            .moveUpToKeyboard(false)
                            .dismissOnTouchOutside(false)
                            .navigationBarColor(Color.BLACK)
                            .asCustom(livePayGoodsPop)
                            .show();
                });
            }
        });
        XPopup.Builder builder = new XPopup.Builder(service.getPageActivity())
                .isDestroyOnDismiss(true)
                .moveUpToKeyboard(false)
                .hasShadowBg(false)
                .enableDrag(false)
                .isViewMode(true);

        builder.asCustom(detailPop).show();

    }

    private LiveAddCarPop liveAddCarPop;

    @Override
    public void onAddCar(BasePopupView pop, LiveDataBean.Goods item) {
        // Sold-out goods (number 0 or below) and goods whose status is not 1 stop here, before any
        // spec request is made.
        if (!checkGoods(item)) {
            return;
        }
        getSpecList(item.getGoodsId(), placeOrderGoods -> {
            // The second argument is true only when the item's status is 1. checkGoods has just
            // required that, so on this path it is true unless the item changes while the specs
            // load.
            liveAddCarPop = new LiveAddCarPop(service.getPageActivity(), item.getStatus() == 1, service.getLivePresenter(), service.getLiveInfo().getGroupId(), item, placeOrderGoods);
            XPopup.Builder builder1 = new XPopup.Builder(service.getPageActivity())
                    .isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .enableDrag(false)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(Color.BLACK);
            builder1.asCustom(liveAddCarPop).show();
        });
    }

    private LivePayGoodsPop livePayGoodsPop;

    @Override
    public void onGoShop(BasePopupView pop, LiveDataBean.Goods item) {
        if (!checkGoods(item)) {
            return;
        }
        getSpecList(item.getGoodsId(), placeOrderGoods -> {
            // Unlike onBuy, the address id here is an empty string. The pay popup's callback
            // closes the popup that raised onGoShop.
            livePayGoodsPop = new LivePayGoodsPop(service, item, "", placeOrderGoods, () -> {
                pop.dismiss();
            });
            XPopup.Builder builder1 = new XPopup.Builder(service.getPageActivity())
                    .isDestroyOnDismiss(true)
                    .isViewMode(false)
                    .enableDrag(true)
                    .moveUpToKeyboard(false)
                    .dismissOnTouchOutside(false)
                    .navigationBarColor(Color.BLACK);
            builder1.asCustom(livePayGoodsPop).show();
        });

    }

    private void getSpecList(String goodsId, Function.Fun1<List<PlaceOrderGoods>> call) {
        // Asks the presenter for the orderable specs of one goods id within the current group id,
        // and forwards the resulting list to call unchanged.
        service.getLivePresenter().placeOrder(service.getLiveInfo().getGroupId(), goodsId, call::apply);

    }


    /**
     * The stock check comes before the status check, so only sold-out goods show the toast. For
     * example, number 0 shows the toast and returns false; number 5 with status 2 returns false
     * with no toast; number 5 with status 1 returns true.
     */
    public static boolean checkGoods(LiveDataBean.Goods item) {
        if (item.getNumber() <= 0) {
            ToastUtil.showToast("商品已抢光");
            return false;
        }
        if (item.getStatus() != 1) {
            return false;
        }
        return true;
    }
}
