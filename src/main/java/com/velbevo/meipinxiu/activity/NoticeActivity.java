/*
 * Shows and edits notification settings. Platform notices, activity notices and the chat message
 * sound are read from the server through the presenter, while the background push tip is a local
 * flag in AppSp. initAllMembersView binds the views, wires the clicks, loads the server state and
 * then draws the local switch. A click flips one of the boolean fields first and then sends the
 * new value as 1 or 0, and the view callbacks redraw each row from those fields. onResume
 * separately shows a banner whenever system notifications are off for the app.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.NoticeBean;
import com.velbevo.meipinxiu.helper.AppSp;
import com.velbevo.meipinxiu.helper.NotificationHelper;
import com.velbevo.meipinxiu.listener.PerfectClickListener;
import com.velbevo.meipinxiu.presenter.NoticePresenter;
import com.velbevo.meipinxiu.presenter.view.NoticeManagerView;

import io.ylim.kit.IMCenter;
import io.ylim.kit.bean.ChatConfigBean;

public class NoticeActivity extends ToolBarActivity<NoticePresenter> implements NoticeManagerView, View.OnClickListener {
    TextView tvPingtai, tvHuodong;
    ImageView ivPingtai, ivHuodong;
    /**
     * Current switch states for platform notices, activity notices and message sound. getNotice
     * seeds them from the server and onClick flips them before each request, so the callbacks read
     * the already-toggled value.
     */
    public boolean isPing, isHuo, isSound;
    private LinearLayout notification_has;//通知没打开的时候布局显示,开启通知
    private TextView msg_tip_ring;
    private ImageView msg_ring_iv;
    private ImageView system_push_iv;


    @Override
    public NoticePresenter createPresenter() {
        return new NoticePresenter();
    }


    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    protected String provideTitle() {
        return "通知管理";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_notice;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvPingtai = findViewById(R.id.tv_pingtai);
        ivPingtai = findViewById(R.id.iv_pingtai);
        tvHuodong = findViewById(R.id.tv_huodong);
        ivHuodong = findViewById(R.id.iv_huodong);
        notification_has = findViewById(R.id.notification_has);
        msg_tip_ring =  findViewById(R.id.msg_tip_ring);
        msg_ring_iv = (ImageView) findViewById(R.id.msg_ring_iv);
        system_push_iv = (ImageView) findViewById(R.id.system_push_iv);
        ivPingtai.setOnClickListener(this);
        ivHuodong.setOnClickListener(this);
        msg_ring_iv.setOnClickListener(this);
        // getNotice answers asynchronously, so until its reply arrives the three flags keep their
        // default false.
        getNotice();
        initSystemPush();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume rather than once, so the banner updates when the user changes
        // the permission elsewhere and comes back.
        if (!NotificationHelper.isNotificationEnabled(this)) {
            //没打开通知提示打开通知
            notification_has.setVisibility(View.VISIBLE);
        } else {
            //打开通知隐藏提示打开通知
            notification_has.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化后台通知
     */
    private void initSystemPush() {
        if (AppSp.getInstance().isNotificationTip()) {
            system_push_iv.setImageResource(R.mipmap.on);
        } else {
            system_push_iv.setImageResource(R.mipmap.off);
        }
        system_push_iv.setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                // Flips the stored flag and calls initSystemPush again to redraw the icon; that
                // call also installs a fresh listener in place of this one.
                AppSp.getInstance().setNotificationTip(!AppSp.getInstance().isNotificationTip());
                initSystemPush();
            }
        });
    }


    /**
     * Redraws the platform-notice row from isPing, which onClick has already flipped; nothing from
     * the server reply is read here.
     */
    @Override
    public void success() {
        if (isPing) {
            ivPingtai.setImageResource(R.mipmap.on);
            tvPingtai.setText("已开启，有新的平台通知会立即推送");
        } else {
            ivPingtai.setImageResource(R.mipmap.off);
            tvPingtai.setText("已关闭，当前不做消息推送");
        }
    }

    /**
     * Same as success, but for the activity-notice row and isHuo.
     */
    @Override
    public void verification() {
        if (isHuo) {
            ivHuodong.setImageResource(R.mipmap.on);
            tvHuodong.setText("已开启，有新的活动会立即推送");
        } else {
            ivHuodong.setImageResource(R.mipmap.off);
            tvHuodong.setText("已关闭，当前不做消息推送");
        }
    }

    @Override
    public void onEditSoundSuccess(int tag) {
        // tag 0 means sound off and any other value means on. The IM new-message sound is set to 2
        // for off and 1 for on, the same mapping getNotice uses, and the config is written back
        // with setChatConfig.
        if (tag == 0) {
            isSound = false;
            msg_ring_iv.setImageResource(R.mipmap.off);
            msg_tip_ring.setText("已关闭，接收消息不播放提示音");
            ChatConfigBean config = IMCenter.getChatConfig();
            config.setNewMsgSound(2);
            IMCenter.setChatConfig(config);
        } else {
            isSound = true;
            msg_ring_iv.setImageResource(R.mipmap.on);
            msg_tip_ring.setText("已开启，接收消息播放提示音");
            ChatConfigBean config = IMCenter.getChatConfig();
            config.setNewMsgSound(1);
            IMCenter.setChatConfig(config);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_pingtai) {
            // Toggle before the request: for example, isPing false becomes true and
            // editNotification(1) is sent.
            isPing = !isPing;
            if (isPing) {
                presenter.editNotification(1);
            } else {
                presenter.editNotification(0);
            }
        } else if (id == R.id.iv_huodong) {
            isHuo = !isHuo;
            if (isHuo) {
                presenter.editEvent(1);
            } else {
                presenter.editEvent(0);
            }
        } else if (id == R.id.msg_ring_iv) {
            isSound = !isSound;
            if (isSound) {
                presenter.editSound(1);
            } else {
                presenter.editSound(0);
            }
        }
    }

    public void getNotice() {
        // Each field of the reply is tested only against 0: 0 turns its row off and any other
        // value turns it on, so a value such as 2 also counts as on.
        presenter.getNotice((NoticeBean data) -> {
            if (data.getEvent() == 0) {
                isHuo = false;
                ivHuodong.setImageResource(R.mipmap.off);
                tvHuodong.setText("已关闭，当前不做消息推送");
            } else {
                isHuo = true;
                ivHuodong.setImageResource(R.mipmap.on);
                tvHuodong.setText("已开启，有新的活动会立即推送");
            }
            if (data.getNotification() == 0) {
                isPing = false;
                ivPingtai.setImageResource(R.mipmap.off);
                tvPingtai.setText("已关闭，当前不做消息推送");
            } else {
                isPing = true;
                ivPingtai.setImageResource(R.mipmap.on);
                tvPingtai.setText("已开启，有新的平台通知会立即推送");
            }
            // Besides the UI, the sound value is pushed into the IM chat config here, so chat
            // follows the server setting even before the user touches the switch.
            if (data.getSound() == 0) {
                isSound = false;
                msg_ring_iv.setImageResource(R.mipmap.off);
                msg_tip_ring.setText("已关闭，接收消息不播放提示音");
                ChatConfigBean config = IMCenter.getChatConfig();
                config.setNewMsgSound(2);
                IMCenter.setChatConfig(config);
            } else {
                isSound = true;
                msg_ring_iv.setImageResource(R.mipmap.on);
                msg_tip_ring.setText("已开启，接收消息播放提示音");
                ChatConfigBean config = IMCenter.getChatConfig();
                config.setNewMsgSound(1);
                IMCenter.setChatConfig(config);
            }
        });
    }


}
