/*
 * Settings screen for the signed-in user: every onResume re-reads avatar, nickname, app version
 * and, for identities 2 and 3, shop name and address from UserUtil. List rows go through onClick
 * to other screens, the version check or a logout confirmation. The permission row and the two
 * agreement rows have their own PerfectClickListener handlers. The agreement rows fetch the
 * agreement through the presenter before opening a rich-text page. Logout reaches the server
 * first, and only a successful reply clears local user data and leaves for login.
 */
package com.velbevo.meipinxiu.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.velbevo.core.ActivityManager;
import com.velbevo.core.common.BaseView;
import com.velbevo.core.config.Channel;
import com.velbevo.core.ext.receive.SendReceiverHelper;
import com.velbevo.core.http.BaseHttpUrl;
import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.listener.PerfectClickListener;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.beans.event.BottomSwitchEvent;
import com.velbevo.meipinxiu.dialog.NoticePop;
import com.velbevo.meipinxiu.dialog.zzzUDialog;
import com.velbevo.meipinxiu.helper.AppVersionUpdateHelper;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.presenter.CommonPresenter;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows registered with `this` share the single onClick switch, so any new row needs both a
 * listener line in initAllMembersView and a matching case there.
 */
public class SettingActivity extends ToolBarActivity<CommonPresenter<BaseView>> implements View.OnClickListener {
    @Override
    public CommonPresenter<BaseView> createPresenter() {
        return new CommonPresenter<>();
    }

    ImageView ivHead;
    TextView tvName;
    TextView tvShop;
    TextView tvAddress;
    TextView tvArea;
    TextView tvBanben;
    LinearLayout ll_shop_address;
    LinearLayout self_info;

    //标题连续点击计数，满5次打开调试配置
    private int debugCount = 0;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ivHead = (ImageView) findViewById(R.id.iv_head);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvShop = (TextView) findViewById(R.id.tv_shop);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvArea = (TextView) findViewById(R.id.tv_area);
        tvBanben = (TextView) findViewById(R.id.tv_banben);
        ll_shop_address = (LinearLayout) findViewById(R.id.ll_shop_address);
        findViewById(R.id.ll_info).setOnClickListener(this);
        findViewById(R.id.ll_dizhi).setOnClickListener(this);
        findViewById(R.id.ll_shop).setOnClickListener(this);
        findViewById(R.id.ll_address).setOnClickListener(this);
        findViewById(R.id.ll_notice).setOnClickListener(this);
        findViewById(R.id.ll_anquan).setOnClickListener(this);
        findViewById(R.id.ll_about).setOnClickListener(this);
        findViewById(R.id.ll_update).setOnClickListener(this);
        findViewById(R.id.ll_zhuxiao).setOnClickListener(this);
        findViewById(R.id.tv_out).setOnClickListener(this);

