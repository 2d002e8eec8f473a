/*
 * Renders a welcome chat message made of optional text and an optional list of tappable customer
 * entries, and builds its one-line previews. bindMessageContentViewHolder fills the inflated row:
 * it builds a nested list through WelcomeAdapter when the message carries customers, shows the
 * divider only when both list and text appear, and caches the parsed text on the UiMessage.
 * Tapping a customer posts a SelectCustomerTypeEvent on the default EventBus, while taps and long
 * presses on the text and row go up to the parent view.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.customer.WelcomeMessageBean;
import com.velbevo.meipinxiu.customer.body.WelcomeTextMessage;
import com.velbevo.meipinxiu.customer.event.SelectCustomerTypeEvent;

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

/**
 * 自定义文本消息
 */
public class WelcomeTextMessageItemProvider extends BaseMessageItemProvider<WelcomeTextMessage> {

    public WelcomeTextMessageItemProvider() {
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the layout's own params are resolved; attachToRoot is false
        // because the list adds the returned view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_welcome_text_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, WelcomeTextMessage content, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {


        final TextView contentView = holder.getView(R.id.rc_text);
        // Under a right-to-left default locale the text is aligned to the view's end.
        boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if (isRTL) {
            contentView.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_END);
        }
        RecyclerView recyclerView = holder.getView(R.id.recycler);
        // A fresh layout manager, and below a fresh adapter, are set on every bind, so the nested
        // list never shows entries from the message this row held before.
        recyclerView.setLayoutManager(new FixedLinearLayoutManager(holder.getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        // getCustomer() must return a non-null list; an empty list hides the nested list rather
        // than showing an empty one.
        if (content.getCustomer().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            WelcomeAdapter adapter = new WelcomeAdapter(content.getCode(), content.getCustomer());
            recyclerView.setAdapter(adapter);
            // pos indexes the adapter's data, the message's customer list, so the event pairs the
            // picked customer with the message's welcome value.
            adapter.setOnItemClickListener((a, view, pos) -> {
                WelcomeMessageBean.WelcomeCustomer customer = adapter.getData().get(pos);
                EventBus.getDefault().post(new SelectCustomerTypeEvent(content.getWelcome(), customer));
            });
        } else {
            recyclerView.setVisibility(View.GONE);
        }


        View divider = holder.getView(R.id.divider);
        // The divider needs both parts: two customers and "Hi" show it, while two customers with
        // empty text, or text with no customers, hide it.
        if (content.getCustomer().size() > 0 && !TextUtils.isEmpty(content.getContent())) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content.getContent())) {
            contentView.setVisibility(View.VISIBLE);
            // Tagging the view with the message id lets the deferred callback below check that the
            // view still shows this message before writing text.
            contentView.setTag(message.getMessageId());
            // The spannable is parsed once per UiMessage and cached; getSpannable's return value
            // is stored right away, and its callback stores a replacement and posts it to the
            // view.
            if (message.getContentSpannable() == null) {
                message.setContentSpannable(TextViewUtils.getSpannable(content.getContent(), spannable -> {
                    message.setContentSpannable(spannable);
                    contentView.post(() -> {
                        // If the row has since been rebound, the tag holds another message id, and
                        // a missing tag compares as an empty string, so stale text is not written.
                        String tag = contentView.getTag() == null ? "" : contentView.getTag().toString();
                        if (TextUtils.equals(tag, String.valueOf(message.getMessageId()))) {
                            contentView.setText(message.getContentSpannable());
                        }
                    });
                }));
            }
            contentView.setText(message.getContentSpannable());
        } else {
            contentView.setVisibility(View.GONE);
        }

        // A tapped link whose lowercase form starts with "http" opens in IMWebActivity and returns
        // true; any other link returns false and is not opened here.
        contentView.setMovementMethod(new LinkTextViewMovementMethod(s -> {
            String lowStr = s.toLowerCase();
            boolean isLink = false;
            if (lowStr.startsWith("http") || lowStr.startsWith("https")) {
                isLink = true;
                IMWebActivity.startWeb(holder.getContext(), s);
            }
            return isLink;
        }));
        // Taps and long presses on the text, and below on the whole row, go to the parent view so
        // its click handling still fires; a long press returns false when there is no View parent.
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

