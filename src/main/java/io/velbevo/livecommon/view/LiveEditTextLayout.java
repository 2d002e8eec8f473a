/*
 * Text entry bar: it inflates its layout, shows the send button only while the input has text,
 * passes the input view to the callback on send, and inserts @mentions at the cursor. onAt records
 * the nickname by id, builds the display text, gives the edit text a one-entry map from the
 * inserted mention to the id, then inserts that text at the cursor. The nickname map is cleared
 * when the view is detached.
 */
package io.velbevo.livecommon.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.velbevo.livecommon.databinding.LiveBottomEditLayoutBinding;
import io.velbevo.livecommon.listener.LiveClickCallback;
import io.velbevo.livecommon.widgets.LiveEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class LiveEditTextLayout extends FrameLayout {

    private LiveClickCallback callback;
    /**
     * Maps id to nickname; a later onAt with the same id overwrites the earlier nickname.
     */
    private final Map<String, String> atUserInfoMap = new HashMap<>();
    /**
     * Text placed after "@" by onAt, rebuilt from scratch on each updateAtUserInfoMap call.
     */
    private String displayInputString;
    private final LiveBottomEditLayoutBinding binding;

    public LiveEditTextLayout(@NonNull Context context) {
        this(context, null);
    }

    public LiveEditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveEditTextLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LiveBottomEditLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        // Passes the edit text view itself, not its string, and reads callback when the tap
        // happens.
        binding.send.setOnClickListener(v -> {
            if (callback != null) {
                callback.onSend(getEdiText());
            }
        });
        binding.liveEditInput.clearFocus();
        binding.liveEditInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setText from code, so a cleared input hides the
                // send button at once.
                if (TextUtils.isEmpty(s)) {
                    binding.send.setVisibility(GONE);
                } else {
                    binding.send.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public LiveEditText getEdiText() {
        return binding.liveEditInput;
    }

    public void setCallback(LiveClickCallback callback) {
        this.callback = callback;
    }
    
    public void onAt(String nick, String liveId) {
        // A null or empty id returns before anything changes; an empty nickname makes the id the
        // display text.
        if (liveId == null || liveId.isEmpty()) {
            return;
        }
        updateAtUserInfoMap(new ArrayList<String>() {{
            add(nick);
        }}, new ArrayList<String>() {{
            add(liveId);
        }});
        Map<String, String> mentionedUsersMap = new HashMap<>();
        // With nick "Tom" and id "42", displayInputString is "Tom " with a trailing space, so the
        // key is "@Tom " and "@Tom " is inserted with the cursor placed after the space.
        mentionedUsersMap.put("@" + displayInputString, liveId);
        binding.liveEditInput.setMentionMap(mentionedUsersMap);
        // 获取@的位置，使用getSelectionEnd来确定当前光标位置
        int atPosition = binding.liveEditInput.getSelectionEnd();

        // 确保有位置可以插入
        if (atPosition != -1) {
            // 构造@用户名
            String atString = "@" + displayInputString;
            // 在@位置插入用户名
            binding.liveEditInput.getText().insert(atPosition, atString).toString();

            // 将光标置于插入内容之后
            binding.liveEditInput.setSelection(atPosition + atString.length());
        }
    }

    private void updateAtUserInfoMap(ArrayList<String> nickList, ArrayList<String> liveIdList) {
        displayInputString = "";
        for (int i = 0; i < liveIdList.size(); i++) {
            atUserInfoMap.put(liveIdList.get(i), nickList.get(i));
            if (TextUtils.isEmpty(nickList.get(i))) {
                displayInputString = displayInputString + liveIdList.get(i);
                displayInputString = displayInputString + " ";
                displayInputString = displayInputString + "@";
            } else {
                displayInputString = displayInputString + nickList.get(i);
                displayInputString = displayInputString + " ";
                displayInputString = displayInputString + "@";
            }
        }
        if (!displayInputString.isEmpty()) {
            displayInputString = displayInputString.substring(0, displayInputString.length() - 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The map is cleared before the superclass detach runs, so a view attached again starts
        // with no recorded nicknames.
        atUserInfoMap.clear();
        super.onDetachedFromWindow();
    }
}
