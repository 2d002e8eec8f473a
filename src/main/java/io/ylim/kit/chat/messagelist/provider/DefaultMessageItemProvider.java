/*
 * Supplies a catch-all item view that inflates the default message layout and binds nothing into
 * it. It answers true to every item, message body and session check, and gives the same fixed
 * notice text for both summaries.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.ylim.kit.R;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;

import java.util.List;

public class DefaultMessageItemProvider implements IMessageProvider {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.yl_im_item_message_default, group, false);
        return new ViewHolder(group.getContext(), view);
    }

    /**
     * Nothing is bound, so the inflated default layout shows only what its XML holds.
     */
    @Override
    public void bindViewHolder(ViewHolder holder, Object uiMessage, int position, List data, IViewProviderListener listener) {

    }

    @Override
    public Spannable getSummarySpannable(Context context, MessageBody messageBody) {
        return new SpannableString("当前版本暂不支持查看此消息");
    }

    @Override
    public boolean isItemViewType(Object o) {
        return true;
    }

    @Override
    public boolean isSummaryType(MessageBody messageBody) {
        // Both summary checks delegate to isItemViewType, which ignores its argument, so they also
        // hold for null.
        return isItemViewType(messageBody);
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        return isItemViewType(session);
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        return new SpannableString("当前版本暂不支持查看此消息");
    }
}