        // Message direction picks the text color, the background of R.id.root and which side the
        // text is anchored to.
        boolean isSend = message.getMessage().getMessageDirection().equals(Message.MessageDirection.SEND);
        if (isSend) {
            contentView.setTextColor(ContextCompat.getColor(contentView.getContext(), 2131101198));
        } else {
            contentView.setTextColor(ContextCompat.getColor(contentView.getContext(), 2131101244));
        }
        holder.setBackgroundRes(R.id.root, isSend ? 2131232090 : 2131232089);
        setDirection(contentView, isSend);

        holder.itemView.setOnClickListener(v -> {
            ViewParent parent = v.getParent();
            if (parent instanceof View) {
                ((View) parent).performClick();
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            ViewParent parent = v.getParent();
            if (parent instanceof View) {
                return ((View) parent).performLongClick();
            }
            return false;
        });
    }

    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        return messageBody != null && messageBody instanceof WelcomeTextMessage;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, WelcomeTextMessage content, UiMessage message, int position, List<UiMessage> messages, IViewProviderListener<UiMessage> listener) {
        return true;
    }

    /**
     * Anchors the view to the parent's end for sent messages and to its start for received ones,
     * unsetting the opposite edge so the view is not centered between both. The layout params must
     * be ConstraintLayout.LayoutParams, or the cast throws ClassCastException.
     */
    private void setDirection(View view, boolean isSender) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        if (isSender) {
            layoutParams.startToStart = ConstraintSet.UNSET;
            layoutParams.endToEnd = ConstraintSet.PARENT_ID;
        } else {
            layoutParams.startToStart = ConstraintSet.PARENT_ID;
            layoutParams.endToEnd = ConstraintSet.UNSET;
        }
        view.setLayoutParams(layoutParams);
    }

    @Override
    public Spannable getSummarySpannable(Context context, WelcomeTextMessage content) {
        // Null content or empty text yields an empty spannable rather than null.
        if (content == null || TextUtils.isEmpty(content.getContent())) {
            return new SpannableString("");
        }
        // Newlines become spaces before truncation; a 150-character text keeps its first 100
        // characters, while an 80-character text is kept whole.
        String str = content.getContent().replace("\n", " ");
        if (str.length() > 100) {
            str = str.substring(0, 100);
        }
        SpannableString spannableString = new SpannableString(LiveAndroidEmoji.ensure(str));
        return spannableString;
    }


    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        // Applies the same null, empty, newline and 100-character rules as getSummarySpannable to
        // the session's newest message.
        if (session == null || TextUtils.isEmpty(session.getNewMessage())) {
            return new SpannableString("");
        }
        String str = session.getNewMessage().replace("\n", " ");
        if (str.length() > 100) {
            str = str.substring(0, 100);
        }
        SpannableString spannableString = new SpannableString(LiveAndroidEmoji.ensure(str));
        return spannableString;
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        return session != null && session.getMsgType() == -1001;
    }


    /**
     * Binds each customer to a row of name and avatar, styled by the message's code, fixed for the
     * whole adapter. Code 1 shows the ic_chat_sanjiao icon with dp_6 padding on every side and no
     * horizontal text padding; any other code loads the customer's avatar with Glide, clears the
     * avatar padding and gives the text dp_6 left padding.
     */
    private static class WelcomeAdapter extends BaseQuickAdapter<WelcomeMessageBean.WelcomeCustomer, BaseViewHolder> {

        private final int code;

        public WelcomeAdapter(int code, List<WelcomeMessageBean.WelcomeCustomer> data) {
            super(R.layout.chat_item_welcome_child, data);
            this.code = code;
        }

        @Override
        protected void convert(BaseViewHolder helper, WelcomeMessageBean.WelcomeCustomer item) {
            helper.setText(R.id.item_tv, item.getName());
            TextView itemTv = helper.getView(R.id.item_tv);
            ImageView avatar = helper.getView(R.id.avatar);
            int padding = BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_6);
            if (code == 1) {
                avatar.setImageResource(R.mipmap.ic_chat_sanjiao);
                avatar.setPadding(padding, padding, padding, padding);
                itemTv.setPadding(0, itemTv.getPaddingTop(), 0, itemTv.getPaddingBottom());
            } else {
                avatar.setPadding(0, 0, 0, 0);
                itemTv.setPadding(padding, itemTv.getPaddingTop(), 0, itemTv.getPaddingBottom());
                int size = BaseApp.getInstance().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_2);
                // The image is cropped to fill the view, then its corners are rounded by the dp_2
                // size; a failed load shows the fixed error resource.
                Glide.with(avatar).load(item.getAvatar())
                        .error(2131755314)
                        .transform(new CenterCrop(), new RoundedCorners(size))
                        .into(avatar);
            }


        }
    }
}
