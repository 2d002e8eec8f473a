/*
 * Shows a share popup and routes the chosen option by type, either to a copy action or to a share
 * action. shareLive wires this to a live-room URL: it either copies the URL to the clipboard or
 * fetches the shop avatar and shares a web card.
 */
package com.velbevo.meipinxiu.helper;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lxj.xpopup.XPopup;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.Utils;
import com.velbevo.meipinxiu.R;
import com.velbevo.meipinxiu.dialog.SharePop;
import com.velbevo.meipinxiu.utils.ToolsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ShareHelper {
    public static void showSharePop(Activity activity, Function.Fun copyCall,
                                    Function.Fun1<Integer> shareCall) {
        new XPopup.Builder(activity)
                .asCustom(new SharePop(activity, (type) -> {
                    // Type 3 is the copy option; every other type is forwarded unchanged to
                    // shareCall.
                    if (type == 3) {
                        copyCall.apply();
                    } else {
                        shareCall.apply(type);
                    }
                }))
                .show();
    }

    public static void shareLive(Activity activity, String id, String shopName,
                                 String shopAvatar) {
        String shareUrl = ShareUrlHelper.shareLiveURL(id);
        showSharePop(activity, () -> {
            Utils.copyString(shareUrl, activity);
            ToolsUtils.toast(" 已复制");
        }, (type) -> {
            // The avatar is fetched on a new thread because opening a URL stream is network I/O,
            // and shareWeb is then called from that same thread. Any IOException drops the share
            // without notice.
            new Thread(() -> {
                try {
                    URL url = new URL(shopAvatar);
                    Bitmap bitmap;
                    try (InputStream in = url.openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }

                    String title = activity.getResources().getString(R.string.app_name);
                    String description = shopName + "正在直播";
                    ToolsUtils.shareWeb(activity, type, shareUrl, title, description, bitmap);
                } catch (IOException e) {
                }
            }).start();
        });
    }
}
