/*
 * Inflates a layout holding a pile view and fills it with avatar images. It adds one view per
 * image path, each passed to TextUtil.getImagePath, followed by visibleCount placeholder views
 * showing a fixed icon. Each call clears the pile first, so repeated calls replace the views
 * rather than append to them.
 */
package com.velbevo.meipinxiu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.utils.TextUtil;

import java.util.List;

public class PileAvertView extends LinearLayout {

    public static final int VISIBLE_COUNT = 3;

    PileView pileView;

    private Context context;

    public PileAvertView(Context context) {
        this(context, null);
        this.context = context;
    }

    /**
     * The context is stored before initView, which inflates with it. The one-argument constructor
     * reaches initView through this one.
     */
    public PileAvertView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        //获取LayoutInflater，用于下面加载布局文件。
        LayoutInflater mInflater = LayoutInflater.from(context);
        //加载布局文件并添加到this中。
        View view = mInflater.inflate(R.layout.layout_group_pile_avert, this);

        // Inflating with this as root returns this, so the lookup searches the whole inflated
        // layout.
        pileView = (PileView) view.findViewById(R.id.pile_view);
    }

    public void setAvertImages(List<String> images) {
        setAvertImages(images, VISIBLE_COUNT);
    }

    public void setAvertImages(List<String> images, int visibleCount) {
        if (images.size() > visibleCount) {
            images.subList(images.size() - 1 - visibleCount, images.size() - 1);
        }

        pileView.removeAllViews();

        for (int i = 0; i < images.size(); i++) {
            RoundedImageView imageView = (RoundedImageView) LayoutInflater.from(context).inflate(R.layout.item_group_round_avert, pileView, false);
            TextUtil.getImagePath(context, images.get(i), imageView, 1);
            pileView.addView(imageView);
        }
        // Example: two paths with the default count of 3 give five children, the two images first
        // and then three placeholders.
        for (int i = 0; i < visibleCount; i++) {
            RoundedImageView imageView = (RoundedImageView) LayoutInflater.from(context).inflate(R.layout.item_group_round_avert, pileView, false);
            imageView.setBackgroundResource(R.mipmap.icon_pintuanren);
            pileView.addView(imageView);
        }
    }
}
