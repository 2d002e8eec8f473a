/*
 * Shows the live room's header: the room avatar and name, close and more buttons, a follow toggle
 * and the online viewer count. init fills the header and routes taps to the LiveClickCallback set
 * through setCallback. Follow taps go through the presenter, and each state change is broadcast
 * outward through LiveOptions; follow changes that arrive from outside come back in through
 * onChange. initAudienceList loads the room's users over HTTP and feeds the viewers into the same
 * deduplicating path that later enter and leave events use. Each change in the viewer list updates
 * the count text and the LiveInfo, and broadcasts the OnLineCount code with the room id.
 */
package io.velbevo.liveplay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.velbevo.core.R;

import io.velbevo.livecommon.core.LiveOptions;
import io.velbevo.livecommon.core.LiveService;
import io.velbevo.livecommon.funs.adapter.LiveMessageHelper;
import io.velbevo.livecommon.funs.barrage.model.TUIBarrageModel;
import io.velbevo.livecommon.listener.LiveClickCallback;
import io.velbevo.livecommon.listener.LiveClickListener;
import io.velbevo.livecommon.listener.LiveNotifyChangeListener;
import io.velbevo.livecommon.listener.MemberChangeListener;
import io.velbevo.livecommon.model.AudienceInfo;
import io.velbevo.livecommon.model.LiveInfo;
import io.velbevo.livecommon.model.ServerGroupUser;
import io.velbevo.livecommon.room.HttpRoomManager;
import io.velbevo.livecommon.room.im.impl.IMRoomManager;
import io.velbevo.liveplay.databinding.LivePlayHeadBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/***
 * 房主信息布局，关注，关闭
 */
public class LivePlayHeadView extends FrameLayout implements LiveClickCallback, MemberChangeListener, LiveNotifyChangeListener {
    /**
     * Code that onChange matches before reading an incoming follow state; OnLineCount is the code
     * this view sends out after the viewer list changes.
     */
    public static final int FollowON = 366444912;
    public static final int OnLineCount = -184979908;
    private LivePlayHeadBinding binding;
    /**
     * Holds each viewer once, deduplicated with contains (equals), and its size is the number
     * shown as online.
     */
    private final List<AudienceInfo> mAudienceInfoList = new ArrayList<>(); //观众列表
    /**
     * A single map that every OnLineCount broadcast reuses; only the "roomId" key is ever put into
     * it, and each call overwrites it.
     */
    private final HashMap<String, Object> params = new HashMap<>();
    /**
     * Starts as an empty AudienceInfo until initAudienceList finds a type 1 user, and
     * onLiveMemberEnter skips any entrant equal to it so the host is not counted.
     */
    private AudienceInfo liver = new AudienceInfo(); //直播间主播信息
    private final List<AudienceInfo> managerUser = new ArrayList<>(); //管理员列表
    /**
     * 0 means not following and any other value means following; it starts at 0, so the first tap
     * calls focusShop.
     */
    private int isFollow;
    private LiveClickCallback callback;
    /**
     * Read directly by the response handler in initAudienceList, so init or setService must run
     * before that response arrives.
     */
    private LiveService service;

    public LivePlayHeadView(Context context) {
        this(context, null);
    }

