/*
 * Inserted mentions are registered with setMentionMap. On each backspace press, dispatchKeyEvent
 * asks deleteMention whether the text just before the cursor ends with a registered mention. If
 * so, the mention is removed in one step and the key is consumed; otherwise the key goes through
 * as normal.
 */
package io.velbevo.livecommon.widgets;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.HashMap;
import java.util.Map;

/**
 * The room's chat input. It knows the mentions inserted into it ("@nick " to the user id), and a
 * backspace right after a mention deletes the whole mention.
 */
public class LiveEditText extends AppCompatEditText {
    private final Map<String, String> mentionMap = new HashMap<>();

    public LiveEditText(Context context) {
        super(context);
    }

    public LiveEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMentionMap(Map<String, String> map) {
        // Adds to the mentions already known: existing ones are kept, and a repeated key takes the
        // new user id.
        mentionMap.putAll(map);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && deleteMention()) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private boolean deleteMention() {
        Editable text = getText();
        int cursor = getSelectionStart();
        // Works only with a plain cursor. A selection, or the cursor at the start, leaves the
        // backspace to the default handling.
        if (text == null || cursor <= 0 || cursor != getSelectionEnd()) {
            return false;
        }
        String before = text.subSequence(0, cursor).toString();
        for (String mention : mentionMap.keySet()) {
            // Empty keys are skipped, since every text ends with an empty string. Example: text
            // "hi @Ann " with the cursor at its end and key "@Ann " deletes the 5 characters from
            // 3 to 8, leaving "hi ". The entry stays in the map afterwards.
            if (!mention.isEmpty() && before.endsWith(mention)) {
                text.delete(cursor - mention.length(), cursor);
                return true;
            }
        }
        return false;
    }
}
