/*
 * Shows a row of group members and marks position 0 as the leader. The item data is never read, so
 * only the position decides how a row looks.
 */
package com.velbevo.meipinxiu.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.PeoPleBean;

public class PeopleAdapter extends BaseQuickAdapter<PeoPleBean, BaseViewHolder> {
    public PeopleAdapter() {
        super(R.layout.ui_item_people);
    }

    @Override
    protected void convert(BaseViewHolder helper, PeoPleBean item) {
        ImageView iv = helper.getView(R.id.iv_head);
        // The first bind of each view stores the layout's original head image in a tag keyed by
        // iv_head. Later binds restore it from there after the view has been used for position 0.
        if (iv.getTag(R.id.iv_head) == null) {
            iv.setTag(R.id.iv_head, iv.getDrawable());
        }

        // Position 0 gets the leader label and the fixed head_nan image. Every other position
        // hides the label and restores the stored image, undoing what a recycled position-0 view
        // left behind.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.tv_tuanzhang).setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.head_nan);
        } else {
            helper.getView(R.id.tv_tuanzhang).setVisibility(View.GONE);
            iv.setImageDrawable((Drawable) iv.getTag(R.id.iv_head));
        }
    }
}
