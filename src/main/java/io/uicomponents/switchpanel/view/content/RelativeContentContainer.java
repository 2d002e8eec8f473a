/*
 * Content area that records which descendant, named by the edit_view attribute, is its input field
 * and returns it to PanelSwitchHelper on request.
 */
package io.uicomponents.switchpanel.view.content;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import io.uicomponents.R;

/**
 * The content above the keyboard or panel; edit_view names its input field (anywhere inside it).
 */
public class RelativeContentContainer extends RelativeLayout {
    /**
     * Stays View.NO_ID when the attribute is absent or the view is built in code.
     */
    private int editId = View.NO_ID;

    public RelativeContentContainer(Context context) {
        this(context, null);
    }

    public RelativeContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RelativeContentContainer);
            editId = a.getResourceId(R.styleable.RelativeContentContainer_edit_view, View.NO_ID);
            a.recycle();
        }
    }

    public EditText getInputView() {
        // Searches all descendants by id; a missing view, or one that is not an EditText, gives
        // null.
        View v = editId == View.NO_ID ? null : findViewById(editId);
        return v instanceof EditText ? (EditText) v : null;
    }
}
