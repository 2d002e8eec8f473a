/*
 * Paints the field itself rather than its text: onDraw draws passwordLength rounded boxes across
 * the padded width and puts a dot in the first N boxes, where N is the current text length. The
 * constructor reads the np* attributes over dp defaults and then fixes the input rules: numeric
 * password type, a digit filter and a length filter, and no cursor, selection or long press.
 * onSelectionChanged keeps the caret at the end, so the text only grows and shrinks there and the
 * dots always match it.
 */
package com.velbevo.meipinxiu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

import com.velbevo.meipinxiu.R;

/**
 * A payment-password field drawn as a row of boxes (nppasswordLength, 6 by default), one per
 * digit; every digit entered shows as a dot in its box. It takes digits only and no more than
 * the box count, so a text watcher sees the full password when the length is reached.
 */
public class NumPswView extends AppCompatEditText {

    /**
     * Defaults for a view made in code or for attributes missing from the layout; the sizes are
     * set in the constructor because dp() needs the resources.
     */
    private int passwordLength = 6;
    private int borderColor = Color.parseColor("#FFDDDDDD");
    private int solidColor = Color.WHITE;
    private int passwordColor = Color.parseColor("#FF222222");
    private float borderWidth;
    private float borderRadius;
    private float borderMargin;
    private float passwordRadius;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint solidPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public NumPswView(Context context) {
        this(context, null);
    }

    public NumPswView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderWidth = dp(1);
        borderRadius = dp(4);
        borderMargin = dp(6);
        passwordRadius = dp(5);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumPswView);
            passwordLength = a.getInt(R.styleable.NumPswView_nppasswordLength, passwordLength);
            borderColor = a.getColor(R.styleable.NumPswView_npborderColor, borderColor);
            solidColor = a.getColor(R.styleable.NumPswView_npsolidColor, solidColor);
            passwordColor = a.getColor(R.styleable.NumPswView_nppasswordColor, passwordColor);
            borderWidth = a.getDimension(R.styleable.NumPswView_npborderWidth, borderWidth);
            borderRadius = a.getDimension(R.styleable.NumPswView_npborderRadius, borderRadius);
            borderMargin = a.getDimension(R.styleable.NumPswView_npborderMargin, borderMargin);
            passwordRadius = a.getDimension(R.styleable.NumPswView_nppasswordRadius, passwordRadius);
            // nppasswordWidth (a dot's diameter) wins over the radius when both are given.
            if (a.hasValue(R.styleable.NumPswView_nppasswordWidth)) {
                passwordRadius = a.getDimension(R.styleable.NumPswView_nppasswordWidth, 0) / 2;
            }
            a.recycle();
        }
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // setFilters replaces any filters given in the layout, so the box count is the only length
        // limit. DigitsFilter runs before the length filter, so non-digits never use up a place.
        setFilters(new InputFilter[]{new DigitsFilter(), new InputFilter.LengthFilter(passwordLength)});
        setCursorVisible(false);
        setLongClickable(false);
        setTextIsSelectable(false);
        setBackground(null);
        borderPaint.setStyle(Paint.Style.STROKE);
        solidPaint.setStyle(Paint.Style.FILL);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    public int getPasswordLength() {
        return passwordLength;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is never called, so the typed digits themselves are never drawn; only the
        // boxes and dots are.
        int count = passwordLength;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The slot width shares the space left after the gaps. For example, a 336 px width, 6
        // boxes and a 12 px margin give (336 - 60) / 6 = 46 px slots, and a 40 px height makes
        // each box 40 px square.
        float boxWidth = (width - borderMargin * (count - 1)) / count;
        float boxSize = Math.min(boxWidth, height);
        float top = getPaddingTop() + (height - boxSize) / 2;
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        solidPaint.setColor(solidColor);
        dotPaint.setColor(passwordColor);
        int entered = getText() == null ? 0 : getText().length();
        // The box is inset by half the stroke width so the border stays inside the square rather
        // than being cut at its edge.
        float half = borderWidth / 2;
        for (int i = 0; i < count; i++) {
            // Each box is centred in its slot; in the example above it sits (46 - 40) / 2 = 3 px
            // in from the slot's left edge.
            float left = getPaddingLeft() + i * (boxWidth + borderMargin) + (boxWidth - boxSize) / 2;
            box.set(left + half, top + half, left + boxSize - half, top + boxSize - half);
            canvas.drawRoundRect(box, borderRadius, borderRadius, solidPaint);
            canvas.drawRoundRect(box, borderRadius, borderRadius, borderPaint);
            if (i < entered) {
                canvas.drawCircle(box.centerX(), box.centerY(), passwordRadius, dotPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays after the last digit: digits are added and removed at the end.
        CharSequence text = getText();
        // Any caret or selection away from the end is moved to the end; setSelection then reports
        // the new position, which passes this check and reaches super.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Drops every character that is not a digit 0-9.
     */
    static class DigitsFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, android.text.Spanned dest, int dstart, int dend) {
            // Returning null keeps the inserted text as it is; otherwise only its digits are
            // inserted, so pasting "12a3" inserts "123".
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (c >= '0' && c <= '9') {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        }
    }
}
