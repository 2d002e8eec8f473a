/*
 * Declares the flash sale goods page. The presenter takes requests for detail by activity and spec
 * id, reviews by goods id, adding to cart with a count and classify string, collecting with a
 * type, paged recommendations and a flash-sale detail of a goods id.
 */
package com.velbevo.meipinxiu.contract;

import com.velbevo.core.common.BaseView;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.PingJiaBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleDetailBean;
import com.velbevo.meipinxiu.presenter.CommonPresenter;

import java.util.List;

public interface FlashSaleDetailContract {
    interface FlashSaleDetailView extends BaseView {
        /**
         * Each callback here has an empty default body, so a view overrides only the results it
         * shows.
         */
        default void onFlashSaleDetail(FlashSaleDetailBean bean) {
        }

        default void onComment(PingJiaBean bean) {
        }

        /**
         * Recommendations are paged, so the page number comes back with the list for the view to
         * place it.
         */
        default void onRecommendList(int page, List<CollectBean> data) {

        }
    }

    abstract class FlashSaleDetailPresenter extends CommonPresenter<FlashSaleDetailView> {
        public abstract void getFlashSaleGoodDetail(String activityId, String specId);

        public abstract void goodsReviewList(String goodsId);

        public abstract void addCar(String goodId, int num, String classify);

        public abstract void collectGoods(String goodId, int type);

        public abstract void recommendGood(int page);

        public abstract void goodsDetailAsFlashSale(String id);
    }
}
