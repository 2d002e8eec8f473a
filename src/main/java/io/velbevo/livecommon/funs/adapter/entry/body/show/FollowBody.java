package io.velbevo.livecommon.funs.adapter.entry.body.show;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;

/**
 * The sender followed the room's shop.
 */
public class FollowBody extends LiveBody {
}
