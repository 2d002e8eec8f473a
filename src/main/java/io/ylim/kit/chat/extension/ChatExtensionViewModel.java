/*
 * Holds the input bar state for one chat screen: a LiveData for the input mode, one for whether
 * the extension board is open, the attached EditText and a keyboard flag. setAttachedChat must run
 * first, because sending and every keyboard call return early without an EditText. Sending reads
 * the field, tells each registered message event listener, hands the message to MessageManager,
 * then empties the field. collapseExtensionBoard changes both LiveData values and the keyboard
 * together.
 */
package io.ylim.kit.chat.extension;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import io.ylim.kit.IMCenter;
import io.ylim.kit.R;
import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.ChatConversationUserSet;
import io.ylim.kit.event.actionevent.MessageEventListener;
import io.ylim.kit.event.actionevent.SendEvent;
import io.ylim.kit.manager.MessageManager;
import io.ylim.kit.utils.ToastUtils;
import io.ylim.lib.message.TextMessage;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;

import java.util.ArrayList;

/**
 * 聊天输入区的状态：输入模式、扩展面板是否展开、软键盘，以及发送文字。
 */
public class ChatExtensionViewModel extends AndroidViewModel implements ChatConversationUserSet {

    /**
     * 一条文字消息最多的字数
     */
    public static final int MAX_TEXT_LENGTH = 5000;

    /**
     * Starts with no value, so getValue is null until a mode is set, and collapseExtensionBoard
     * treats null like any non-voice mode.
     */
    private final MutableLiveData<ChatInputMode> mInputModeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mExtensionBoardState = new MutableLiveData<>();
    private ChatConversationUserCall mUserCall;
    private EditText mEditText;
    private Conversation.ConversationType mConversationType = Conversation.ConversationType.PRIVATE;
    /**
     * Records the last requested keyboard state. It is set even when the input method service is
     * missing, so it can differ from what is on screen.
     */
    private boolean isSoftInputShow;

    public ChatExtensionViewModel(@NonNull Application application) {
        super(application);
        mExtensionBoardState.setValue(false);
    }

    /**
     * Replaces the user call, the input field and the conversation type together; the type stays
     * PRIVATE until this runs.
     */
    public void setAttachedChat(ChatConversationUserCall userCall, EditText editText, Conversation.ConversationType type) {
        this.mUserCall = userCall;
        this.mEditText = editText;
        this.mConversationType = type;
    }

    @Override
    public void setChatConversationUser(ChatConversationUserCall chatConversationUserCall) {
        this.mUserCall = chatConversationUserCall;
    }

    /**
     * 发送输入框里的文字：空白不发，超长提示；发出后清空输入框。
     */
    public void onSendClick() {
        if (mEditText == null || mUserCall == null) {
            return;
        }
        // The length check below uses this untrimmed text, and the untrimmed text is what gets
        // sent.
        String text = mEditText.getText() == null ? "" : mEditText.getText().toString();
        // Whitespace-only input returns here without clearing the field.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // Counts UTF-16 chars including spaces: 4999 letters plus two trailing spaces is 5001 and
        // is rejected, and the text stays in the field.
        if (text.length() > MAX_TEXT_LENGTH) {
            ToastUtils.s(getApplication(), R.string.yl_im_message_too_long);
            return;
        }
        Message message = Message.obtain(mUserCall.getTargetUser(), mConversationType, 101, TextMessage.obtain(text));
        // 先在列表里显示为发送中，收到服务器回执后变为已发送
        for (MessageEventListener listener : new ArrayList<>(IMCenter.getInstance().getOptions().getMessageEventListeners())) {
            listener.onSendMessage(new SendEvent(0, message));
        }
        MessageManager.getInstance().sendMessage(message, false, null);
        // The field is cleared without waiting on any send result.
        mEditText.setText("");
    }

    public MutableLiveData<ChatInputMode> getInputModeLiveData() {
        return mInputModeLiveData;
    }

    public MutableLiveData<Boolean> getExtensionBoardState() {
        return mExtensionBoardState;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public boolean isSoftInputShow() {
        return isSoftInputShow;
    }

    public void setSoftInputKeyBoard(boolean show) {
        setSoftInputKeyBoard(show, true);
    }

    /**
     * 显示或收起软键盘；clearFocus 为 true 时收起后输入框也失去焦点。
     */
    public void setSoftInputKeyBoard(boolean show, boolean clearFocus) {
        if (mEditText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            mEditText.requestFocus();
            if (imm != null) {
                imm.showSoftInput(mEditText, 0);
            }
        } else {
            if (imm != null) {
                imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
            }
            if (clearFocus) {
                mEditText.clearFocus();
            }
        }
        isSoftInputShow = show;
    }

    /**
     * Same as setSoftInputKeyBoard, but it shows the keyboard with SHOW_FORCED, and on hide it
     * never clears the field's focus.
     */
    public void forceSetSoftInputKeyBoard(boolean show) {
        if (mEditText == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            mEditText.requestFocus();
            if (imm != null) {
                imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
            }
        } else if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
        isSoftInputShow = show;
    }

    /**
     * 收起面板与键盘，回到普通状态
     */
    public void collapseExtensionBoard() {
        // Voice mode leaves the board, keyboard and mode untouched; otherwise the board closes,
        // the keyboard hides with focus cleared, and the mode returns to NormalMode.
        if (mInputModeLiveData.getValue() == ChatInputMode.VoiceInput) {
            return;
        }
        mExtensionBoardState.setValue(false);
        setSoftInputKeyBoard(false);
        mInputModeLiveData.setValue(ChatInputMode.NormalMode);
    }
}
