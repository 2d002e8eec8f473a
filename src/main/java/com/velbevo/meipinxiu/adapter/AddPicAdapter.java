/*
 * Shows picked pictures, where an item whose path is "jia" stands for the add-picture tile instead
 * of a real image. Taps on the image and on the delete icon go to the host through the child-click
 * callback, so the host decides between picking and removing.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.AlbumBean;
import com.velbevo.meipinxiu.utils.TextUtil;

public class AddPicAdapter extends BaseQuickAdapter<AlbumBean, BaseViewHolder> {


    public AddPicAdapter() {
        super(R.layout.ui_item_picture);
        addChildClickViewIds(R.id.iv_img,R.id.iv_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlbumBean item) {
        ImageView ivImg = helper.getView(R.id.iv_img);

        // Comparing from the literal side means a null path takes the real-picture branch instead
        // of throwing.
        if(!"jia".equals(item.getImgpath())){
            helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getContext(), item.getImgpath(), ivImg,2);
        }else {
            ivImg.setImageResource(R.mipmap.selectpic);
            // The add tile hides the delete icon; both branches set it because rows are recycled.
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
        }
    }
}
