/*
 * Binds a text message into a bubble whose side, text color and constraints follow the message
 * direction. The parsed spannable is cached on the UiMessage, so parsing runs only for the first
 * bind of that message. Links starting with http open in IMWebActivity. Clicks and long clicks on
 * the text are forwarded to the rc_content frame the base added this view to, so the frame's
 * handlers, including the -4 long-press popup, still run. Summaries flatten newlines, cut to 100
 * characters and pass through the emoji helper.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import io.velbevo.liveemoji.LiveAndroidEmoji;
import io.ylim.kit.R;
import io.ylim.kit.activity.web.IMWebActivity;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.utils.TextViewUtils;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.kit.widget.text.LinkTextViewMovementMethod;
import io.ylim.lib.message.TextMessage;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;

import java.util.List;

/**
 * 文字消息（类型 101）：气泡里显示文字（表情、链接），链接在应用内网页打开。
 */
public class TextMessageItemProvider extends BaseMessageItemProvider<TextMessage> {

    /**
     * Only the read state flag is changed from the config values.
     */
    public TextMessageItemProvider() {
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yl_im_item_translate_text_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, TextMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        TextView contentView = holder.getView(R.id.rc_text);
        // The translation text and its spinner are hidden on every bind.
        holder.setVisible(R.id.rc_translated_text, false);
        holder.setVisible(R.id.rc_pb_translating, false);

        contentView.setTag(uiMessage.getMessageId());
        // Built only while the cache is empty; later binds reuse the cached spannable, so a change
        // to the content after the first bind is not shown until the cache is cleared.
        if (uiMessage.getContentSpannable() == null) {
            uiMessage.setContentSpannable(TextViewUtils.getSpannable(message.getContent(), null));
        }
        contentView.setText(uiMessage.getContentSpannable());
        // The lowercase prefix check also accepts https and any case; returning false reports the
        // link as not handled.
        contentView.setMovementMethod(new LinkTextViewMovementMethod(link -> {
            if (link.toLowerCase().startsWith("http")) {
                IMWebActivity.startWeb(holder.getContext(), link);
                return true;
            }
            return false;
        }));
        // 文字自己的点击与长按交给外框，列表的点击处理照常
        contentView.setOnClickListener(v -> {
            // holder.itemView is the content root the base added to rc_content, so its parent is
            // that frame and performClick runs the frame's listener.
            ViewParent parent = holder.itemView.getParent();
            if (parent instanceof View) {
                ((View) parent).performClick();
            }
        });
        contentView.setOnLongClickListener(v -> {
            ViewParent parent = holder.itemView.getParent();
            // Returns the frame's long-click result, and false when the content view has no View
            // parent.
            return parent instanceof View && ((View) parent).performLongClick();
        });

        boolean isSend = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND;
        contentView.setTextColor(ContextCompat.getColor(contentView.getContext(),
                isSend ? io.ylim.res.R.color.yl_im_colorCompat_black : R.color.yl_im_message_item_text));
        contentView.setBackgroundResource(isSend ? R.drawable.yl_im_bubble_right : R.drawable.yl_im_bubble_left);
        // The cast requires rc_text to sit in a ConstraintLayout. Sent rows pin their end and
        // received rows their start, and each side unsets the other constraint so a recycled row
        // never holds both.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) contentView.getLayoutParams();
        lp.startToStart = isSend ? ConstraintSet.UNSET : ConstraintSet.PARENT_ID;
        lp.endToEnd = isSend ? ConstraintSet.PARENT_ID : ConstraintSet.UNSET;
        contentView.setLayoutParams(lp);
    }

    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        return messageBody instanceof TextMessage;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, TextMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, TextMessage message) {
        return summary(message == null ? null : message.getContent());
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        return summary(session == null ? null : session.getNewMessage());
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        return session != null && session.getMsgType() == 101;
    }

    /**
     * 换行换成空格，最多 100 字
     */
    private static Spannable summary(String content) {
        // Null or empty content gives an empty spannable.
        if (TextUtils.isEmpty(content)) {
            return new SpannableString("");
        }
        // Only \n is replaced, so "a\nb" becomes "a b" while \r characters stay.
        String text = content.replace("\n", " ");
        // The cut counts Java chars, before the emoji pass.
        if (text.length() > 100) {
            text = text.substring(0, 100);
        }
        return new SpannableString(LiveAndroidEmoji.ensure(text));
    }
}
