/*
 * Groups the barrage callbacks: a send callback that gets the model on success or a code and
 * description on failure, and a generic action callback.
 */
package io.velbevo.livecommon.funs.barrage.presenter;

import io.velbevo.livecommon.funs.barrage.model.TUIBarrageModel;

public class TUIBarrageCallBack {
    public interface BarrageSendCallBack{
        void onSuccess(int code, String desc, TUIBarrageModel model);
        void onFailed(int code, String desc);

    }

    public interface  ActionCallback {
        void onCallback(int code, String msg);
    }
}
