/*
 * Receives WeChat payment responses, toasts the outcome and posts it on EventBus before closing.
 * onCreate and onNewIntent pass each intent to the same IWXAPI, which calls back onResp. Requests
 * are ignored.
 */
package com.velbevo.meipinxiu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbevo.meipinxiu.beans.BaseNoticeBean;
import com.velbevo.meipinxiu.beans.event.CommonEvent;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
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
        // setIntent keeps getIntent matching the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {


        Log.e("TAG", "微信支付返回码=" + baseResp.errCode);
        Log.e("TAG", "微信支付返回错误信息=" + baseResp.errStr);

        // One bean is built up front but posted only for success and cancel. The ERR_COMM branch
        // just toasts and closes.
        BaseNoticeBean baseNoticeBean = new BaseNoticeBean();

        // Only ERR_COMM, ERR_OK and ERR_USER_CANCEL are matched. Any other code gets no toast,
        // event or finish here.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_COMM:
                ToolsUtils.toast(this, "配置信息错误");
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                ToolsUtils.toast(this, "支付成功");
                // Success sets type 5 as well as the success event.
                baseNoticeBean.type = 5;
                //支付成功
                baseNoticeBean.setEvent(BaseNoticeBean.EVENT_WECHAT_PAY_SUCCESS);
                EventBus.getDefault().post(baseNoticeBean);
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //支付取消
                ToolsUtils.toast(this, "支付取消");
                // Cancel posts two events in order: a CommonEvent with 2, then the bean, whose
                // type is left at its default.
                EventBus.getDefault().post(new CommonEvent(2));
                baseNoticeBean.setEvent(BaseNoticeBean.EVENT_WECHAT_PAY_CANCEL);
                EventBus.getDefault().post(baseNoticeBean);
                finish();
                break;
        }
    }
}
