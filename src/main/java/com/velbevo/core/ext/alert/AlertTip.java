/*
 * Builds and shows a centred question dialog whose parts start hidden and appear as each setter in
 * the chain gets content. The text and button setters change views of one inflated binding. Each
 * button setter re-runs changeButtonBackground, so the panel, dividers and corner backgrounds
 * match the buttons visible at that moment. The listener setters replace the default
 * close-on-click handlers, so they take effect whether they come before or after the button text.
 */
package com.velbevo.core.ext.alert;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.velbevo.core.R;
import com.velbevo.core.common.Function;
import com.velbevo.core.databinding.AlertTipBinding;
import com.velbevo.core.utils.ScreenUtil;

/**
 * The app's question dialog: a title, a message and up to two buttons, set up in a chain:
 * AlertTip.get(activity).title(..).message(..).cancel(..).cancelListener(..).confirm(..)
 * .confirmListener(..).show(). Until a listener is set, both buttons only close it; a listener
 * that should close the dialog calls dismiss() itself. Only the buttons that got a text show.
 */
public class AlertTip extends Dialog {

    /**
     * Inflated once in the constructor; every setter writes to its views.
     */
    private final AlertTipBinding binding;

    public AlertTip(@NonNull Context context) {
        super(context, R.style.core_dialog_custom);
        binding = AlertTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Width is 80% of the shorter screen side, so it stays the same in both orientations;
            // with a shorter side of 1080 px the dialog is 864 px wide.
            lp.width = (int) (ScreenUtil.getScreenMinOrientationSize(context) * 0.8f);
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
        // Only back closes it by default; canceledOnTouchOutside(true) turns on taps outside.
        setCanceledOnTouchOutside(false);
        binding.tipTitle.setVisibility(View.GONE);
        binding.tipMessage.setVisibility(View.GONE);
        binding.cancel.setVisibility(View.GONE);
        binding.confirm.setVisibility(View.GONE);
        // Default handlers, replaced by cancelListener and confirmListener.
        binding.cancel.setOnClickListener(v -> dismiss());
        binding.confirm.setOnClickListener(v -> dismiss());
        // The confirm button is bold unless confirmBold(false) is called later.
        confirmBold(true);
        // With both buttons hidden this hides the button panel and its top divider, so a dialog
        // without buttons shows neither.
        changeButtonBackground();
    }

    public static AlertTip get(Context context) {
        return new AlertTip(context);
    }

    public AlertTip title(@StringRes int id) {
        return title(getContext().getString(id));
    }

    public AlertTip title(CharSequence title) {
        // Empty or null text leaves the title as it was, hidden or with its earlier text.
        if (!TextUtils.isEmpty(title)) {
            binding.tipTitle.setVisibility(View.VISIBLE);
            binding.tipTitle.setText(title);
        }
        return this;
    }

    public AlertTip message(@StringRes int id) {
        return message(getContext().getString(id));
    }

    public AlertTip message(CharSequence message) {
        // Same rule as the title: empty or null text changes nothing.
        if (!TextUtils.isEmpty(message)) {
            binding.tipMessage.setVisibility(View.VISIBLE);
            binding.tipMessage.setText(message);
        }
        return this;
    }

