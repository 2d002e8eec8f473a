/*
 * Receives WeChat SDK callbacks. A request to show a message from WeChat is handed to
 * WxExDataHandler, and responses become a share toast or a login code posted on EventBus. The same
 * IWXAPI handles both the launching intent and later ones. Each path ends by finishing the
 * activity, either here or inside the handler.
 */
package com.velbevo.meipinxiu.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private IWXAPI api;
    public static int type = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the intent now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.e("微信回调========：" + baseReq.getType());
        // 4: message shown from WeChat
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && baseReq instanceof ShowMessageFromWX.Req) {
            // No finish here, because the handler decides whether and when this activity closes.
            WxExDataHandler.handlerExtDataFromWxEntryActivity(WXEntryActivity.this, ((ShowMessageFromWX.Req) baseReq).message.messageExt);
        } else {
            // Any other request, or a message request of another class, closes the activity at
            // once.
            finish();
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("TAG", "微信支付返回码=" + baseResp.errCode);
        Log.e("TAG", "微信支付返回错误信息=" + baseResp.errStr);
        String code = "";
        // Every code finishes the activity; codes not listed below fall through to default.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // A share result ends here, and any other successful response is treated as a
                // login.
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    ToolsUtils.toast("分享成功");
                    finish();
                    break;
                }
                //确定微信登录
                try {
                    // If the response is not a SendAuth.Resp, the cast throws and the error is
                    // logged. The empty code is then still posted below.
                    code = ((SendAuth.Resp) baseResp).code;
                } catch (Exception e) {
                    Log.e("TAG", e.toString());
                }

                BaseNoticeBean baseNoticeBean = new BaseNoticeBean();
                // Type 15 marks the bean, and content carries the auth code, which is empty when
                // the cast failed.
                baseNoticeBean.type = 15;

                baseNoticeBean.content = code;
                EventBus.getDefault().post(baseNoticeBean);
                finish();
                break;
            // Raw code 1 only closes the activity, while code 2 shows the same toast as a
            // successful share.
            case 1:
                finish();
                break;
            case 2:
                ToolsUtils.toast("分享成功");
                finish();
                break;
            default:
                finish();
                break;
        }
    }
}
