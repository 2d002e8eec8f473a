/*
 * Observer that, when the incoming map holds a CouponBean under "coupon", shows a LiveCouponPop
 * over the live page activity. Tapping use forwards the same map to the inner observe listener
 * with code 3.
 */
package com.velbevo.meipinxiu.sdk.live.liveobserve;

import android.app.Application;

import com.lxj.xpopup.XPopup;
import com.velbevo.meipinxiu.sdk.live.coupon.LiveCouponPop;

import io.velbevo.livecommon.core.LiveOptions;
import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.model.CouponBean;

import java.util.HashMap;

public class CouponObserve implements LiveObserve {
    @Override
    public void onObserveCreated(Application application, LiveService service, HashMap<String, Object> map) {
        try {
            CouponBean data = (CouponBean) map.get("coupon");
            if (data != null) {
                // The popup is destroyed on dismiss and cannot be closed by tapping outside, so
                // the user has to press close or use.
                new XPopup.Builder(service.getPageActivity())
                        .isDestroyOnDismiss(true)
                        .isViewMode(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new LiveCouponPop(service.getPageActivity(), service.getLiveInfo(), data, () -> {
                            LiveOptions.getInnerLiveObserveListener().onObserve(3, map);
                        }))
                        .show();
            }
        } catch (Exception e) {
        }
    }
}
