/*
 * Routes taps on chat message cards to detail screens. An order card (click type -16) opens an
 * order or after-sale screen chosen by its order type. A goods card (click type -11) opens a
 * points-goods or goods detail screen chosen by its goods type. Each screen is started from the
 * app's current activity with the id carried in the message.
 */
package com.velbevo.meipinxiu.customer.ext;

import androidx.annotation.NonNull;

import com.velbevo.core.ActivityManager;
import com.velbevo.meipinxiu.helper.JumpHelper;

import io.ylim.kit.chat.messagelist.viewmodel.ChatMessageViewModel;
import io.ylim.kit.chat.messagelist.viewmodel.IMessageViewModelProcessor;
import io.ylim.kit.model.UiMessage;
import io.ylim.lib.message.GoodsMessage;
import io.ylim.lib.message.OrderMessage;
import io.ylim.lib.model.MessageBody;

public class MessageClickImpl implements IMessageViewModelProcessor {
    @Override
    public boolean onViewClick(@NonNull ChatMessageViewModel viewModel, int clickType, @NonNull UiMessage data) {
        // -16: order card click
        if (clickType == -16) {
            // Only an OrderMessage body is handled here; any other body under -16 falls through to
            // return false.
            MessageBody body = data.getMessage().getBody();
            if (body instanceof OrderMessage) {
                OrderMessage message = (OrderMessage) body;
                // Order types 1 to 4 each open a different screen with getOrderId(); for example,
                // orderType 3 opens the points order info.
                if (message.getOrderType() == 1) {
                    //商品订单
                    JumpHelper.goOrderInfo(ActivityManager.getAppInstance().currentActivity(), message.getOrderId());
                } else if (message.getOrderType() == 2) {
                    //商品售后
                    JumpHelper.toShopAfterSaleDetail(ActivityManager.getAppInstance().currentActivity(), message.getOrderId(), 0, 2);
                } else if (message.getOrderType() == 3) {
                    //积分订单
                    JumpHelper.goJiFenOrderInfo(ActivityManager.getAppInstance().currentActivity(),message.getOrderId());
                } else if (message.getOrderType() == 4){
                    // Type 4 opens the points after-sale detail for the order id.
                    JumpHelper.toPointAfterSaleDetail(ActivityManager.getAppInstance().currentActivity(), message.getOrderId());
                }
                // The click is consumed for any OrderMessage, even when its orderType matches none
                // of the four branches.
                return true;
            }
        } else if (clickType == -11) {
            // -11: goods card click
            MessageBody body = data.getMessage().getBody();
            if (body instanceof GoodsMessage) {
                GoodsMessage message = (GoodsMessage) body;
                // Type 1 opens the points-goods detail and 2 the goods detail; this value comes
                // from the "goods_type" extra that GoodsFootExtImpl puts into the message map.
                if (message.getType() == 1) {
                    JumpHelper.goJiFenGoodsDetail(ActivityManager.getAppInstance().currentActivity(),message.getId());
                } else if (message.getType() == 2) {
                    JumpHelper.toGoodsDetails(ActivityManager.getAppInstance().currentActivity(),message.getId());
                }
            }
        }
        // Goods card clicks also end here, so they report not consumed even after opening a
        // screen; the same goes for all other click types.
        return false;
    }

    @Override
    public boolean onViewLongClick(@NonNull ChatMessageViewModel viewModel, int clickType, @NonNull UiMessage data) {
        // Long presses are never consumed.
        return false;
    }
}
