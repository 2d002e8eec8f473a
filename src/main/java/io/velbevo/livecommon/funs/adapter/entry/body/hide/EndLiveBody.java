package io.velbevo.livecommon.funs.adapter.entry.body.hide;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;

/**
 * The anchor ended the live.
 */
public class EndLiveBody extends LiveBody {
}
