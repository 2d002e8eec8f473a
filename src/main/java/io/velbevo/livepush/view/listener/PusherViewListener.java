package io.velbevo.livepush.view.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbevo.livepush.view.LivePushView;

/**
 * Callbacks from LivePushView. Only onPushStarted and onClickStartPushButton must be implemented;
 * the other methods default to no-ops.
 */
public interface PusherViewListener {

    default void onPushEvent(LivePushView pusherView, TUIPusherEvent event, String msg) {

    }

    /**
     * 推流开始
     *
     * @param pusherView {@link LivePushView}
     * @param url        推流地址
     */
    void onPushStarted(LivePushView pusherView, @NonNull String url);

    /**
     * 点击开始推流
     *
     * @param pusherView      {@link LivePushView}
     * @param url             推流地址，可能为空
     * @param responseCallback 推流结果回调， 如果不需要响应流程，响应 true
     */
    void onClickStartPushButton(LivePushView pusherView, @Nullable String url, ResponseCallback responseCallback);

    /**
     * 推流结束
     *
     * @param pusherView {@link LivePushView}
     * @param url        推流地址
     */
    default void onPushStopped(LivePushView pusherView, @NonNull String url) {

    }

    /**
     * Answer true to let the push flow go on. The javadoc asks for true when no check is needed.
     */
    interface ResponseCallback {
        void response(boolean permission);
    }

    enum TUIPusherEvent {
        TUIPUSHER_EVENT_SUCCESS(1),
        TUIPUSHER_EVENT_FAILED(-1),
        TUIPUSHER_EVENT_INVALID_LICENSE(-2),
        TUIPUSHER_EVENT_URL_NOTSUPPORT(-3),
        TUIPUSHER_EVENT_NOT_LOGIN(-4);

        /**
         * 1 means success; each failure kind has its own negative code.
         */
        int code;

        TUIPusherEvent(int code) {
            this.code = code;
        }
    }

}
