/*
 * Displays a video message as a rounded thumbnail. The thumbnail box is first sized from the
 * message's stated dimensions, then resized from the loaded image's intrinsic size. The image path
 * depends on direction and on whether a local copy exists. A progress overlay or a state view is
 * shown depending on the UiMessage state. Glide loads the image with a crossfade and a grey
 * fallback. A tap sends code -15 to the listener. Summaries are "[视频]" for messages and for
 * sessions of type 103.
 */
package io.ylim.kit.chat.messagelist.provider;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.imageview.ShapeableImageView;

import io.ylim.kit.IMCenter;
import io.ylim.kit.R;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.widget.adapter.IViewProviderListener;
import io.ylim.kit.widget.adapter.ViewHolder;
import io.ylim.lib.message.VideoMessage;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.MessageBody;
import io.ylim.lib.model.Session;
import io.ylim.lib.utils.YLIMLogger;
import io.ylim.lib.utils.YLIMUtils;

import java.util.List;

/**
 * 视频消息的展示层
 */
public class VideoMessageProvider extends BaseMessageItemProvider<VideoMessage> {


    public VideoMessageProvider() {
        mConfig.showProgress = false;
        mConfig.showReadState = true;
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder contentViewHolder, VideoMessage content, UiMessage uiMessage, int position, List<UiMessage> mList, IViewProviderListener<UiMessage> mListener) {
        ShapeableImageView imageView = (ShapeableImageView) contentViewHolder.getView(R.id.rc_image);
        // checkViewsValid comes from the base class; when it fails, the bind only logs and leaves
        // the views untouched.
        boolean flag = checkViewsValid(imageView);
        if (flag) {
            RelativeLayout root = (RelativeLayout) contentViewHolder.getView(R.id.rl_content);
            String mimg = content.getThumbUrl();//缩略图不一定会存在
            String path;
            // Path choice: incoming messages always use the thumbnail URL. Sent messages use it
            // when no local copy exists. With a local copy, sent messages use the thumbnail if
            // getContent is non-empty and the local path otherwise. Any of these may be null,
            // which is handled below.
            if (uiMessage.getMessage().getMessageDirection() == Message.MessageDirection.SEND) {
                //发送消息使用原图
                if (content.isLocalExit(contentViewHolder.getContext())) {//本地压缩图或者原图
                    if (!TextUtils.isEmpty(content.getContent())) {
                        path = content.getThumbUrl();
                    } else {
                        path = content.getLocalPath();
                    }
                } else {
                    path = content.getThumbUrl();
                }
            } else {
                path = content.getThumbUrl();
            }

            // Sizes the box before loading so the row has a size while the image is in flight. If
            // either stated dimension is zero, the box becomes a 150dp square.
            if (content.getWidth() != 0 && content.getHeight() != 0) {
                measureLayoutParams(root, content.getWidth(), content.getHeight());
            } else {
                measureLayoutParams(root, YLIMUtils.dip2px(root.getContext(), 150), YLIMUtils.dip2px(root.getContext(), 150));
            }
            // States 1 and 3 show the progress bar and background overlay and hide the state view.
            // Every other state does the reverse.
            if (uiMessage.getState() == 1 || uiMessage.getState() == 3) {
                //进度显示
                contentViewHolder.setVisible(R.id.video_progress, true);
                contentViewHolder.setVisible(R.id.main_bg, true);
                contentViewHolder.setVisible(R.id.state, false);
            } else {
                contentViewHolder.setVisible(R.id.video_progress, false);
                contentViewHolder.setVisible(R.id.main_bg, false);
                contentViewHolder.setVisible(R.id.state, true);
            }
            if (path != null) {
                //增加跳转动画，和加载错误默认占位图
                Glide.with(imageView).load(path)
                        .error(io.ylim.res.R.color.yl_im_Grey_400)
                        .transition(DrawableTransitionOptions.withCrossFade()).transform(new RoundedCorners(YLIMUtils.dip2px(IMCenter.getInstance().getContext(), 6)))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // On failure the box returns to a 150dp square. Returning false
                                // lets Glide still apply the error colour.
                                ViewGroup.LayoutParams para1 = root.getLayoutParams();
                                para1.height = YLIMUtils.dip2px(root.getContext(), 150);
                                para1.width = YLIMUtils.dip2px(root.getContext(), 150);
                                root.setLayoutParams(para1);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Resizes the box from the drawable's intrinsic size. Returning
                                // false lets Glide set the image as usual.
                                measureLayoutParams(root, resource);
                                return false;
                            }
                        }).into(imageView);
            } else {
                ViewGroup.LayoutParams para1 = root.getLayoutParams();
                para1.height = YLIMUtils.dip2px(root.getContext(), 150);
                para1.width = YLIMUtils.dip2px(root.getContext(), 150);
                root.setLayoutParams(para1);
                // Clearing cancels any earlier request for this recycled view, so a late result
                // cannot overwrite the grey placeholder.
                Glide.with(imageView).clear(imageView);
                imageView.setImageResource(io.ylim.res.R.color.yl_im_Grey_400);
            }
        } else {
            YLIMLogger.e("BaseMessageItemProvider", "checkViewsValid error");
        }
    }


    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int mMessageContentLayout) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.yl_im_item_video_message, parent, false);
        return new ViewHolder(view.getContext(), view);
    }

    /**
     * item点击
     */
    @Override
    protected boolean onItemClick(ViewHolder holder, VideoMessage data, UiMessage uiMessage, int position, List<UiMessage> mList, IViewProviderListener<UiMessage> mListener) {
        // Always returns false, even after notifying the listener, so the click is reported as not
        // consumed.
        if (mListener != null) {
            mListener.onViewClick(holder.itemView, -15, uiMessage);
        }
        return false;
    }

    /**
     * Only the shape category matters, not the exact ratio. For example, 1920x1080 gives 177dp
     * wide by 100dp high, and 720x1280 gives 100dp by 177dp. Squares compare the raw pixel size
     * against 150dp converted to pixels. At density 2, that limit is 300px, so a 500px square
     * becomes 300x300 and a 200px square stays 200x200.
     */
    private void measureLayoutParams(View root, int bitWidth, int bitHeight) {
        //加载结束后进行比例矫正（竖屏的话，最大是height 作为基准，横屏的话，最大的是width）
        final int height = YLIMUtils.dip2px(root.getContext(), 100);
        final int width = YLIMUtils.dip2px(root.getContext(), 177);
        int fixedMaxHeight = YLIMUtils.dip2px(root.getContext(), 150);
        int fixedMaxWidth = YLIMUtils.dip2px(root.getContext(), 150);
        int realHeight;
        int realWidth;
        if (bitWidth == bitHeight) {//正方形
            if (bitWidth > fixedMaxWidth) {
                realWidth = fixedMaxWidth;
                realHeight = fixedMaxHeight;
            } else {
                realWidth = bitWidth;
                realHeight = bitHeight;
            }
        } else if (bitWidth > bitHeight) {//横图
            realWidth = width;
            realHeight = height;
        } else {//竖图
            realWidth = height;
            realHeight = width;
        }
        ViewGroup.LayoutParams para1 = root.getLayoutParams();
        para1.height = realHeight;
        para1.width = realWidth;
        root.setLayoutParams(para1);
    }

    private void measureLayoutParams(View root, Drawable resource) {
        // Returns early for a null root. The resource is assumed non-null.
        if (root == null) {
            return;
        }
        // Intrinsic size of the drawable Glide delivered, which sets the final box.
        int bitWidth = resource.getIntrinsicWidth();
        int bitHeight = resource.getIntrinsicHeight();
        measureLayoutParams(root, bitWidth, bitHeight);
    }

    @Override
    protected boolean isMessageViewType(MessageBody messageBody) {
        return messageBody != null && messageBody instanceof VideoMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, VideoMessage data) {
        return new SpannableString("[视频]");
    }

    @Override
    public boolean isSessionSummaryType(Session session) {
        // Sessions are matched by numeric type 103, since a Session has no message body to test.
        return session != null && session.getMsgType() == 103;
    }

    @Override
    public Spannable getSessionSpannable(Context context, Session session) {
        return new SpannableString("[视频]");
    }

}
