/*
 * Renders a GIF message as an image view sized from the message's width and height and loaded
 * through Glide, with a circular progress overlay for sent messages. Binding first hides every
 * status view, then turns on only those that match an outgoing message's progress and state. It
 * then loads the GIF from a local file when one exists, or from the thumbnail URL otherwise. The
 * pixel bounds used for sizing are computed once and kept in fields. Clicks go to the listener
 * with code -14.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import io.ylim.kit.R;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.kit.widget.progress.CircleProgressView;
import io.ylim.lib.message.GIFMessage;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;
import io.ylim.lib.utils.YLIMLogger;
import io.ylim.lib.utils.YLIMUtils;

import java.util.List;

public class GIFMessageItemProvider extends BaseMessageItemProvider<GIFMessage> {

    public GIFMessageItemProvider() {
        mConfig.showProgress = false;
        mConfig.showReadState = true;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, GIFMessage messageBody, UiMessage uiMessage, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        ImageView contentImageView = holder.getView(R.id.rc_img);
        CircleProgressView gifProgressView = holder.getView(R.id.rc_gif_progress);

        if (!checkViewsValid(contentImageView, gifProgressView)) {
            YLIMLogger.e("BaseMessageItemProvider", "checkViewsValid error");
            return;
        }
        measureLayoutParams(contentImageView, messageBody.getWidth(), messageBody.getHeight());
        // Every status view is reset to hidden first, so a recycled holder never keeps a previous
        // message's indicators; the branches below turn individual ones back on.
        gifProgressView.setVisibility(View.GONE);
        holder.setVisible(R.id.rc_download_failed, false);
        holder.setVisible(R.id.rc_start_download, false);
        holder.setVisible(R.id.rc_pre_progress, false);
        holder.setVisible(R.id.rc_length, false);

        int progress = uiMessage.getProgress();

        // Received messages skip this block and keep all status views hidden.
        if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
            // Progress strictly between 0 and 100 takes precedence over any state, while 0 and 100
            // fall through to the state checks. For example, progress 40 shows the ring at 40, and
            // progress 100 with state 3 shows rc_download_failed and rc_length.
            if (progress > 0 && progress < 100) {
                gifProgressView.setProgress(progress, true);
                gifProgressView.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.rc_pre_progress, false);

            } else if (uiMessage.getState() == 1) {
                gifProgressView.setVisibility(View.GONE);

            } else if (uiMessage.getState() == 3) {
                gifProgressView.setVisibility(View.GONE);
                holder.setVisible(R.id.rc_pre_progress, false);
                holder.setVisible(R.id.rc_download_failed, true);
                holder.setVisible(R.id.rc_length, true);

            } else {
                gifProgressView.setVisibility(View.GONE);
                holder.setVisible(R.id.rc_pre_progress, false);
            }
        }
        // With no content, the view's pending Glide request is cleared before the placeholder is
        // set, so a late load for an earlier message cannot overwrite it.
        if (messageBody.getContent() != null) {
            loadGif(messageBody, contentImageView);
        } else {
            Glide.with(contentImageView).clear(contentImageView);
            contentImageView.setImageResource(R.drawable.yl_im_def_gif_bg);
        }
    }


    private void loadGif(GIFMessage messageBody, ImageView contentImageView) {
        String thumbUrl = messageBody.getThumbUrl();
        // A local copy, when isLocalExit reports one, takes priority over the thumbnail URL; if
        // the resulting path is null no request is made.
        if (messageBody.isLocalExit(contentImageView.getContext())) {
            thumbUrl = messageBody.getLocalPath();
        }

        if (thumbUrl != null) {
            Glide.with(contentImageView.getContext()).asGif().error(R.drawable.yl_im_def_gif_bg)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .load(thumbUrl).into(contentImageView);
        }
    }

    /**
     * Pixel bounds of 79 dp and 120 dp, filled from the first view's context and cached for the
     * life of this provider.
     */
    private Integer minSize = null;
    private Integer maxSize = null;

    // Scales the image view between minSize and maxSize, keeping the aspect ratio up to 2.4
    private void measureLayoutParams(View v, int width, int height) {
        int targetWidth = 0;
        int targetHeight = 0;
        if (minSize == null) {
            minSize = YLIMUtils.dip2px(v.getContext(), 79);
        }
        if (maxSize == null) {
            maxSize = YLIMUtils.dip2px(v.getContext(), 120);
        }
        // With both sides at least minSize (taking minSize 79 and maxSize 120), an image under
        // maxSize on both sides has its longer side scaled to maxSize, so 100x90 becomes 120x108.
        // Larger images keep their ratio up to 2.4, so 300x200 becomes 120x80. Beyond that ratio
        // they get a fixed maxSize by minSize box, so 600x200 becomes 120x79. Equal sides become
        // maxSize square.
        if (width >= minSize && height >= minSize) {
            if (width < maxSize && height < maxSize) {
                if (width > height) {
                    targetWidth = maxSize;
                    targetHeight = (int) (1f * maxSize / width * height);
                } else {
                    targetHeight = maxSize;
                    targetWidth = (int) (1f * maxSize / height * width);
                }
            } else {
                if (width > height) {
                    if (1f * width / height <= 2.4) {
                        targetWidth = maxSize;
                        targetHeight = (int) (1f * maxSize / width * height);
                    } else {
                        targetWidth = maxSize;
                        targetHeight = minSize;
                    }
                } else {
                    if (1f * height / width <= 2.4) {
                        targetHeight = maxSize;
                        targetWidth = (int) (1f * maxSize / height * width);
                    } else {
                        targetHeight = maxSize;
                        targetWidth = minSize;
                    }
                }

            }
        } else {
            // If either side is below minSize, the shorter side becomes minSize and the other is
            // scaled and then capped at maxSize, so 40x60 becomes 79x118. A single zero side
            // divides by zero in float, giving infinity, which casts to Integer.MAX_VALUE and is
            // then capped at maxSize; 0x0 becomes minSize square.
            if (width < height) {
                targetWidth = minSize;
                targetHeight = (int) (1f * minSize / width * height);
                targetHeight = Math.min(targetHeight, maxSize);
            } else {
                targetHeight = minSize;
                targetWidth = (width == 0 && height == 0) ? minSize : (int) (1f * minSize / height * width);
                targetWidth = Math.min(targetWidth, maxSize);
            }

        }
        ViewGroup.LayoutParams params = v.getLayoutParams();
        params.height = targetHeight;
        params.width = targetWidth;
        v.setLayoutParams(params);
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.yl_im_item_gif_message, group, false);
        return new ViewHolder(view.getContext(), view);
    }


    @Override
    protected boolean onItemClick(ViewHolder holder, GIFMessage messageBody, UiMessage message, int position, List<UiMessage> data, IViewProviderListener<UiMessage> listener) {
        if (listener != null) {
            // Returns false even after forwarding, whereas the goods provider returns true once a
            // listener takes the click.
            listener.onViewClick(holder.itemView, -14, message);
        }
        return false;
    }


    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        return messageBody != null && messageBody instanceof GIFMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, GIFMessage messageBody) {
        return new SpannableString("[Gif]");
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        return session != null && session.getMsgType() == 102;
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        return new SpannableString("[图片]");
    }
}
