/*
 * Provides start, switch-camera and beauty buttons, and passes each click to the
 * OnStartPushListener. The handlers are bound in the constructor but read the listener only when
 * clicked. A listener set later still gets clicks, and clicks before any listener is set are
 * dropped.
 */
package io.velbevo.livepush.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livepush.databinding.LiveStartPushViewBinding;

public class StartPushView extends RelativeLayout {

    private LiveStartPushViewBinding binding;
    private OnStartPushListener listener;

    public StartPushView(Context context) {
        this(context, null);
    }

    public StartPushView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartPushView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = LiveStartPushViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.startPush.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                // Clicks with no listener set do nothing.
                if(listener != null){
                    listener.onClickStartPush();
                }
            }
        });
        binding.switchCamera.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                if(listener != null){
                    listener.onSwitchCamera();
                }
            }
        });
        binding.beauty.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                if(listener != null){
                    listener.onClickBeauty();
                }
            }
        });
    }


    /**
     * LivePushView implements this. Start leads to the countdown, and switch camera toggles front
     * and back.
     */
    public interface OnStartPushListener {
        void onClickStartPush();
        void onSwitchCamera();
        void onClickBeauty();
    }

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setListener(OnStartPushListener listener) {
        this.listener = listener;
    }
}
