/*
 * Plays one video URL inside the preview pager, with a cover image that Glide loads from the same
 * URL. initAllMembersView configures the gsyVideo player once the URL is known. The lifecycle
 * overrides resume, pause and release it in step with the fragment.
 */
package com.velbevo.meipinxiu.activity.preview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.velbevo.meipinxiu.base.v2.BaseNoPresenterFragment;
import com.velbevo.meipinxiu.databinding.V2FragmentPreviewVideoBinding;

public class VideoPreviewFragment extends BaseNoPresenterFragment<V2FragmentPreviewVideoBinding> {

    /**
     * Holds the video URL, stored under the "image" argument key that instance writes.
     */
    private String image;

    @Override
    protected V2FragmentPreviewVideoBinding getBinding(LayoutInflater inflater) {
        return V2FragmentPreviewVideoBinding.inflate(inflater);
    }

    @Override
    protected void initAllMembersView(View view) {
        if (getArguments() != null) {
            image = getArguments().getString("image");
        }
        // An empty URL leaves the player without a thumbnail or a source, but the lifecycle calls
        // below still reach it.
        if (!TextUtils.isEmpty(image)) {
            ImageView imageView = new ImageView(getContext());
            // A separate ImageView becomes the thumbnail, cropped to fill, and Glide loads the
            // same URL into it.
            binding.gsyVideo.setThumbImageView(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(image).into(imageView);

            //隐藏返回按键
            binding.gsyVideo.back.setVisibility(View.GONE);
            //是否可以滑动调整
            binding.gsyVideo.setIsTouchWiget(true);
            //设置旋转
            binding.gsyVideo.setRotateViewAuto(false);
            //设置全屏动画
            binding.gsyVideo.setShowFullAnimation(false);
            binding.gsyVideo.setAutoFullWithSize(false);
            binding.gsyVideo.setLockLand(false);
            //锁屏
            binding.gsyVideo.setNeedLockFull(false);
            binding.gsyVideo.setSeekRatio(1);
            binding.gsyVideo.setUps(image, false, "");
        }
    }

    public static VideoPreviewFragment instance(String image) {
        VideoPreviewFragment videoPreviewFragment = new VideoPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image", image);
        videoPreviewFragment.setArguments(bundle);
        return videoPreviewFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.gsyVideo.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.gsyVideo.onVideoPause();
    }

    @Override
    public void onDestroy() {
        // Release happens only while the player is in a playing state, and before super.onDestroy.
        if (binding.gsyVideo.isInPlayingState()) {
            binding.gsyVideo.release();
        }
        super.onDestroy();
    }

}
