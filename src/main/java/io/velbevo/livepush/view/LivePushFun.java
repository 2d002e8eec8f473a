/*
 * Hosts the push screen's overlay controls. init makes this view the click callback of the menu
 * layout, the edit layout, the message container and the head view. It also binds them to a
 * LivePageHelper, which handles text input, resume and back presses. Every touch passes through a
 * GestureDetector before normal dispatch, so a tap above the open input box closes it. Message
 * clicks show a toast with the message body, and closing the live goes through the activity's back
 * handling. init must run before any touch arrives, because dispatchTouchEvent uses the detector
 * that init creates.
 */
package io.velbevo.livepush.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import io.uicomponents.api.AppLifecycle;
import io.velbevo.livecommon.funs.adapter.entry.LiveUiMessage;
import io.velbevo.livecommon.listener.LiveClickCallback;
import io.velbevo.livecommon.model.LiveInfo;
import io.velbevo.livecommon.utils.LivePageHelper;
import io.velbevo.livepush.LivePushActivity;
import io.velbevo.livepush.databinding.LivePushFunBinding;

public class LivePushFun extends RelativeLayout implements LiveClickCallback, AppLifecycle {

    private final LivePushFunBinding binding;
    /**
     * Set in init and cleared in onDestroy; onCloseLive forwards to it.
     */
    private LivePushActivity activity;
    private final LivePageHelper helper = new LivePageHelper();
    /**
     * Gates onSayWhat. It starts true, and nothing in this class changes it.
     */
    private boolean canInputText = true;

    /**
     * Created in init; until then dispatchTouchEvent has no detector to feed.
     */
    private GestureDetector gestureDetector;

    public LivePushFun(Context context) {
        this(context, null);
    }

    public LivePushFun(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public LivePushFun(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = LivePushFunBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void init(LivePushActivity activity, LiveInfo info) {
        this.activity = activity;
        binding.menuLayout.setCallback(this);
        binding.editLayout.setCallback(this);
        binding.container.init(info);
        binding.container.setCallback(this);
        binding.head.init(info,this);

        // The helper gets the activity, both input layouts and this view, and it serves onSayWhat,
        // onResume and onBackPressed below.
        helper.bindPage(activity, binding.menuLayout, binding.editLayout, this);

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A tap above the visible input box closes it through onBackPressed. The tap Y and
                // the box Y are both screen positions, so they match wherever this view starts.
                if (binding.editLayout.getVisibility() == View.VISIBLE) {
                    float y = e.getRawY();
                    int[] dist = new int[2];
                    binding.editLayout.getLocationOnScreen(dist);
                    if (y < dist[1]) {
                        onBackPressed();
                    }
                }
                // The tap is never consumed, so child views still handle it.
                return false;
            }
        });

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each event first. Its result is discarded, so normal dispatch to
        // children always follows.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSend(EditText editText) {

    }

    @Override
    public void onSayWhat(String hint) {
        // When input is allowed, the helper opens text entry with the given hint.
        if (canInputText) {
            helper.onSayWhat(hint);
        }
    }

    @Override
    public void onCloseLive() {
        // Closing the live is routed through the activity's back handling rather than being done
        // here.
        activity.onBackPressed();
    }

    @Override
    public void onClickMessage(LiveUiMessage liveUiMessage) {
        // The toast shows the message body's toString after a "click:" prefix. The long-click
        // handler below does the same with "long_click:".
        Toast.makeText(getContext(), "click:" + liveUiMessage.getMessage().getLiveBody().toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLongClickMessage(LiveUiMessage liveUiMessage) {
        Toast.makeText(getContext(), "long_click:" + liveUiMessage.getMessage().getLiveBody().toString(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final <T extends View> T findEmojiBoard(int resource) {
        // Emoji board lookups search only inside panelEmotion.
        return binding.panelEmotion.findViewById(resource);
    }

    @Override
    public void onResume() {
        helper.onResume();
    }

    public boolean onBackPressed() {
        // Returns whatever the helper reports for the back press.
        return helper.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Drops the activity reference taken in init.
        activity = null;
    }
}
