/*
 * Wraps the gift model of a like; the model is set once at construction and never replaced.
 */
package io.velbevo.livecommon.funs.adapter.entry.body.show;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;
import io.velbevo.livecommon.model.TUIGiftModel;

/**
 * A like sent in the room.
 */
public class LiveLikeBody extends LiveBody {
    private final TUIGiftModel gift;

    public LiveLikeBody(TUIGiftModel gift) {
        this.gift = gift;
    }

    public TUIGiftModel getGift() {
        return gift;
    }
}
