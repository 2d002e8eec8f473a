package com.velbevo.meipinxiu.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.google.android.material.badge.BadgeDrawable;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.adapter.MyViewPagerAdapter;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.v2.V2BaseActivity;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.event.AppForegroundEvent;
import com.velbevo.meipinxiu.beans.event.BottomSwitchEvent;
import com.velbevo.meipinxiu.beans.event.ConnectEvent;
import com.velbevo.meipinxiu.beans.event.NotifyBadgeEvent;
import com.velbevo.meipinxiu.customer.CustomerHelper;
import com.velbevo.meipinxiu.customer.CustomerMessageListFragment;
import com.velbevo.meipinxiu.databinding.UiActivityMainBinding;
import com.velbevo.meipinxiu.fragment.FenLeiFragment;
import com.velbevo.meipinxiu.fragment.HomeFragment;
import com.velbevo.meipinxiu.fragment.SelfFragment;
import com.velbevo.meipinxiu.fragment.ShopCarFragment;
import com.velbevo.meipinxiu.helper.AppSp;
import com.velbevo.meipinxiu.helper.AppVersionUpdateHelper;
import com.velbevo.meipinxiu.helper.EventBusHelper;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.CommonPresenter;
import com.velbevo.meipinxiu.push.JPushHelper;
import com.velbevo.meipinxiu.sdk.tim.TIM;
import com.velbevo.meipinxiu.utils.ActivityUtil;
import com.velbevo.meipinxiu.utils.StringUtil;
import com.velbevo.meipinxiu.utils.SystemUitls;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;

import io.velbevo.livecommon.utils.LiveLog;
import io.ylim.kit.IMCenter;
import io.ylim.lib.core.socket.ErrorResult;
import io.ylim.lib.listener.OnConnectListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the five bottom tabs and listens for IM connection results through OnConnectListener.
 */
public class MainActivity extends V2BaseActivity<UiActivityMainBinding, CommonPresenter<BaseView>> implements OnConnectListener {
    /**
     * Set to the newest instance in initData; the tab listener reads it for the login check.
     */
    public static Activity mActivity;

    public MyViewPagerAdapter viewPagerAdapter;

    @Override
    public int getLayoutId() {
        return com.velbevo.meipinxiu.R.layout.ui_activity_main;
    }

    @Override
    public CommonPresenter<BaseView> createPresenter() {
        return new CommonPresenter<>();
    }

    @Override
    public void initData() {
        mActivity = this;

        EventBusHelper.register(this);
        JPushHelper.instance().setJumpMainActivity(true);
        ActivityManager.getAppInstance().addActivity(this);
        ActivityUtil.addActivity(this);

        Log.e("TAG", "设备厂商：" + SystemUitls.getBrand());
        Log.e("TAG", "设备制造商：" + SystemUitls.getManufacturer());
        Log.e("TAG", "手机系统版本：" + SystemUitls.getSystemVersion());
        Log.e("TAG", "设备名称：" + SystemUitls.getDeviceName());
        Log.e("TAG", "设备型号：" + SystemUitls.getModelName());
        Log.e("TAG", "产品名称：" + SystemUitls.getProductName());
        Log.e("TAG", "设备主机地址：" + SystemUitls.getCodeName());
        Log.e("TAG", "设备版本号：" + SystemUitls.getTypeName());
        Log.e("TAG", "唯一标识：" + SystemUitls.getTagsName());
        // Only whether a token exists is logged, never its value.
        Log.e("TAG", "token：" + (StringUtil.isEmpty(UserUtil.getToken()) ? "" : "***"));

        // The push alias is the user's phone number, so it is only set once a token shows a
        // signed-in user.
        if (!StringUtil.isEmpty(UserUtil.getToken())) {
            setAlias();
        }

        initTab();
        styleBar(false);
        initChat();
        initKeepLive();

        AppVersionUpdateHelper.checkVersion(this, presenter, false);
    }

    /**
     * 初始化聊天
     */
    private void initChat() {
        // Nothing is connected or registered for guests, so the badge and kick-out handling exist
        // only after login.
        if (UserUtil.isLogin()) {
            Logger.e("初始化聊天===========");
            CustomerHelper.checkSocketAndConnect(BaseApp.getInstance());
            // Unread counts can arrive while the activity is closing; those are dropped so the
            // bottom nav is not touched.
            IMCenter.getInstance().getOptions().setUnReadCountListener(count -> {
                if (isFinishing()) {
                    return;
                }
                updateBadgeCount(count);
            });
            IMCenter.getInstance().getOptions().addConnectListener(this);
            TIM.loginIM(BaseApp.getInstance(), () -> {

            });

            // Being kicked offline from this SDK ends the session the same way as a 409 from the
            // IM socket.
            V2TIMManager.getInstance().addIMSDKListener(new V2TIMSDKListener() {
                @Override
                public void onUserSigExpired() {

                }

                @Override
                public void onKickedOffline() {
                    LiveLog.e("登录---onKickedOffline");
                    IMCenter.unConnect();
                    userQuit();
                }
            });
        }
    }

