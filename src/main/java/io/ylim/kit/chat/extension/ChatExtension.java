/*
 * LinearLayout that holds the chat input panel in one container and swaps the emoticon or plugin
 * board into a second container below it. bindToConversation must run first: it builds the boards
 * and panel and observes the fragment-scoped ChatExtensionViewModel, whose input mode drives
 * updateInputMode and whose false board state hides the board container. On API 24+ outside
 * multi-window mode, onResume starts a KeyboardHeightProvider whose observer saves the keyboard
 * height per orientation, which updateBoardContainerHeight then applies to the board. onPause
 * stops the provider and records edit-text focus for onResume; activity and permission results go
 * to the plugin matching the request code.
 */
package io.ylim.kit.chat.extension;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.ylim.kit.R;
import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.ChatConversationUserSet;
import io.ylim.kit.chat.extension.component.emoticon.ChatEmoticonBoard;
import io.ylim.kit.chat.extension.component.inputpanel.ChatInputPanel;
import io.ylim.kit.chat.extension.component.plugin.ChatPluginModule;
import io.ylim.kit.chat.extension.component.plugin.PluginBoard;
import io.ylim.kit.listener.IMLifecycle;
import io.ylim.kit.utils.YLViewUtils;
import io.ylim.kit.utils.keyboard.KeyboardHeightObserver;
import io.ylim.kit.utils.keyboard.KeyboardHeightProvider;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.utils.YLIMLogger;
import io.ylim.lib.utils.YLIMTools;

public class ChatExtension extends LinearLayout implements IMLifecycle, ChatConversationUserSet {
    private final String TAG = "ChatExtension";
    /**
     * Created in onResume only when useKeyboardHeightProvider is true, and stopped and nulled in
     * onPause, so it is null while paused or below API 24.
     */
    private KeyboardHeightProvider keyboardHeightProvider = null;
    private View mRoot;
    private final RelativeLayout input_container;
    private final RelativeLayout board_container;
    private ChatExtensionViewModel mExtensionViewModel;
    private Fragment mFragment;
    private PluginBoard mPluginBoard;
    private ChatEmoticonBoard mEmoticonBoard;
    private ChatInputPanel mInputPanel;
    private Conversation.ConversationType mConversationType;
    /**
     * The mode observer assigns this just before calling updateInputMode, so
     * isEditTextSameProperty sees the incoming mode here, not the one before it.
     */
    private ChatInputMode mPreInputMode;
    /**
     * Focus state of the edit text captured in onPause; onResume uses it to refocus the field and
     * reopen the soft keyboard.
     */
    private boolean editTextIsFocused = false;
    private ChatConversationUserCall conversationUserCall;

    public ChatExtension(Context context) {
        this(context, null);
    }

