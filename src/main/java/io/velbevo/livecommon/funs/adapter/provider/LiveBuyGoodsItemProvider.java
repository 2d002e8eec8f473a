/*
 * Draws a purchase row: the buyer's name in the name colour, then " 购买了 " and the goods name. The
 * buyer comes from the BuyGoodsBody's nickname when it has one, else from the message's sender.
 * Either name is masked by the message's hideName flag.
 */
package io.velbevo.livecommon.funs.adapter.provider;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import io.velbevo.livecommon.databinding.LiveItemBarrageBuyGoodsBinding;
import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;
import io.velbevo.livecommon.funs.adapter.entry.body.show.BuyGoodsBody;

/**
 * Someone bought goods of the room: "name 购买了 goods" (the buyer is "我" for the user).
 */
public class LiveBuyGoodsItemProvider extends LiveBaseItemProvider {
    @Override
    protected ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return LiveItemBarrageBuyGoodsBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindMessage(LiveMessageViewHolder holder, LiveMessage message) {
        LiveItemBarrageBuyGoodsBinding binding = holder.getBinding();
        // These defaults stand when the body is not a BuyGoodsBody, giving "name 购买了 " with no
        // goods.
        String buyer = senderName(message);
        String goods = "";
        if (message.getLiveBody() instanceof BuyGoodsBody) {
            BuyGoodsBody body = (BuyGoodsBody) message.getLiveBody();
            // A non-empty nickname wins and goes through the same masking. For example, "Lily"
            // with hiding on becomes the first character that LiveTextFormat returns, followed by
            // "***".
            if (!body.getNickname().isEmpty()) {
                buyer = shownName(body.getNickname(), message.isHideName());
            }
            goods = body.getGoodsName();
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour on the buyer alone, so the appended text keeps
        // the view's own colour.
        SpannableStringBuilder text = new SpannableStringBuilder(buyer);
        text.setSpan(new ForegroundColorSpan(NAME_COLOR), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.itemName.setText(text.append(" 购买了 ").append(goods));
    }
}
