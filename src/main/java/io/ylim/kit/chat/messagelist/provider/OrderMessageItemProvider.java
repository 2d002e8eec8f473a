/*
 * Renders an order message bubble with the order status, order number and price, and shows the
 * read state. The detail button and a tap on the whole item both send code -16 and the bound
 * UiMessage to the listener. Both the message-list summary and the summary for sessions whose
 * message type is 108 are the fixed text "[订单消息]".
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import io.ylim.kit.R;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.message.OrderMessage;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;

import java.util.List;

public class OrderMessageItemProvider extends BaseMessageItemProvider<OrderMessage> {
    public OrderMessageItemProvider() {
        mConfig.showReadState = true;
    }


    /**
     * Views are looked up on the outer holder, not on contentViewHolder. The status gets a fixed
     * label prefix, while the number and price are set as given. The price goes into the view with
     * id order_state.
     */
    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentViewHolder, OrderMessage message, UiMessage uiMessage, int position, List<UiMessage> mList, IViewProviderListener<UiMessage> mListener) {
        TextView title = holder.getView(R.id.title);
        TextView title2 = holder.getView(R.id.order_num);
        TextView title3 = holder.getView(R.id.order_state_tv);
        TextView title4 = holder.getView(R.id.order_state);
        MaterialButton button = holder.getView(R.id.open_detail);
        title.setText("订单状态：" + message.getOrderStatus());
        title2.setText(message.getOrderNumber());
        title4.setText(message.getOrderPrice());
        // The click listener is replaced on every bind, so a recycled row always reports the
        // message it currently shows. With a null listener the tap does nothing.
        button.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onViewClick(v, -16, uiMessage);
            }
        });
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int mMessageContentLayout) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yl_im_order_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    /**
     * Uses the same code -16 as the detail button, so both entry points look alike to the
     * listener. Returns true (consumed) only when a listener exists; otherwise it returns false.
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, OrderMessage data, UiMessage uiMessage, int position, List<UiMessage> mList, IViewProviderListener<UiMessage> mListener) {
        if (mListener != null) {
            mListener.onViewClick(holder.itemView, -16, uiMessage);
            return true;
        }
        return false;
    }

    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        return messageBody != null && messageBody instanceof OrderMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, OrderMessage data) {
        return new SpannableString("[订单消息]");
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        // A Session only carries a numeric type, so matching here uses type 108 rather than the
        // body class that isMessageViewType checks.
        return session != null && session.getMsgType() == 108;
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        return new SpannableString("[订单消息]");
    }
}
