package io.velbevo.livecommon.funs.adapter.entry.body.show;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;
import io.velbevo.livecommon.model.TUIGiftModel;

/**
 * A gift sent in the room (with how many in a row).
 */
public class LiveGiftBody extends LiveBody {
    private final TUIGiftModel gift;

    public LiveGiftBody(TUIGiftModel gift) {
        this.gift = gift;
    }

    public TUIGiftModel getGift() {
        return gift;
    }
}
