/*
 * Static navigation helpers that build an explicit Intent for one screen, attach the extras that
 * screen is opened with, and pass it to the launch methods at the bottom of the class. Most
 * destination methods go through jumpActivity(Context, Intent), which adds FLAG_ACTIVITY_NEW_TASK
 * only when the Context is not an Activity. Screens that return a result go through
 * jumpActivityForResult, which needs an Activity or Fragment so the result comes back to that
 * component's onActivityResult with the given request code. The class keeps no state of its own;
 * goRich also hands its content to the Data holder instead of the Intent.
 */
package com.velbevo.meipinxiu.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velbevo.core.ActivityManager;
import com.velbevo.meipinxiu.activity.AddAddressActivity;
import com.velbevo.meipinxiu.activity.AddressActivity;
import com.velbevo.meipinxiu.activity.BrowesActivity;
import com.velbevo.meipinxiu.activity.CouponRuleActivity;
import com.velbevo.meipinxiu.activity.GongGaoActivity;
import com.velbevo.meipinxiu.activity.JiFenActivity;
import com.velbevo.meipinxiu.activity.JiFenDetailsActivity;
import com.velbevo.meipinxiu.activity.JiFenOrderActivity;
import com.velbevo.meipinxiu.activity.JiFenOrderInfoActivity;
import com.velbevo.meipinxiu.activity.JiFenTuiDetailsActivity;
import com.velbevo.meipinxiu.activity.JiaoYiActivity;
import com.velbevo.meipinxiu.activity.LingQuanActivity;
import com.velbevo.meipinxiu.activity.LoginActivity;
import com.velbevo.meipinxiu.activity.MainActivity;
import com.velbevo.meipinxiu.activity.MyYhqActivity;
import com.velbevo.meipinxiu.activity.OrderActivity;
import com.velbevo.meipinxiu.activity.OrderInfoActivity;
import com.velbevo.meipinxiu.activity.PinOrderActivity;
import com.velbevo.meipinxiu.activity.ShopActivity;
import com.velbevo.meipinxiu.activity.SuccessActivity;
import com.velbevo.meipinxiu.activity.TuiDegitalActivity;
import com.velbevo.meipinxiu.activity.WebUrlActivity;
import com.velbevo.meipinxiu.activity.WelcomeActivity;
import com.velbevo.meipinxiu.activity.WuLiuActivity;
import com.velbevo.meipinxiu.activity.brand.BrandListActivity;
import com.velbevo.meipinxiu.activity.detail.DetailsActivity;
import com.velbevo.meipinxiu.activity.flashsale.FlashSaleAreaActivity;
import com.velbevo.meipinxiu.activity.flashsale.FlashSaleOrderActivity;
import com.velbevo.meipinxiu.activity.live.LiveEndActivity;
import com.velbevo.meipinxiu.activity.lottery.LotteryActivity;
import com.velbevo.meipinxiu.activity.lottery.RewardOrderDetailActivity;
import com.velbevo.meipinxiu.activity.lottery.RewardRecordActivity;
import com.velbevo.meipinxiu.activity.lottery.RewardSubmitActivity;
import com.velbevo.meipinxiu.activity.mine.NewServiceActivity;
import com.velbevo.meipinxiu.activity.preview.BigImagePreviewActivity;
import com.velbevo.meipinxiu.activity.shop.ShopCarActivity;
import com.velbevo.meipinxiu.activity.shop.ShopCertActivity;
import com.velbevo.meipinxiu.activity.workorder.WorkOrderActivity;
import com.velbevo.meipinxiu.helper.instances.Data;
import com.velbevo.meipinxiu.sdk.live.backpack.BackPackRecordActivity;
import com.velbevo.meipinxiu.sdk.live.find.LiveFollowActivity;
import com.velbevo.meipinxiu.sdk.live.report.ReportDetailActivity;
import com.velbevo.meipinxiu.sdk.live.report.ReportRecordActivity;
import com.velbevo.meipinxiu.sdk.live.reservelive.ReserveGoodsDetailActivity;
import com.velbevo.meipinxiu.sdk.live.reservelive.ReserveLiveActivity;

import io.velbevo.livecommon.model.LiveInfo;
import io.velbevo.livecommon.model.ReserveLiveBean;

