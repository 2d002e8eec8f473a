/*
 * Renders a feed of notices in which type picks the title, the avatar and the picture source.
 * Types 0 and 1 replace the title with fixed text and use bundled images, types 2 to 4 load the
 * store picture and a goods picture, type 5 shows the platform icon with no picture, and other
 * values load both pictures through Glide with circular and rounded crops. The shared text fields
 * are written first, so for types 0 and 1 the shop name in tv_title is overwritten. Taps on the
 * shop and order areas go to the child-click listener.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.JiaoYiBean;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.TimeUtil;

public class JiaoyiAdapter extends BaseQuickAdapter<JiaoYiBean, BaseViewHolder> {
    public JiaoyiAdapter() {
        super(R.layout.ui_item_jiaoyi);
        addChildClickViewIds(R.id.ll_shop, R.id.ll_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaoYiBean item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageView iv_image = helper.getView(R.id.iv_image);

        helper.setText(R.id.tv_title, item.shopName);
        helper.setText(R.id.tv_content, item.title);
        helper.setText(R.id.tv_content2, item.description);
        helper.setText(R.id.tv_time, TimeUtil.timeAgo(item.createTime));

        if (item.type == 0) {
            helper.setText(R.id.tv_title, "签到领爱豆通知");
            iv_image.setVisibility(View.VISIBLE);
            // Clearing both views cancels any Glide request still tied to them from an earlier
            // binding of this recycled row. Without it, a late network image could replace the
            // bundled image set just after.
            Glide.with(iv_image).clear(iv_image);
            Glide.with(iv_head).clear(iv_head);
            iv_head.setImageResource(R.mipmap.icon_jifenlogo);
            iv_image.setImageResource(R.mipmap.jifentongzhi);
            helper.getView(R.id.tv_song_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.GONE);
        } else if (item.type == 1) {
            helper.setText(R.id.tv_title, "购物返爱豆通知");
            iv_image.setVisibility(View.VISIBLE);
            Glide.with(iv_image).clear(iv_image);
            Glide.with(iv_head).clear(iv_head);
            iv_head.setImageResource(R.mipmap.icon_jifenlogo);
            iv_image.setImageResource(R.mipmap.jifentongzhi);
            helper.getView(R.id.tv_song_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.GONE);
        } else if (item.type == 2) {
            iv_image.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getContext(), item.storePicture, iv_head, 1);
            // The goods picture is center-cropped and then given corners whose radius is the dp_8
            // dimension converted to pixels, so the radius scales with screen density.
            Glide.with(iv_image)
                    .load(item.goodsImg)
                    .transform(new CenterCrop(), new RoundedCorners(getContext().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_8)))
                    .into(iv_image);
            // Types 2 to 4 show tv_song_time and hide tv_look; type 5 does the reverse.
            helper.getView(R.id.tv_song_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_look).setVisibility(View.GONE);
        } else if (item.type == 3) {
            iv_image.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getContext(), item.storePicture, iv_head, 1);
            Glide.with(iv_image)
                    .load(item.goodsImg)
                    .transform(new CenterCrop(), new RoundedCorners(getContext().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_8)))
                    .into(iv_image);
            helper.getView(R.id.tv_song_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_look).setVisibility(View.GONE);
        } else if (item.type == 4) {
            iv_image.setVisibility(View.VISIBLE);
            TextUtil.getImagePath(getContext(), item.storePicture, iv_head, 1);
            Glide.with(iv_image)
                    .load(item.goodsImg)
                    .transform(new CenterCrop(), new RoundedCorners(getContext().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_8)))
                    .into(iv_image);
            helper.getView(R.id.tv_song_time).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_look).setVisibility(View.GONE);
        } else if (item.type == 5) {
            // The avatar may still have a pending Glide load from a store picture, so it is
            // cleared before the bundled platform icon is set.
            Glide.with(iv_head).clear(iv_head);
            iv_head.setImageResource(R.mipmap.icon_pingtai);
            iv_image.setVisibility(View.GONE);
            helper.getView(R.id.tv_song_time).setVisibility(View.GONE);
            helper.getView(R.id.tv_look).setVisibility(View.VISIBLE);
        } else {
            // Transformations apply in the order given: the avatar is center-cropped first, then
            // cut to a circle.
            Glide.with(iv_head)
                    .load(item.storePicture)
                    .transform(new CenterCrop(), new CircleCrop())
                    .into(iv_head);
            Glide.with(iv_image)
                    .load(item.goodsImg)
                    .transform(new CenterCrop(), new RoundedCorners(getContext().getResources().getDimensionPixelSize(com.velbevo.core.R.dimen.dp_8)))
                    .into(iv_image);
        }

    }
}
