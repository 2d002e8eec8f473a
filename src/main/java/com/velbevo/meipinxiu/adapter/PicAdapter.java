/*
 * Each row shows one picture: the item's image path is loaded into iv_image by
 * TextUtil.getImagePath with the mode argument 2, the same mode used for product images.
 */
package com.velbevo.meipinxiu.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.PicBean;
import com.velbevo.meipinxiu.utils.TextUtil;

public class PicAdapter extends BaseQuickAdapter<PicBean, BaseViewHolder> {
    public PicAdapter() {
        super(R.layout.ui_item_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicBean item) {
        TextUtil.getImagePath(getContext(),item.image, (ImageView) helper.getView(R.id.iv_image),2);
    }
}