import java.util.ArrayList;

/**
 * function 跳转Activity的帮助类
 */
public class JumpHelper {


    /**
     * The rich content is stored in the Data holder, not in the Intent; the Intent carries only
     * the title and the fixed type 256.
     */
    public static void goRich(Context context, String title, String content) {
        Data.get().setWebRich(content);
        Intent intent = new Intent(context, WebUrlActivity.class).putExtra("type", 256).putExtra("title", title);
        JumpHelper.jumpActivity(context, intent);
    }

    public static void goLiveEnd(Context context, LiveInfo info) {
        // LiveInfo goes in through putExtra, so it must be Parcelable or Serializable for an
        // Intent overload to accept it.
        Intent intent = new Intent(context, LiveEndActivity.class).putExtra("info", info);
        JumpHelper.jumpActivity(context, intent);
    }


    public static void goShopCar(Context context) {
        JumpHelper.jumpActivity(context, ShopCarActivity.class);
    }

    public static void goAddAddress(Context context) {
        JumpHelper.jumpActivity(context, AddAddressActivity.class);
    }

    public static void goShop(Context context, String id) {
        // The shop id travels under the key "id"; a null id is stored as a null extra, not
        // rejected.
        Intent intent = new Intent(context, ShopActivity.class).putExtra("id", id);
        JumpHelper.jumpActivity(context, intent);
    }

    public static void goBrowse(Context context) {
        JumpHelper.jumpActivity(context, BrowesActivity.class);
    }


    public static void goReserveLive(Context context, String liveId) {
        // Uses the key "liveId", unlike goShop and the order screens, which send their id under
        // "id".
        Intent intent = new Intent(context, ReserveLiveActivity.class)
                .putExtra("liveId", liveId);
        jumpActivity(context, intent);
    }

    public static void goBackPackRecord(Context context) {
        JumpHelper.jumpActivity(context, BackPackRecordActivity.class);
    }

    public static void goLiveFollow(Context context) {
        JumpHelper.jumpActivity(context, LiveFollowActivity.class);
    }

    public static void goReportDetail(Context context, String id, int type, int status) {
        // id goes in as a String and type and status as int extras, each under its own key; no
        // value is checked here.
        Intent intent = new Intent(context, ReportDetailActivity.class)
                .putExtra("type", type)
                .putExtra("id", id)
                .putExtra("status", status);
        jumpActivity(context, intent);
    }

    public static void goReportRecord(Context context) {
        Intent intent = new Intent(context, ReportRecordActivity.class);
        jumpActivity(context, intent);
    }

    public static void goMain(Context context) {
        // No clear-top or single-top flag is added, so whether an existing main screen is reused
        // depends only on how that screen is declared.
        Intent intent = new Intent(context, MainActivity.class);
        jumpActivity(context, intent);
    }

    public static void goSplash(Context context) {
        // Goes through the Class overload, which builds a bare Intent with no extras.
        jumpActivity(context, WelcomeActivity.class);
    }

    public static void goJiFenGoodsDetail(Context context, String id) {
        Intent intent = new Intent(context, JiFenDetailsActivity.class).putExtra("id", id);
        JumpHelper.jumpActivity(context, intent);
    }

    public static void goJiaoYi(Context context, int type) {
        Intent intent = new Intent(context, JiaoYiActivity.class).putExtra("type", type);
        JumpHelper.jumpActivity(context, intent);
    }

    public static void goJiFenOrderInfo(Context context, String orderId) {
        // Point orders and normal orders (goOrderInfo) both send the order id under "id"; only the
        // target screen differs.
        Intent intent = new Intent(context, JiFenOrderInfoActivity.class).putExtra("id", orderId);
        JumpHelper.jumpActivity(context, intent);
    }

    public static void goOrderInfo(Context context, String orderId) {
        Intent intent = new Intent(context, OrderInfoActivity.class).putExtra("id", orderId);
        JumpHelper.jumpActivity(context, intent);
    }

    public static void goWorkOrder(Context context, String shopId, String shopName) {
        // shopId and shopName are sent as two separate String extras.
        Intent intent = new Intent(context, WorkOrderActivity.class).putExtra("shopId",
                shopId).putExtra("shopName", shopName);
        JumpHelper.jumpActivity(context, intent);
    }


