package com.velbevo.meipinxiu.helper;

/**
 * Screens compare these actions by their string value, so two constants must never share a value
 * or they could not be told apart.
 */
public interface Actions {
    // 订单取消
    String Cancel_Order="cancel_order";

    // 优惠券领取成功
    String Coupon_Success="coupon_success";
    // 订单删除
    String Delete_Order="delete_order";


    String ExitLogin="exit_login";

    // 申请退款界面 ，退款提交
    String TuiKuan_Commit="tuikuan_commit";

    // 各个界面刷新  购物车
    String Refresh_ShopCar="refresh_shopcar";

    // 各个界面刷新  订单
    String Refresh_OrderList="refresh_order_list";
    // 待组团刷新
    String Refresh_PinOrderList="refresh_pin_order_list";


    // 登录成功
    String Login_Success="login_success";

    // 我的抽奖删除成功
    String LotteryOrderDeleteSuccess="lottery_order_delete_success";
    // 我的抽奖确认成功
    String LotteryOrderConfirmSuccess="lottery_order_confirm_success";
    // 抽奖成功
    String LotteryOrderSuccess="lottery_order_success";
    // 秒杀订单成功
    String FlashSaleOrderSubmitSuccess="flash_sale_order_success";

    // app 切到后台
    String AppBackground ="action_app_background";
    // app 切到前台
    String AppForeground ="action_app_foreground";
}
