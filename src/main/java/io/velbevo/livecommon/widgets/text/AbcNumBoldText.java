package io.velbevo.livecommon.widgets.text;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text of prices and counts, in the bold number face.
 */
public class AbcNumBoldText extends AppCompatTextView {
    public AbcNumBoldText(Context context) {
        this(context, null);
    }

    public AbcNumBoldText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
    }
}
