/*
 * Drives a live page's chat input: it switches between a bottom menu bar and an edit-text bar,
 * builds a PanelSwitchHelper that reports keyboard and panel changes, and sends emoji board taps
 * into the edit text. bindPage must run before onResume, because the helper is built only in
 * onResume and its listeners use the layouts, callback and view model that bindPage stores.
 * onSayWhat and onAt show the edit bar and hide the menu, then focus the input and ask the view
 * model for the soft keyboard; when the panels collapse, onNone swaps the bars back. While the
 * helper exists, onBackPressed lets it handle the back press.
 */
package io.velbevo.livecommon.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import io.uicomponents.api.AppLifecycle;
import io.uicomponents.switchpanel.PanelSwitchHelper;
import io.uicomponents.switchpanel.interfaces.ContentScrollMeasurer;
import io.uicomponents.switchpanel.interfaces.listener.OnPanelChangeListener;
import io.uicomponents.switchpanel.view.panel.IPanelView;
import io.uicomponents.switchpanel.view.panel.PanelView;
import io.velbevo.livecommon.R;
import io.velbevo.livecommon.listener.LiveClickCallback;
import io.velbevo.livecommon.model.LiveExtViewModel;
import io.velbevo.livecommon.view.BottomMenuLayout;
import io.velbevo.livecommon.view.LiveEditTextLayout;
import io.velbevo.livecommon.widgets.LiveEditText;
import io.velbevo.liveemoji.LiveEmoticonBoard;

import java.lang.ref.WeakReference;

public final class LivePageHelper implements AppLifecycle {
    private AppCompatActivity mActivity;
    private BottomMenuLayout menuLayout;
    private LiveEditTextLayout editTextLayout;
    private LiveExtViewModel extViewModel;
    private LiveClickCallback callback;
    private PanelSwitchHelper mHelper;

    public void bindPage(AppCompatActivity activity,
                         BottomMenuLayout menuLayout,
                         LiveEditTextLayout editTextLayout,
                         LiveClickCallback callback) {
        mActivity = new WeakReference<>(activity).get();
        // ViewModelProvider scoped to the activity returns the same LiveExtViewModel instance to
        // every caller using that activity, so the edit text attached here is shared with them.
        extViewModel = new ViewModelProvider(activity).get(LiveExtViewModel.class);
        extViewModel.setAttachChat(editTextLayout.getEdiText());
        this.menuLayout = menuLayout;
        this.editTextLayout = editTextLayout;
        this.callback = callback;
        extViewModel.forceSetSoftInputKeyBoard(false, true);
    }

    public void setCallback(LiveClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResume() {
        // The null check on mHelper builds the helper at most once per instance, however often
        // onResume runs; without bindPage, mActivity is null and no helper is built.
        if (mActivity != null && !mActivity.isFinishing() && mHelper == null) {
            mHelper = new PanelSwitchHelper.Builder(mActivity)
                    .addKeyboardStateListener((showing, height) -> {
                    })
                    .addEditTextFocusChangeListener((view, focus) -> {
                        // Gaining focus asks the callback to scroll its content to the bottom;
                        // losing focus does nothing.
                        if (focus) {
                            if (callback != null) {
                                callback.onScrollViewToBottom();
                            }
                        }
                    })
                    .addContentScrollMeasurer(new ContentScrollMeasurer() {
                        @Override
                        public int getScrollViewId() {
                            return R.id.head;
                        }

                        @Override
                        public int getScrollDistance(int defaultDistance) {
                            return 0;
                        }
                    })
                    .addPanelChangeListener(new OnPanelChangeListener() {
                        @Override
                        public void onKeyboard() {
                            if (callback != null) {
                                callback.showKeyboard(true);
                            }
                        }

                        @Override
                        public void onNone() {
                            editTextLayout.setVisibility(View.GONE);
                            menuLayout.setVisibility(View.VISIBLE);
                            if (callback != null) {
                                callback.showKeyboard(false);
                            }
                        }

                        @Override
                        public void onPanel(IPanelView view) {
                        }

                        @Override
                        public void onPanelSizeChange(IPanelView panelView, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
                            // Only the emotion panel is handled; on each of its size changes the
                            // emoji board is looked up through the callback and initEmoji is
                            // called again with a new tap handler.
                            if (panelView instanceof PanelView && ((PanelView) panelView).getId() == R.id.panel_emotion) {
                                if (callback != null) {
                                    LiveEmoticonBoard emojiBoard = (LiveEmoticonBoard) callback.findEmojiBoard(io.velbevo.liveemoji.R.id.emoji_board);
                                    if (emojiBoard != null) {
                                        emojiBoard.initEmoji(emojiName -> {
                                            LiveEditText editText = editTextLayout.getEdiText();
                                            if (editText == null) {
                                                return;
                                            }
                                            // The delete entry sends a DEL key-down to the edit
                                            // text so removal goes through its own key handling,
                                            // like a backspace press; any other entry is inserted
                                            // at the start of the current selection.
                                            if (emojiName.equals("delete")) {
                                                KeyEvent delKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                                                editText.dispatchKeyEvent(delKeyEvent);
                                            } else {
                                                int index = editText.getSelectionStart();
                                                Editable editable = editText.getText();
                                                editable.insert(index, emojiName);
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    })
                    .logTrack(false)
                    .build();
        }

    }

    /**
     * Does nothing until bindPage has set extViewModel; a null or empty defText keeps whatever the
     * input already holds, otherwise it replaces it and puts the cursor at the end.
     */
    public void onSayWhat(String defText) {
        if (extViewModel != null) {
            editTextLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(defText)) {
                editTextLayout.getEdiText().setText(defText);
                editTextLayout.getEdiText().setSelection(defText.length());
            }
            // Focus and the keyboard request are posted 10 ms later, so they run on a later turn
            // of the message queue, after the bar has been made visible.
            editTextLayout.postDelayed(() -> {
                editTextLayout.getEdiText().requestFocus();
                extViewModel.forceSetSoftInputKeyBoard(true, false);
            }, 10);
        }
    }

    /**
     * The bar is shown and the keyboard raised even when editTextLayout.onAt inserts nothing
     * because the id is null or empty.
     */
    public void onAt(String nick, String id) {
        if (extViewModel != null) {
            editTextLayout.setVisibility(View.VISIBLE);
            menuLayout.setVisibility(View.GONE);
            editTextLayout.onAt(nick, id);
            editTextLayout.postDelayed(() -> {
                editTextLayout.getEdiText().requestFocus();
                extViewModel.forceSetSoftInputKeyBoard(true, false);
            }, 10);
        }
    }


    public boolean onBackPressed() {
        if (mHelper != null) {
            // Returns false until onResume has built the helper.
            return mHelper.hookSystemBackByPanelSwitcher();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        mActivity = null;
    }

    private void log(String str) {
        Log.e("LivePageHelper", str);
    }


}
