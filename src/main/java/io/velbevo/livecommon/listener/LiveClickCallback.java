/*
 * Callback for live-room UI events: closing, rank, messages, gifts, likes, barrages, user entry,
 * text input and the keyboard. Every method has a default, and most defaults are empty, so
 * implementers override only the events they handle.
 */
package io.velbevo.livecommon.listener;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;

import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;
import io.velbevo.livecommon.funs.adapter.entry.LiveUiMessage;
import io.velbevo.livecommon.funs.barrage.model.TUIBarrageModel;
import io.velbevo.livecommon.model.AudienceInfo;
import io.velbevo.livecommon.model.TUIGiftModel;

import java.util.List;

public interface LiveClickCallback {

    /**
     * Walks the ContextWrapper chain through getBaseContext until it reaches an Activity. If the
     * chain ends in a context that is neither a wrapper nor an Activity, that context is returned
     * instead.
     */
    default Context wrapActivity(Context context) {
        if (context instanceof Activity) {
            return context;
        } else if (context instanceof ContextWrapper) {
            return wrapActivity(((ContextWrapper) context).getBaseContext());
        }
        return context;
    }

    default void showKeyboard(boolean show) {
    }

    default void onCloseLive() {
    }

    default void onShowTopRank() {
    }

    default void onClickLiveLogo() {
    }

    default void onUpdateUIByLiveMessage(LiveMessage liveMessage) {
    }

    default void onClickMessage(LiveUiMessage message) {
    }

    default void onLongClickMessage(LiveUiMessage message) {
    }

    default void onSayWhat(String text) {
    }

    default void onScrollViewToBottom() {
    }

    default void onReceiveGift(boolean giftIconOrGift, TUIGiftModel model) {
    }

    default void sendBarrage(TUIBarrageModel model) {
    }

    default void onReceiveLike(boolean like, TUIGiftModel model) {
    }

    default void onUserEnter(boolean enter, List<AudienceInfo> audienceInfos) {
    }

    default void onSend(EditText editText) {
    }

    default void onMore() {
    }

    /**
     * Returns null unless overridden, so callers must handle a missing emoji board.
     */
    default <T extends View> T findEmojiBoard(int resId) {
        return null;
    }
}