    public static void toMyCoupon(Context mContext) {
        JumpHelper.jumpActivity(mContext, MyYhqActivity.class);
    }

    public static void toJiFen(Context mContext) {
        JumpHelper.jumpActivity(mContext, JiFenActivity.class);
    }

    public static void toWuLiu(Context mContext, String logisticsNumber) {
        // The logistics number is stored under "expressNumber", not under a key that matches the
        // parameter name.
        Intent intent = new Intent(mContext, WuLiuActivity.class).putExtra("expressNumber",
                logisticsNumber);
        JumpHelper.jumpActivity(mContext, intent);
    }

    public static void toSubmitOrderSuccess(Context mContext, int from, String orderNumber) {
        // from is an int extra and orderNumber a String, both sent in one Intent to the success
        // screen.
        Intent intent = new Intent(mContext, SuccessActivity.class).putExtra("from",
                from).putExtra("orderNumber", orderNumber);
        JumpHelper.jumpActivity(mContext, intent);
    }

    public static void toFlashSaleDetail(Context mContext, String goodId, String secKillId) {
        // Opens the same DetailsActivity as toFlashSaleDetailWithList and toGoodsDetails; the
        // three differ only in extras: from 0 plus secKillId here, from 1 without secKillId there,
        // and no from at all in toGoodsDetails.
        Intent intent = new Intent(mContext, DetailsActivity.class)
                .putExtra("from", 0)
                .putExtra("id", goodId)
                .putExtra("secKillId", secKillId);

        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 商品列表点击跳转到详情
     */
    public static void toFlashSaleDetailWithList(Context mContext, String goodId) {
        // Sets from to 1 and leaves out secKillId, so this path never carries a flash-sale id.
        Intent intent = new Intent(mContext, DetailsActivity.class)
                .putExtra("from", 1)
                .putExtra("id", goodId);

        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 奖励订单详情
     */
    public static void toRewardOrderDetail(Context mContext, String orderNumber, String orderId) {
        // Both parameters are Strings declared as orderNumber then orderId, so a swapped call
        // still compiles and sends the values under the wrong keys; the extras are keyed, so the
        // order of the putExtra calls does not matter.
        Intent intent = new Intent(mContext, RewardOrderDetailActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("orderNumber", orderNumber);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 提交订单
     */
    public static void toRewardSubmitOrder(Context mContext, String orderNumber, String orderId) {
        // Same two keys and same parameter order as toRewardOrderDetail, only the target screen
        // differs.
        Intent intent = new Intent(mContext, RewardSubmitActivity.class)
                .putExtra("orderId", orderId)
                .putExtra("orderNumber", orderNumber);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 中奖记录
     */
    public static void toRewardRecord(Context mContext) {
        Intent intent = new Intent(mContext, RewardRecordActivity.class);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 秒杀订单
     */
    public static void toFlashSaleOrder(Context mContext) {
        Intent intent = new Intent(mContext, FlashSaleOrderActivity.class);
        JumpHelper.jumpActivity(mContext, intent);
    }


    /**
     * 优惠券
     */
    public static void toCoupon(Context mContext) {
        Intent intent = new Intent(mContext, LingQuanActivity.class);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 天天乐透首页
     */
    public static void toLottery(Context mContext) {
        Intent intent = new Intent(mContext, LotteryActivity.class);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 选择收货地址
     */
    public static void toSelectAddressActivity(Activity mContext, int requestCode) {
        // Needs an Activity because the screen is opened for a result delivered to its
        // onActivityResult with requestCode; the extra from is the String "select" here, while
        // other methods in this class send from as an int.
        Intent intent = new Intent(mContext, AddressActivity.class).putExtra("from", "select");
        JumpHelper.jumpActivityForResult(mContext, intent, requestCode);
    }

    /**
     * 秒杀专区
     */
    public static void toFlashSaleArea(Context mContext) {
        Intent intent = new Intent(mContext, FlashSaleAreaActivity.class);
        JumpHelper.jumpActivity(mContext, intent);
    }


    /**
     * 新增质保服务
     *
     * @param type 质保服务类型
     */
    public static void toNewService(Context mContext, String title, int type) {
        // type goes in as an int and title as a String.
        Intent intent = new Intent(mContext, NewServiceActivity.class).putExtra("type", type).
                putExtra("title", title);
        JumpHelper.jumpActivity(mContext, intent);
    }

    public static void toLogin() {
        // Takes no Context: it launches from whatever ActivityManager reports as the current
        // Activity, so it can be called from code that holds no Context.
        JumpHelper.jumpActivity(ActivityManager.getAppInstance().currentActivity(), LoginActivity.class);
    }

    /**
     * 平台入驻
     */
    public static void platformCert(Context context) {
        // Opens the same ShopCertActivity as toShopCert, but with type 0 and no shopId; toShopCert
        // sends type 1 together with a shopId.
        Intent intent = new Intent(context, ShopCertActivity.class).putExtra("type", 0);
        JumpHelper.jumpActivity(context, intent);
    }

    /**
     * 商铺入驻
     */
    public static void toShopCert(Context mContext, String shopId) {
        Intent intent = new Intent(mContext, ShopCertActivity.class).putExtra("shopId",
                shopId).putExtra("type", 1);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 进入商品详情
     */
    public static void toGoodsDetails(Context mContext, String id) {
        Intent intent = new Intent(mContext, DetailsActivity.class).putExtra("id", id);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 跳转预告商品详情
     *
     * @param data 预告商品详情
     */
    public static void toReserveGoodsDetail(Context mContext, ReserveLiveBean.LiveList.LiveGoodList data) {
        // Copies four fields out of the list item instead of passing the item itself, so data must
        // be non-null, and each getter's return type decides which putExtra overload is used.
        Intent intent = new Intent(mContext, ReserveGoodsDetailActivity.class)
                .putExtra("goodsId", data.getGoodsId())
                .putExtra("picUrl", data.getPicUrl())
                .putExtra("livePrice", data.getLivePrice())
                .putExtra("liveId", data.getLiveId());
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 品牌街更多品牌商品
     */
    public static void toMoreBrandGoods(Context mContext, String brandId, String brandName) {
        // brandId and brandName are sent as separate String extras.
        Intent intent = new Intent(mContext, BrandListActivity.class).putExtra("brandId",
                brandId).putExtra("brandName", brandName);
        JumpHelper.jumpActivity(mContext, intent);
    }


    public static void toShopAfterSaleDetail(Context mContext, String id, int type, int from) {
        // id, type and from are all sent; type and from are ints.
        Intent intent = new Intent(mContext, TuiDegitalActivity.class).putExtra(
                "id", id).putExtra("type", type).putExtra("from", from);
        JumpHelper.jumpActivity(mContext, intent);
    }

    public static void toPointAfterSaleDetail(Context mContext, String id) {
        Intent intent = new Intent(mContext, JiFenTuiDetailsActivity.class).putExtra("id", id);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 大图预览
     */
    public static void toBigImagePreview(Context mContext, int position,
                                         ArrayList<String> list) {
        // An empty list returns without starting anything; a null list throws NullPointerException
        // at size(), so callers must pass a list. position is not checked against the list size,
        // and the ArrayList goes in through the Serializable putExtra overload.
        if (list.size() == 0) {
            return;
        }
        Intent intent = new Intent(mContext, BigImagePreviewActivity.class)
                .putExtra("list", list).putExtra("position", position);
        JumpHelper.jumpActivity(mContext, intent);
    }

    public static void toBigImagePreviewNotSave(Context mContext, int position,
                                                ArrayList<String> list) {
        // Same guard as toBigImagePreview; the only difference is that canSave is sent as false.
        if (list.size() == 0) {
            return;
        }
        Intent intent = new Intent(mContext, BigImagePreviewActivity.class)
                .putExtra("list", list).putExtra("position", position)
                .putExtra("canSave", false);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 积分订单
     */
    public static void toJifenOrder(Context mContext, int type) {
        // toJifenOrder, toPinOrder and toOrder all send a single int under "type" and differ only
        // in the target screen.
        Intent intent = new Intent(mContext, JiFenOrderActivity.class).putExtra(
                "type", type);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 拼单
     */
    public static void toPinOrder(Context mContext, int type) {
        Intent intent = new Intent(mContext, PinOrderActivity.class).putExtra(
                "type", type);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 普通订单
     */
    public static void toOrder(Context mContext, int type) {
        Intent intent = new Intent(mContext, OrderActivity.class).putExtra(
                "type", type);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 领券中心-使用规则
     *
     * @param type     优惠券类型
     * @param id       优惠券id
     * @param money    优惠券面额
     * @param manjian  满多少元可用
     * @param date     使用日期
     * @param isUse    优惠券是否可用 true:可用
     * @param integral 积分
     */
    public static void toCouponCenterDetails(Context mContext, int type,
                                             String id, String money, String manjian, String date, boolean isUse, int integral) {
        // Sends integral along with the coupon fields; toCouponDetails sends the same keys except
        // integral.
        Intent intent = new Intent(mContext, CouponRuleActivity.class).putExtra(
                "type", type).putExtra("id", id).putExtra("money", money)
                .putExtra("manjian", manjian).putExtra("date", date)
                .putExtra("integral", integral).putExtra("isUse", isUse);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 我的领券-使用规则
     *
     * @param type    优惠券类型
     * @param id      优惠券id
     * @param money   优惠券面额
     * @param manjian 满多少元可用
     * @param date    使用日期
     * @param isUse   优惠券是否可用 true:可用
     */
    public static void toCouponDetails(Context mContext, int type,
                                       String id, String money, String manjian, String date, boolean isUse) {
        // Leaves out integral, so the rule screen receives no integral extra on this path.
        Intent intent = new Intent(mContext, CouponRuleActivity.class).putExtra(
                "type", type).putExtra("id", id).putExtra("money", money)
                .putExtra("manjian", manjian).putExtra("date", date)
                .putExtra("isUse", isUse);
        JumpHelper.jumpActivity(mContext, intent);
    }

    /**
     * 公告列表
     */
    public static void toNoticeList(Context mContext, String id) {
        // The id is sent under "id" as a String.
        Intent intent = new Intent(mContext, GongGaoActivity.class).putExtra(
                "id", id);
        JumpHelper.jumpActivity(mContext, intent);
    }


    public static void jumpActivity(Context context, Class<?> clazz) {
        // Builds an Intent with no extras and passes it to the Intent overload, which decides on
        // the NEW_TASK flag.
        Intent intent = new Intent(context, clazz);
        jumpActivity(context, intent);
    }

    public static void jumpActivity2(Activity context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        // Unlike jumpActivity, this takes an Activity and calls startActivity directly, so no flag
        // is ever added.
        context.startActivity(intent);
    }

    public static void jumpActivity2(Activity context, Intent intent) {
        context.startActivity(intent);
    }

    public static void jumpActivity(Context context, Intent intent) {
        // Starting an Activity from a non-Activity Context such as the application context
        // requires FLAG_ACTIVITY_NEW_TASK, so the flag is added only in the else branch; the
        // Intent passed in is changed in place.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void jumpActivityForResult(Activity activity, Class<?> clazz,
                                             int requestCode) {
        // Builds a bare Intent and forwards to the Intent overload.
        Intent intent = new Intent(activity, clazz);
        jumpActivityForResult(activity, intent, requestCode);
    }

    public static void jumpActivityForResult(Activity activity, Intent intent,
                                             int requestCode) {
        // The result is delivered to this Activity's onActivityResult with requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void jumpActivity(Fragment fragment, Class<?> clazz) {
        // fragment.getActivity() returns null while the fragment is detached, so this must be
        // called while it is attached.
        Intent intent = new Intent(fragment.getActivity(), clazz);
        jumpActivity(fragment, intent);
    }

    public static void jumpActivity(Fragment fragment, Intent intent) {
        // Starts through the Fragment, which launches from its host Activity, so no NEW_TASK flag
        // is needed.
        fragment.startActivity(intent);
    }

    public static void jumpActivityForResult(Fragment fragment, Class<?> clazz,
                                             int requestCode) {
        // Same attachment requirement as jumpActivity(Fragment, Class).
        Intent intent = new Intent(fragment.getActivity(), clazz);
        jumpActivityForResult(fragment, intent, requestCode);
    }

    public static void jumpActivityForResult(Fragment fragment, Intent intent,
                                             int requestCode) {
        // Starting through the Fragment delivers the result to the Fragment's own onActivityResult
        // with requestCode.
        fragment.startActivityForResult(intent, requestCode);
    }

}
