/*
 * Draws a follow row: the sender's name in the name colour, masked when the message hides it, then
 * " 关注了主播".
 */
package io.velbevo.livecommon.funs.adapter.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import io.velbevo.livecommon.databinding.LiveItemBarrageFollowBinding;
import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;

/**
 * The sender followed the shop: "name 关注了主播".
 */
public class LiveFollowItemProvider extends LiveBaseItemProvider {
    @Override
    protected ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LiveItemBarrageFollowBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindMessage(LiveMessageViewHolder holder, LiveMessage message) {
        LiveItemBarrageFollowBinding binding = holder.getBinding();
        // FollowBody carries nothing, so the row depends only on the message's sender name and
        // hideName flag.
        binding.itemName.setText(nameThen(message, " 关注了主播"));
    }
}
