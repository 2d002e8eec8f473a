package io.velbevo.livecommon.funs.adapter.entry;

/**
 * The content of a room message; LiveMessage's type says which kind. Bodies under body.show are
 * listed in the room, those under body.hide only change the room.
 */
public abstract class LiveBody {
}
