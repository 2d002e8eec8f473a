/*
 * Declares one callback through which a display view is handed a barrage model.
 */
package io.velbevo.livecommon.funs.barrage;

import io.velbevo.livecommon.funs.barrage.model.TUIBarrageModel;

public interface ITUIBarrageDisplayView {
    void receiveBarrage(TUIBarrageModel barrage);
}
