/*
 * Bottom popup for entering a remark. It prefills an old remark, shows a live character count, and
 * on confirm hands the trimmed text to OnConfirmListener before dismissing. Two spacer views stand
 * in for keyboard space: view_visibility is sized from the keyboard height saved in AppSp.
 * keyBoardPop, called from outside as the keyboard opens or closes, stores the new height and
 * swaps which spacer is visible.
 */
package com.velbevo.meipinxiu.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.helper.AppSp;
import com.velbevo.meipinxiu.utils.StringUtil;

public class BeiZhuPop extends BottomPopupView {
    EditText etContent;
    TextView tvNum;
    LinearLayout llPop;
    View view_keyboard;
    View view_visibility;
    private String oldRemark;
    private boolean keyBoardUp = true;

    public BeiZhuPop(@NonNull Context context, String oldRemark,OnConfirmListener onConfirmListener) {
        super(context);
        this.onConfirmListener = onConfirmListener;
        this.oldRemark = oldRemark;
    }

    public BeiZhuPop(@NonNull Context context, boolean keyBoardUp, String oldRemark,OnConfirmListener onConfirmListener) {
        super(context);
        this.keyBoardUp = keyBoardUp;
        this.onConfirmListener = onConfirmListener;
        this.oldRemark = oldRemark;
    }

    OnConfirmListener onConfirmListener;


    @Override
    protected void onCreate() {
        super.onCreate();
        etContent = findViewById(R.id.et_content);
        tvNum = findViewById(R.id.tv_num);
        llPop = findViewById(R.id.ll_pop);
        view_visibility = findViewById(R.id.view_visibility);
        view_keyboard = findViewById(R.id.view_keyboard);
        findViewById(R.id.iv_close).setOnClickListener(view -> {
            dismiss();
        });
        findViewById(R.id.tv_sure).setOnClickListener(view -> {
            String s = etContent.getText().toString().trim();
            // The text is trimmed before delivery, so whitespace-only input arrives as an empty
            // string.
            onConfirmListener.onClickfirm(s);
            dismiss();
        });

        if (!TextUtils.isEmpty(oldRemark)) {
            etContent.setText(oldRemark);
            // Places the caret after the prefilled text so typing continues the old remark.
            etContent.setSelection(oldRemark.length());
        }

        // Uses the last keyboard height stored in AppSp by keyBoardPop.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppSp.getInstance().getKeyBoardHeight());
        view_visibility.setLayoutParams(params);
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the raw length, including spaces that confirm will trim; e.g.
                // " ab " shows 4 but delivers "ab".
                if (StringUtil.isEmpty(s.toString())) {
                    tvNum.setText("0");
                } else {
                    tvNum.setText(s.toString().length() + "");
                }
            }
        });
    }

    public void keyBoardPop(boolean isPop, int height) {
        // The height is saved before the null check, so it is kept even when this is called before
        // onCreate has found the views.
        AppSp.getInstance().setKeyboardHeight(height);
        if (view_visibility != null && view_keyboard != null) {
            // While the keyboard is up, view_keyboard takes the given height and view_visibility
            // is hidden; when it is down, the reverse.
            view_visibility.setVisibility(isPop ? View.GONE : View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            view_keyboard.setLayoutParams(params);
            // Only a positive height resizes view_visibility; with 0 it keeps its previous size.
            if (height > 0) {
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                view_visibility.setLayoutParams(params1);
            }
            view_keyboard.setVisibility(isPop ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.ui_pop_beizhu;
    }

    public interface OnConfirmListener {
        void onClickfirm(String content);
    }
}
