/*
 * The contract for a barrage presenter: attach a display view, send a barrage with a result
 * callback, accept a received barrage, and tear the presenter down.
 */
package io.velbevo.livecommon.funs.barrage.presenter;

import io.velbevo.livecommon.funs.barrage.ITUIBarrageDisplayView;
import io.velbevo.livecommon.funs.barrage.model.TUIBarrageModel;

public interface ITUIBarragePresenter {
    void destroyPresenter();

    void initDisplayView(ITUIBarrageDisplayView mbarrageDisplayView);

    void sendBarrage(TUIBarrageModel barrage,TUIBarrageCallBack.BarrageSendCallBack tuiBarrageCallBack);

    void receiveBarrage(TUIBarrageModel barrage);
}
