/*
 * Declares the followed live rooms screen. The followed list and banner requests report through
 * the view's onFollowList and onBannerList. Room info and banner click checks answer through a
 * Fun1 callback passed with each call, not through the view.
 */
package com.velbevo.meipinxiu.contract;

import com.velbevo.core.bean.LiveRoomInfoBean;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.common.Function;
import com.velbevo.meipinxiu.presenter.CommonPresenter;
import com.velbevo.meipinxiu.sdk.live.bean.FollowFindBannerBean;
import com.velbevo.meipinxiu.sdk.live.bean.LiveBannerJumpBean;

import java.util.List;

public interface LiveFollowContract {

    interface LiveFollowView extends BaseView {

        default void onFollowList(List<LiveRoomInfoBean> data) {
        }

        default void onBannerList(List<FollowFindBannerBean> bannerBeans){

        }
    }

    abstract class LiveFollowPresenter extends CommonPresenter<LiveFollowView> {

        public abstract void getLveFollowList(int currentPage, int pageSize);

        public abstract void getLiveFindBanner();

        /**
         * The callback receives the LiveRoomInfoBean, so each caller handles its own room.
         */
        public abstract void getLiveRoomInfo(String roomId, Function.Fun1<LiveRoomInfoBean> callback);

        /**
         * The bannerId is checked and the resulting LiveBannerJumpBean goes to the given callback.
         */
        public abstract void checkBannerClick(String bannerId, Function.Fun1<LiveBannerJumpBean> callback);
    }
}
