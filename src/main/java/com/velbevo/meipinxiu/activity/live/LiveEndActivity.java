/*
 * Shows the end-of-live screen from a LiveInfo passed as the "info" Serializable extra: the viewer
 * count, the group name, the group avatar, and a blurred, downscaled copy of that avatar as the
 * background. initData wires the close button to finish the screen and then fills the views.
 * styleBar gives the status bar light icons over a black bar.
 */
package com.velbevo.meipinxiu.activity.live;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.util.XPopupUtils;
import com.velbevo.core.common.BaseView;
import com.velbevo.meipinxiu.base.v2.V2BaseActivity;
import com.velbevo.meipinxiu.databinding.V2ActivityEndLiveBinding;
import com.velbevo.meipinxiu.presenter.CommentPresenter;

import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.model.LiveInfo;

public class LiveEndActivity extends V2BaseActivity<V2ActivityEndLiveBinding, CommentPresenter> implements BaseView {
    @Override
    public CommentPresenter createPresenter() {
        return new CommentPresenter();
    }

    @Override
    public void initData() {
        binding.close.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                finish();
            }
        });
        // When the "info" extra is absent the views keep their layout defaults, and the close
        // button still finishes the screen.
        LiveInfo info = (LiveInfo) getIntent().getSerializableExtra("info");
        if (info != null) {
            // The shown count is the live number plus one, so a live number of 0 shows 1 and 41
            // shows 42.
            binding.watchCount.setText((info.getLiveNumber() + 1) + "人在看");
            binding.name.setText(info.getGroupName());
            // The avatar is loaded as a Bitmap through a CustomTarget so that one decoded bitmap
            // can both fill the head view and feed the blur.
            Glide.with(this).asBitmap().load(info.getGroupAvatar()).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    binding.head.setImageBitmap(resource);
                    // Downscale before blurring the background
                    resource = Bitmap.createScaledBitmap(resource, resource.getWidth() / 2, resource.getHeight() / 2, true);
                    // The blur radius of 23f is applied to the downscaled copy, and only that
                    // result goes into bgIv.
                    Bitmap bitmap = XPopupUtils.renderScriptBlur(LiveEndActivity.this, resource, 23f, false);
                    binding.bgIv.setImageBitmap(bitmap);
                }

                // Nothing is reset when Glide clears the request, so both image views keep
                // whatever they last showed.
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }
    }

    @Override
    public void styleBar(Activity activity) {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .barColor(com.velbevo.core.R.color.core_black)
                .init();
    }

    @Override
    public int getLayoutId() {
        return com.velbevo.meipinxiu.R.layout.v2_activity_end_live;
    }
}
