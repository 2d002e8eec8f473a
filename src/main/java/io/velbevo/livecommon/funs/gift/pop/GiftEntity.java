/*
 * Holds the gift list for the gift page; GiftPop places it at page 0 and fills it through
 * setGifts.
 */
package io.velbevo.livecommon.funs.gift.pop;

import com.velbevo.core.utils.Null;

import io.velbevo.livecommon.model.Gift;

import java.util.List;

/**
 * 礼物数据;
 */
public class GiftEntity {
    private List<Gift> gifts;

    public List<Gift> getGifts() {
        return Null.compat(gifts);
    }

    public void setGifts(List<Gift> gifts) {
        this.gifts = gifts;
    }
}
