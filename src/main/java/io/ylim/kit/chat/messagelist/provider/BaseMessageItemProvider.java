/*
 * Builds each chat row in two layers. onCreateViewHolder inflates a shared outer frame, asks the
 * subclass for a content holder and stores that holder as the tag of the rc_content frame.
 * bindViewHolder reads the tag back, so the subclass binds only its own content views while this
 * class fills in the time, portraits, send state and alignment. Message direction and the mConfig
 * flags decide which side the content, portrait and status appear on. Content clicks go to the
 * subclass first, and a long click the subclass does not consume falls back to the list listener
 * with a popup builder.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;

import io.ylim.kit.IMCenter;
import io.ylim.kit.R;
import io.ylim.kit.model.State;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.utils.IMDateUtils;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;

import java.util.List;

/**
 * 聊天消息的公共外框（yl_im_item_message_base）：时间、两侧头像、发送中/失败/已读状态，
 * 中间的 rc_content 放子类的消息内容。子类只负责内容的创建、绑定与点击。
 * 点击类型：-1 失败标记（重发），-4 长按消息。
 */
public abstract class BaseMessageItemProvider<T extends MessageBody> implements IMessageProvider<T> {

    /**
     * Display flags read on every bind; subclasses change them in their constructors, for example
     * the image provider turns showProgress off and the voice, image and text providers turn
     * showReadState on.
     */
    protected MessageItemProviderConfig mConfig = new MessageItemProviderConfig();

    /**
     * 最近一次绑定或摘要的消息
     */
    protected Message currentMessage;

    /**
     * The returned ViewHolder wraps only the outer root, so the content holder travels as the tag
     * of rc_content. If the subclass returns null, the frame keeps its inflated children, the tag
     * is null and content binding is skipped on every bind.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.yl_im_item_message_base, parent, false);
        FrameLayout contentFrame = root.findViewById(R.id.rc_content);
        ViewHolder contentHolder = onCreateMessageContentViewHolder(contentFrame, viewType);
        if (contentHolder != null) {
            // Cleared first so the subclass view is the frame's only child.
            contentFrame.removeAllViews();
            contentFrame.addView(contentHolder.itemView);
        }
        contentFrame.setTag(contentHolder);
        return new ViewHolder(parent.getContext(), root);
    }

    /**
     * Binds the outer parts first, then alignment, edit markers and click handlers, then the
     * subclass content, and last clears the change flag. A null wrapper or message returns before
     * any view is touched.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void bindViewHolder(ViewHolder holder, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        if (uiMessage == null || uiMessage.getMessage() == null) {
            return;
        }
        Message message = uiMessage.getMessage();
        // Overwritten on each bind, so it holds the most recently bound row, not any particular
        // one.
        currentMessage = message;
        FrameLayout contentFrame = holder.getView(R.id.rc_content);
        ViewHolder contentHolder = (ViewHolder) contentFrame.getTag();
        boolean isSend = message.getMessageDirection() == Message.MessageDirection.SEND;

        bindTime(holder, message, position, list);
        bindPortraits(holder, uiMessage, isSend, listener);
        bindState(holder, uiMessage, isSend, listener);

        // 内容靠哪一边
        LinearLayout llContent = holder.getView(R.id.ll_content);
        LinearLayout rcLayout = holder.getView(R.id.rc_layout);
        // centerInHorizontal overrides direction; otherwise sent rows use END and received rows
        // START. ll_content also gets vertical centering, rc_layout does not.
        int gravity = mConfig.centerInHorizontal ? Gravity.CENTER_HORIZONTAL : (isSend ? Gravity.END : Gravity.START);
        llContent.setGravity(gravity | Gravity.CENTER_VERTICAL);
        rcLayout.setGravity(gravity);

        TextView title = holder.getView(R.id.rc_title);
        title.setVisibility(View.GONE);

        // Set on every bind so a recycled row does not keep the edit state of its previous
        // message.
        holder.setVisible(R.id.rc_selected, uiMessage.isEdit());
        holder.setVisible(R.id.rc_v_edit, uiMessage.isEdit());

        // The cast is unchecked at run time, so the body must be of the type this provider's
        // isMessageViewType accepts.
        T body = (T) message.getBody();
        contentFrame.setOnClickListener(v -> onItemClick(contentHolder, body, uiMessage, position, list, listener));
        // The subclass gets the first chance; if it returns false and a listener exists, the
        // listener receives code -4 with a builder anchored to the frame and no shadow background,
        // and its return value decides whether the press is consumed.
        contentFrame.setOnLongClickListener(v -> {
            if (onItemLongClick(contentHolder, body, uiMessage, position, list, listener)) {
                return true;
            }
            if (listener != null) {
                XPopup.Builder builder = new XPopup.Builder(v.getContext()).hasShadowBg(false).watchView(v);
                return listener.onViewLongClick(builder, v, -4, uiMessage);
            }
            return false;
        });

        if (contentHolder != null) {
            bindMessageContentViewHolder(contentHolder, holder, body, uiMessage, position, list, listener);
        }
        uiMessage.setChange(false);
    }

    /**
     * The previous send time is 0 for the first row, for a position outside the list and when the
     * previous row has no message. The label shows only when showTime is on, this send time is
     * positive and IMDateUtils.shouldShowTime accepts the pair; it is formatted against the
     * current clock.
     */
    private void bindTime(ViewHolder holder, Message message, int position, List<UiMessage> list) {
        TextView time = holder.getView(R.id.rc_time);
        long previous = 0;
        if (position > 0 && list != null && position - 1 < list.size()) {
            Message prev = list.get(position - 1).getMessage();
            previous = prev == null ? 0 : prev.getSendTime();
        }
        if (mConfig.showTime && message.getSendTime() > 0 && IMDateUtils.shouldShowTime(previous, message.getSendTime())) {
            time.setText(IMDateUtils.formatMessageTime(holder.getContext(), message.getSendTime(), System.currentTimeMillis()));
            time.setVisibility(View.VISIBLE);
        } else {
            time.setVisibility(View.GONE);
        }
    }

