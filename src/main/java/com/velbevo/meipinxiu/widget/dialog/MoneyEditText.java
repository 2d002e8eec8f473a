package com.velbevo.meipinxiu.widget.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.regex.Pattern;

/**
 * An amount field (top-up, withdrawal): it takes only an amount in yuan, with at most 8 digits
 * before the point, one point and at most 2 digits after it; other characters are dropped as
 * they are typed or set. getMoneyText() gives the amount ready for Double.parseDouble, or "".
 */
public class MoneyEditText extends AppCompatEditText {

    private static final Pattern MONEY = Pattern.compile("\\d{0,8}(\\.\\d{0,2})?");

    public MoneyEditText(Context context) {
        super(context);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoneyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new MoneyFilter()});
    }

    /**
     * The amount typed, without a dangling point: "12." gives "12", ".5" gives "0.5", and an
     * empty field (or a lone ".") gives "".
     */
    public String getMoneyText() {
        CharSequence text = getText();
        String s = text == null ? "" : text.toString().trim();
        if (s.endsWith(".")) {
            s = s.substring(0, s.length() - 1);
        }
        if (s.startsWith(".")) {
            s = "0" + s;
        }
        return s;
    }

    /**
     * Keeps each new character only if the whole text is still an amount.
     */
    static class MoneyFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String before = dest.subSequence(0, dstart).toString();
            String after = dest.subSequence(dend, dest.length()).toString();
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (MONEY.matcher(before + kept + c + after).matches()) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        }
    }
}
