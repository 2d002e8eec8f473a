/*
 * Displays one image URL in a zoomable touch view inside the preview pager. initAllMembersView
 * reads the URL and the canSave flag from the arguments written by instance. It loads a reduced
 * bitmap with Glide, then sets the zoom limit from the shapes of the view and the bitmap. A tap
 * closes the host activity, and when canSave is true a long press offers to save the image.
 */
package com.velbevo.meipinxiu.activity.preview;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.base.v2.BaseNoPresenterFragment;
import com.velbevo.meipinxiu.databinding.V2FragmentImagePreviewBinding;
import com.velbevo.meipinxiu.dialog.SaveImageDialog;
import com.velbevo.meipinxiu.helper.SaveImageHelper;

public class ImagePreviewFragment extends BaseNoPresenterFragment<V2FragmentImagePreviewBinding> {

    private String image;
    /**
     * Stays true when the fragment has no arguments.
     */
    private boolean canSave = true;

    @Override
    protected V2FragmentImagePreviewBinding getBinding(LayoutInflater inflater) {
        return V2FragmentImagePreviewBinding.inflate(inflater);
    }

    @Override
    protected void initAllMembersView(View view) {
        if (getArguments() != null) {
            image = getArguments().getString("image");
            canSave = getArguments().getBoolean("canSave", true);
        }
        // An empty URL skips loading and also leaves the tap and long-press listeners unset.
        if (!TextUtils.isEmpty(image)) {
            Glide.with(this)
                    .asBitmap()
                    .load(image)
                    .override(ScreenUtil.getScreenWidth(mActivity) / 2, ScreenUtil.getScreenHeight(mActivity) / 2)
                    .into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            binding.touch.setImageBitmap(resource);
                            // The view's size is read 50 ms after the bitmap is set, not at once.
                            mHandler.postDelayed(() -> {
                                int bitmapWidth = resource.getWidth();
                                int bitmapHeight = resource.getHeight();
                                float canvasWidth = binding.touch.getWidth();
                                float canvasHeight = binding.touch.getHeight();
                                float widthRatio = canvasWidth / bitmapWidth;
                                float heightRatio = canvasHeight / bitmapHeight;
                                // The zoom changes only when the view is relatively wider than the
                                // bitmap. Example: a 1080 by 1920 view and a 200 by 1000 bitmap
                                // give widthRatio 5.4 and heightRatio 1.92. Max zoom becomes about
                                // 2.81, the factor between fitting the height and fitting the
                                // width, and doubleTap is called at the centre of the top edge.
                                if (widthRatio > heightRatio) {
                                    binding.touch.setMaxZoom(widthRatio / heightRatio);
                                    binding.touch.doubleTap(binding.touch.getWidth() / 2, 0);
                                }
                            }, 50);
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
            binding.touch.setOnClickListener(view1 -> mActivity.finish());
            if (canSave) {
                binding.touch.setOnLongClickListener(view1 -> {
                    new SaveImageDialog(mActivity, dialog -> {
                        SaveImageHelper.saveHttpImage(image);
                        dialog.dismiss();
                    }).show();
                    // Returning true consumes the long press, so the tap-to-close click does not
                    // also fire.
                    return true;
                });
            }
        }
    }

    /**
     * The bundle keys must match the ones read in initAllMembersView.
     */
    public static ImagePreviewFragment instance(String image, boolean canSave) {
        ImagePreviewFragment imagePreviewFragment = new ImagePreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("image", image);
        bundle.putBoolean("canSave", canSave);
        imagePreviewFragment.setArguments(bundle);
        return imagePreviewFragment;
    }
}
