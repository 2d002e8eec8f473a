package io.velbevo.livecommon.funs.adapter.entry.body.hide;

import io.velbevo.livecommon.funs.adapter.entry.LiveBody;

/**
 * A message without content the room knows (empty, unknown or unreadable).
 */
public class LiveNoneBody extends LiveBody {
}
