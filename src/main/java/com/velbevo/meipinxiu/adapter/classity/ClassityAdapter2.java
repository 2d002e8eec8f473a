/*
 * Binds each category to a name label and a circular thumbnail, falling back to
 * v2_img_error_classity when the image fails to load.
 */
package com.velbevo.meipinxiu.adapter.classity;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.ClassityBean;

public class ClassityAdapter2 extends BaseQuickAdapter<ClassityBean, BaseViewHolder> {
    public ClassityAdapter2(){
        super(R.layout.v2_item_classify);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassityBean data) {
        ImageView image = baseViewHolder.getView(R.id.item_image);
        TextView nameTv = baseViewHolder.getView(R.id.item_name);
        nameTv.setText(data.getName());
        // The request is bound to the application rather than to a view or screen. CenterCrop
        // followed by CircleCrop yields a filled circle instead of a letterboxed one.
        Glide.with(BaseApp.getInstance())
                .load(data.getImage())
                .transform(new CenterCrop(), new CircleCrop())
                .error(R.drawable.v2_img_error_classity)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(image);
    }
}
