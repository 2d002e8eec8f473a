/*
 * Groups the gift callbacks: one for a gift list query, one for the result of sending a gift or
 * like, and a generic action callback with an error code and message.
 */
package io.velbevo.livecommon.funs.gift;

import io.velbevo.livecommon.model.TUIGiftModel;

import java.util.List;

public class TUIGiftCallBack {


    public interface OnGiftListQueryCallback {
        /**
         * 获取礼物列表成功时回调
         *
         * @param giftList 礼物列表
         */
        void onGiftListQuerySuccess(List<TUIGiftModel> giftList);

        /**
         * 获取礼物列表失败时回调
         *
         * @param info 错误信息
         */
        void onGiftListQueryFailed(String info);
    }

    /**
     * GiftContainer ignores onFailed, and it uses the model passed to onSuccess only when
     * reporting likes.
     */
    public interface GiftSendCallBack{
        void onSuccess(int code, String desc, TUIGiftModel model);
        void  onFailed(int code, String desc);
    }
    /**
     * 送礼动作回调
     */
    public interface ActionCallBack {
        /**
         * 动作执行回调
         *
         * @param error   错误码
         * @param message 错误信息
         */
        void onCallback(int error, String message);
    }

}
