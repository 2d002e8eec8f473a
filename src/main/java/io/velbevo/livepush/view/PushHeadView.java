/*
 * Counts online audience members from enter and leave callbacks, shown as "N人在线观看". Enter events
 * merge members into a list without duplicates, and leave events remove one, each time refreshing
 * the text. init keeps the callback, styles the rank strip's close button and makes this view the
 * strip's callback. Close requests go on to the callback from init, and the top-rank action opens
 * an online-list popup.
 */
package io.velbevo.livepush.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;

import io.velbevo.livecommon.funs.rank.OnLineCountPop;
import io.velbevo.livecommon.listener.LiveClickCallback;
import io.velbevo.livecommon.listener.MemberChangeListener;
import io.velbevo.livecommon.model.AudienceInfo;
import io.velbevo.livecommon.model.LiveInfo;
import io.velbevo.livecommon.utils.LiveLog;
import io.velbevo.livepush.R;
import io.velbevo.livepush.databinding.LivePushHeadBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 推流头部控件，人气值，观众头像等
 */
public class PushHeadView extends FrameLayout implements LiveClickCallback, MemberChangeListener {

    private final LivePushHeadBinding binding;

    private LiveClickCallback callback;
    /**
     * The members counted now. contains and remove depend on AudienceInfo equality.
     */
    private final List<AudienceInfo> list = new ArrayList<>();

    public PushHeadView(Context context) {
        this(context, null);
    }

    public PushHeadView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PushHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        binding = LivePushHeadBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void init(LiveInfo info, LiveClickCallback callback) {
        this.callback = callback;
        addMemberChange(info);
        binding.rank.setCloseDrawableRes(R.drawable.live_vec_push_close);
        binding.rank.setClosePadding(8, 8, 8, 8);
        binding.rank.setCallback(this);
        // The count reads zero until the first enter event arrives.
        binding.onlineCount.setText("0人在线观看");
    }

    @Override
    public void onLiveMemberEnter(boolean enter, String roomId, List<AudienceInfo> members) {

        // The enter flag is ignored, and every call merges in the members not yet listed. For
        // example, list {A} with members [A, B] becomes {A, B} and shows "2人在线观看".
        for (int i = 0; i < members.size(); i++) {
            if (!list.contains(members.get(i))) {
                list.add(members.get(i));
            }
        }
        binding.onlineCount.setText(list.size() + "人在线观看");
    }

    @Override
    public void onLiveMemberLeave(String roomId, AudienceInfo info) {
        LiveLog.e("onLiveMemberLeave:" + info.toString());
        // Removes the first equal entry. An unknown member leaves the count as it was.
        list.remove(info);
        binding.onlineCount.setText(list.size() + "人在线观看");
    }

    @Override
    public void onCloseLive() {
        // The request is forwarded only if init supplied a callback.
        if (this.callback != null) {
            this.callback.onCloseLive();
        }
    }

    /**
     * Both the builder and the popup get the activity that wrapActivity resolves from this view's
     * context.
     */
    @Override
    public void onShowTopRank() {
        // 显示在线列表
        new XPopup.Builder(wrapActivity(getContext()))
                .isViewMode(false)
                .hasShadowBg(false) // 去掉半透明背景
                .asCustom(new OnLineCountPop(wrapActivity(getContext())))
                .show();
    }
}
