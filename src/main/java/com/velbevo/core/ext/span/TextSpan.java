/*
 * Joins pieces of text into one styled CharSequence, each piece carrying its own colour, dp size
 * and typeface style as spans over just its characters. A builder made by get() collects pieces
 * with add(). One made by build(text) holds its own text and styles, and calling build() on it
 * alone styles that text.
 */
package com.velbevo.core.ext.span;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * Styled text without clicks, as a CharSequence:
 * TextSpan.get().add(TextSpan.build("¥").textSize(11)).add(TextSpan.build(price).textSize(15)).build().
 * Sizes are in dp.
 */
public class TextSpan {

    private CharSequence text;
    private Integer textColor;
    /**
     * -1 means unset; only a size above zero adds a size span.
     */
    private int textSize = -1;
    /**
     * -1 means unset; 0 (normal) and above add a style span.
     */
    private int textStyle = -1;
    private final List<TextSpan> pieces = new ArrayList<>();

    private TextSpan() {
    }

    public static TextSpan get() {
        return new TextSpan();
    }

    public static TextSpan build(CharSequence text) {
        TextSpan span = new TextSpan();
        span.text = text == null ? "" : text;
        return span;
    }

    public TextSpan add(TextSpan piece) {
        if (piece != null) pieces.add(piece);
        return this;
    }

    public TextSpan textColor(int color) {
        this.textColor = color;
        return this;
    }

    public TextSpan textSize(int dp) {
        this.textSize = dp;
        return this;
    }

    public TextSpan textStyle(int style) {
        this.textStyle = style;
        return this;
    }

    public CharSequence build() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // A builder with pieces renders only them and never its own text.
        if (pieces.isEmpty() && text != null) {
            appendTo(sb);
        }
        for (TextSpan piece : pieces) {
            piece.appendTo(sb);
        }
        return sb;
    }

    /**
     * Renders only this piece's own text and styles; pieces added to a piece are not included.
     */
    private void appendTo(SpannableStringBuilder sb) {
        int start = sb.length();
        sb.append(text);
        int end = sb.length();
        // Empty text adds no spans.
        if (start == end) return;
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (textColor != null) sb.setSpan(new ForegroundColorSpan(textColor), start, end, flag);
        if (textSize > 0) sb.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, flag);
        if (textStyle >= 0) sb.setSpan(new StyleSpan(textStyle), start, end, flag);
    }
}
