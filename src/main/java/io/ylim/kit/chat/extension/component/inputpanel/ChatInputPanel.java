/*
 * Builds the chat input bar, a row with voice, emoji, add and send controls around a text field,
 * and keeps it in step with the input mode held in a ChatExtensionViewModel scoped to the host
 * fragment. Clicks write a new ChatInputMode into that LiveData; the observer
 * updateViewByInputMode then swaps icons and visibility, so the LiveData is the shared state
 * between the buttons and the layout. Send and add swap visibility from the text field's content,
 * driven by the text watcher, focus changes and mode resets. Holding the voice button records
 * audio through AudioRecordManager, with a slide-up gesture to mark the recording for cancel.
 */
package io.ylim.kit.chat.extension.component.inputpanel;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import io.ylim.kit.IMCenter;
import io.ylim.kit.R;
import io.ylim.kit.chat.ChatConversationUserCall;
import io.ylim.kit.chat.ChatConversationUserSet;
import io.ylim.kit.chat.extension.ChatExtensionViewModel;
import io.ylim.kit.chat.extension.ChatInputMode;
import io.ylim.kit.manager.AudioPlayManager;
import io.ylim.kit.manager.AudioRecordManager;
import io.ylim.kit.widget.text.ChatEditText;
import io.ylim.lib.model.Conversation;

/**
 *  依赖ChatExtensionViewModel.
 *  实现ChatConversationUserSet
 *  接口中定义的设置远端用户，给子实现类提供入口，分离业务
 */
public class ChatInputPanel implements ChatConversationUserSet {
    private Fragment mFragment;
    private Context mContext;

    private View mInputPanel;
    private AppCompatImageView voice, emoji, add;
    private TextView voiceBtn, send;
    private ChatEditText edit;
    private FrameLayout send_fl;
    private RelativeLayout tip_container;

    /**
     * Read only by the voice button toggle. Every mode other than VoiceInput clears it, so after
     * voice, then add or emoji, the next voice click switches to voice.
     */
    private boolean mIsVoiceInputMode;//是voice语音还是键盘模式
    private float mLastTouchY;
    private boolean mUpDirection;

    private ChatExtensionViewModel mExtensionViewModel;
    private ChatConversationUserCall userCall;
    private Conversation.ConversationType mConversationType;

    public ChatInputPanel(Fragment fragment, ChatConversationUserCall callback,
                                Conversation.ConversationType type, ViewGroup parent) {
        mFragment = fragment;
        userCall = callback;
        mConversationType = type;
        // The ViewModel is scoped to the fragment, so other components asking the same fragment's
        // provider for ChatExtensionViewModel share this LiveData and see the same mode changes.
        mExtensionViewModel = new ViewModelProvider(fragment).get(ChatExtensionViewModel.class);
        mExtensionViewModel.getInputModeLiveData()
                .observe(fragment.getViewLifecycleOwner(), this::updateViewByInputMode);
        initView(fragment.getContext(), parent);
    }