    public ChatExtension(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatExtension(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With attachToRoot true, inflate returns this view itself, so both containers are looked
        // up among this layout's own children.
        mRoot = LayoutInflater.from(context).inflate(R.layout.yl_im_chat_extension, this, true);
        input_container = mRoot.findViewById(R.id.input_container);
        board_container = mRoot.findViewById(R.id.board_container);
    }

    /**
     * On a show event, and only while an activity is reachable, the plugin board replaces the
     * container's content and the board state becomes true; a hide event does nothing.
     * mPluginBoard and mExtensionViewModel come from bindToConversation, so that must have run.
     */
    public void onKeyboard(boolean isShow, int height) {
        if (getActivityFromView() != null && isShow) {
            board_container.setVisibility(VISIBLE);
            board_container.removeAllViews();
            YLViewUtils.addView(board_container, mPluginBoard.getView());
            mExtensionViewModel.getExtensionBoardState().setValue(true);
        }
    }

    // 绑定会话数据/观察者，并添加聊天输入面板/添加扩展面板内容
    public void bindToConversation(Fragment fragment,
                                   ChatConversationUserCall convU,
                                   Conversation.ConversationType conversationType) {
        this.mFragment = fragment;
        this.conversationUserCall = convU;
        this.mConversationType = conversationType;
        // ViewModelProvider returns the same instance for the same fragment, so a repeated bind
        // finds previousViewModel identical and needObservers false, keeping a single observer on
        // each LiveData.
        ChatExtensionViewModel previousViewModel = mExtensionViewModel;
        mExtensionViewModel = new ViewModelProvider(fragment).get(ChatExtensionViewModel.class);
        boolean needObservers = previousViewModel != mExtensionViewModel;
        if (needObservers) {
            // Only the hide case is handled here; the paths that set the state to true have
            // already filled the container and made it visible.
            mExtensionViewModel.getExtensionBoardState().observe(this.mFragment, isShow -> {
                if (!isShow) {
                    board_container.setVisibility(GONE);
                }
            });
        }

        // Both boards are rebuilt on every bind against the same container, so they carry the
        // newly passed callback.
        mEmoticonBoard = new ChatEmoticonBoard(fragment, this.board_container, convU);
        mPluginBoard = new PluginBoard(fragment, this.board_container, convU);

        // A repeated bind keeps the input panel that is already attached; no new panel is made.
        if (mInputPanel == null || input_container.getChildCount() <= 0) {
            mInputPanel = new ChatInputPanel(this.mFragment, convU, mConversationType, input_container);
        } else {
            mInputPanel.setChatConversationUser(convU);
        }
        // The panel's root is attached only when the container is empty, which covers the first
        // bind and a container that was cleared.
        if (input_container.getChildCount() <= 0) {
            YLViewUtils.addView(input_container, mInputPanel.getRootView());
        }
        // Registers the callback, the panel's edit text and the conversation type with the view
        // model; updateInputMode later reads the edit text back through getEditText.
        mExtensionViewModel.setAttachedChat(convU, mInputPanel.getEditText(), this.mConversationType);
        if (needObservers) {
            mExtensionViewModel.getInputModeLiveData().observe(this.mFragment, mode -> {
                this.mPreInputMode = mode;
                updateInputMode(mode);
            });
        }
    }

    /**
     * TextInput brings up the keyboard. VoiceInput and NormalMode hide both board and keyboard at
     * once. EmoticonMode and PluginMode close the keyboard, then after 100 ms put the matching
     * board into the container at the saved keyboard height. A null mode is ignored.
     */
    private void updateInputMode(ChatInputMode mode) {
        if (mode == null) {
            return;
        }
        if (mode.equals(ChatInputMode.TextInput)) {
            EditText editText = mExtensionViewModel.getEditText();
            if (editText == null || editText.getText() == null) {
                return;
            }
            // Returns early when the field already has focus or text and the keyboard is already
            // up, so a repeated TextInput changes nothing.
            if (isEditTextSameProperty(editText)) {
                return;
            }
            // Sizes the container to the saved keyboard height, or to the im_dp282 dimension when
            // none is saved.
            updateBoardContainerHeight(true);
            // With the height provider active the state is set true and the observer leaves the
            // container alone; without it the state goes false and the observer hides the
            // container.
            if (!useKeyboardHeightProvider()) {
                mExtensionViewModel.getExtensionBoardState().setValue(false);
            } else {
                mExtensionViewModel.getExtensionBoardState().setValue(true);
            }
            if (editText.isFocused() || editText.getText().length() > 0) {
                // Opening the keyboard is posted 100 ms later and is dropped if by then the
                // fragment has no activity or that activity is finishing.
                postDelayed(() -> {
                    if (mFragment == null || mFragment.getActivity() == null || mFragment.getActivity().isFinishing()) {
                        return;
                    }
                    mExtensionViewModel.setSoftInputKeyBoard(true);

                }, 100);
            } else {
                // An unfocused, empty field does not open the keyboard; the keyboard and the board
                // are both closed instead.
                mExtensionViewModel.setSoftInputKeyBoard(false);
                mExtensionViewModel.getExtensionBoardState().setValue(false);
            }
        } else if (mode.equals(ChatInputMode.VoiceInput)) {
            board_container.setVisibility(GONE);
            mExtensionViewModel.forceSetSoftInputKeyBoard(false);
            mExtensionViewModel.getExtensionBoardState().setValue(false);
        } else if (mode.equals(ChatInputMode.EmoticonMode)) {
            // The keyboard closes at once; the emoticon board replaces the container's content
            // only after 100 ms.
            mExtensionViewModel.setSoftInputKeyBoard(false);
            postDelayed(() -> {
                updateBoardContainerHeight(false);
                board_container.removeAllViews();
                YLViewUtils.addView(board_container, mEmoticonBoard.getView());
                board_container.setVisibility(VISIBLE);
                mExtensionViewModel.getExtensionBoardState().setValue(true);
            }, 100);
        } else if (mode.equals(ChatInputMode.PluginMode)) {
            mExtensionViewModel.setSoftInputKeyBoard(false);
            // Same sequence as EmoticonMode but with the plugin board, plus a forced keyboard
            // close inside the delayed step.
            postDelayed(() -> {
                updateBoardContainerHeight(false);
                board_container.removeAllViews();
                YLViewUtils.addView(board_container, mPluginBoard.getView());
                board_container.setVisibility(VISIBLE);
                mExtensionViewModel.forceSetSoftInputKeyBoard(false);
                mExtensionViewModel.getExtensionBoardState().setValue(true);
            }, 100);
        } else if (mode.equals(ChatInputMode.NormalMode)) {
            board_container.setVisibility(GONE);
            mExtensionViewModel.forceSetSoftInputKeyBoard(false);
            mExtensionViewModel.getExtensionBoardState().setValue(false);
        }
    }

    /**
     * Returns true only when the recorded mode is TextInput, the field is focused or non-empty,
     * and the view model reports the keyboard as shown. For example, a focused empty field with
     * the keyboard up gives true, and updateInputMode returns early.
     */
    private boolean isEditTextSameProperty(EditText editText) {
        if (mPreInputMode == null) {
            return false;
        }
        if (mPreInputMode.equals(ChatInputMode.TextInput)) {
            if ((editText.isFocused() || editText.getText().length() > 0) && mExtensionViewModel.isSoftInputShow()) {
                return true;
            }
        }
        return false;
    }

    /**
     * On show, a height that differs from the one saved for this orientation is stored and the
     * board resized, then the plugin board fills the container and the state becomes true. On
     * hide, the view model's keyboard flag is cleared, and only in TextInput or VoiceInput mode is
     * the board hidden; other modes keep it.
     */
    private final KeyboardHeightObserver mKeyboardHeightObserver = new KeyboardHeightObserver() {
        @Override
        public void onKeyboardHeightChanged(int orientation, boolean isShow, int height) {
            Activity activity = getActivityFromView();
            if (activity == null) {
                return;
            }
            log("=====onKeyboardHeightChanged:" + isShow);
            if (isShow) {
                // Example: with 0 saved for portrait and 830 px measured, 830 is stored and the
                // container becomes 830 px; a later show at 830 skips the resize.
                if (YLIMTools.getSaveKeyBoardHeight(getContext(), orientation) != height) {
                    YLIMTools.saveKeyboardHeight(getContext(), orientation, height);
                    updateBoardContainerHeight(false);
                }
                board_container.setVisibility(VISIBLE);
                board_container.removeAllViews();
                YLViewUtils.addView(board_container, mPluginBoard.getView());
                mExtensionViewModel.getExtensionBoardState().setValue(true);
            } else {
                if (mExtensionViewModel != null) {
                    if (mExtensionViewModel.isSoftInputShow()) {
                        // Brings the view model's keyboard flag in line with the hidden state the
                        // provider reported.
                        mExtensionViewModel.setSoftInputKeyBoard(false, false);
                    }
                    if (mPreInputMode != null && (mPreInputMode == ChatInputMode.TextInput || mPreInputMode == ChatInputMode.VoiceInput)) {
                        board_container.setVisibility(View.GONE);
                        mExtensionViewModel.getExtensionBoardState().setValue(false);
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        // Nothing starts before bindToConversation has created the view model.
        if (mExtensionViewModel == null) {
            return;
        }

        if (useKeyboardHeightProvider()) {
            // A fresh provider is made on each resume because onPause discards the previous one.
            keyboardHeightProvider = new KeyboardHeightProvider(getActivityFromView());
            keyboardHeightProvider.setKeyboardHeightObserver(mKeyboardHeightObserver);
        }
        // Start runs on a later pass of the main looper; the null check covers a pause in between
        // or a device where no provider was made.
        post(() -> {
            if (keyboardHeightProvider != null)
                keyboardHeightProvider.start();
        });

        EditText editText = mExtensionViewModel.getEditText();
        if (editText != null) {
            if (editTextIsFocused) {
                // Only if the field was focused at the last pause: after 200 ms the cursor moves
                // to the end of the text, focus returns and the keyboard is forced open.
                postDelayed(() -> {
                    editText.setSelection(editText.getText().toString().length());
                    editText.requestFocus();
                    mExtensionViewModel.forceSetSoftInputKeyBoard(true);
                }, 200);
            }

            if (editText.getText().length() > 0 || editText.isFocused()) {
                // A listener returning false lets every key event continue to the field's default
                // handling, replacing any listener set earlier.
                editText.setOnKeyListener((v, keyCode, event) -> false);
            }
        }
    }

    @Override
    public void onPause() {
        // The observer is detached as the provider is stopped and dropped; onResume builds a new
        // one.
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider.stop();
            keyboardHeightProvider.setKeyboardHeightObserver(null);
            keyboardHeightProvider = null;
        }
        if (mExtensionViewModel != null) {
            if (mExtensionViewModel.getEditText() != null) {
                editTextIsFocused = mExtensionViewModel.getEditText().isFocused();
            }
            // A board left open in TextInput mode is collapsed through the view model when the
            // view pauses.
            if (mPreInputMode != null && mPreInputMode == ChatInputMode.TextInput && board_container != null) {
                mExtensionViewModel.collapseExtensionBoard();
            }
        }
    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        if (mInputPanel != null) {
            mInputPanel.onDestroy();
        }
    }

    /**
     * Looks up the plugin module registered for the request code and returns its answer. Returns
     * false when no plugin board exists yet or no module matches.
     */
    @Override
    public boolean onActivityResult_2(int requestCode, int resultCode, Intent data) {
        // 分发页面回调事件
        if (mPluginBoard == null) {
            return false;
        }
        ChatPluginModule p = mPluginBoard.getPluginModule(requestCode);
        if (p != null) {
            return p.onActivityResult(requestCode, resultCode, data, this);
        }
        return false;
    }

    /**
     * Same routing as onActivityResult_2, also passing the fragment so the plugin can act on the
     * permission outcome.
     */
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mPluginBoard == null) {
            return false;
        }
        ChatPluginModule p = mPluginBoard.getPluginModule(requestCode);
        if (p != null) {
            return p.onRequestPermissionResult(mFragment, this, requestCode, permissions, grantResults);
        }
        return false;
    }

    /**
     * No saved height (0 or below) gives the im_dp282 dimension, and a saved 700 px gives 700 px.
     * Layout params are re-applied only when the height differs, which avoids a relayout on
     * repeated calls.
     */
    private void updateBoardContainerHeight(boolean atOnce) {
        // 软键盘或其他 ExtensionBoard的高度获取，并同步设置给 board_container
        int softKeyboardHeight = YLIMTools.getSaveKeyBoardHeight(
                getContext(), getContext().getResources().getConfiguration().orientation);
        ViewGroup.LayoutParams lp = board_container.getLayoutParams();
        if (softKeyboardHeight <= 0
                && lp.height != getResources().getDimensionPixelSize(io.ylim.res.R.dimen.im_dp282)) {
            lp.height = getResources().getDimensionPixelSize(io.ylim.res.R.dimen.im_dp282);
            board_container.setLayoutParams(lp);
        } else if (softKeyboardHeight > 0) {
            if (lp.height != softKeyboardHeight) {
                lp.height = softKeyboardHeight;
                board_container.setLayoutParams(lp);
            }
        }
    }

    /**
     * Grows the container from 0 to keyboardHeight over 350 ms with deceleration, writing each
     * frame into lp. The end listener sets the full height, and it also runs when the animation is
     * cancelled.
     */
    private void showBoardAnim(int keyboardHeight, ViewGroup.LayoutParams lp) {
        final int distance = keyboardHeight;
        ValueAnimator va = ValueAnimator.ofInt(0, distance);
        va.setDuration(350);
        va.setInterpolator(new DecelerateInterpolator());
        va.addUpdateListener(animation -> {
            lp.height = (int) animation.getAnimatedValue();
            board_container.setLayoutParams(lp);
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                lp.height = distance;
                board_container.setLayoutParams(lp);
            }
        });
        va.start();
    }

    // 判断是否使用KeyboarHeightProvider
    public boolean useKeyboardHeightProvider() {
        // isInMultiWindowMode exists from API 24, so the version check comes first; true needs API
        // 24+, a reachable activity and full-window mode.
        if (Build.VERSION.SDK_INT >= 24) {
            Activity activity = getActivityFromView();
            if (activity == null) {
                return false;
            }
            if (activity.isInMultiWindowMode()) {
                return false;
            }
            return true;
        }
        return false;
    }

    private Activity getActivityFromView() {
        Context context = getContext();
        // A view's context may be a wrapper such as a themed context, so ContextWrapper layers are
        // unwrapped until an Activity appears; null if the chain ends without one.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public boolean onBackPressed() {
        // Back is consumed only when the mode is TextInput, EmoticonMode or PluginMode and the
        // board state is true. Resetting to NormalMode makes the observer hide board and keyboard,
        // and true is returned; otherwise false.
        if (mExtensionViewModel != null
                && mExtensionViewModel.getInputModeLiveData().getValue() != null
                && mExtensionViewModel.getInputModeLiveData().getValue() != ChatInputMode.NormalMode
                && mExtensionViewModel.getInputModeLiveData().getValue() != ChatInputMode.VoiceInput
                && mExtensionViewModel.getExtensionBoardState().getValue() != null
                && mExtensionViewModel.getExtensionBoardState().getValue()) {
            mExtensionViewModel.getInputModeLiveData().setValue(ChatInputMode.NormalMode);
            return true;
        }
        return false;
    }

    /**
     * Only replaces the stored callback; unlike setChatConversationUser it passes nothing to the
     * boards, input panel or view model.
     */
    public void setConversationUser(ChatConversationUserCall chatConversationUserCall) {
        this.conversationUserCall = chatConversationUserCall;
    }

    public ChatConversationUserCall getConversationUser() {
        return conversationUserCall;
    }

    @Override
    public void setChatConversationUser(ChatConversationUserCall chatConversationUserCall) {
        this.conversationUserCall = chatConversationUserCall;
        if (mEmoticonBoard != null)
            mEmoticonBoard.setChatConversationUser(conversationUserCall);
        if (mPluginBoard != null)
            mPluginBoard.setChatConversationUser(conversationUserCall);
        if (mInputPanel != null)
            mInputPanel.setChatConversationUser(conversationUserCall);
        if (mExtensionViewModel != null)
            mExtensionViewModel.setChatConversationUser(conversationUserCall);
    }

    /**
     * Starts the activity through the fragment; nothing happens before bindToConversation has
     * created the plugin board.
     */
    public void startActivityForPluginResult(Intent i, int requestCode, ChatPluginModule p) {
        if (mPluginBoard == null)
            return;
        mFragment.startActivityForResult(i, requestCode);
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    /**
     * Logs at error level under the ChatExtension tag.
     */
    private void log(String text) {
        YLIMLogger.e(TAG, text);
    }
}