    /**
     * Both portraits are GONE when portraits are off or the row is centered. Otherwise the
     * own-side portrait is loaded through the configured image engine and the other is INVISIBLE,
     * which still reserves its space. A portrait click reaches the listener with code -2.
     */
    private void bindPortraits(ViewHolder holder, UiMessage uiMessage, boolean isSend, IViewProviderListener<UiMessage> listener) {
        ImageView left = holder.getView(R.id.rc_left_portrait);
        ImageView right = holder.getView(R.id.rc_right_portrait);
        if (!mConfig.showPortrait || mConfig.centerInHorizontal) {
            left.setVisibility(View.GONE);
            right.setVisibility(View.GONE);
            return;
        }
        ImageView shown = isSend ? right : left;
        (isSend ? left : right).setVisibility(View.INVISIBLE);
        shown.setVisibility(View.VISIBLE);
        IMCenter.getInstance().getOptions().getImageLoadEngine()
                .loadChatPortrait(holder.getContext(), shown, uiMessage, isSend);
        shown.setOnClickListener(v -> {
            if (listener != null) {
                listener.onViewClick(v, -2, uiMessage);
            }
        });
    }

    /**
     * 只有自己发的消息显示状态：发送中转圈，失败显示警告（点击重发），成功后显示已读/未读。
     */
    private void bindState(ViewHolder holder, UiMessage uiMessage, boolean isSend, IViewProviderListener<UiMessage> listener) {
        Message message = uiMessage.getMessage();
        int state = uiMessage.getState();
        // Sending needs PROGRESS state, or NORMAL state with a stored SENDING status. Failed takes
        // priority: with state NORMAL and status FAILED, failed is true, the spinner and read
        // label hide and the warning shows.
        boolean sending = isSend && (state == State.PROGRESS
                || (state == State.NORMAL && message.getSentStatus() == Message.SentStatus.SENDING));
        boolean failed = isSend && (state == State.ERROR || message.getSentStatus() == Message.SentStatus.FAILED);
        holder.setVisible(R.id.rc_progress, mConfig.showProgress && sending && !failed);
        ImageView warning = holder.getView(R.id.rc_warning);
        warning.setVisibility(mConfig.showWarning && failed ? View.VISIBLE : View.GONE);
        // The listener is attached even when the warning is hidden; a click reports code -1.
        warning.setOnClickListener(v -> {
            if (listener != null) {
                listener.onViewClick(v, -1, uiMessage);
            }
        });
        TextView read = holder.getView(R.id.rc_read_receipt);
        // A read value of exactly 1 shows the read text; any other value shows unread.
        if (mConfig.showReadState && isSend && !sending && !failed) {
            read.setVisibility(View.VISIBLE);
            read.setText(message.getIsRead() == 1 ? R.string.yl_im_read_yes : R.string.yl_im_read_no);
        } else {
            read.setVisibility(View.GONE);
        }
        // Both receipt views stay hidden on every bind.
        holder.setVisible(R.id.rc_read_receipt_request, false);
        holder.setVisible(R.id.rc_read_receipt_status, false);
    }

    @Override
    public boolean isItemViewType(UiMessage item) {
        return item != null && item.getMessage() != null && isMessageViewType(item.getMessage().getBody());
    }

    @Override
    public boolean isSummaryType(MessageBody messageBody) {
        return isMessageViewType(messageBody);
    }

    /**
     * 每个 View 都存在时为 true
     */
    protected boolean checkViewsValid(View... views) {
        // An explicit null array gives false, while a call with no views loops over nothing and
        // returns true.
        if (views == null) {
            return false;
        }
        for (View view : views) {
            if (view == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Called once per outer holder from onCreateViewHolder; returning null means
     * bindMessageContentViewHolder is never called for rows built from that holder.
     */
    protected abstract ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType);

    /**
     * holder 为内容的 ViewHolder，parentHolder 为外框的 ViewHolder。
     */
    protected abstract void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    protected abstract boolean isMessageViewType(MessageBody messageBody);

    /**
     * 点击消息内容；返回 true 表示已处理
     */
    protected abstract boolean onItemClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener);

    /**
     * 长按消息内容；返回 false 时交给列表的长按（-4）
     */
    protected boolean onItemLongClick(ViewHolder holder, T t, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        return false;
    }

    @Override
    public abstract Spannable getSummarySpannable(Context context, T t);

    @Override
    public abstract Spannable getSessionSpannable(Context context, Session session);

    @Override
    public abstract boolean isSessionSummaryType(Session session);
}
