/*
 * Pages through the media messages collected by PreviewMessageHelper. onCreate copies only
 * messages whose body is a MediaMessage and opens at the clamped "position" extra. instantiateItem
 * builds each page: a video page is handed its source. An image page loads its source with Glide
 * and swaps its progress view for an error view if loading fails. source picks the local file
 * while it exists, and the message content otherwise.
 */
package io.ylim.kit.activity.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.ylim.kit.activity.YLIMBaseActivity;
import io.ylim.kit.databinding.YlImActivityPreviewBinding;
import io.ylim.kit.databinding.YlImImagePreviewBinding;
import io.ylim.kit.databinding.YlImVideoPreviewBinding;
import io.ylim.lib.message.MediaMessage;
import io.ylim.lib.message.VideoMessage;
import io.ylim.lib.model.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览聊天里的图片、动图和视频：消息由 PreviewMessageHelper 交来，左右滑动切换，从 "position" 那条开始。
 * 本机文件还在时看本机文件，否则看上传后的地址。
 */
public class PreviewActivity extends YLIMBaseActivity {

    private YlImActivityPreviewBinding binding;
    private final List<Message> messages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = YlImActivityPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Messages whose body is not a MediaMessage are skipped, so page indices count only media
        // messages.
        for (Message message : PreviewMessageHelper.getInstance().getMessages()) {
            if (message.getBody() instanceof MediaMessage) {
                messages.add(message);
            }
        }
        binding.back.setOnClickListener(v -> finish());
        binding.vp.setAdapter(new PreviewAdapter());
        int position = getIntent().getIntExtra("position", 0);
        // Clamps the extra into range: with 3 pages, position 7 gives min(7, 2) = 2. With no
        // pages, min gives -1 and max lifts it to 0. false skips the scroll animation.
        binding.vp.setCurrentItem(Math.max(0, Math.min(position, messages.size() - 1)), false);
    }

    static String source(android.content.Context context, MediaMessage media) {
        // isLocalExit is checked on each call, so a local file deleted after sending makes the
        // page fall back to getContent.
        return media.isLocalExit(context) ? media.getLocalPath() : media.getContent();
    }

    private class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The cast holds because onCreate kept only MediaMessage bodies.
            MediaMessage media = (MediaMessage) messages.get(position).getBody();
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View page;
            if (media instanceof VideoMessage) {
                YlImVideoPreviewBinding video = YlImVideoPreviewBinding.inflate(inflater, container, false);
                video.video.setUp(source(container.getContext(), media));
                page = video.getRoot();
            } else {
                YlImImagePreviewBinding image = YlImImagePreviewBinding.inflate(inflater, container, false);
                // Each new image page starts in the loading state, and the listener below ends it.
                image.progress.setVisibility(View.VISIBLE);
                image.error.setVisibility(View.GONE);
                Glide.with(container.getContext()).load(source(container.getContext(), media))
                        .listener(new RequestListener<android.graphics.drawable.Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<android.graphics.drawable.Drawable> target, boolean isFirstResource) {
                                image.progress.setVisibility(View.GONE);
                                image.error.setVisibility(View.VISIBLE);
                                // Returning false lets Glide go on with its usual handling of the
                                // target after the views are switched.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(android.graphics.drawable.Drawable resource, Object model, Target<android.graphics.drawable.Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                image.progress.setVisibility(View.GONE);
                                return false;
                            }
                        })
                        .into(image.image);
                // A tap on an image closes the preview; video pages get no such listener here.
                image.image.setOnClickListener(v -> finish());
                page = image.getRoot();
            }
            // PagerAdapter needs the page added to the container here. The page itself is returned
            // as the key, which isViewFromObject and destroyItem rely on.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
