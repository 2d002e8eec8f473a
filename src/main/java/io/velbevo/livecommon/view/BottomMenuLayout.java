/*
 * Bottom bar that inflates its own layout, hosts one swappable menu view, and turns taps on its
 * say button into onSayWhat("") on the callback.
 */
package io.velbevo.livecommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbevo.livecommon.databinding.LiveBottomMenuLayoutBinding;
import io.velbevo.livecommon.listener.LiveClickCallback;
import io.velbevo.livecommon.listener.LiveClickListener;

public class BottomMenuLayout extends FrameLayout {

    private LiveClickCallback callback;

    private final LiveBottomMenuLayoutBinding binding;

    public BottomMenuLayout(@NonNull Context context) {
        this(context, null);
    }

    public BottomMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomMenuLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        // The click listener reads callback when the tap happens, so setCallback may come after
        // construction; taps made before a callback is set do nothing.
        super(context, attrs, defStyleAttr);
        binding = LiveBottomMenuLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        binding.say.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View v) {
                if (callback != null) {
                    callback.onSayWhat("");
                }
            }
        });
    }

    public void addMenuView(View menuView) {
        // Clearing first keeps at most one menu view in the container; it is added with wrapped
        // width and the container's full height.
        binding.menu.removeAllViews();
        binding.menu.addView(menuView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showMenu() {
        // Only the menu container's visibility changes, both here and in hideMenu; the say
        // button's listener is untouched.
        binding.menu.setVisibility(View.VISIBLE);
    }

    public void hideMenu(){
        binding.menu.setVisibility(View.GONE);
    }

    public void setCallback(LiveClickCallback callback) {
        this.callback = callback;
    }


}
