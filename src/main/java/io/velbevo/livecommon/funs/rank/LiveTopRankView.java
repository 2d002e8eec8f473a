/*
 * A strip showing up to three ranked avatars and a close button for a live room. Taps on the strip
 * and on the close button go to an optional LiveClickCallback, each debounced by
 * LiveClickListener. The dp1 density factor converts dp inputs to pixels for padding and for
 * sizing the count badge.
 */
package io.velbevo.livecommon.funs.rank;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import io.velbevo.livecommon.R;
import io.velbevo.livecommon.databinding.LiveTopRankListBinding;
import io.velbevo.livecommon.listener.LiveClickCallback;
import io.velbevo.livecommon.listener.LiveClickListener;

import java.util.List;

public class LiveTopRankView extends FrameLayout {
    /**
     * Display density in pixels per dp; multiplying a dp value by it and truncating to int gives
     * pixels.
     */
    private float dp1;
    private LiveTopRankListBinding binding;
    private LiveClickCallback callback;

    public LiveTopRankView(Context context) {
        this(context, null);
    }

    public LiveTopRankView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveTopRankView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp1 = context.getResources().getDisplayMetrics().density;
        binding = LiveTopRankListBinding.inflate(LayoutInflater.from(context), this, true);
        // A tap anywhere on the view asks the callback to open the rank; nothing happens while no
        // callback is set.
        setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (callback != null){
                    callback.onShowTopRank();
                }
            }
        });
        // The close button reports onCloseLive and is null-checked the same way.
        binding.close.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (callback != null){
                    callback.onCloseLive();
                }
            }
        });
    }

    public void setCloseDrawableRes(int res){
        binding.close.setImageResource(res);
    }

    /**
     * Arguments are in dp: at density 2.75, a padding of 8 becomes (int) 22.0, which is 22 px.
     */
    public void setClosePadding(int padLeft, int padTop, int padRight, int padBottom){
        binding.close.setPadding((int) (padLeft*dp1),(int) (padTop*dp1),(int) (padRight*dp1),(int) (padBottom*dp1));
    }

    /**
     * Fills avatar slots from the right, so iv3 is always the last shown slot. Three or more items
     * use iv1 to iv3, and only the first three are read. Two items use iv2 and iv3, one item uses
     * iv3, and an empty list hides all three.
     */
    public void updateTopRank(List<Object> items) {
        if (items.size() >= 3) {
            binding.iv1.setVisibility(VISIBLE);
            binding.iv2.setVisibility(VISIBLE);
            binding.iv3.setVisibility(VISIBLE);
            loadAvatar(binding.iv1, items.get(0));
            loadAvatar(binding.iv2, items.get(1));
            loadAvatar(binding.iv3, items.get(2));
        } else if (items.size() == 2) {
            binding.iv1.setVisibility(GONE);
            binding.iv2.setVisibility(VISIBLE);
            binding.iv3.setVisibility(VISIBLE);
            loadAvatar(binding.iv2, items.get(0));
            loadAvatar(binding.iv3, items.get(1));
        } else if (items.size() == 1) {
            binding.iv1.setVisibility(GONE);
            binding.iv2.setVisibility(GONE);
            binding.iv3.setVisibility(VISIBLE);
            loadAvatar(binding.iv3, items.get(0));
        }else {
            binding.iv1.setVisibility(GONE);
            binding.iv2.setVisibility(GONE);
            binding.iv3.setVisibility(GONE);
        }
    }

    private void loadAvatar(ImageView view, Object avatar){
    }

    /**
     * Formats the count on the badge's next frame. 25000 shows 2万 and anything from 100000 up
     * shows 10万+. Values from 10000 to 99999 use integer division, so 99999 shows 9万. Smaller
     * values show as plain digits.
     */
    private void updateUIByTotalCount(int count) {
        binding.rankCount.post(() -> {
            String countStr = String.valueOf(count);
            if (count >= 10000) countStr = (count / 10000) + "万";
            if (count >= 100000) countStr = "10万+";
            binding.rankCount.setText(countStr);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rankCount.getLayoutParams();
            // Single-character text gets a fixed 30 dp circle with no padding. Longer text gets a
            // pill that is 30 dp tall, wraps its width and has 10 dp side padding.
            if (countStr.length() == 1) {
                binding.rankCount.setPadding(0, 0, 0, 0);
                params.width = (int) (30 * dp1);
                params.height = (int) (30 * dp1);
                binding.rankCount.setBackgroundResource(R.drawable.live_bg_black_alpha_circle);
            } else {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = (int) (30 * dp1);
                binding.rankCount.setPadding((int) (10 * dp1), 0, (int) (10 * dp1), 0);
                binding.rankCount.setBackgroundResource(R.drawable.live_bg_black_alpha_dp30);
            }
            binding.rankCount.setLayoutParams(params);
        });
    }

    public void setCallback(LiveClickCallback callback) {
        this.callback = callback;
    }
}
