/*
 * Full-screen pager over a list of media URLs. Each URL becomes a video or an image fragment, and
 * the pager opens at the requested position. Page selections and the screen's destruction are
 * reported to the callback held by the PreviewImage singleton, so the caller can follow the shown
 * index and learn when preview ends.
 */
package com.velbevo.meipinxiu.activity.preview;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.velbevo.core.ext.adapter.TabFragmentPageAdapter;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.v2.BaseNoPresenterActivity;
import com.velbevo.meipinxiu.databinding.V2ActivityImagePreviewBinding;
import com.velbevo.meipinxiu.helper.instances.PreviewImage;

import java.util.ArrayList;
import java.util.List;

public class BigImagePreviewActivity extends BaseNoPresenterActivity<V2ActivityImagePreviewBinding> {

    @Override
    public void initData() {
        int position = getIntent().getIntExtra("position", 0);
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        // A missing list leaves the pager without an adapter, but the close button and page
        // listener below are still set.
        if (list != null) {
            List<Fragment> fragments = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Only a suffix of exactly mp4 or MP4 counts as video, so a URL ending in Mp4 gets
                // an image fragment. No dot is required before the suffix.
                if (list.get(i).endsWith("mp4") || list.get(i).endsWith("MP4")) {
                    fragments.add(VideoPreviewFragment.instance(list.get(i)));
                } else {
                    // canSave is read from the intent for each image and defaults to true.
                    fragments.add(ImagePreviewFragment.instance(list.get(i), getIntent().getBooleanExtra("canSave", true)));
                }
            }
            binding.viewpage.setAdapter(new TabFragmentPageAdapter(getSupportFragmentManager(), fragments));
            binding.viewpage.setCurrentItem(position);
        }
        binding.close.setOnClickListener(view -> finish());
        binding.viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                PreviewImage.getInstance().getCall().onPreviewIndex(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void styleBar(Activity second) {
        super.styleBar(second);
        // Black navigation bar and a transparent status bar with light icons.
        ImmersionBar.with(this).navigationBarColor(com.velbevo.core.R.color.colorCompat_black)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_activity_image_preview;
    }

    @Override
    protected void onDestroy() {
        // Reported before super.onDestroy so the callback runs while the activity still exists.
        PreviewImage.getInstance().getCall().onPreviewFinish();
        super.onDestroy();
    }
}
