/*
 * Renders a centered hint row in the message list saying there are no more records here, with a
 * tappable link to view the rest in chat history. The constructor turns off the portrait, time,
 * progress and read-state parts of the shared row config, leaving only the content.
 * isMessageViewType picks this provider for MoreMessageRecordMessage bodies.
 * onCreateMessageContentViewHolder inflates the hint layout, and bindMessageContentViewHolder
 * fills it with a two-part span whose link reports taps to the listener. Summary text is empty,
 * and sessions are never claimed.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.velbevo.core.ext.span.core.Span;

import io.ylim.kit.R;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.message.MoreMessageRecordMessage;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;

import java.util.List;

/**
 * 没有更多记录提示
 */
public class MoreMessageRecordProvider extends BaseMessageItemProvider<MoreMessageRecordMessage> {

    /**
     * showWarning, showContentBubble and showSummaryWithName keep their default of true; only
     * these five fields change.
     */
    public MoreMessageRecordProvider() {
        mConfig.showPortrait = false;
        mConfig.showReadState = false;
        mConfig.showProgress = false;
        mConfig.showTime = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    public Spannable getSummarySpannable(Context context, MoreMessageRecordMessage t) {
        return new SpannableString("");
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session t) {
        return new SpannableString("");
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageBody messageContent) {
        // Null already fails the instanceof test, so only MoreMessageRecordMessage bodies select
        // this provider.
        return messageContent != null && messageContent instanceof MoreMessageRecordMessage;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // Passing false uses parent only for layout params, without adding the view to it.
        View view = mInflater.inflate(R.layout.yl_im_item_message_more_record, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(
            ViewHolder contentViewHolder,
            ViewHolder systemViewHolder,
            MoreMessageRecordMessage messageContent,
            UiMessage t,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {

        TextView textView = contentViewHolder.getView(R.id.more_content);
        // Only the second part is clickable. A tap passes the view, the fixed code -12 and this
        // row's UiMessage to the listener, and it is dropped when the listener is null.
        Span.with()
                .add(Span.build("没有更多记录了，更多记录请到聊天记录中")
                        .textColor(ContextCompat.getColor(contentViewHolder.getContext(), R.color.yl_im_message_item_no_more_record)))
                .add(Span.build("去查看")
                        .textColor(ContextCompat.getColor(contentViewHolder.getContext(), io.ylim.res.R.color.yl_im_theme))
                        .click((view, content) -> {
                            if (listener != null) {
                                listener.onViewClick(view, -12, t);
                            }
                        }))
                .into(textView);
    }

    @Override
    protected boolean onItemClick(ViewHolder contentViewHolder, MoreMessageRecordMessage messageContent, UiMessage t, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    protected boolean onItemLongClick(ViewHolder contentViewHolder, MoreMessageRecordMessage messageContent, UiMessage t, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // A long press returns true while a tap returns false; neither handler does anything else.
        return true;
    }
}
