/*
 * Logs the current user into Tencent IM through TUILogin, after fetching the app id and user
 * signature from the app's own server, and keeps the IM profile and emoji panel in step with the
 * app. loginIM and tryLogin both go through getUserSign, whose callback hands the signature to
 * innerLogin. innerLogin refreshes the profile through updateUserInfo once login succeeds. The
 * user id and profile fields come from UserUtil.getUser(), so a user must be present there before
 * any login or profile call.
 */
package com.velbevo.meipinxiu.sdk.tim;

import android.content.Context;

import androidx.okhttp.impl.Get;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuikit.timcommon.bean.Emoji;
import com.tencent.qcloud.tuikit.timcommon.bean.FaceGroup;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.velbevo.core.common.Function;
import com.velbevo.core.http.HttpCallback;
import com.velbevo.core.http.LiveHttpUrl;
import com.velbevo.core.model.ObjResp;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.utils.UserUtil;

import io.velbevo.livecommon.utils.LiveLog;

public class TIM {
    /**
     * Runs call at once when TUILogin already reports a session. Otherwise call runs only after
     * the signature request and the login both succeed, and not at all if either fails.
     */
    public static void loginIM(Context context, Function.Fun call) {
        if (TUILogin.isUserLogined()) {
            LiveLog.e("im已经登录");
            call.apply();
        } else {
            getUserSign(bean -> {
                innerLogin(context, bean, call);
            });
        }
    }

    /**
     * Both outcomes of the logout are ignored, so callers get no signal when it completes.
     */
    public static void loginOut() {
        TUILogin.logout(new TUICallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * Reads three string arrays in parallel by index: the map array gives the regex key, the res
     * array the file under chatbuildinemojis/, and the name array the display name. The name and
     * res arrays must be at least as long as the map array. Emojis that fail to load are skipped,
     * and the group goes in at position 0 of FaceManager's groups.
     */
    public static void compatTencentEmoji() {
        ThreadUtils.execute(() -> {
            FaceGroup buildInFaceGroup = new FaceGroup<>();
            String[] emojiMap =
                BaseApp.getInstance().getResources().getStringArray(R.array.default_custom_emoji_map);
            String[] emojiNameArray =
                BaseApp.getInstance().getResources().getStringArray(R.array.default_custom_emoji_name);
            String[] emojiResArray =
                BaseApp.getInstance().getResources().getStringArray(R.array.default_custom_emoji_res);
            int emojiSize =
                BaseApp.getInstance().getResources().getDimensionPixelSize(com.tencent.qcloud.tuicore.R.dimen.chat_face_size);
            for (int i = 0; i < emojiMap.length; i++) {
                String regex = emojiMap[i];
                String assetUri = "chatbuildinemojis" + "/" + emojiResArray[i];
                Emoji emoji = FaceManager.loadAssetEmoji(BaseApp.getInstance(), regex, assetUri, emojiSize);
                if (emoji != null) {
                    emoji.setFaceName(emojiNameArray[i]);
                    buildInFaceGroup.addFace(regex, emoji);
                }
            }
            // 8 columns by 3 rows shows 24 emojis per page.
            buildInFaceGroup.setPageColumnCount(8);
            buildInFaceGroup.setPageRowCount(3);
            buildInFaceGroup.setFaceGroupIconUrl(R.mipmap.emoji_buildin);
            FaceManager.addFaceGroup(0, buildInFaceGroup);
        });
    }

    /**
     * Does nothing when not logged in; it sends the avatar, with hairName as the nickname, and
     * ignores the result.
     */
    public static void updateUserInfo() {
        if (TUILogin.isUserLogined()) {
            V2TIMUserFullInfo userInfo = new V2TIMUserFullInfo();
            userInfo.setFaceUrl(UserUtil.getUser().getAvatar());
            userInfo.setNickname(UserUtil.getUser().getHairName());
            V2TIMManager.getInstance().setSelfInfo(userInfo, new V2TIMCallback() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess() {

                }
            });
        }
    }


    private static void innerLogin(Context context, UserSignBean input, Function.Fun call) {
        String userId = UserUtil.getUser().getId();
        // appId is narrowed from long to int for TUILogin; call may be null, as tryLogin passes
        // it.
        TUILogin.login(context, (int) input.appId, userId, input.userSig, new TUICallback() {
            @Override
            public void onSuccess() {
                Logger.e(userId + "登录成功");
                updateUserInfo();
                if (call != null) {
                    call.apply();
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.e(userId + "登录失败:" + errorCode + "," + errorMessage);
                // On these two codes a fresh signature is fetched and login is retried with the
                // same callback, and each such failure starts another round. Any other error ends
                // the attempt without running call.
                if (errorCode == 6206 || errorCode == 70001) {
                    getUserSign(bean -> {
                        innerLogin(context, bean, call);
                    });
                }
            }
        });
    }

    /**
     * Logs in with a fresh signature even when a session exists, and runs nothing on completion.
     */
    public static void tryLogin(Context context) {
        getUserSign(bean -> {
            innerLogin(context, bean, null);
        });
    }

    private static void getUserSign(Function.Fun1<UserSignBean> call) {
        // Only a response that passes success(false) with a non-null result reaches call. An HTTP
        // error or an empty result calls nothing, so the login chain stops silently.
        Get.impl(LiveHttpUrl.getUserSign).enqueue(new HttpCallback<ObjResp<UserSignBean>>() {
            @Override
            public void onResponse(ObjResp<UserSignBean> data) {
                if (data.success(false) && data.getResult() != null) {
                    if (call != null) {
                        call.apply(data.getResult());
                    }
                }
            }

            @Override
            public void onError(int code, Exception e) {
            }
        });
    }
}
