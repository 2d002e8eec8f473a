/*
 * Binds the banner items given at construction to one image each, using the same item layout for
 * every view type. Loading goes through TextUtil.getImagePath with each item's image field.
 */
package com.velbevo.meipinxiu.adapter;

import com.xuexiang.xui.adapter.recyclerview.BaseRecyclerAdapter;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.BannerBean;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

import java.util.List;

public class BannerAdapter extends BaseRecyclerAdapter<BannerBean> {

    public BannerAdapter(List<BannerBean> loginMethods) {
        super(loginMethods);
    }

    @Override
    protected void bindData(RecyclerViewHolder holder, int position, BannerBean item) {
        RoundAngleImageView ivImage = (RoundAngleImageView) holder.findViewById(R.id.iv_image);
        TextUtil.getImagePath(holder.getContext(), item.image, ivImage,6);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.ui_item_banner;
    }
}