    private void initView(Context context, ViewGroup parent) {
        mContext = context;
        // attachToRoot is false, so the panel is not added to parent here; the caller must attach
        // the view returned by getRootView.
        mInputPanel =
                LayoutInflater.from(context).inflate(R.layout.yl_im_chat_inputpanel, parent, false);
        voice = mInputPanel.findViewById(R.id.voice);
        voiceBtn = mInputPanel.findViewById(R.id.voice_btn);
        edit = mInputPanel.findViewById(R.id.edit);
        emoji = mInputPanel.findViewById(R.id.emoji);
        add = mInputPanel.findViewById(R.id.add);
        send = mInputPanel.findViewById(R.id.send);
        send_fl = mInputPanel.findViewById(R.id.send_fl);
        tip_container = mInputPanel.findViewById(R.id.tip_container);

        edit.setText("");

        edit.setOnFocusChangeListener(mOnEditTextFocusChangeListener);
        edit.addTextChangedListener(mEditTextWatcher);

        voice.setOnClickListener(v -> {
            // Leaving voice uses setValue, so the layout is updated at once and the text field is
            // visible again before it asks for focus; the focus listener then posts TextInput a
            // second time.
            if (mIsVoiceInputMode) {
                mIsVoiceInputMode = false;
                mExtensionViewModel.getInputModeLiveData().setValue(ChatInputMode.TextInput);
                edit.requestFocus();
            } else {
                // postValue defers the layout switch to a later main-thread pass, while the flag
                // flips immediately so a quick second click goes back to text.
                mExtensionViewModel.getInputModeLiveData().postValue(ChatInputMode.VoiceInput);
                mIsVoiceInputMode = true;
            }
        });
        emoji.setOnClickListener(v -> {
            if (mExtensionViewModel == null) {
                return;
            }
            // Toggle: a click while the emoticon panel is showing returns to the keyboard, any
            // other current mode (including no value yet) opens the emoticon panel.
            if (mExtensionViewModel.getInputModeLiveData().getValue() != null &&
                    mExtensionViewModel.getInputModeLiveData().getValue().equals(ChatInputMode.EmoticonMode)) {
                edit.requestFocus();
                mExtensionViewModel.getInputModeLiveData().postValue(ChatInputMode.TextInput);
            } else {
                mExtensionViewModel.getInputModeLiveData().postValue(ChatInputMode.EmoticonMode);
            }
        });

        // Same toggle as emoji, but with synchronous setValue, so the plugin layout applies before
        // the click returns.
        add.setOnClickListener(v -> {
            if (mExtensionViewModel.getInputModeLiveData().getValue() != null &&
                    mExtensionViewModel.getInputModeLiveData().getValue().equals(ChatInputMode.PluginMode)) {
                edit.requestFocus();
                mExtensionViewModel.getInputModeLiveData().setValue(ChatInputMode.TextInput);
            } else {
                mExtensionViewModel.getInputModeLiveData().setValue(ChatInputMode.PluginMode);
            }
        });
        voiceBtn.setOnTouchListener(mOnVoiceBtnTouchListener);
        send.setOnClickListener(v -> mExtensionViewModel.onSendClick());


        /*
         * 如果SDK模块，提供了HintModel。
         * 则需要调用具体子类实现的init()
         * */
        if (IMCenter.getInstance().getOptions().getHintModel() != null) {
            IMCenter.getInstance().getOptions().getHintModel().init(mFragment, userCall, mConversationType, tip_container,
                    this, mExtensionViewModel);
        }



    }

    /**
     * Consumes every touch event it is given by returning true, so the button keeps receiving MOVE
     * and UP after DOWN.
     */
    private final View.OnTouchListener mOnVoiceBtnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Slide threshold of 70dp in pixels; at density 3.0 it is 210px.
            float yMax = v.getContext().getResources().getDisplayMetrics().density * 70;
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 停止播放
                if (AudioPlayManager.getInstance().isPlaying()) {
                    AudioPlayManager.getInstance().stopPlay();
                }

