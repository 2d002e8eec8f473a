/*
 * Shows a revoked message as a centred notice with no portrait, time, progress or read state. If
 * the local user revoked it within two minutes of its send time, and the revoked original has type
 * 101, a coloured " 重新编辑" link is added. The link passes a new UiMessage wrapping the original to
 * the listener with code -17. Revocations by others show the quoted sender name. Taps are not
 * consumed, and long presses are consumed.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velbevo.core.ext.span.core.Span;

import io.ylim.kit.R;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.message.RevokeMessage;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;

import java.util.List;

public class RevokeMessageProvider extends BaseMessageItemProvider<RevokeMessage> {
    public RevokeMessageProvider() {
        mConfig.showPortrait = false;
        mConfig.showReadState = false;
        mConfig.showProgress = false;
        mConfig.showTime = false;
        mConfig.centerInHorizontal = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int mMessageContentLayout) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yl_im_item_message_revoke, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        return messageBody != null && messageBody instanceof RevokeMessage;
    }

    /**
     * 2 * 60 * 1000 = 120000 ms, the window after the send time during which the re-edit link may
     * appear.
     */
    private final long time = 2 * 60 * 1000;
    /**
     * One Span builder is shared by every bind of this provider and reset at the start of each
     * one, so binds must not overlap.
     */
    Span span = Span.with();

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentViewHolder, RevokeMessage data, UiMessage uiMessage, int position, List<UiMessage> mList, IViewProviderListener<UiMessage> mListener) {
        TextView mTips = holder.getView(R.id.content);
        // The direction of the revoke notice itself decides between the "you" text and the
        // sender's name.
        boolean isCurrentMessage = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND;

        span.reset();
        if (isCurrentMessage) {
            // Compares the device clock with the stored send time. For example, a message sent at
            // T and bound at T+90000 gives delay 90000, which is not greater than 120000, so the
            // link is considered. Bound at T+150000, it gets the plain text.
            long delay = System.currentTimeMillis() - uiMessage.getMessage().getSendTime();
            if (delay > time) {//超时后只显示通用提示
                span.add(Span.build("你撤回了一条消息"));
            } else {
                Message reMessage = data.getMessage();
                if (reMessage != null) {
                    if (reMessage.getType() == 101) {
                        span.add(Span.build("你撤回了一条消息")).add(Span.build(" 重新编辑").textColor(Color.parseColor("#007FFF")).click((v, text) -> {
                            // 通知会话界面重新编辑
                            if (mListener != null) {
                                // The listener receives the original revoked message in a fresh
                                // UiMessage, not the revoke notice, so it can restore that
                                // content.
                                mListener.onViewClick(v, -17, new UiMessage(reMessage));
                            }
                        }));
                    } else {
                        span.add(Span.build("你撤回了一条消息"));
                    }
                } else {
                    span.add(Span.build("你撤回了一条消息"));
                }
            }
        } else {
            // Unlike getSummarySpannable, this does not check for an empty name, so an empty
            // from_n shows as empty quotes.
            span.add(Span.build("\"" + uiMessage.getMessage().getFrom_n() + "\"撤回了一条消息"));
        }

        // Applies the built text, and the link's click handler when present, to the TextView.
        span.into(mTips);
    }

    @Override
    public Spannable getSummarySpannable(Context context, RevokeMessage data) {
        // Prefers the revoked original carried in the body and falls back to the inherited
        // currentMessage when the body has none.
        Message mReMessage = data.getMessage();

        if (mReMessage == null) {
            mReMessage = currentMessage;
        }

        if (mReMessage != null) {
            boolean isCurrentMessage = mReMessage.getMessageDirection() == Message.MessageDirection.SEND;
            if (isCurrentMessage) {
                return new SpannableString("你撤回了一条消息");
            } else {
                // An empty sender name drops the quoted prefix, leaving only the generic text.
                if (TextUtils.isEmpty(mReMessage.getFrom_n())) {
                    return new SpannableString("撤回了一条消息");
                } else {
                    return new SpannableString("\"" + mReMessage.getFrom_n() + "\"撤回了一条消息");
                }
            }
        } else {
            return new SpannableString("撤回了一条消息");
        }
    }


    @Override
    public boolean isSessionSummaryType(Session session) {
        // Matches by session type 705. The session text is always the generic wording, whoever
        // revoked.
        return session != null && session.getMsgType() == 705;
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        return new SpannableString("撤回了一条消息");
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, RevokeMessage data, UiMessage uiMessage, int position, List<UiMessage> mList, IViewProviderListener<UiMessage> mListener) {
        return false;
    }

    /**
     * Returning true consumes the long press, so nothing further handles it for this notice.
     */
    @Override
    protected boolean onItemLongClick(ViewHolder holder, RevokeMessage data, UiMessage uiMessage, int position, List<UiMessage> mList, IViewProviderListener<UiMessage> mListener) {
        //消费长按事件
        return true;
    }

}
