/*
 * Shows the images attached to a comment as square tiles whose size depends on how many images the
 * comment has. Each bind sets both the width and the height of iv_image from the screen width. The
 * play overlay is shown or hidden from the item's type. The picture is then loaded through
 * TextUtil.getImagePath.
 */
package com.velbevo.meipinxiu.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.beans.ImageBean;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.widget.RoundAngleImageView;

public class CommentPicAdapter extends BaseQuickAdapter<ImageBean, BaseViewHolder> {

    /**
     * Read on every bind, so changing it affects only rows that are bound again afterwards.
     */
    public int count;

    public CommentPicAdapter(int count) {
        super(R.layout.ui_item_comment_pic);
        this.count = count;
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageBean item) {
        RoundAngleImageView iv_image = helper.getView(R.id.iv_image);
        // Counts 1 and 2 both give two tiles per row. If M_SCREEN_WIDTH is 1080 and dp2px(35)
        // returns 105, each side is (1080 - 105) / 2 = 487.
        if (count == 1) {
            iv_image.getLayoutParams().width = (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 35)) / 2;
            iv_image.getLayoutParams().height = (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 35)) / 2;
        } else if (count == 2) {
            iv_image.getLayoutParams().width = (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 35)) / 2;
            iv_image.getLayoutParams().height = (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 35)) / 2;
        } else {
            // Any count other than 1 or 2, including 0 or a negative value, gives three tiles per
            // row.
            iv_image.getLayoutParams().width = (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 42)) / 3;
            iv_image.getLayoutParams().height = (ToolsUtils.M_SCREEN_WIDTH - ToolsUtils.dp2px(getContext(), 42)) / 3;
        }
        // Type 1 hides iv_play; every other type value shows it.
        if (item.type == 1) {
            helper.getView(R.id.iv_play).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        }
        TextUtil.getImagePath(getContext(), item.img, iv_image, 2);
    }
}
