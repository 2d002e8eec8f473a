/*
 * Displays a system notice as centred plain text, taken from the message content, with no
 * portrait, time, progress or read state. The message-list summary is "[系统消息]".
 * isSessionSummaryType always returns false, so this provider never claims a session even though
 * getSessionSpannable has text. Taps return false, leaving them unconsumed, and long presses are
 * consumed.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.ylim.kit.R;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.message.SystemMessage;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;

import java.util.List;

public class SystemMessageProvider extends BaseMessageItemProvider<SystemMessage> {
    public SystemMessageProvider() {
        mConfig.showPortrait = false;
        mConfig.showReadState = false;
        mConfig.showProgress = false;
        mConfig.showTime = false;
        mConfig.centerInHorizontal = true;
    }


    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentViewHolder, SystemMessage data, UiMessage uiMessage, int position, List<UiMessage> mList, IViewProviderListener<UiMessage> mListener) {
        // The view is looked up on the outer holder, not on contentViewHolder.
        TextView tips = holder.getView(R.id.more_content);
        tips.setText(data.getContent());
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int mMessageContentLayout) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yl_im_item_message_system, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        return messageBody != null && messageBody instanceof SystemMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, SystemMessage data) {
        return new SpannableString("[系统消息]");
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        return new SpannableString("[系统消息]");
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        // Always false, so getSessionSpannable is only reached if a caller uses it without this
        // check.
        return false;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, SystemMessage data, UiMessage uiMessage, int position, List<UiMessage> mList, IViewProviderListener<UiMessage> mListener) {
        return false;
    }

    /**
     * Returning true consumes the long press for system notices.
     */
    @Override
    protected boolean onItemLongClick(ViewHolder holder, SystemMessage data, UiMessage uiMessage, int position, List<UiMessage> mList, IViewProviderListener<UiMessage> mListener) {
        //消费长按事件
        return true;
    }

}