        findViewById(R.id.system_permission).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                XXPermissions.startPermissionActivity(SettingActivity.this);
            }
        });
        findViewById(R.id.third_sdk).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                // The page opens only after the agreement request answers. Null.compatNullValue
                // keeps a missing tripartiteContent from being passed straight to the rich-text
                // page.
                presenter.getUserAgreement(agreement
                        -> JumpHelper.goRich(SettingActivity.this, "第三方信息共享清单",
                        Null.compatNullValue(agreement.tripartiteContent)));
            }
        });
        findViewById(R.id.self_info).setOnClickListener(new PerfectClickListener() {
            @Override
            protected void onViewClick(View v) {
                // Same request as the third-party row, but it shows personalContent instead.
                presenter.getUserAgreement(agreement
                        -> JumpHelper.goRich(SettingActivity.this, "个人信息收集清单",
                        Null.compatNullValue(agreement.personalContent)));
            }
        });

        // tv_head comes from the toolbar base class; the null check lets layouts without that
        // title view skip the debug gesture.
        if (tv_head != null) {
            tv_head.setOnClickListener(view -> {
                // Taps are counted only when Channel.isLocalConfig() is true, so other builds
                // never reach the dialog.
                if (Channel.isLocalConfig()) {
                    // The pre-increment makes the fifth tap open the dialog. For example, with
                    // debugCount at 4, the next tap makes it 5, resets it to 0 and shows the
                    // dialog. The taps do not have to come quickly, because nothing clears the
                    // count between taps.
                    if (++debugCount == 5) {
                        debugCount = 0;
                        new zzzUDialog(this, () -> {
                            // The confirm callback resets constants and the base URL before going
                            // to splash, so the restarted flow starts from the reset values; this
                            // activity then finishes itself.
                            Const.resetResources();
                            BaseHttpUrl.reset();
                            ActivityManager.getAppInstance().keepActivity(SettingActivity.class);
                            JumpHelper.goSplash(this);
                            finish();
                        }).show();
                    }
                }
            });
        }
    }

    @Override
    protected String provideTitle() {
        return "设置";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_setting;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These values are read in onResume rather than once at creation. Changes saved through
        // UserUtil on another screen, such as SelfInfoActivity, therefore show on return.
        TextUtil.getImagePath(getContext(), UserUtil.getUser().getAvatar(), ivHead, 1);
        tvName.setText(UserUtil.getUser().getNickname());
        tvBanben.setText("V" + ToolsUtils.getVerName(getContext()));
        // Identity 1 hides the shop block. Identities 2 and 3 fill it the same way. Any other
        // value leaves visibility and texts as the layout or the last resume left them.
        if (UserUtil.getUser().getIdentity() == 1) {
            ll_shop_address.setVisibility(View.GONE);
        } else if (UserUtil.getUser().getIdentity() == 2) {
            ll_shop_address.setVisibility(View.VISIBLE);
            tvShop.setText(UserUtil.getUser().getShopName());
            tvAddress.setText(UserUtil.getUser().getShopAddress());
        } else if (UserUtil.getUser().getIdentity() == 3) {
            ll_shop_address.setVisibility(View.VISIBLE);
            tvShop.setText(UserUtil.getUser().getShopName());
            tvAddress.setText(UserUtil.getUser().getShopAddress());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_out: {
                // Logging out needs confirmation in a NoticePop; userQuit runs only from its
                // confirm callback.
                new XPopup.Builder(getContext())
                        .asCustom(new NoticePop(getContext(), "是否退出当前账号？", new NoticePop.OnConfirmListener() {
                            @Override
                            public void onClickfirm() {
                                userQuit();
                            }
                        })).show();
            }
            break;
            case R.id.ll_update:
                getAppLife();
                break;
            case R.id.ll_info:
                startActivity(SelfInfoActivity.class);
                break;
            case R.id.ll_dizhi:
                startActivity(AddressActivity.class);
                break;
            case R.id.ll_shop:
                break;
            case R.id.ll_address:
                break;
            case R.id.ll_notice:
                startActivity(NoticeActivity.class);
                break;
            case R.id.ll_anquan:
                startActivity(AnQuanActivity.class);
                break;
            case R.id.ll_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.ll_zhuxiao:
                startActivity(ZhuXiaoActivity.class);
                break;
        }
    }

    public void getAppLife() {
        // The version check is delegated to AppVersionUpdateHelper, which is given this screen's
        // presenter.
        AppVersionUpdateHelper.checkVersion(this, presenter, true);
    }

    public void userQuit() {
        // The request starts when the SubscriberRes is constructed; no reference is kept. If the
        // call fails, onSuccess never runs, so the user stays logged in on this screen.
        new SubscriberRes<String>(Net.getService().userQuit(new HashMap<>())) {
            @Override
            public void onSuccess(String bean) {
                // Stored user info is cleared before LoginActivity starts. Then a
                // BottomSwitchEvent(0) is posted and the "exit_login" broadcast is sent, so other
                // screens can react before this one finishes.
                UserUtil.cleanInfo();
                startActivity(LoginActivity.class);
                EventBus.getDefault().post(new BottomSwitchEvent(0));
                SendReceiverHelper.send(BaseApp.getInstance(), "exit_login");
                finishActivity();
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
