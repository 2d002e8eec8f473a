/*
 * Renders a goods card showing a picture, name and price. It uses one fixed bracketed label for
 * both the message summary and sessions of message type 107. Clicks go to the listener with code
 * -11.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.imageview.ShapeableImageView;

import io.ylim.kit.R;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.message.GoodsMessage;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;

import java.util.List;

public class GoodsMessageItemProvider extends BaseMessageItemProvider<GoodsMessage> {
    public GoodsMessageItemProvider() {
        // Only read state is changed here; portrait, progress and centering keep whatever the
        // inherited mConfig holds.
        mConfig.showReadState = true;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GoodsMessage messageBody, UiMessage uiMessage, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        ShapeableImageView imageView = holder.getView(R.id.image);
        TextView nameText = holder.getView(R.id.name);
        TextView priceText = holder.getView(R.id.price);
        TextView descView = holder.getView(R.id.desc);
        // The description view is hidden unconditionally, so a recycled card never shows it.
        descView.setVisibility(View.GONE);
        // Glide cross-fades the picture in and falls back to the shared GIF placeholder drawable
        // when loading fails.
        Glide.with(holder.getContext()).load(messageBody.getPicUrl()).transition(DrawableTransitionOptions.withCrossFade()).error(R.drawable.yl_im_def_gif_bg).into(imageView);
        nameText.setText(messageBody.getName());
        priceText.setText(messageBody.getPrice());
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.yl_im_goods_message, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, GoodsMessage goodsMessage, UiMessage message, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        // Returns true only when a listener receives the click; with no listener it returns false
        // and nothing else happens.
        if (listener != null) {
            listener.onViewClick(holder.itemView, -11, message);
            return true;
        }

        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        return messageBody != null && messageBody instanceof GoodsMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, GoodsMessage messageBody) {
        return new SpannableString("[商品消息]");
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        return session != null && session.getMsgType() == 107;
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        return new SpannableString("[商品消息]");
    }
}
