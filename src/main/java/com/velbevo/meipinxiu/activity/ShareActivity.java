/*
 * Invite screen: the invitation code text comes from the stored user, and the QR image comes from
 * a getUserCode request. The copy button copies the displayed code. The share button opens
 * SharePop: type 3 copies promotional text plus the ShareUrlHelper link, and any other type shares
 * that link as a web page on a new thread. There is no presenter; the request goes through Net and
 * SubscriberRes directly.
 */
package com.velbevo.meipinxiu.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.velbevo.core.bean.UserBean;
import com.velbevo.core.common.BasePresenter;
import com.velbevo.core.utils.Utils;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.ToolBarActivity;
import com.velbevo.meipinxiu.dialog.SharePop;
import com.velbevo.meipinxiu.helper.ShareUrlHelper;
import com.velbevo.meipinxiu.network.Net;
import com.velbevo.meipinxiu.network.SubscriberRes;
import com.velbevo.meipinxiu.utils.TextUtil;
import com.velbevo.meipinxiu.utils.ToolsUtils;
import com.velbevo.meipinxiu.utils.UserUtil;

import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends ToolBarActivity implements View.OnClickListener {
    TextView tvName;
    TextView invite_code;
    /**
     * Filled only in getUserCode's onSuccess, so it stays blank until that request succeeds.
     */
    ImageView ivErweima;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tvName = (TextView) findViewById(R.id.tv_name);
        invite_code = (TextView) findViewById(R.id.invite_code);
        ivErweima = (ImageView) findViewById(R.id.iv_erweima);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.copy).setOnClickListener(this);

        // The request runs asynchronously, while the code text below is set at once from local
        // data; neither depends on the other.
        getUserCode();
        invite_code.setText(UserUtil.getUser().getInvitationCode());
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_share;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finishActivity();
                break;
            case R.id.copy:
                // Copies whatever the text view currently shows, so an empty invitation code
                // copies an empty string.
                Utils.copyString(invite_code.getText().toString(), ShareActivity.this);
                ToolsUtils.toast("已复制");
                break;
            case R.id.tv_share:
                new XPopup.Builder(getContext())
                        .asCustom(new SharePop(getContext(), new SharePop.OnConfirmListener() {
                            @Override
                            public void onClickfirm(int type) {
                                // Type 3 is the only clipboard branch; every other type value is
                                // passed through to ToolsUtils.shareWeb unchanged.
                                if (type == 3) {
                                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                                    // The clipboard text is the fixed promo sentence with the
                                    // user's share link appended, built fresh from
                                    // ShareUrlHelper.shareUser() on each tap.
                                    ClipData mClipData = ClipData.newPlainText("text", "今日新人登录，领取专属大额优惠券。限美品城app新用户使用" + ShareUrlHelper.shareUser());
                                    cm.setPrimaryClip(mClipData);
                                    ToolsUtils.toast(" 已复制");
                                } else {
                                    // Each share tap starts a new plain Thread for shareWeb, which
                                    // receives the same promo sentence as its description and no
                                    // image argument.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToolsUtils.shareWeb(getContext(), type, ShareUrlHelper.shareUser(), "美品城", "今日新人登录，领取专属大额优惠券。限美品城app新用户使用", null);
                                        }
                                    }).start();
                                }


                            }
                        })).show();
                break;
        }
    }

    public void getUserCode() {
        Map<String, Object> map = new HashMap<>();
        // The request sends an empty parameter map.
        new SubscriberRes<UserBean>(Net.getService().getUserCode(map)) {
            @Override
            public void onSuccess(UserBean bean) {
                // The returned userCode is treated as an image path and loaded into the QR view
                // with mode 2 of TextUtil.getImagePath.
                TextUtil.getImagePath(getContext(), bean.userCode, ivErweima, 2);
            }

            @Override
            public void completeDialog() {

            }
        };
    }
}
