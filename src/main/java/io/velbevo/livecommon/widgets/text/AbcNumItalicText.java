package io.velbevo.livecommon.widgets.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text of prices and counts, in the bold italic number face.
 */
public class AbcNumItalicText extends AppCompatTextView {
    public AbcNumItalicText(Context context) {
        this(context, null);
    }

    public AbcNumItalicText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC));
    }
}
