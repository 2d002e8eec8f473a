/*
 * Renders a horizontally centered text row for a CustomerConvertMessage and supplies its text for
 * message summaries and for sessions whose message type is 702. The constructor turns off
 * portrait, read state and progress in the inherited mConfig before any binding happens. Binding
 * writes the same spannable that getSummarySpannable returns into item_convert_tv, so the row and
 * the summary always show identical text.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.ylim.kit.R;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.message.CustomerConvertMessage;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;

import java.util.List;

public class CustomerConvertMessageProvider extends BaseMessageItemProvider<CustomerConvertMessage> {

    public CustomerConvertMessageProvider() {
        // These flags live in the inherited mConfig and are set once per provider instance, so
        // every row this provider draws shares them.
        mConfig.showPortrait = false;
        mConfig.showReadState = false;
        mConfig.showProgress = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, CustomerConvertMessage messageBody, UiMessage uiMessage, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        TextView textView = holder.getView(R.id.item_convert_tv);
        textView.setText(getSummarySpannable(holder.getContext(), messageBody));
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.yl_im_item_customer_convert_message, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, CustomerConvertMessage customerConvertMessage, UiMessage message, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean onItemLongClick(ViewHolder holder, CustomerConvertMessage customerConvertMessage, UiMessage message, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        return messageBody != null && messageBody instanceof CustomerConvertMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, CustomerConvertMessage messageBody) {
        // TextUtils.isEmpty treats null and empty content alike, so either one falls back to the
        // fixed bracketed label.
        if (!TextUtils.isEmpty(messageBody.getContent())) {
            return new SpannableString(messageBody.getContent());
        } else {
            return new SpannableString("[客服转接]");
        }
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        return session != null && session.getMsgType() == 702;
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        // The session must be non-null here because getNewMessage is called on it directly; a null
        // or empty newest message falls back to the same label the message summary uses.
        if (!TextUtils.isEmpty(session.getNewMessage())) {
            return new SpannableString(session.getNewMessage());
        } else {
            return new SpannableString("[客服转接]");
        }
    }
}
