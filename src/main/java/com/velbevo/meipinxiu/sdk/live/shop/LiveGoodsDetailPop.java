/*
 * Shows a live-room product's details in a full-screen popup whose content is a bottom sheet, and
 * forwards cart, buy and spec actions to the caller's DetailCallback. onCreate wires the detail
 * view, sizes the sheet, starts the detail and comment requests, and registers a goods-change
 * listener that dismiss unregisters. When a change notification arrives, the goods with the same
 * goods id and live id is looked up in the new list. A changed status triggers a reload of the
 * details, and a missing goods closes the popup.
 */
package com.velbevo.meipinxiu.sdk.live.shop;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.lxj.xpopup.impl.FullScreenPopupView;
import com.velbevo.core.bean.AddressBeans;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.network.HttpStatic;
import com.velbevo.meipinxiu.sdk.live.widget.LiveGoodsDetailView;

import io.velbevo.livecommon.LiveManager;
import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.listener.LiveNotifyChangeListener;
import io.velbevo.livecommon.model.LiveDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间 商品详情
 */
public class LiveGoodsDetailPop extends FullScreenPopupView {
    /**
     * Notification type handled by changeListener; notifications of any other type are ignored.
     */
    public static final int GoodsDataChange=-790200368;
    /**
     * Any exception while handling a notification closes the popup, for example a null data map or
     * a ClassCastException when getGoods meets a list element that is not a Goods.
     */
    private final LiveNotifyChangeListener changeListener = (type, data) -> {
        try {
            if (type == GoodsDataChange) {
                Object obj = data.get("list");
                if (obj != null && obj instanceof List) {
                    LiveDataBean.Goods tempGoods = getGoods((List) obj);
                    if (tempGoods != null) {
                        // Only a status change causes a reload. The status is copied into the held
                        // goods first, so the reload reads the new value.
                        if (tempGoods.getStatus() != this.goods.getStatus()) {
                            this.goods.setStatus(tempGoods.getStatus());
                            getLiveGoodsDetail();
                        }
                    } else {
                        // The goods is no longer in the list, so the popup closes.
                        dismiss();
                    }
                }
            }
        } catch (Exception e) {
            dismiss();
        }
    };

    private final DetailCallback callback;
    private LiveGoodsDetailView detail;
    private CircularProgressIndicator loading;
    private final LiveService service;
    private LiveDataBean.Goods goods;

    public LiveGoodsDetailPop(LiveService service, LiveDataBean.Goods goods, DetailCallback detailCallback) {
        super(service.getPageActivity());
        this.service = service;
        this.goods = goods;
        callback = detailCallback;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.out_side).setOnClickListener(v -> dismiss());
        loading = (CircularProgressIndicator) findViewById(R.id.loading);
        detail = findViewById(R.id.detail);
        detail.setCallback(new LiveGoodsDetailView.DetailCallback() {
            @Override
            public void onBack() {
                dismiss();
            }

            @Override
            public void onGuiGe(AddressBeans province) {
                if (callback != null) {
                    callback.onGuiGe(province);
                }
            }

            @Override
            public void onAddCar() {
                if (callback != null) {
                    callback.onAddCar();
                }
            }

            @Override
            public void onBuy(AddressBeans addressBeans) {
                if (callback != null) {
                    callback.onBuy(addressBeans);
                }
            }
        });
        // Peek height is 70% of the screen height plus the status bar height minus dip2px of 50.
        // For example, 2000 * 0.7 = 1400, plus 60, minus 150 gives 1310.
        int maxPeekHeight = (int) (ScreenUtil.getScreenHeight(getContext()) * 0.7f) + ScreenUtil.getStatusHeight(getContext())-ScreenUtil.dip2px(getContext(),50f);
        BottomSheetBehavior<LiveGoodsDetailView> behavior = BottomSheetBehavior.from(detail);
        behavior.setPeekHeight(maxPeekHeight);
        // Starts collapsed at the peek height and cannot be swiped away, so the popup closes only
        // through the outside area or the view's back action.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        behavior.setHideable(false);

        // The indicator stays visible until the detail request succeeds or fails.
        loading.show();
        getLiveGoodsDetail();
        goodsReviewList();
        // Paired with the removal in dismiss, so notifications stop once the popup is closed.
        LiveManager.addInToOutNotifyChangeListener(changeListener);
    }

    /**
     * Returns the first element whose goods id and live id both equal the held goods' ids. Returns
     * null when the list or goods is null or nothing matches, and the listener treats that as
     * removal.
     */
    private LiveDataBean.Goods getGoods(List list) {
        if (list != null && goods != null) {
            for (Object obj : list) {
                LiveDataBean.Goods temp = (LiveDataBean.Goods) obj;
                if (goods.getGoodsId().equals(temp.getGoodsId()) && goods.getLiveId().equals(temp.getLiveId())) {
                    return temp;
                }
            }
        }
        return null;
    }

    /**
     * Also called again by the listener, so each success rebinds the detail view and replaces the
     * button listeners. The cart and buy buttons are enabled only when the status is 1.
     */
    private void getLiveGoodsDetail() {
        HttpStatic.getLiveGoodsDetail(goods.getGoodsId(), goods.getLiveId(), result -> {
            // The response may arrive after the popup has closed, so views are touched only while
            // it is still shown.
            if (isDismiss()) return;
            loading.hide();
            if (service.getPageActivity().isFinishing()) return;
            detail.setDetail(service.getPageActivity(), goods.getStatus() == 1, goods.getGoodsId(), result);
            findViewById(R.id.bottom_ll).setVisibility(View.VISIBLE);
            TextView tvAddcar = findViewById(R.id.tv_addcar);
            TextView tvBuy = findViewById(R.id.tv_buy);

            tvAddcar.setEnabled(goods.getStatus() == 1);
            tvBuy.setEnabled(goods.getStatus() == 1);

            tvAddcar.setOnClickListener(new LiveClickListener() {
                @Override
                protected void onViewClick(View v) {
                    if (callback != null) {
                        callback.onAddCar();
                    }
                }
            });
            tvBuy.setOnClickListener(new LiveClickListener() {
                @Override
                protected void onViewClick(View v) {
                    if (callback != null) {
                        // Sends the address currently chosen in the detail view at click time.
                        callback.onBuy(detail.getAddressBean());
                    }
                }
            });
        }, () -> {
            if (isDismiss()) return;
            loading.hide();
        });
    }

    @Override
    public void dismiss() {
        LiveManager.removeInToOutNotifyChangeListener(changeListener);
        super.dismiss();
    }

    private void goodsReviewList() {
        // Runs independently of the detail request and does not affect the loading indicator.
        HttpStatic.getLiveGoodsComment(goods.getGoodsId(), result -> {
            if (isDismiss()) return;
            detail.setCommentData(result);
        });
    }

    /**
     * Receives actions from both the detail view and the bottom-bar buttons. A null callback makes
     * those clicks do nothing.
     */
    public interface DetailCallback {
        void onAddCar();

        void onBuy(AddressBeans addressBeans);

        void onGuiGe(AddressBeans addressBeans);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.v2_pop_live_goods_detail;
    }

    @Override
    protected List<String> getInternalFragmentNames() {
        // Builds a new list on each call, holding the two fragment names handed to the popup
        // library.
        List<String> list = new ArrayList<>();
        list.add("VideoFragment");
        list.add("BannersFragment");
        return list;
    }
}
