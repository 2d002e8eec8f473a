/*
 * A FrameLayout that inflates the error-tip layout through view binding and lets callers replace
 * the text shown in it.
 */
package io.ylim.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.ylim.kit.databinding.YlImViewAppErrorTipBinding;

public class TipErrorView extends FrameLayout {
    private YlImViewAppErrorTipBinding binding;

    public TipErrorView(@NonNull Context context) {
        this(context, null);
    }

    public TipErrorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipErrorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true places the inflated layout directly inside this view as its child.
        binding = YlImViewAppErrorTipBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTipText(String tipText) {
        if (binding != null) {
            // The text view comes from the binding, so the layout must keep the app_error_tip_tv
            // id.
            binding.appErrorTipTv.setText(tipText);
        }
    }
}
