/*
 * Builds share links by appending a type value and an id to base addresses from Const, and logs
 * each link before returning it.
 */
package com.velbevo.meipinxiu.helper;

import com.velbevo.core.http.Const;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.utils.UserUtil;

public class ShareUrlHelper {
    public final static String user = "user";
    public final static String goodsDetail = "goodsDetail";
    /**
     * The type value sent for group buys is "spellDetail", not the field's name.
     */
    public final static String groupDetail = "spellDetail";
    public final static String pointDetail = "pointDetail";
    public final static String live = "live";
    public final static String flashSaleDetail = "flashSaleDetail";

    public static String shareLiveURL(String id) {
        // For id "12" this yields Const.SHAREPRODUCE + "type=live&id=12"; ids are appended as
        // given, with no encoding.
        String url = Const.SHAREPRODUCE + "type=" + live + "&id=" + id;
        Logger.e("直播间分享url：" + url);
        return url;
    }

    public static String shareGoodURL(String id) {
        String url = Const.SHAREPRODUCE + "type=" + goodsDetail + "&id=" + id;
        Logger.e("商品分享url：" + url);
        return url;
    }

    public static String shareFlashSaleGoodURL(String id) {
        String url = Const.SHAREPRODUCE + "type=" + flashSaleDetail + "&id=" + id;
        Logger.e("秒杀商品分享url：" + url);
        return url;
    }

    public static String shareGroupURL(String shareId, String id) {
        // The share id, after passing through Null.compatNullValue, comes right after
        // Const.SHAREPIN, and the type and id follow as extra parameters.
        String url = Const.SHAREPIN + Null.compatNullValue(shareId) + "&type=" + groupDetail + "&id=" + id;
        Logger.e("拼团商品分享url：" + url);
        return url;
    }

    public static String sharePointURL(String id) {
        String url = Const.SHAREPRODUCE + "type=" + pointDetail + "&id=" + id;
        Logger.e("积分商品分享url：" + url);
        return url;
    }

    public static String shareUser() {
        // Dereferences UserUtil.getUser() directly, so a current user must be present when this is
        // called.
        String url = Const.SHAREUSER + UserUtil.getUser().getId() + "&type=" + user;
        Logger.e("用户分享url：" + url);
        return url;
    }
}
