/*
 * Binds each Message row of the conversation list. It inflates the item layout, loads the portrait
 * through the image engine of the current Options, shows the getTo_n title and a summary of the
 * body, and styles an unread badge. Taps and long presses go to the adapter's listener with -1 as
 * the position. Long presses also pass an XPopup builder anchored to the row.
 */
package io.ylim.kit.activity.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lxj.xpopup.XPopup;

import io.ylim.kit.IMCenter;
import io.ylim.kit.R;
import io.ylim.kit.config.YLIMConfigCenter;
import io.ylim.kit.widget.adapter.IViewProvider;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.model.Message;
import io.ylim.lib.utils.YLIMUtils;

import java.util.List;

public class MessageItemProvider implements IViewProvider<Message> {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yl_im_item_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, Message data, int position, List<Message> datas, IViewProviderListener<Message> listener) {
        ImageView iv = holder.getView(R.id.image);
        TextView title = holder.getView(R.id.name);
        TextView content = holder.getView(R.id.content);
        TextView unreadText = holder.getView(R.id.unread);
        ConstraintLayout root = holder.getView(R.id.root);

        //加载消息头像
        IMCenter.getInstance().getOptions().getImageLoadEngine().loadMessagePortrait(holder.getContext(), iv, data);

        title.setText(data.getTo_n());
        // The summary text comes from the chat config and is built from the message body.
        content.setText(YLIMConfigCenter.chatConfig().getMessageSummary(holder.getContext(), data.getBody()));

        int unread = YLIMUtils.randomNumber(1, 200);
        unreadText.setText(unread + "");
        if (unread > 0) {
            unreadText.setVisibility(View.VISIBLE);

            // Fresh LayoutParams on every bind, so a recycled row that had a fixed 20dp circle
            // does not keep that size for a rectangle badge.
            LinearLayout.LayoutParams unreadParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Counts above 99, such as 150, use the rectangle background with wrap-content size
            // and 4dp of horizontal padding on each side.
            if (unread > 99) {
                //矩形
                int padding = YLIMUtils.dip2px(holder.getContext(), 1);
                unreadText.setBackgroundResource(R.drawable.yl_im_unread_rect);
                unreadText.setPadding(4 * padding, 0, 4 * padding, 0);
                unreadText.setLayoutParams(unreadParams);
            } else {
                //圆形
                int unreadSize = YLIMUtils.dip2px(holder.getContext(), 20);
                unreadText.setBackgroundResource(R.drawable.yl_im_unread_circle);
                unreadText.setPadding(0, 0, 0, 0);
                unreadParams.width = unreadSize;
                unreadParams.height = unreadSize;
                unreadText.setLayoutParams(unreadParams);
            }
        } else {
            // A count of zero or less hides the badge completely.
            unreadText.setVisibility(View.GONE);
        }

        //点击事件
        root.setOnClickListener(v -> listener.onViewClick(v, -1, data));

        //长按事件
        XPopup.Builder builder = getLongClickViewBuilder(holder.getContext(), holder.getView(R.id.root));
        holder.setOnLongClickListener(R.id.root, v -> listener.onViewLongClick(builder, v, -1, data));
    }

    /**
     * 长按事件
     */
    protected final XPopup.Builder getLongClickViewBuilder(Context context, View watchView) {
        // Final, so subclasses reuse the same popup anchoring without changing it.
        return new XPopup.Builder(context)
                .hasShadowBg(false) // 去掉半透明背景
                .watchView(watchView);
    }

    @Override
    public boolean isItemViewType(Message item) {
        return true;
    }
}
