/*
 * Shows an image message as a thumbnail sized by measure from the stored width and height. Glide
 * loads the local file when isLocalExit reports it, the thumbnail URL otherwise, with a
 * broken-image fallback chosen by direction. While a sent message is in PROGRESS state, a mask and
 * percent text show upload progress inside the image. Clicks reach the list listener with code
 * -13, and message and session summaries are a fixed label.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import io.ylim.kit.R;
import io.ylim.kit.model.State;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.message.ImageMessage;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;
import io.ylim.lib.utils.YLIMUtils;

import java.util.List;

/**
 * 图片消息（类型 102）：按原图比例缩放到 80~160dp 的缩略图，上传中显示遮罩和进度，点击预览（-13）。
 */
public class ImageMessageItemProvider extends BaseMessageItemProvider<ImageMessage> {

    /**
     * The base spinner is turned off because upload progress is drawn over the image; read state
     * is turned on.
     */
    public ImageMessageItemProvider() {
        mConfig.showProgress = false;
        mConfig.showReadState = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.yl_im_item_image_message, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ImageMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        ShapeableImageView imageView = holder.getView(R.id.rc_image);
        // Without rc_image in the layout the whole content bind is skipped, leaving size, image
        // and progress views untouched.
        if (!checkViewsValid(imageView)) {
            return;
        }
        int[] size = measure(holder.getContext(), message.getWidth(), message.getHeight());
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = size[0];
        lp.height = size[1];
        imageView.setLayoutParams(lp);

        String path = message.isLocalExit(holder.getContext()) ? message.getLocalPath() : message.getThumbUrl();
        Glide.with(holder.getContext()).load(path)
                .placeholder(R.drawable.yl_im_image_main_bg)
                .error(uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND
                        ? R.drawable.yl_im_send_thumb_image_broken : R.drawable.yl_im_received_thumb_image_broken)
                .into(imageView);

        // The mask and progress block show only for sent messages in PROGRESS state; the percent
        // text is updated even while hidden.
        boolean uploading = uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND
                && uiMessage.getState() == State.PROGRESS;
        holder.setVisible(R.id.main_bg, uploading);
        holder.setVisible(R.id.rl_progress, uploading);
        TextView progress = holder.getView(R.id.tv_progress);
        progress.setText(uiMessage.getProgress() + "%");
    }

    /**
     * 宽高缩放到 [80dp, 160dp]，保持比例；没有尺寸时为 120dp 见方。
     */
    static int[] measure(Context context, int width, int height) {
        int min = YLIMUtils.dip2px(context, 80);
        int max = YLIMUtils.dip2px(context, 160);
        // A missing or non-positive width or height gives a 120dp square.
        if (width <= 0 || height <= 0) {
            int side = YLIMUtils.dip2px(context, 120);
            return new int[]{side, side};
        }
        // Scales so the longer side reaches max, then clamps each side to [min, max]. At density
        // 1, 400×100 scales by 0.4 to 160×40 and the height is raised to 80, giving 160×80, so
        // very wide or tall images lose their ratio; 50×50 scales by 3.2 up to 160×160.
        float scale = Math.min((float) max / width, (float) max / height);
        int w = Math.round(width * scale);
        int h = Math.round(height * scale);
        return new int[]{Math.max(min, Math.min(max, w)), Math.max(min, Math.min(max, h))};
    }

    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        return messageBody instanceof ImageMessage;
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ImageMessage message, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        // Consumed with code -13 only when a listener exists; otherwise false.
        if (listener != null) {
            listener.onViewClick(holder.itemView, -13, uiMessage);
            return true;
        }
        return false;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ImageMessage message) {
        return new SpannableString("[图片]");
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        return new SpannableString("[图片]");
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        // Matches sessions whose message type code is 102; a null session never matches.
        return session != null && session.getMsgType() == 102;
    }
}
