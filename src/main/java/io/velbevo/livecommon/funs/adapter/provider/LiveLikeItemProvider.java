/*
 * Draws a like row: the sender's name in the name colour, masked if hidden, then " 点赞了". The
 * LiveLikeBody's gift model is not read.
 */
package io.velbevo.livecommon.funs.adapter.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import io.velbevo.livecommon.databinding.LiveItemBarrageLikeBinding;
import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;

/**
 * The sender's first like while the page is open: "name 点赞了".
 */
public class LiveLikeItemProvider extends LiveBaseItemProvider {
    @Override
    protected ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LiveItemBarrageLikeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindMessage(LiveMessageViewHolder holder, LiveMessage message) {
        LiveItemBarrageLikeBinding binding = holder.getBinding();
        // For a sender named "Tom" with hideName off, the row reads "Tom 点赞了", with only "Tom"
        // coloured.
        binding.itemName.setText(nameThen(message, " 点赞了"));
    }
}