    public LivePlayHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePlayHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = LivePlayHeadBinding.inflate(LayoutInflater.from(context), this, true);
        // Registered here once and removed in onDetachedFromWindow, so external follow changes
        // reach this view only between construction and detach.
        LiveOptions.addOutToInNotifyChangeListener(this);
    }

    public void init(LiveInfo liveInfo, LiveService liveService) {
        this.service = liveService;
        IMRoomManager.getInstance().initAddGroupListener();
        // If the avatar fails to load, Glide shows the default core avatar instead.
        Glide.with(binding.head).load(liveInfo.getGroupAvatar()).error(R.mipmap.core_ic_default_avatar).into(binding.head);
        binding.nick.setText(liveInfo.getGroupName());

        // Each handler checks callback when it is tapped, not when init runs, so setCallback may
        // be called before or after init; the head image and the info row both lead to
        // onClickLiveLogo.
        binding.close.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (callback != null) callback.onCloseLive();
            }
        });
        binding.more.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (callback != null) callback.onMore();
            }
        });
        binding.head.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (callback != null) callback.onClickLiveLogo();
            }
        });
        binding.infoLl.setOnClickListener(new LiveClickListener() {
            @Override
            protected void onViewClick(View view) {
                if (callback != null) callback.onClickLiveLogo();
            }
        });

        // isFollow and the icons change only inside the lambda passed to the presenter, not at tap
        // time, so the toggle keeps its state until that lambda runs.
        binding.focusOnFl.setOnClickListener(view -> {
            if (isFollow == 0) {
                liveService.getLivePresenter().focusShop(liveInfo.getShopId(), () -> {
                    isFollow = 1;
                    followUI(1);
                    LiveOptions.getInToOutNotifyChange().onChange(1, new HashMap<>());
                    // A follow barrage is sent only when following, never on unfollow; it carries
                    // the viewer's own id and name, with the name shown.
                    if (callback != null) {
                        TUIBarrageModel barrageModel = new TUIBarrageModel(LiveMessageHelper.createFollow());
                        barrageModel.setHideName(false);
                        barrageModel.setSenderUserId(liveInfo.getMySelfUserId());
                        barrageModel.setSenderNickName(liveInfo.getMySelfName());
                        callback.sendBarrage(barrageModel);
                    }
                });
            } else {
                liveService.getLivePresenter().cancelFocusShop(liveInfo.getShopId(), () -> {
                    isFollow = 0;
                    followUI(0);
                    LiveOptions.getInToOutNotifyChange().onChange(0, new HashMap<>());
                });
            }
        });
    }

    public void setService(LiveService service) {
        this.service = service;
    }

    public void setCallback(LiveClickCallback callback) {
        this.callback = callback;
    }

    /**
     * 更新观众列表，上方文字更新
     */
    private void updateAudienceListInfo() {
        // With 3 viewers in the list the label reads "3人在线观看", and the same count is written into
        // the service's LiveInfo when a service is set.
        binding.praise.setText(mAudienceInfoList.size() + "人在线观看");
        if (service != null) service.getLiveInfo().setLiveNumber(mAudienceInfoList.size());
    }

    private void followUI(int isFollow) {
        // Storing the state here keeps the next tap correct after an external change: a broadcast
        // with isFollow=1 shows the icon, and the next tap calls cancelFocusShop.
        this.isFollow = isFollow;
        if (isFollow == 0) {
            binding.focusOnIv.setVisibility(View.GONE);
            binding.focusOnTv.setVisibility(View.VISIBLE);
        } else {
            binding.focusOnTv.setVisibility(View.GONE);
            binding.focusOnIv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onChange(int what, HashMap<String, Object> map) {
        // The code and the key must both match; the value is cast to int, so it must be a boxed
        // Integer.
        if (what == FollowON && map.containsKey("isFollow")) {
            //收到广播的关注通知
            followUI((int) map.get("isFollow"));
        }
    }

    @Override
    public void onLiveMemberEnter(boolean isInitial, String roomId, List<AudienceInfo> userInfo) {
        // Example: with A already listed, input [host, A, B, "x_y"] adds only B, the count becomes
        // 2, and the callback receives [B]. The count and the broadcast still happen when nothing
        // new arrives.
        List<AudienceInfo> audienceInfoList = new ArrayList<>();
        for (int i = 0; i < userInfo.size(); i++) {
            AudienceInfo info = userInfo.get(i);
            if (info.equals(liver)) continue;
            if (info.getMemberId().contains("_"))
                continue; //成员 id 含下划线的用户不计入
            if (mAudienceInfoList.contains(info)) continue;
            mAudienceInfoList.add(info);
            audienceInfoList.add(info);
        }
        updateAudienceListInfo();
        params.put("roomId", roomId);
        LiveOptions.getInToOutNotifyChange().onChange(OnLineCount, params);
        if (callback != null) callback.onUserEnter(isInitial, audienceInfoList);
    }

    /***
     * 初始化观众列表
     * @param roomId 房间 id
     */
    public void initAudienceList(String roomId) {
        // Users are sorted by type: 1 becomes the host (the last one wins), 2 becomes a manager,
        // added once, and 3 becomes a viewer; any other type is dropped.
        HttpRoomManager.getInstance().getRoomUserList(roomId, responseBean -> {
            //按类型区分主播、观众和管理员
            List<AudienceInfo> audienceInfoList = new ArrayList<>();
            for (int i = 0; i < responseBean.size(); i++) {
                ServerGroupUser serverGroupUser = responseBean.get(i);
                AudienceInfo info = new AudienceInfo();
                info.setMemberId(serverGroupUser.getId());
                info.setName(serverGroupUser.getNickname());
                info.setAvatar(serverGroupUser.getAvatar());
                if (serverGroupUser.getType() == 1) {
                    this.liver = info;
                }
                if (serverGroupUser.getType() == 3) { //观众
                    audienceInfoList.add(info);
                }
                if (serverGroupUser.getType() == 2 && !managerUser.contains(info)) { //管理员
                    managerUser.add(info);
                }
            }
            //进入初始化回调
            onLiveMemberEnter(false, roomId, audienceInfoList);
            //添加用户进入，离开监听
            addMemberChange(service.getLiveInfo());

            //将自己作为进入用户通知回调
            AudienceInfo audienceInfo = new AudienceInfo();
            // The user's own entry goes only to callback.onUserEnter and is never added to
            // mAudienceInfoList, so it does not change the online count.
            audienceInfo.setMemberId(service.getLiveInfo().getMySelfUserId());
            audienceInfo.setName(service.getLiveInfo().getMySelfName());
            audienceInfo.setAvatar(service.getLiveInfo().getMySelfAvatar());

            List<AudienceInfo> users = new ArrayList<>();
            users.add(audienceInfo);
            if (callback != null) callback.onUserEnter(true, users);
        });
    }

    @Override
    public void onLiveMemberLeave(String roomId, AudienceInfo userInfo) {
        // Removal uses equals; if the user was not listed, the list stays the same but the count
        // is still refreshed and broadcast.
        mAudienceInfoList.remove(userInfo);
        updateAudienceListInfo();
        params.put("roomId", roomId);
        LiveOptions.getInToOutNotifyChange().onChange(OnLineCount, params);
    }

    @Override
    protected void onDetachedFromWindow() {
        // mAudienceInfoList is not cleared here, only the managers and the notify listener.
        managerUser.clear();
        LiveOptions.removeOutToInNotifyChangeListener(this);
        super.onDetachedFromWindow();
    }
}
