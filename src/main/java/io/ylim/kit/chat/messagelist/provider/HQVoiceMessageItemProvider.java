/*
 * Renders a voice message inside the base frame. The bubble width grows linearly with the clamped
 * duration, the sender-side or receiver-side icon animates while the UiMessage is marked playing,
 * and download progress or error markers on received messages follow the UiMessage state. Playback
 * is not started here: a click hands the row to the list listener with code -7. Message and
 * session summaries are a fixed label.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import io.ylim.kit.R;
import io.ylim.kit.model.State;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.message.HQVoiceMessage;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;
import io.ylim.lib.utils.YLIMUtils;

import java.util.List;

/**
 * 语音消息（类型 105）：气泡宽度随时长（1 秒 70dp，60 秒 200dp），播放时图标动起来，
 * 下载中转圈、下载失败显示标记。点击（-7）播放或停止。
 */
public class HQVoiceMessageItemProvider extends BaseMessageItemProvider<HQVoiceMessage> {

    /**
     * Only the read state flag is changed; the other flags keep their MessageItemProviderConfig
     * values.
     */
    public HQVoiceMessageItemProvider() {
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yl_im_item_hq_voice_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, HQVoiceMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        Context context = holder.getContext();
        boolean isSend = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
        LinearLayout bg = holder.getView(R.id.rc_voice_bg);
        ImageView receiveIcon = holder.getView(R.id.rc_voice);
        ImageView sendIcon = holder.getView(R.id.rc_voice_send);
        TextView duration = holder.getView(R.id.rc_duration);

        // Clamped to 1..60 seconds, so zero or a negative duration shows as 1 and anything over 60
        // as 60, both in the width and in the text.
        long seconds = Math.max(1, Math.min(60, message.getDuration()));
        ViewGroup.LayoutParams lp = bg.getLayoutParams();
        // Width in dp is 70 + 130 × (s − 1) / 59: 1 s gives 70, 60 s gives 200 and 30 s gives
        // about 133.9, converted to pixels by dip2px.
        lp.width = YLIMUtils.dip2px(context, 70 + (130f * (seconds - 1) / 59));
        bg.setLayoutParams(lp);
        bg.setBackgroundResource(isSend ? R.drawable.yl_im_bubble_right : R.drawable.yl_im_bubble_left);
        duration.setText(seconds + "\"");

        // Only the icon for the current direction is visible, the other is GONE.
        receiveIcon.setVisibility(isSend ? View.GONE : View.VISIBLE);
        sendIcon.setVisibility(isSend ? View.VISIBLE : View.GONE);
        ImageView icon = isSend ? sendIcon : receiveIcon;
        if (uiMessage.isPlaying()) {
            // A drawable is fetched on each bind while playing and started if it is an
            // AnimationDrawable; when not playing the static frame is set instead, so a recycled
            // row stops showing the animation.
            Drawable anim = ContextCompat.getDrawable(context, isSend ? R.drawable.yl_im_an_voice_send : R.drawable.yl_im_an_voice_receive);
            icon.setImageDrawable(anim);
            if (anim instanceof AnimationDrawable) {
                ((AnimationDrawable) anim).start();
            }
        } else {
            icon.setImageResource(isSend ? R.drawable.yl_im_voice_send_play3 : R.drawable.yl_im_voice_receive_play3);
        }

        // Received messages only: PROGRESS shows the spinner, ERROR the error mark, any other
        // state hides both; the unread dot is always hidden.
        holder.setVisible(R.id.rc_download_progress, uiMessage.getState() == State.PROGRESS && !isSend);
        holder.setVisible(R.id.rc_voice_download_error, uiMessage.getState() == State.ERROR && !isSend);
        holder.setVisible(R.id.rc_voice_unread, false);
    }

    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        return messageBody instanceof HQVoiceMessage;
    }

    /**
     * With a listener the click is reported as -7 and true is returned, without one false; the
     * base frame's click listener ignores this value.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, HQVoiceMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        if (listener != null) {
            listener.onViewClick(holder.itemView, -7, uiMessage);
            return true;
        }
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, HQVoiceMessage message) {
        return new SpannableString("[语音]");
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        return new SpannableString("[语音]");
    }

    /**
     * Matches sessions whose message type code is 105; a null session never matches.
     */
    @Override
    public boolean isSessionSummaryType(Session session) {
        return session != null && session.getMsgType() == 105;
    }
}
