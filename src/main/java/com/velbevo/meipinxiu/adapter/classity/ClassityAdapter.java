/*
 * Draws category cells in one of two layouts, chosen by the type given at construction. Type 1 is
 * a grid of square icons whose side is a fifth of the width left after 94dp, and the item at
 * adapter position 14 is replaced by a fixed "more categories" entry with a local icon. Any other
 * type sets a 12dp top margin on the row and shows a larger square image with rounded corners,
 * loaded through Glide.
 */
package com.velbevo.meipinxiu.adapter.classity;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ClassityBean;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;

public class ClassityAdapter extends BaseQuickAdapter<ClassityBean, BaseViewHolder> {
    /**
     * Read on every bind, so changing it later only affects rows bound afterwards, unless the data
     * is refreshed.
     */
    public int type;

    public ClassityAdapter(int type) {
        super(R.layout.ui_item_classity);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ClassityBean item) {
        ImageView view = helper.getView(R.id.iv_image);
        if (type == 1) {
            // Side = (screen width − 94dp) / 5. For example, a 1080px screen at density 3 gives
            // (1080 − 282) / 5 = 159px.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 94)) / 5, (int) (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 94)) / 5);
            view.setLayoutParams(layoutParams);
            // The fifteenth slot always shows the fixed entry, whatever the item at that position
            // holds.
            if (helper.getAdapterPosition() == 14) {
                helper.setText(R.id.tv_name, "更多分类");
                view.setImageResource(R.mipmap.more);
            } else {
                TextUtil.getImagePath(getContext(), item.getImage(), (ImageView) helper.getView(R.id.iv_image), 2);
                helper.setText(R.id.tv_name, item.getName());
            }

        } else {
            LinearLayout root = helper.getView(R.id.root);
            // The cast requires the root's parent to be a RecyclerView. When the params are still
            // null, new ones are built as MATCH_PARENT (-1) wide and WRAP_CONTENT (-2) high.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) root.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RecyclerView.LayoutParams(-1, -2);
            }
            // All margins are overwritten on each bind, so only the 12dp top margin remains,
            // whatever the layout declared.
            layoutParams.leftMargin = 0;
            layoutParams.rightMargin = 0;
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = ToolsUtils.dp2px(getContext(), 12);
            root.setLayoutParams(layoutParams);
            // imgW = (5/7 of screen width − 18dp) / 2. For example, 1080px at density 3 gives
            // about (771 − 54) / 2 ≈ 358px.
            int imgW = (int) (5 * ToolsUtils.M_SCREEN_WIDTH / 7 - ToolsUtils.dp2px(getContext(), 18)) / 2;
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(imgW, imgW);
            view.setLayoutParams(linearLayoutParams);
            helper.setText(R.id.tv_name, item.getName());
            Glide.with(getContext()).load(item.getImage())
                    .transform(new CenterCrop(), new RoundedCorners(ToolsUtils.dp2px(getContext(), 4)))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        }
    }


}
