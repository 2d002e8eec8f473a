/*
 * Draws the row for any message type that LiveOptions has no provider for. The empty layout is
 * inflated and nothing is bound.
 */
package io.velbevo.livecommon.funs.adapter.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import io.velbevo.livecommon.databinding.LiveItemBarrageNoneBinding;
import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;

/**
 * Any message type the room cannot show: an empty row.
 */
public class LiveNoneItemProvider extends LiveBaseItemProvider {
    @Override
    protected ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LiveItemBarrageNoneBinding.inflate(inflater, parent, false);
    }

    /**
     * Binding nothing keeps the row as its layout defines it, whatever the message holds.
     */
    @Override
    protected void bindMessage(LiveMessageViewHolder holder, LiveMessage message) {
    }
}
