/*
 * Renders a question-style chat message: a prompt line from the welcome config, the message text
 * with tappable links, and a nested list of suggested questions whose taps are posted on EventBus
 * as SelectQuestionEvent. The text spannable is built once per UiMessage and cached on it. An
 * asynchronous completion rewrites the TextView only if the view is still tagged with the same
 * message id, because holders are recycled. Bubble, text color and anchoring follow the message
 * direction, and clicks on the text or item view are passed to the parent view. It also makes
 * one-line summaries for the message and for sessions whose message type is -1002.
 */
package com.velbevo.meipinxiu.customer.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.customer.WelcomeMessageBean;
import com.velbevo.meipinxiu.customer.body.QuestionMessage;
import com.velbevo.meipinxiu.customer.event.SelectQuestionEvent;
import com.velbevo.meipinxiu.widget.loading.AVLoadingIndicatorView;

import io.velbevo.liveemoji.LiveAndroidEmoji;
import io.ylim.kit.activity.web.IMWebActivity;
import io.ylim.kit.chat.messagelist.provider.BaseMessageItemProvider;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.utils.TextViewUtils;
import io.ylim.kit.widget.FixedLinearLayoutManager;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.kit.widget.text.LinkTextViewMovementMethod;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class QuestionMessageItemProvider extends BaseMessageItemProvider<QuestionMessage> {

    public QuestionMessageItemProvider() {
        // Turns on the read-state display in the base provider's config.
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_question_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(final ViewHolder holder, final ViewHolder parentHolder, final QuestionMessage textMessage,
                                                final UiMessage message, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        TextView textView = holder.getView(R.id.rc_text);
        TextView subTextView = holder.getView(R.id.sub_text);
        final AVLoadingIndicatorView indicator = holder.getView(R.id.indicator);

        int direction = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault());
        // Only a right-to-left default locale changes the text alignment here.
        if (direction == ViewCompat.LAYOUT_DIRECTION_RTL) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        // The layout manager and adapter are replaced on each bind, so a recycled holder does not
        // keep the previous message's question list.
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(holder.getContext()));
        // With nested scrolling off, the inner list does not scroll on its own inside the chat
        // list.
        recyclerView.setNestedScrollingEnabled(false);
        if (textMessage.getQuestionList().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            QuestionAdapter adapter = new QuestionAdapter(textMessage.getQuestionList());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
                // The tapped item is looked up by its position in the adapter data and posted
                // together with this message's welcome bean for any SelectQuestionEvent
                // subscriber.
                WelcomeMessageBean.QuestionList questionList = adapter.getData().get(i);
                EventBus.getDefault().post(new SelectQuestionEvent(textMessage.getWelcome(), questionList));
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        View divider = holder.getView(R.id.divider);

        // The divider shows only when both questions and text are present; for example, three
        // questions with empty content hide it.
        if (textMessage.getQuestionList().size() > 0 && !TextUtils.isEmpty(textMessage.getContent())) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }


        // The loading indicator is hidden on every bind.
        indicator.hide();
        indicator.setVisibility(View.GONE);

        // An empty or null prompt from getWelcome().getConfig() hides the sub line.
        if (!TextUtils.isEmpty(textMessage.getWelcome().getConfig().getPrompt())) {
            subTextView.setVisibility(View.VISIBLE);
            subTextView.setText(textMessage.getWelcome().getConfig().getPrompt());
        } else {
            subTextView.setVisibility(View.GONE);
        }


        if (!TextUtils.isEmpty(textMessage.getContent())) {
            textView.setVisibility(View.VISIBLE);
            // The tag records which message this view currently shows; the posted callback below
            // compares against it before writing.
            textView.setTag(message.getMessageId());
            // The spannable is built only once per UiMessage; later binds reuse the cached value.
            if (message.getContentSpannable() == null) {
                // The immediate result is cached. When the callback later delivers a builder, it
                // replaces the cache and posts a setText to the view.
                message.setContentSpannable(TextViewUtils.getSpannable(textMessage.getContent(), builder -> {
                    message.setContentSpannable(builder);
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            //防止数据错乱 A view=null->B view="" ->A setText(null)  故需二次验证
                            String tag = "";
                            if (textView.getTag() != null) {
                                tag = textView.getTag().toString();
                            }
                            if (TextUtils.equals(tag, String.valueOf(message.getMessageId()))) {
                                textView.setText(message.getContentSpannable());
                            }
                        }
                    });
                }));
            }
            // Shows whatever is cached now, which the posted callback may replace later.
            textView.setText(message.getContentSpannable());
        } else {
            textView.setVisibility(View.GONE);
        }

        // A link whose lowercase form starts with "http" opens in the in-app web activity and
        // counts as handled; any other link returns false.
        textView.setMovementMethod(new LinkTextViewMovementMethod(link -> {


            boolean result = false;
            String lower = link.toLowerCase();
            if (lower.startsWith("http") || lower.startsWith("https")) {
                result = true;
                IMWebActivity.startWeb(holder.getContext(), link);
            }

            return result;
        }));

        // Taps and long presses on the text are passed to its parent, so the bubble's handlers
        // still fire over the text area.
        textView.setOnClickListener((v) -> {
            ViewParent parent1 = v.getParent();
            if (parent1 instanceof View) {
                ((View) parent1).performClick();
            }
        });
        textView.setOnLongClickListener((v) -> {
            ViewParent parent12 = v.getParent();
            if (parent12 instanceof View) {
                return ((View) parent12).performLongClick();
            }
            return false;
        });


        // Direction drives color, bubble and anchoring: a sent message gets white text, the right
        // bubble and end anchoring; a received one gets the kit text color, the left bubble and
        // start anchoring.
        boolean isSend = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        if (isSend) {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
        } else {
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), io.ylim.kit.R.color.yl_im_message_item_text));
        }

        holder.setBackgroundRes(R.id.root, isSend ? io.ylim.kit.R.drawable.yl_im_bubble_right : io.ylim.kit.R.drawable.yl_im_bubble_left);
        setDirection(textView, isSend);

        // The whole item also passes taps and long presses to its parent view.
        holder.itemView.setOnClickListener((v) -> {
            ViewParent parent1 = v.getParent();
            if (parent1 instanceof View) {
                ((View) parent1).performClick();
            }

        });
        holder.itemView.setOnLongClickListener((v) -> {
            ViewParent parent12 = v.getParent();
            if (parent12 instanceof View) {
                return ((View) parent12).performLongClick();
            }
            return false;
        });
    }


    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        // Only QuestionMessage bodies are drawn by this provider.
        return messageBody != null && messageBody instanceof QuestionMessage;
    }

    /**
     * origin true pins the view's end to the parent's end and clears its start constraint, and
     * false does the reverse. The view must sit in a ConstraintLayout, because its params are cast
     * to ConstraintLayout.LayoutParams.
     */
    private void setDirection(View view, boolean origin) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (origin) {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
        } else {
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        }

        // Setting the params again makes the layout apply the changed constraints.
        view.setLayoutParams(layoutParams);
    }


    @Override
    public Spannable getSummarySpannable(Context context, QuestionMessage textMessage) {
        // A null message or empty content gives an empty summary.
        if (textMessage == null || TextUtils.isEmpty((textMessage).getContent())) {
            return new SpannableString("");
        }

        String content = textMessage.getContent();
        // Newlines become spaces, and the text is cut to 100 characters before
        // LiveAndroidEmoji.ensure; for example, a 150-character message keeps its first 100.
        content = content.replace("\n", " ");
        if (content.length() > 100) {
            content = content.substring(0, 100);
        }
        return new SpannableString(LiveAndroidEmoji.ensure(content));

    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        if (session == null || TextUtils.isEmpty(session.getNewMessage())) {
            return new SpannableString("");
        }


        // Applies the same flattening and 100-character cap to the session's newest message text.
        String content = session.getNewMessage();
        content = content.replace("\n", " ");
        if (content.length() > 100) {
            content = content.substring(0, 100);
        }
        return new SpannableString(LiveAndroidEmoji.ensure(content));
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        // Sessions whose message type is -1002 take their summary from this provider.
        return session != null && session.getMsgType() == -1002;
    }

    @Override
    protected boolean onItemClick(final ViewHolder holder, final QuestionMessage textMessage, final UiMessage message, int position, List<UiMessage> list, final IViewProviderListener<UiMessage> listener) {
        // Item clicks always report handled and do nothing else here.
        return true;
    }


    /**
     * Shows each suggested question's text in its own row; clicks are wired up in
     * bindMessageContentViewHolder.
     */
    private static class QuestionAdapter extends BaseQuickAdapter<WelcomeMessageBean.QuestionList, BaseViewHolder> {

        public QuestionAdapter(@Nullable List<WelcomeMessageBean.QuestionList> data) {
            super(R.layout.chat_item_question_child, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder baseViewHolder, WelcomeMessageBean.QuestionList item) {
            baseViewHolder.setText(R.id.item_tv, item.getQuestion());
        }
    }
}
