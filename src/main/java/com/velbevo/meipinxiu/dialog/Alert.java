/*
 * Chainable confirm dialog built on BaseDialog: every public setter returns this, so calls can
 * follow get(activity). The setters act on the views looked up in initView and rely on them being
 * present. initView makes both buttons dismiss by default, bolds confirm and shows a default
 * cancel label. Title and message stay in their layout state until given non-empty text. Showing
 * or hiding a button recomputes the divider lines and corner backgrounds. resetSize runs on
 * message changes and on show, and caps the scroll area's height so a long message scrolls instead
 * of overflowing the screen.
 */
package com.velbevo.meipinxiu.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.velbevo.core.common.Function;
import com.velbevo.core.dialog.BaseDialog;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.R;

public class Alert extends BaseDialog {
    private CardView tipCard;
    private NestedScrollView tipScroll;
    private TextView tipTitle;
    private TextView tipMessage;
    private View tipLineHor;
    private View tipLineVer;
    private LinearLayout contentPanel;
    private LinearLayout buttonPanel;
    private TextView cancelTv;
    private TextView confirmTv;

    public Alert(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);//点击空白不消失
        // Dialog width is 80% of the screen width, e.g. 864 px on a 1080 px wide screen.
        width((int) (ScreenUtil.getScreenWidth(context) * 0.8f));
    }

    public static Alert get(Activity activity) {
        return new Alert(activity);
    }

    @Override
    public void initView() {
        tipCard = findViewById(R.id.tip_card);
        contentPanel = findViewById(R.id.content_panel);
        buttonPanel = findViewById(R.id.button_panel);
        tipScroll = findViewById(R.id.tip_scroll);
        tipTitle = findViewById(R.id.tip_title);
        tipMessage = findViewById(R.id.tip_message);
        cancelTv = findViewById(R.id.cancel);
        confirmTv = findViewById(R.id.confirm);
        tipLineHor = findViewById(R.id.tip_line_hor);
        tipLineVer = findViewById(R.id.tip_line_ver);

        // Default handlers only dismiss. cancelListener and confirmListener replace them outright,
        // so a replacement that should close the dialog must call dismiss on the Dialog it
        // receives.
        cancelTv.setOnClickListener(v -> dismiss());
        confirmTv.setOnClickListener(v -> dismiss());

        confirmBold(true);
        // The label setter also runs changeButtonBackground, so the cancel button starts visible,
        // with backgrounds chosen for the current confirm visibility.
        cancel("下次再说");
    }

    /**
     * Controls back-key cancellation through setCancelable; unlike cancel(CharSequence), it does
     * not touch the cancel button.
     */
    public Alert cancel(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    public Alert canceledOnTouchOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public Alert title(@StringRes int id) {
        return title(getContext().getResources().getString(id));
    }

    public Alert title(@StringRes int id, int gravity) {
        return title(getContext().getResources().getString(id), gravity);
    }

    public Alert title(CharSequence string) {
        // Title and message both default to Gravity.LEFT.
        return title(string, Gravity.LEFT);
    }

    public Alert title(CharSequence string, int gravity) {
        // Null or empty text is ignored and leaves the title's visibility and text as they were,
        // so this method cannot hide an already shown title.
        if (!TextUtils.isEmpty(string)) {
            tipTitle.setVisibility(View.VISIBLE);
            tipTitle.setText(string);
            tipTitle.setGravity(gravity);
        }
        return this;
    }

    public Alert message(@StringRes int id, int gravity) {
        return message(getContext().getResources().getString(id), gravity);
    }

    public Alert message(@StringRes int id) {
        return message(getContext().getResources().getString(id));
    }

    public Alert message(CharSequence string) {
        return message(string, Gravity.LEFT);
    }


    public Alert message(CharSequence string, int gravity) {
        if (!TextUtils.isEmpty(string)) {
            tipMessage.setVisibility(View.VISIBLE);
            tipMessage.setText(string);
            tipMessage.setGravity(gravity);
            // Once a message is shown, the title's bottom padding is set to 0, removing the gap
            // between title and message.
            tipTitle.setPadding(tipTitle.getPaddingLeft(),
                    tipTitle.getPaddingTop(),
                    tipTitle.getPaddingRight(),
                    0);
            resetSize();
        }
        return this;
    }

    private void resetSize() {
        // Measured in a posted runnable because heights are only valid after layout; before that,
        // getHeight returns 0.
        tipMessage.post(() -> {
            //维持高度，以让消息滚动
            int maxHeight = ScreenUtil.getScreenHeight(getContext());
            int m = tipMessage.getHeight();
            ViewGroup.LayoutParams layoutParams = tipScroll.getLayoutParams();
            // If both the content panel and the message are shorter than the screen, the scroll
            // view wraps its content; otherwise it gets a fixed height computed below.
            if (contentPanel.getHeight() < maxHeight && m < maxHeight) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                int t = tipTitle.getHeight() + tipTitle.getPaddingTop() + tipTitle.getPaddingBottom();
                int b = Math.max(cancelTv.getHeight(), confirmTv.getHeight());
                // In this branch m is reused to hold only the message's vertical padding, not its
                // height.
                m = tipMessage.getPaddingTop() + tipMessage.getPaddingBottom();
                int h = tipLineHor.getHeight();
                ViewGroup ceFindViewById = (ViewGroup) tipTitle.getParent();
                int c = ceFindViewById.getPaddingBottom() + ceFindViewById.getPaddingTop();
                // Screen height minus every other vertical part. Example: 2000 screen, t=100,
                // b=120, m=40, h=1, c=40, status bar 80 gives 2000-100-120-40-1-40-80 = 1619 px
                // for the scroll area.
                layoutParams.height = maxHeight - t - b - m - h - c - ScreenUtil.getStatusHeight(getContext());
            }
            tipScroll.setLayoutParams(layoutParams);
        });
    }

    @Override
    public void show() {
        // Recomputed before showing because text or button changes made after message() can alter
        // the measured heights.
        resetSize();
        super.show();
    }

    public Alert cancel(@StringRes int id) {
        return cancel(getContext().getResources().getString(id));
    }

    public Alert cancel(CharSequence string) {
        cancelTv.setVisibility(View.VISIBLE);
        cancelTv.setText(string);
        changeButtonBackground();
        return this;
    }

    public Alert cancelListener(Function.Fun1<Dialog> listener) {
        // Passing null removes the click listener entirely, so the button then no longer dismisses
        // either.
        cancelTv.setOnClickListener(listener == null ? null : v -> listener.apply(this));
        return this;
    }

    public Alert confirm(@StringRes int id) {
        return confirm(getContext().getResources().getString(id));
    }

    public Alert confirm(CharSequence string) {
        confirmTv.setVisibility(View.VISIBLE);
        confirmTv.setText(string);
        changeButtonBackground();
        return this;
    }

    public Alert confirmListener(Function.Fun1<Dialog> listener) {
        confirmTv.setOnClickListener(listener == null ? null : v -> listener.apply(this));
        return this;
    }

    public Alert cancelColor(@ColorRes int res) {
        cancelTv.setTextColor(ContextCompat.getColor(getContext(), res));
        return this;
    }

    public Alert cancelColorInt(@ColorInt int res) {
        cancelTv.setTextColor(res);
        return this;
    }

    public Alert confirmColor(@ColorRes int res) {
        confirmTv.setTextColor(ContextCompat.getColor(getContext(), res));
        return this;
    }

    public Alert confirmColorInt(@ColorInt int res) {
        confirmTv.setTextColor(res);
        return this;
    }

    public Alert titleTextSize(float sp) {
        tipTitle.setTextSize(sp);
        return this;
    }

    public Alert messageTextSize(float sp) {
        tipMessage.setTextSize(sp);
        return this;
    }

    public Alert cancelTextSize(float sp) {
        cancelTv.setTextSize(sp);
        return this;
    }

    public Alert confirmTextSize(float sp) {
        confirmTv.setTextSize(sp);
        return this;
    }

    public Alert buttonTextSize(float sp) {
        cancelTextSize(sp);
        confirmTextSize(sp);
        return this;
    }

    public Alert titleBold(boolean bold) {
        textBold(tipTitle, bold);
        return this;
    }

    public Alert titleGravity(int gravity) {
        tipTitle.setGravity(gravity);
        return this;
    }

    public Alert messageGravity(int gravity) {
        tipMessage.setGravity(gravity);
        return this;
    }

    public Alert messageBold(boolean bold) {
        textBold(tipMessage, bold);
        return this;
    }

    public Alert cancelBold(boolean bold) {
        textBold(cancelTv, bold);
        return this;
    }

    public Alert confirmBold(boolean bold) {
        textBold(confirmTv, bold);
        return this;
    }

    private void textBold(TextView tv, boolean bold) {
        // Fake bold thickens the glyph strokes on the paint instead of switching to a bold
        // typeface.
        tv.getPaint().setFakeBoldText(bold);
    }

    public Alert goneCancel() {
        cancelTv.setVisibility(View.GONE);
        changeButtonBackground();
        return this;
    }

    public Alert goneConfirm() {
        confirmTv.setVisibility(View.GONE);
        changeButtonBackground();
        return this;
    }

    /**
     * The horizontal line is always shown. If only cancel is visible, it gets the drawable rounded
     * on both bottom corners and the vertical divider is hidden; the same applies to confirm
     * alone. If both or neither are visible, they get left-corner and right-corner drawables with
     * the divider shown between them.
     */
    private void changeButtonBackground() {
        boolean cv = cancelTv.getVisibility() == View.VISIBLE;
        boolean cfv = confirmTv.getVisibility() == View.VISIBLE;
        tipLineHor.setVisibility(View.VISIBLE);
        if (cv && !cfv) {
            tipLineVer.setVisibility(View.GONE);
            cancelTv.setBackgroundResource(R.drawable.alert_white_btn_dp10_blr);
        } else if (!cv && cfv) {
            tipLineVer.setVisibility(View.GONE);
            confirmTv.setBackgroundResource(R.drawable.alert_white_btn_dp10_blr);
        } else {
            cancelTv.setBackgroundResource(R.drawable.alert_white_btn_dp10_bl);
            tipLineVer.setVisibility(View.VISIBLE);
            confirmTv.setBackgroundResource(R.drawable.alert_white_btn_dp10_br);
        }
    }

    @Override
    public int resLayoutId() {
        // This layout must contain every id looked up in initView, since those views are used
        // without null checks.
        return R.layout.dialog_permission_tip;
    }
}
