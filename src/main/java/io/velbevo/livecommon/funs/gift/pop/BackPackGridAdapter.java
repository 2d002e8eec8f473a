/*
 * Draws one backpack gift per grid cell with its name, image and remaining count, and keeps a
 * single selected position. Each cell has a normal and a selected layout filled with the same
 * gift; convert shows only one of them by comparing the cell's position with the stored index.
 */
package io.velbevo.livecommon.funs.gift.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.velbevo.livecommon.R;
import io.velbevo.livecommon.model.Gift;

// 背包礼物
public class BackPackGridAdapter extends BaseQuickAdapter<Gift, BaseViewHolder> {
    // 选中哪个下标
    private int index = -1;

    public BackPackGridAdapter() {
        super(R.layout.live_item_backpack);
        // The send button sits in the cell layout; registering it routes its taps to the child
        // click listener that BackPackBinder sets.
        addChildClickViewIds(R.id.send_gift);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Gift data) {
        LinearLayout normalLl = holder.getView(R.id.normal_ll);
        ImageView giftImage = holder.getView(R.id.gift_image);
        TextView giftName = holder.getView(R.id.gift_name);
        TextView giftPrice = holder.getView(R.id.gift_price);

        giftName.setText(data.getName());
        giftPrice.setText("剩余"+data.getQuantity());


        LinearLayout selectedLl = holder.getView(R.id.select_ll);
        ImageView backPackGiftImage = holder.getView(R.id.gift_image2);
        TextView backPackGiftCount = holder.getView(R.id.gift_price2);
        backPackGiftCount.setText("剩余"+data.getQuantity());

        Glide.with(giftImage).load(data.getGiftUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(giftImage);
        Glide.with(backPackGiftImage).load(data.getGiftUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(backPackGiftImage);
        // 是否选中礼物
        if (index == holder.getAbsoluteAdapterPosition()) {
            // Index -1, the starting value, matches no position, so until a tap every cell takes
            // the else branch.
            normalLl.setVisibility(View.GONE);
            selectedLl.setVisibility(View.VISIBLE);
        } else {
            selectedLl.setVisibility(View.GONE);
            normalLl.setVisibility(View.VISIBLE);
        }
    }

    // 修改当前下标礼物为选中效果
    public void changeIndex(int i) {
        this.index = i;
        // Redrawing every cell, not just the new one, is what returns the previously selected cell
        // to its normal layout.
        notifyDataSetChanged();
    }
}
