/*
 * Draws an entry row: the sender's name in the name colour, masked if the message hides it,
 * followed by " 来了".
 */
package io.velbevo.livecommon.funs.adapter.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import io.velbevo.livecommon.databinding.LiveItemBarrageEnterRoomBinding;
import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;

/**
 * Someone came into the room: "name 来了".
 */
public class LiveEnterRoomItemProvider extends LiveBaseItemProvider {
    @Override
    protected ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LiveItemBarrageEnterRoomBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindMessage(LiveMessageViewHolder holder, LiveMessage message) {
        LiveItemBarrageEnterRoomBinding binding = holder.getBinding();
        // nameThen takes the name from the message itself, not from the EnterRoomBody's userName.
        // Example: "Ann" unmasked gives "Ann 来了".
        binding.itemName.setText(nameThen(message, " 来了"));
    }
}
