/*
 * Shows one product card (image, name, price) with a sales-count row that flashes and then hides.
 * updateData fills the card and must run before showSaleCount, which does nothing until then. Both
 * paths end by scheduling orderNumberRun, which hides only the count row, five seconds later. Each
 * first cancels any pending hide, so only the latest schedule fires.
 */
package io.velbevo.livecommon.funs.hotgoods;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velbevo.core.ext.animator.ViewAnimator;
import com.velbevo.core.utils.Null;
import com.velbevo.core.utils.NumberUtil;

import io.velbevo.livecommon.databinding.LiveHotGoodsViewBinding;
import io.velbevo.livecommon.model.LiveDataBean;

public class HotGoodsView extends FrameLayout {
    private LiveHotGoodsViewBinding binding;
    /**
     * Set by the first updateData call and never cleared, so sale counts are ignored until a
     * product has been shown.
     */
    private boolean isSetData = false;

    public HotGoodsView(Context context) {
        this(context, null);
    }

    public HotGoodsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LiveHotGoodsViewBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void updateData(LiveDataBean.Goods item) {
        isSetData = true;
        Glide.with(getContext()).load(item.getPicUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(binding.goodsImage);
        binding.goodsName.setText(item.getName());
        binding.goodsPrice.setText(NumberUtil.getPrice(item.getLivePrice()));
        removeCallbacks(orderNumberRun);
        postGone();
    }

    public void showSaleCount(String saleCount) {
        if (isSetData){
            removeCallbacks(orderNumberRun);
            setVisibility(VISIBLE);
            binding.countLl.setVisibility(VISIBLE);
            binding.goodsCount.setText(Null.compatNumber(saleCount));
            // Pulses the count from 1 to 1.4 and back to 1 over 350 ms. The hide is scheduled when
            // the animation stops, so the row stays up about 5.35 s.
            ViewAnimator.animate(binding.goodsCount)
                    .scale(1f, 1.4f, 1)
                    .accelerate()
                    .duration(350)
                    .onStop(this::postGone)
                    .start();
        }
    }

    private void postGone() {
        postDelayed(orderNumberRun, 5000);
    }

    private final Runnable orderNumberRun = () -> binding.countLl.setVisibility(GONE);

    @Override
    protected void onDetachedFromWindow() {
        // Drops a pending hide so it cannot run after the view leaves the window.
        removeCallbacks(orderNumberRun);
        super.onDetachedFromWindow();
    }
}