                //开启权限检测
                if (!IMCenter.getInstance().getOptions().checkPermission()) {
                    // With checks failing, DOWN is consumed without starting a recording or
                    // storing a start position; UP or CANCEL still calls stopRecord.
                    return true;
                }
                if (!IMCenter.getInstance().getOptions().getPermissionListener().isHasAudioPermission(
                        mFragment.getActivity(), () -> {
                        })) {
                    return true;
                }
                //开始录制
                AudioRecordManager.getInstance().startRecord(v.getRootView(), mConversationType, userCall);
                //保存手指点击起始位置的Y坐标
                mLastTouchY = event.getY();
                mUpDirection = false;
                TextView tv = (TextView) v;
                tv.setText(R.string.yl_im_voice_t2);
                tv.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.yl_im_voice_btn2));
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // Fires once per upward slide because mUpDirection gates it. Example with start
                // y=500 and yMax=210: moving to y=280 gives 220 > 210, so the recording is marked
                // for cancel.
                if (mLastTouchY - event.getY() > yMax && !mUpDirection) {
                    // 向上滑动取消录制
                    AudioRecordManager.getInstance().willCancelRecord();

                    mUpDirection = true;
                    TextView tv = (TextView) v;
                    tv.setText(R.string.yl_im_voice_t1);//up
                    tv.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.yl_im_voice_btn1));
                } else if (event.getY() - mLastTouchY > -yMax && mUpDirection) {
                    // 继续录制
                    AudioRecordManager.getInstance().continueRecord();

                    mUpDirection = false;
                    TextView tv = (TextView) v;
                    tv.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.yl_im_voice_btn2));
                    tv.setText(R.string.yl_im_voice_t2);
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // 结束录制
                AudioRecordManager.getInstance().stopRecord();
                TextView tv = (TextView) v;
                tv.setText(R.string.yl_im_voice_t1);
                tv.setBackground(ContextCompat.getDrawable(v.getContext(), R.drawable.yl_im_voice_btn1));
            }
            return true;
        }
    };

    /**
     * Gaining focus forces text mode. Losing focus only shows the add button again when the field
     * is empty, so typed text keeps send visible.
     */
    private final View.OnFocusChangeListener mOnEditTextFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                if (mExtensionViewModel != null && mExtensionViewModel.getInputModeLiveData() != null) {
                    mExtensionViewModel.getInputModeLiveData().postValue(ChatInputMode.TextInput);
                }
                if (!TextUtils.isEmpty(edit.getText())) {
                    send_fl.setVisibility(View.VISIBLE);
                    add.setVisibility(View.GONE);
                }
            } else {
                if (mExtensionViewModel != null) {
                    // The empty check on focus loss reads the ViewModel's EditText, not the edit
                    // field of this panel.
                    EditText editText = mExtensionViewModel.getEditText();
                    if (editText.getText() != null && editText.getText().length() == 0) {
                        send_fl.setVisibility(View.GONE);
                        add.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    };

    /**
     * Observer of the input-mode LiveData.
     */
    private void updateViewByInputMode(ChatInputMode mode) {
        // TextInput and PluginMode share the keyboard layout. Every mode except VoiceInput clears
        // the voice flag.
        if (mode.equals(ChatInputMode.TextInput) || mode.equals(ChatInputMode.PluginMode)) {
            mIsVoiceInputMode = false;
            voice.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.yl_im_voice));
            emoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.yl_im_emoji));
            edit.setVisibility(View.VISIBLE);
            voiceBtn.setVisibility(View.GONE);

            resetInputView();
        } else if (mode.equals(ChatInputMode.VoiceInput)) {
            voice.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.yl_im_keybroad));
            voiceBtn.setVisibility(View.VISIBLE);
            edit.setVisibility(View.GONE);
            emoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.yl_im_emoji));
        } else if (mode.equals(ChatInputMode.EmoticonMode)) {
            mIsVoiceInputMode = false;
            voice.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.yl_im_voice));
            emoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.yl_im_keybroad));
            edit.setVisibility(View.VISIBLE);
            voiceBtn.setVisibility(View.GONE);
        } else if (mode.equals(ChatInputMode.NormalMode)) {
            mIsVoiceInputMode = false;
            voice.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.yl_im_voice));
            emoji.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.yl_im_emoji));
            edit.setVisibility(View.VISIBLE);
            voiceBtn.setVisibility(View.GONE);
            resetInputView();
        }
    }

    /**
     * Shows send when the field holds any text and add when it is empty or has no Editable;
     * exactly one of the two is visible afterwards.
     */
    private void resetInputView() {
        Editable editable = edit.getText();
        if (editable != null && editable.length() != 0) {
            send_fl.setVisibility(View.VISIBLE);
            add.setVisibility(View.GONE);
        } else {
            add.setVisibility(View.VISIBLE);
            send_fl.setVisibility(View.GONE);
        }
    }

    /**
     * EditView监听
     * */
    private final TextWatcher mEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Applies the same send/add rule on every edit. Clearing the last character brings add
        // back immediately.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s == null || s.length() == 0) {
                send_fl.setVisibility(View.GONE);
                add.setVisibility(View.VISIBLE);
            } else {
                add.setVisibility(View.GONE);
                send_fl.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public View getRootView() {
        return mInputPanel;
    }

    public EditText getEditText() {
        return edit;
    }

    /**
     * Releases the HintModel and drops the fragment and ViewModel references. Click and focus
     * handlers read mExtensionViewModel, so the panel is not meant to be used after this.
     */
    public void onDestroy() {
        if (IMCenter.getInstance().getOptions().getHintModel() != null) {
            IMCenter.getInstance().getOptions().getHintModel().onDestroy();
        }
        mFragment = null;
        if (mExtensionViewModel != null) {
            mExtensionViewModel = null;
        }
        if (edit != null) {
            edit.getText();
        }
    }

    @Override
    public void setChatConversationUser(ChatConversationUserCall info) {
        userCall = info;
    }
}