    /**
     * Whether back closes the dialog.
     */
    public AlertTip cancel(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public AlertTip canceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public AlertTip cancel(@StringRes int id) {
        return cancel(getContext().getString(id));
    }

    public AlertTip cancel(CharSequence text) {
        // Shown even for empty text; the button's visibility, not its text, decides the layout
        // below.
        binding.cancel.setVisibility(View.VISIBLE);
        binding.cancel.setText(text);
        changeButtonBackground();
        return this;
    }

    public AlertTip confirm(@StringRes int id) {
        return confirm(getContext().getString(id));
    }

    public AlertTip confirm(CharSequence text) {
        binding.confirm.setVisibility(View.VISIBLE);
        binding.confirm.setText(text);
        changeButtonBackground();
        return this;
    }

    public AlertTip cancelListener(Function.Fun1<Dialog> listener) {
        // The listener gets this dialog, so it can dismiss it; null removes the handler, and the
        // button then does nothing on a tap.
        binding.cancel.setOnClickListener(listener == null ? null : v -> listener.apply(this));
        return this;
    }

    public AlertTip confirmListener(Function.Fun1<Dialog> listener) {
        binding.confirm.setOnClickListener(listener == null ? null : v -> listener.apply(this));
        return this;
    }

    /**
     * Applies one colour resource to both buttons.
     */
    public AlertTip buttonColor(@ColorRes int res) {
        cancelColor(res);
        return confirmColor(res);
    }

    public AlertTip cancelColor(@ColorRes int res) {
        return cancelColorInt(ContextCompat.getColor(getContext(), res));
    }

    public AlertTip confirmColor(@ColorRes int res) {
        return confirmColorInt(ContextCompat.getColor(getContext(), res));
    }

    public AlertTip cancelColorInt(@ColorInt int color) {
        binding.cancel.setTextColor(color);
        return this;
    }

    public AlertTip confirmColorInt(@ColorInt int color) {
        binding.confirm.setTextColor(color);
        return this;
    }

    public AlertTip titleTextSize(float sp) {
        // TextView.setTextSize with one argument reads the value as sp.
        binding.tipTitle.setTextSize(sp);
        return this;
    }

    public AlertTip messageTextSize(float sp) {
        binding.tipMessage.setTextSize(sp);
        return this;
    }

    public AlertTip cancelTextSize(float sp) {
        binding.cancel.setTextSize(sp);
        return this;
    }

    public AlertTip confirmTextSize(float sp) {
        binding.confirm.setTextSize(sp);
        return this;
    }

    public AlertTip buttonTextSize(float sp) {
        cancelTextSize(sp);
        return confirmTextSize(sp);
    }

    public AlertTip titleBold(boolean bold) {
        return bold(binding.tipTitle, bold);
    }

    public AlertTip messageBold(boolean bold) {
        return bold(binding.tipMessage, bold);
    }

    public AlertTip cancelBold(boolean bold) {
        return bold(binding.cancel, bold);
    }

    public AlertTip confirmBold(boolean bold) {
        return bold(binding.confirm, bold);
    }

    /**
     * A long press on the message offers to select and copy it.
     */
    public AlertTip longMenu() {
        binding.tipMessage.setTextIsSelectable(true);
        return this;
    }

    private AlertTip bold(TextView tv, boolean bold) {
        // Fake bold thickens the glyph strokes through the paint, so it works with any typeface;
        // invalidate redraws the view after the paint change.
        tv.getPaint().setFakeBoldText(bold);
        tv.invalidate();
        return this;
    }

    /**
     * One visible button gets both bottom corners and no divider; two share them.
     */
    private void changeButtonBackground() {
        // Reads what the button setters left visible; called after every change to either button's
        // visibility.
        boolean cv = binding.cancel.getVisibility() == View.VISIBLE;
        boolean cfv = binding.confirm.getVisibility() == View.VISIBLE;
        binding.buttonPanel.setVisibility(cv || cfv ? View.VISIBLE : View.GONE);
        binding.tipLineHor.setVisibility(cv || cfv ? View.VISIBLE : View.GONE);
        // Two buttons: each takes one rounded bottom corner, with the vertical divider between
        // them.
        if (cv && cfv) {
            binding.tipLineVer.setVisibility(View.VISIBLE);
            binding.cancel.setBackgroundResource(R.drawable.alert_white_btn_dp10_bl);
            binding.confirm.setBackgroundResource(R.drawable.alert_white_btn_dp10_br);
        } else {
            binding.tipLineVer.setVisibility(View.GONE);
            // One button: it spans the panel and takes both bottom corners.
            if (cv) binding.cancel.setBackgroundResource(R.drawable.alert_white_btn_dp10_blr);
            if (cfv) binding.confirm.setBackgroundResource(R.drawable.alert_white_btn_dp10_blr);
        }
    }
}
