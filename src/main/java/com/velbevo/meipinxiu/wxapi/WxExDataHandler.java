/*
 * Turns the extra data WeChat passes when opening the app into in-app navigation. handlerData
 * parses the JSON and opens the matching page. Data that cannot be handled right after the main
 * screen opens is saved to shared preferences. handlerExDataFromLocal later replays that value
 * once for a logged-in user and clears it.
 */
package com.velbevo.meipinxiu.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.okhttp.core.OkHttpFactory;

import com.velbevo.core.ActivityManager;
import com.velbevo.core.http.HttpStatic;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.activity.TuanProduceDetailsActivity;
import com.velbevo.meipinxiu.helper.JumpHelper;
import com.velbevo.meipinxiu.push.JPushHelper;
import com.velbevo.meipinxiu.sdk.live.LiveHelper;
import com.velbevo.meipinxiu.utils.UserUtil;

import org.json.JSONObject;

/**
 * 微信唤起app 通过透传数据带入的数据处理
 */
public class WxExDataHandler {

    /**
     * Preference key in the "wx_data_app" file that holds at most one pending payload, and each
     * save replaces the last.
     */
    private static final String wx_ext_data = "wx_ext_data";

    /**
     * 保存微信透传的数据
     *
     */
    private static void setWxExtData(Context context, String data) {
        context.getSharedPreferences("wx_data_app", Context.MODE_PRIVATE).edit().putString(wx_ext_data, data).apply();
    }

    /**
     * 获取微信透传的数据
     *
     */
    private static String getWxExtData(Context context) {
        return context.getSharedPreferences("wx_data_app", Context.MODE_PRIVATE).getString(wx_ext_data, "");
    }

    /**
     * 处理微信从缓存获取的透传数据
     *
     */
    public static void handlerExDataFromLocal(AppCompatActivity appCompatActivity) {
        // When logged out, the saved data is left in place for a later call.
        if (UserUtil.isLogin()) {
            String string = getWxExtData(appCompatActivity);
            if (!TextUtils.isEmpty(string)) {
                handlerData(appCompatActivity, string);
            }
            // Cleared even when handlerData returns false, so a payload is replayed at most once.
            setWxExtData(appCompatActivity, "");
        }

    }

    /**
     * 处理从微信回调过来的数据
     *
     */
    public static void handlerExtDataFromWxEntryActivity(AppCompatActivity appCompatActivity, String extData) {
        if (!TextUtils.isEmpty(extData)) {
            // Outcomes are as follows. Logged in and handled, the activity only finishes. Logged
            // in but not handled, or with empty data, the splash screen opens. Logged out with
            // isJumpMainActivity true, the activity only finishes, and otherwise the splash screen
            // opens.
            if (UserUtil.isLogin()) {
                if (JPushHelper.instance().isJumpMainActivity()) {
                    if (handlerData(appCompatActivity, extData)) {
                        appCompatActivity.finish();
                        return;
                    }
                } else {
                    // Opens the main screen first, then tries the target page. A payload it cannot
                    // handle is saved for handlerExDataFromLocal before falling through to the
                    // splash screen.
                    JumpHelper.goMain(appCompatActivity);
                    if (handlerData(appCompatActivity, extData)) {
                        appCompatActivity.finish();
                        return;
                    }
                    setWxExtData(appCompatActivity, extData);
                }
            } else {
                if (JPushHelper.instance().isJumpMainActivity()) {
                    appCompatActivity.finish();
                    return;
                }
            }
        }
        JumpHelper.goSplash(appCompatActivity);
        appCompatActivity.finish();
    }

    /**
     * Returns true once a page is opened or the type is "user". A missing or unknown type, an
     * empty required id, or unparseable JSON gives false. For example,
     * {"type":"goodsDetail","id":"12"} opens goods details for 12, while {"type":"goodsDetail"}
     * yields an empty id and false.
     */
    private static boolean handlerData(AppCompatActivity appCompatActivity, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String type = jsonObject.optString("type");
            //商品详情
            if (type.equals("goodsDetail")) {
                String id = jsonObject.optString("id");
                if (!TextUtils.isEmpty(id)) {
                    JumpHelper.toGoodsDetails(appCompatActivity, id);
                    return true;
                }
            } else if (type.equals("spellDetail")) {
                //拼团详情
                String id = jsonObject.optString("id");
                String groupId = jsonObject.optString("groupId");
                // Unlike the other types, this one opens even when id or groupId is empty.
                appCompatActivity.startActivity(new Intent(appCompatActivity, TuanProduceDetailsActivity.class)
                        .putExtra("id", id).putExtra("groupId", groupId));
                return true;
            } else if (type.equals("pointDetail")) {
                //积分商城
                String id = jsonObject.optString("id");
                if (!TextUtils.isEmpty(id)) {
                    JumpHelper.goJiFenGoodsDetail(appCompatActivity, id);
                    return true;
                }
            } else if (type.equals("flashSaleDetail")) {
                //限时抢购
                String id = jsonObject.optString("id");
                if (!TextUtils.isEmpty(id)) {
                    JumpHelper.toFlashSaleDetailWithList(appCompatActivity, id);
                    return true;
                }
            } else if (type.equals("live")) {
                //直播
                String id = jsonObject.optString("id");
                if (!TextUtils.isEmpty(id)) {
                    // The room lookup starts after 300 ms, and the player opens on whatever
                    // activity is current when the data returns, because the calling activity may
                    // have finished by then.
                    OkHttpFactory.getInstance().obtainHandler().postDelayed(() -> HttpStatic.getLiveRoomData(id, bean -> {
                        Activity activity = ActivityManager.getAppInstance().currentActivity();
                        if (activity == null) {
                            return;
                        }
                        LiveHelper.watchLive(activity, bean);
                    }), 300);
                    return true;
                }
            } else if (type.equals("user")) {
                //我的

                return true;
            }
        } catch (Exception e) {
            Logger.e("===json 解析失败:" + e.getMessage());
        }

        return false;
    }
}
