package com.velbevo.meipinxiu.testing;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

/**
 * Plays the WeChat app, which is absent here: it answers the app's SendAuth request the way WeChat
 * does, through the OpenSDK's own channel (MMessageActV2: an Intent to the app's
 * .wxapi.WXEntryActivity carrying the response's Bundle, WeChat's token and the checksum), so
 * that IWXAPI.handleIntent hands WXEntryActivity a SendAuth.Resp.
 */
public final class WeChatApp {
    private WeChatApp() {
    }

    /** The user agreed in WeChat: the response carries the auth code WeChat issued. */
    public static void authorize(Context app, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wx_login_duzun";
        send(app, resp);
    }

    /** The user declined in WeChat. */
    public static void deny(Context app) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        send(app, resp);
    }

    private static void send(Context app, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + app.getPackageName();
        // sent from WeChat's package, as the real answer is
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        }, args);
    }
}
