/*
 * Renders a centered text row for an EndChatMessage whose content may carry links, and gives a
 * fixed bracketed label for summaries and for sessions of message type 703. Binding builds the
 * content spannable once per UiMessage and caches it there. A later asynchronous result is applied
 * to the view only while the view's tag still holds that message's id. Links starting with http
 * open in IMWebActivity, and clicks and long clicks on the text or the item are handed up to the
 * parent view. setDirection pins the text, translation and progress views to the start or end of
 * their ConstraintLayout, depending on message direction.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.TextUtilsCompat;

import io.ylim.kit.R;
import io.ylim.kit.activity.web.IMWebActivity;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.utils.TextViewUtils;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.kit.widget.text.LinkTextViewMovementMethod;
import io.ylim.lib.message.EndChatMessage;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;
import io.ylim.lib.utils.YLIMLogger;

import java.util.List;
import java.util.Locale;

public class EndChatMessageItemProvider extends BaseMessageItemProvider<EndChatMessage> {

    public EndChatMessageItemProvider() {
        mConfig.showReadState = false;
        mConfig.showProgress = false;
        mConfig.centerInHorizontal = true;
        mConfig.showPortrait = false;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.yl_im_item_end_chat_message, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, EndChatMessage endChatMessage, UiMessage message, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        return true;
    }


    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, EndChatMessage messageBody, UiMessage uiMessage, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        TextView contentView = holder.getView(R.id.rc_text);
        TextView translatedTextView = holder.getView(R.id.rc_translated_text);
        ProgressBar translatingProgressBar = holder.getView(R.id.rc_pb_translating);
        // All three views must exist in the inflated layout; otherwise binding stops after logging
        // and leaves the holder as it was.
        if (!checkViewsValid(contentView, translatedTextView, translatingProgressBar)) {
            YLIMLogger.e("BaseMessageItemProvider", "checkViewsValid error");
            return;
        }

        // Only right-to-left locales change the alignment; in left-to-right locales the layout's
        // own alignment stands.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            contentView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        // The tag is set on every bind, before the spannable work, so it always names the latest
        // message bound to this view.
        contentView.setTag(uiMessage.getMessageId());
        if (uiMessage.getContentSpannable() == null) {
            // The returned spannable is cached at once so the text can be set below without
            // waiting; the spannable passed to the callback later replaces it in the cache and is
            // shown on the UI thread.
            SpannableStringBuilder spannable = TextViewUtils.getSpannable(messageBody.getContent(), spannable1 -> {
                uiMessage.setContentSpannable(spannable1);

                // The view may have been recycled for another message by the time this runs
                contentView.post(() -> {
                    // A null tag becomes an empty string, which never equals String.valueOf of a
                    // message id, so the view is left unchanged.
                    String messageId = contentView.getTag() == null ? "" : contentView.getTag().toString();
                    if (TextUtils.equals(messageId, String.valueOf(uiMessage.getMessageId()))) {
                        contentView.setText(uiMessage.getContentSpannable());
                    }
                });
            });
            uiMessage.setContentSpannable(spannable);
        }

        contentView.setText(uiMessage.getContentSpannable());
        contentView.setMovementMethod(new LinkTextViewMovementMethod(s -> {
            boolean continueHandler = false;
            // Matching uses a lower-cased copy so the scheme's case does not matter, but the
            // original string is passed to the web activity.
            String param = s.toLowerCase();
            if (param.startsWith("http")
                    || param.startsWith("https")) {
                IMWebActivity.startWeb(holder.getContext(), s);
                continueHandler = true;
            }

            // True only for links opened here; every other link reports false to the movement
            // method.
            return continueHandler;
        }));
        // Forwarding to the parent lets a tap or long press on the text reach the same handling as
        // one on the surrounding view.
        contentView.setOnClickListener(v -> {
            ViewParent parent = v.getParent();
            if (parent instanceof View) {
                ((View) parent).performClick();
            }
        });
        contentView.setOnLongClickListener(v -> {
            ViewParent parent = v.getParent();
            if (parent instanceof View) {
                return ((View) parent).performLongClick();
            }

            return false;
        });

        // isSend decides whether the three views below are anchored to the parent's end (sent) or
        // start (received); the message and its direction must be non-null.
        boolean isSend = uiMessage.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);

        setDirection(contentView, isSend);
        setDirection(translatedTextView, isSend);
        setDirection(translatingProgressBar, isSend);
        // The item view is forwarded the same way, one level further up the hierarchy.
        holder.itemView.setOnClickListener(v -> {
            ViewParent viewParent = v.getParent();
            if (viewParent instanceof View) {
                ((View) viewParent).performClick();
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            ViewParent viewParent = v.getParent();
            if (viewParent instanceof View) {
                return ((View) viewParent).performLongClick();
            }
            return false;
        });
    }


    @Override
    protected boolean onItemLongClick(ViewHolder holder, EndChatMessage endChatMessage, UiMessage message, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        return true;
    }


    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        return messageBody != null && messageBody instanceof EndChatMessage;
    }


    private void setDirection(View view, boolean isSend) {
        // The cast requires the view to sit directly in a ConstraintLayout; params of any other
        // type throw ClassCastException.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (isSend) {
            // Exactly one horizontal constraint is kept, and the opposite one is cleared so a
            // recycled view does not stay pinned to both sides.
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    public Spannable getSummarySpannable(Context context, EndChatMessage messageBody) {
        return new SpannableString("[会话结束]");
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        return new SpannableString("[会话结束]");
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        return session != null && session.getMsgType() == 703;
    }
}
