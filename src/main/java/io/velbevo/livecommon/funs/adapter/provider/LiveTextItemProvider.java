/*
 * Draws a chat row: the coloured sender name and a full-width colon, then the text as
 * LiveTextFormat.getAtTextFormat formats it. That call gets the view's text size, the user's own
 * id and name, and the mentioned ids.
 */
package io.velbevo.livecommon.funs.adapter.provider;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import io.velbevo.livecommon.databinding.LiveItemBarrageTextBinding;
import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;
import io.velbevo.livecommon.funs.adapter.entry.body.show.LiveTextBody;
import io.velbevo.livecommon.utils.LiveTextFormat;

/**
 * A chat text: "name: text", with its emoji drawn and the mentions of others masked.
 */
public class LiveTextItemProvider extends LiveBaseItemProvider {
    @Override
    protected ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LiveItemBarrageTextBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindMessage(LiveMessageViewHolder holder, LiveMessage message) {
        LiveItemBarrageTextBinding binding = holder.getBinding();
        // These empty defaults are passed on when the body is not a LiveTextBody.
        String content = "";
        String atUserId = "";
        if (message.getLiveBody() instanceof LiveTextBody) {
            content = ((LiveTextBody) message.getLiveBody()).getContent();
            atUserId = ((LiveTextBody) message.getLiveBody()).getAtUserId();
        }
        // getTextSize gives pixels, so the formatting follows this view's font size.
        CharSequence text = LiveTextFormat.getAtTextFormat(content, binding.itemText.getTextSize(), true,
                message.getMySelfUserId(), message.getMySelfName(), atUserId);
        binding.itemText.setText(nameThen(message, "：").append(text));
    }
}