    //显示全部未读消息数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppForegroundEvent(AppForegroundEvent appForegroundEvent) {
        if (isFinishing()) {
            return;
        }
        // Coming back to the foreground redraws the badge from the last known unread count.
        onNotifyBadgeEvent(new NotifyBadgeEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyBadgeEvent(NotifyBadgeEvent notifyBadgeEvent) {
        if (isFinishing()) {
            return;
        }
        if (UserUtil.isLogin()) {
            // A null value means no count has been published yet, so the badge is left as it is.
            if (IMCenter.getInstance().getOptions().getUnReadLiveData().getValue() != null) {
                updateBadgeCount(IMCenter.getInstance().getOptions().getUnReadLiveData().getValue());
            }
        }
    }

    /**
     * Item index 2 is the message tab, matching CustomerMessageListFragment's pager slot. The
     * launcher badge mirrors the count, and zero or a negative count clears both.
     */
    private void updateBadgeCount(int count) {
        int menuItemId = binding.mainBottom.getMenu().getItem(2).getItemId();
        BadgeDrawable badgeDrawable = binding.mainBottom.getOrCreateBadge(menuItemId);
        badgeDrawable.setBackgroundColor(ContextCompat.getColor(this, io.ylim.kit.R.color.yl_im_red_FF3638));
        badgeDrawable.setHorizontalOffset(getResources().getDimensionPixelOffset(com.velbevo.core.R.dimen.dp_2));
        if (count > 0) {
            badgeDrawable.setVisible(true);
            //设置桌面角标
            JPushHelper.instance().setBadgeNumber(this, count);
        } else {
            badgeDrawable.setVisible(false);
            //设置桌面角标
            JPushHelper.instance().setBadgeNumber(this, 0);
        }
    }

    /**
     * 检测服务器连接结果事件
     */
    @Override
    public void onConnected(ErrorResult errorResult) {
        // -10001 shows the server's own message, -10003 to -10005 share one generic failure text,
        // and 409 signs the user out. Every other code counts as connected.
        switch (errorResult.getCode()) {
            case -10001:
                EventBus.getDefault().post(new ConnectEvent(false, errorResult.getErrorMsg()));
                break;
            case -10003:
            case -10004:
            case -10005:
                EventBus.getDefault().post(new ConnectEvent(false, "服务器连接失败，请稍后再试！"));
                break;
            case 409:
                Logger.e("============账号在其他设备登录=========");
                IMCenter.unConnect();
                userQuit();
                break;
            default:
                EventBus.getDefault().post(new ConnectEvent(true));
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Chat setup runs again here, so a login made while this instance existed starts the IM
        // connection.
        initChat();
    }

    /**
     * True gives dark status bar text. Home uses false and every other tab uses true.
     */
    private void styleBar(boolean isLight) {
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(isLight)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
                .init();
    }

    private void userQuit() {
        // User data is cleared and the login screen opened only when the quit request succeeds.
        new SubscriberRes<String>(Net.getService().userQuit(new HashMap<>())) {
            @Override
            public void onSuccess(String data) {
                UserUtil.cleanInfo();
                // Tracked activities are finished first, so the login screen opens on its own.
                ActivityUtil.finishActivitys();
                startActivity(new Intent(MainActivity.this, LoginActivity.class).putExtra("type", "other"));
            }

            @Override
            public void completeDialog() {
            }
        };
    }


    private void initTab() {

        // Add order fixes the pager positions used by the nav switch (0 to 4), the badge (2) and
        // the reselect handler (0).
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        viewPagerAdapter.addFragment(new HomeFragment());//首页
        viewPagerAdapter.addFragment(new FenLeiFragment());//分类
        viewPagerAdapter.addFragment(new CustomerMessageListFragment());//消息
        viewPagerAdapter.addFragment(new ShopCarFragment());//购物车
        viewPagerAdapter.addFragment(new SelfFragment());//个人
        binding.viewPager.setAdapter(viewPagerAdapter);
        // A limit of 5 covers all other pages, so no tab fragment is recreated on switch.
        binding.viewPager.setOffscreenPageLimit(5);

        // The first child is the menu view holding one view per item. Returning true consumes each
        // long press, so no default long-press action runs.
        ViewGroup viewGroup = (ViewGroup) binding.mainBottom.getChildAt(0);
        for (int j = 0; j < viewGroup.getChildCount(); j++) {
            View child = viewGroup.getChildAt(j);
            child.setOnLongClickListener(v -> {
                // disable all long clicks on this item
                return true;
            });
        }

        binding.mainBottom.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            // Every tab except home needs login; returning false keeps the current tab selected.
            if (id != com.velbevo.meipinxiu.R.id.nav1) {
                if (!ToolsUtils.isLogin(mActivity)) {
                    return false;
                }
            }

            switch (id) {
                case com.velbevo.meipinxiu.R.id.nav1:
                    binding.viewPager.setCurrentItem(0, false);
                    styleBar(false);
                    break;
                case com.velbevo.meipinxiu.R.id.nav2:
                    binding.viewPager.setCurrentItem(1, false);
                    styleBar(true);
                    break;
                case com.velbevo.meipinxiu.R.id.nav3:
                    binding.viewPager.setCurrentItem(2, false);
                    styleBar(true);
                    break;
                case com.velbevo.meipinxiu.R.id.nav4:
                    // The cart is told to refresh before it is shown.
                    SendReceiverHelper.send(mActivity, "refresh_shopcar");
                    binding.viewPager.setCurrentItem(3, false);
                    styleBar(true);
                    break;
                case com.velbevo.meipinxiu.R.id.nav5:
                    binding.viewPager.setCurrentItem(4, false);
                    styleBar(true);
                    break;
            }
            return true;
        });
        // Only the home tab reacts to reselection, by scrolling to the top.
        binding.mainBottom.setOnItemReselectedListener(item -> {
            int id = item.getItemId();
            if (id == com.velbevo.meipinxiu.R.id.nav1) {
                Fragment fragment = viewPagerAdapter.getItem(0);
                if (fragment != null && fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).scrollToTop();
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomSwitchEvent(BottomSwitchEvent event) {
        if (isFinishing())
            return;
        // Positions outside 0 to 4 are ignored.
        if (event.pos == 0) {
            binding.mainBottom.setSelectedItemId(com.velbevo.meipinxiu.R.id.nav1);
        } else if (event.pos == 1) {
            binding.mainBottom.setSelectedItemId(com.velbevo.meipinxiu.R.id.nav2);
        } else if (event.pos == 2) {
            binding.mainBottom.setSelectedItemId(com.velbevo.meipinxiu.R.id.nav3);
        } else if (event.pos == 3) {
            binding.mainBottom.setSelectedItemId(com.velbevo.meipinxiu.R.id.nav4);
        } else if (event.pos == 4) {
            binding.mainBottom.setSelectedItemId(com.velbevo.meipinxiu.R.id.nav5);
        }
    }

    private void setAlias() {
        String phoneNumber = UserUtil.getUser().getTel();
        Logger.e("alias:" + phoneNumber);
        // The alias is skipped when the stored flag says it was already pushed.
        if (!AppSp.getInstance().isPushAlias()) {
            JPushHelper.instance().addAlias(phoneNumber);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetBoolean(BaseNoticeBean baseNoticeBean) {

        // Only types 13, 14 and 17 switch tabs; any other type is ignored.
        if (baseNoticeBean.type == 13) {
            binding.mainBottom.setSelectedItemId(com.velbevo.meipinxiu.R.id.nav2);

        } else if (baseNoticeBean.type == 14) {
            binding.mainBottom.setSelectedItemId(com.velbevo.meipinxiu.R.id.nav4);

        } else if (baseNoticeBean.type == 17) { //首页
            binding.mainBottom.setSelectedItemId(com.velbevo.meipinxiu.R.id.nav1);

        }
    }

    @Override
    protected void onDestroy() {
        Logger.e("=====Main===onDestroy");
        // Reverses the flag set in initData.
        JPushHelper.instance().setJumpMainActivity(false);
        ActivityManager.getAppInstance().removeActivity(this);
        super.onDestroy();
        // Unregisters the subscription made through EventBusHelper in initData.
        EventBus.getDefault().unregister(this);
    }

    //====================================按返回键退出===============================================
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the toast. Example: a press at
            // t then at t+1500 ms finishes; at t+2500 ms it warns again. Exactly 2000 ms still
            // finishes.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToolsUtils.toast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back key-downs are always consumed, so the default back action never runs here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initKeepLive() {
    }
}
