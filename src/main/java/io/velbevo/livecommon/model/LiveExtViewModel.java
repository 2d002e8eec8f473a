package io.velbevo.livecommon.model;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.ViewModel;

import io.velbevo.livecommon.widgets.LiveEditText;

/**
 * The room page's input state: which input the soft keyboard belongs to, and showing or hiding it.
 */
public class LiveExtViewModel extends ViewModel {
    private LiveEditText attachChat;

    public void setAttachChat(LiveEditText attachChat) {
        this.attachChat = attachChat;
    }

    /**
     * Shows the keyboard for the attached input, or hides it; hiding with clearFocus also takes the
     * focus from the input.
     */
    public void forceSetSoftInputKeyBoard(boolean show, boolean clearFocus) {
        if (attachChat == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) attachChat.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            attachChat.requestFocus();
            if (imm != null) {
                imm.showSoftInput(attachChat, 0);
            }
        } else {
            if (imm != null) {
                imm.hideSoftInputFromWindow(attachChat.getWindowToken(), 0);
            }
            if (clearFocus) {
                attachChat.clearFocus();
            }
        }
    }

    @Override
    protected void onCleared() {
        attachChat = null;
    }
}
