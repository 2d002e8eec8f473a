/*
 * Displays ProduceMessage content as a product card in the chat list and supplies its summary text
 * for conversation lists. Any ProduceMessage is claimed by type, and its card layout is inflated
 * without a content bubble. The image, name and price are bound from the message, and a tap opens
 * DetailsAcrivity with the goods id under "id".
 */
package com.velbevo.meipinxiu.im;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.activity.DetailsAcrivity;
import com.velbevo.meipinxiu.utils.TextUtil;

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider;
import io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class ProduceProvider extends BaseMessageItemProvider<ProduceMessage> {
    public ProduceProvider() {
        MessageItemProviderConfig mConfig=this.mConfig;
        mConfig.showReadState=true;//显示消息状态
        mConfig.showContentBubble = false;//气泡
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        if (messageContent instanceof ProduceMessage) {
            return true;
        }
        return false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ui_message_produce, null);
        ViewHolder holder = new ViewHolder(parent.getContext(), view);
        return holder;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder parentHolder, ViewHolder contentHolder, ProduceMessage messageContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        ImageView imageView = parentHolder.getView(R.id.iv_image);
        TextUtil.getImagePath(parentHolder.getContext(), messageContent.getImageUrl(), imageView, 2);
        parentHolder.setText(R.id.tv_name, messageContent.getName());
        String price = messageContent.getPrice();
        // A null or non-numeric price falls through to empty text. A value such as " 19.9 " is
        // trimmed, parsed to 19.9 and formatted by changTVsize, and the return skips the clearing
        // below.
        if (price != null) {
            try {
                parentHolder.setText(R.id.tv_price, TextUtil.changTVsize(Double.parseDouble(price.trim())));
                return;
            } catch (NumberFormatException ignored) {
            }
        }
        // Clearing the price keeps a reused view from showing an earlier item's price.
        parentHolder.setText(R.id.tv_price, "");
    }

    @Override
    protected boolean onItemClick(ViewHolder viewHolder, ProduceMessage messageContent, UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> iViewProviderListener) {
        viewHolder.getContext().startActivity(new Intent(viewHolder.getContext(), DetailsAcrivity.class)
                .putExtra("id", messageContent.getGoodsId()));
        // Returning true reports the click as handled.
        return true;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ProduceMessage messageContent) {
        // This fixed label stands for every product message in conversation summaries, whatever
        // its fields hold.
        return new SpannableString("[商品信息]");
    }
}
