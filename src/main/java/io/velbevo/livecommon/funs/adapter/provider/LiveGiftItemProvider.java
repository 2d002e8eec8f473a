/*
 * Draws a gift row from a LiveGiftBody: the coloured sender name, the gift's description, its
 * picture loaded by Glide, and "x" with the count. With any other body, only the name is set.
 */
package io.velbevo.livecommon.funs.adapter.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;

import io.velbevo.livecommon.databinding.LiveItemBarrageGiftBinding;
import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;
import io.velbevo.livecommon.funs.adapter.entry.body.show.LiveGiftBody;
import io.velbevo.livecommon.model.TUIGiftModel;

/**
 * A gift: "name 送出X [picture] xN", N being the gifts merged into one row.
 */
public class LiveGiftItemProvider extends LiveBaseItemProvider {
    @Override
    protected ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LiveItemBarrageGiftBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindMessage(LiveMessageViewHolder holder, LiveMessage message) {
        LiveItemBarrageGiftBinding binding = holder.getBinding();
        // The name is set before the body check, so a row with another body still shows who sent
        // it.
        binding.itemName.setText(nameThen(message, ""));
        if (message.getLiveBody() instanceof LiveGiftBody) {
            TUIGiftModel gift = ((LiveGiftBody) message.getLiveBody()).getGift();
            binding.itemGiftName.setText(gift.getGiveDesc());
            // The count is shown as it stands. For example, a count of 3 gives "x3".
            binding.itemCount.setText("x" + gift.getCount());
            Glide.with(binding.itemIcon).load(gift.getNormalImageUrl()).into(binding.itemIcon);
        }
    }
}
