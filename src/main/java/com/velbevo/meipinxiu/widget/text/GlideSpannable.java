/*
 * Builds a one-character SpannableString whose replacement span reserves room for a Glide-loaded
 * picture and draws it once it is ready. The span starts the load on its first measure, widens the
 * line's font metrics so a taller picture fits, and draws the picture centred on the text. Glide's
 * callback stores the drawable and then either lays the text out again or only redraws the
 * TextView. The size requested from Glide is fixed by width and height as they stand at that first
 * measure.
 */
package com.velbevo.meipinxiu.widget.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A one-character piece of text that shows a picture (a badge before a goods name) loaded by
 * Glide from any model Glide takes (resource id, url, file). It takes setDrawableSize pixels (or
 * the picture's own size until one is set) plus the horizontal margins, and is centred on the
 * line. Until the picture has loaded the space stays empty; then the TextView is redrawn.
 */
public class GlideSpannable extends SpannableString {

    private final GlideSpan span;

    public GlideSpannable(TextView textView, Object model) {
        // The object replacement character gives the span one character to cover; the span paints
        // over it, so its glyph never shows.
        super("\uFFFC");
        span = new GlideSpan(textView, model);
        setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public GlideSpannable setMarginHorizontal(int left, int right) {
        span.marginLeft = left;
        span.marginRight = right;
        return this;
    }

    public GlideSpannable setDrawableSize(int width, int height) {
        span.width = width;
        span.height = height;
        return this;
    }

    static class GlideSpan extends ReplacementSpan {
        private final TextView textView;
        private final Object model;
        int marginLeft;
        int marginRight;
        int width;
        int height;
        private Drawable drawable;
        /**
         * Set on the first load, so repeated measures start only one Glide request per span.
         */
        private boolean requested;

        GlideSpan(TextView textView, Object model) {
            this.textView = textView;
            this.model = model;
        }

        private void load() {
            if (requested) {
                return;
            }
            requested = true;
            // With both sizes set, Glide is asked for exactly that size; otherwise the no-argument
            // CustomTarget asks for the original size.
            CustomTarget<Drawable> target = width > 0 && height > 0
                    ? new SpanTarget(width, height) : new SpanTarget();
            Glide.with(textView).load(model).into(target);
        }

        private int drawWidth() {
            if (width > 0) {
                return width;
            }
            // Before the picture loads, and without a set width, this is 0, so the span is only as
            // wide as its margins.
            return drawable != null ? drawable.getIntrinsicWidth() : 0;
        }

        private int drawHeight() {
            if (height > 0) {
                return height;
            }
            return drawable != null ? drawable.getIntrinsicHeight() : 0;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            // Measuring triggers the load, so nothing is fetched until the text is laid out.
            load();
            if (fm != null) {
                Paint.FontMetricsInt font = paint.getFontMetricsInt();
                int textHeight = font.descent - font.ascent;
                // Example: ascent -30 and descent 8 give a 38px text height; a 51px picture makes
                // extra 13, split 6 above (ascent -36) and 7 below (descent 15).
                int extra = Math.max(0, drawHeight() - textHeight);
                fm.ascent = font.ascent - extra / 2;
                fm.top = Math.min(font.top, fm.ascent);
                fm.descent = font.descent + (extra - extra / 2);
                fm.bottom = Math.max(font.bottom, fm.descent);
            }
            return marginLeft + drawWidth() + marginRight;
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // Nothing is painted before onResourceReady or after onLoadCleared, so the reserved
            // gap stays empty.
            if (drawable == null) {
                return;
            }
            int w = drawWidth();
            int h = drawHeight();
            Paint.FontMetricsInt font = paint.getFontMetricsInt();
            // Centred on the text of the line, whose middle is halfway between ascent and descent.
            int centre = y + (font.ascent + font.descent) / 2;
            int left = (int) x + marginLeft;
            // Example: baseline y 100 with ascent -30 and descent 8 gives centre 89, so a 50px
            // picture spans 64 to 114.
            int drawTop = centre - h / 2;
            drawable.setBounds(left, drawTop, left + w, drawTop + h);
            drawable.draw(canvas);
        }

        private class SpanTarget extends CustomTarget<Drawable> {
            SpanTarget() {
                super();
            }

            SpanTarget(int w, int h) {
                super(w, h);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Without a fixed size, the span's width depends on the picture, so the text must
                // be measured again.
                boolean sizeChanges = width <= 0 || height <= 0;
                drawable = resource;
                if (sizeChanges) {
                    // The span's width follows the picture: lay the text out again.
                    textView.setText(textView.getText());
                } else {
                    // A fixed size leaves the layout unchanged, so repainting is enough.
                    textView.invalidate();
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                // Dropping the resource makes draw skip the span, so a released drawable is never
                // painted.
                drawable = null;
                textView.invalidate();
            }
        }
    }
}
