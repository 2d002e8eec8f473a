/*
 * Builds styled, optionally clickable text for a TextView from a list of pieces, each appended in
 * turn with spans for its colour, dp size, style, strike and underline over just its characters.
 * build() assembles the text and adds one click span over all of it when a total listener is set.
 * into() also turns on link handling when any click exists. The list and total listener stay on
 * the instance until reset(), so building again repeats them.
 */
package com.velbevo.core.ext.span.core;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Styled text for a TextView, piece by piece:
 * Span.with().add(Span.build("¥").textSize(11)).add(Span.build(price).textColor(c)).into(tv).
 * A piece may have its own click; totalClickListener takes taps on the rest of the text.
 * Sizes are in dp.
 */
public class Span {

    public interface OnSpanClickListener {
        void onClick(View view, CharSequence text);
    }

    private CharSequence text;
    private Object what;
    private Integer textColor;
    private int textSize = -1;
    private int textStyle = -1;
    private boolean deleteLine;
    private boolean underLine;
    private OnSpanClickListener click;

    private final List<Span> pieces = new ArrayList<>();
    private OnSpanClickListener totalClick;

    private Span() {
    }

    /**
     * A new, empty text to add pieces to.
     */
    public static Span with() {
        return new Span();
    }

    public static Span build(CharSequence text) {
        Span span = new Span();
        span.text = text == null ? "" : text;
        return span;
    }

    /**
     * A piece drawn by a span object (e.g. an image span) in place of one character.
     */
    public static Span build(Object what) {
        if (what instanceof CharSequence) return build((CharSequence) what);
        Span span = new Span();
        // One space is the character the span object covers in the text.
        span.text = " ";
        span.what = what;
        return span;
    }

    public Span add(Span piece) {
        if (piece != null) pieces.add(piece);
        return this;
    }

    public Span textColor(int color) {
        this.textColor = color;
        return this;
    }

    public Span textSize(int dp) {
        this.textSize = dp;
        return this;
    }

    /**
     * A Typeface style, e.g. Typeface.BOLD.
     */
    public Span textStyle(int style) {
        this.textStyle = style;
        return this;
    }

    public Span deleteLine() {
        this.deleteLine = true;
        return this;
    }

    public Span underLine() {
        this.underLine = true;
        return this;
    }

    public Span click(OnSpanClickListener listener) {
        this.click = listener;
        return this;
    }

    public Span totalClickListener(OnSpanClickListener listener) {
        this.totalClick = listener;
        return this;
    }

    /**
     * Forgets the pieces and the total click, so the instance can be filled again.
     */
    public Span reset() {
        // Text, styles and own click of the instance are kept.
        pieces.clear();
        totalClick = null;
        return this;
    }

    public SpannableStringBuilder build() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        for (Span piece : pieces) {
            piece.appendTo(sb);
        }
        // Own text is used only when no pieces were added, as in a builder made by build(text).
        if (pieces.isEmpty() && text != null) {
            appendTo(sb);
        }
        if (totalClick != null && sb.length() > 0) {
            // Set last, so a piece's own click span comes first at the tapped offset.
            final CharSequence all = sb.toString();
            // No underline, so the whole text is not underlined just for being clickable.
            sb.setSpan(new PlainClickSpan(false) {
                @Override
                public void onClick(@NonNull View widget) {
                    totalClick.onClick(widget, all);
                }
            }, 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    public void into(TextView textView) {
        SpannableStringBuilder sb = build();
        if (hasClick()) {
            // Click spans receive taps only through a link movement method; the transparent
            // highlight keeps a tapped span from being tinted.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        textView.setText(sb);
    }

    private boolean hasClick() {
        // Checks this instance and its direct pieces only.
        if (totalClick != null || click != null) return true;
        for (Span piece : pieces) {
            if (piece.click != null) return true;
        }
        return false;
    }

    private void appendTo(SpannableStringBuilder sb) {
        int start = sb.length();
        sb.append(text);
        int end = sb.length();
        if (start == end) return;
        int flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        // The span object goes first, covering the piece's text, e.g. the single space of
        // build(Object).
        if (what != null) sb.setSpan(what, start, end, flag);
        if (click != null) {
            // Captured so the listener receives this piece's text, not the whole text.
            final CharSequence pieceText = text;
            // The piece's underline flag also goes to the click span's draw state, so an
            // underlined clickable piece keeps its line.
            sb.setSpan(new PlainClickSpan(underLine) {
                @Override
                public void onClick(@NonNull View widget) {
                    click.onClick(widget, pieceText);
                }
            }, start, end, flag);
        }
        if (textColor != null) sb.setSpan(new ForegroundColorSpan(textColor), start, end, flag);
        if (textSize > 0) sb.setSpan(new AbsoluteSizeSpan(textSize, true), start, end, flag);
        if (textStyle >= 0) sb.setSpan(new StyleSpan(textStyle), start, end, flag);
        if (deleteLine) sb.setSpan(new StrikethroughSpan(), start, end, flag);
        if (underLine) sb.setSpan(new UnderlineSpan(), start, end, flag);
    }

    /**
     * A click span that leaves the text's colour alone.
     */
    private abstract static class PlainClickSpan extends ClickableSpan {
        private final boolean underline;

        PlainClickSpan(boolean underline) {
            this.underline = underline;
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Replaces ClickableSpan's default draw state, which would paint link colour and
            // underline; only the underline setting is kept.
            ds.setUnderlineText(underline);
        }
    }
}
