/*
 * Sets up the in-app chat client and opens one-to-one chats pre-filled with a goods or order card.
 * init registers chat extensions, message providers, custom message bodies and a sound-on-receive
 * listener, then hands off to checkSocketAndConnect so a logged-in user is connected at startup.
 * Each goChat method turns one kind of bean into a Bundle, with type_goods or type_order under
 * "type" plus display strings, and passes it with the shop or admin identity to
 * IMHelper.goSingleChat. createCustomerMessage rewrites an existing message so that it reads as
 * sent by the given user to the current user.
 */
package com.velbevo.meipinxiu.customer;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.velbevo.core.config.Channel;
import com.velbevo.core.utils.Logger;
import com.velbevo.meipinxiu.base.BaseApp;
import com.velbevo.meipinxiu.beans.AdminBean;
import com.velbevo.meipinxiu.beans.DetailsBean;
import com.velbevo.meipinxiu.beans.JiFenOrderBean;
import com.velbevo.meipinxiu.beans.OrderDetailsBean;
import com.velbevo.meipinxiu.beans.PinOrderBean;
import com.velbevo.meipinxiu.beans.ShouHouBean;
import com.velbevo.meipinxiu.beans.flashsale.FlashSaleDetailBean;
import com.velbevo.meipinxiu.customer.body.QuestionMessage;
import com.velbevo.meipinxiu.customer.body.WelcomeTextMessage;
import com.velbevo.meipinxiu.customer.ext.ChatExtImpl;
import com.velbevo.meipinxiu.customer.ext.ChatUserTopExtensionImpl;
import com.velbevo.meipinxiu.customer.ext.GoodsFootExtImpl;
import com.velbevo.meipinxiu.customer.ext.MessageClickImpl;
import com.velbevo.meipinxiu.customer.provider.QuestionMessageItemProvider;
import com.velbevo.meipinxiu.customer.provider.WelcomeTextMessageItemProvider;
import com.velbevo.meipinxiu.network.Null;
import com.velbevo.meipinxiu.utils.DFUtils;
import com.velbevo.meipinxiu.utils.UserUtil;

import io.velbevo.livecommon.model.LiveInfo;
import io.ylim.kit.IMCenter;
import io.ylim.kit.config.Options;
import io.ylim.kit.config.YLIMConfigCenter;
import io.ylim.kit.manager.MessageManager;
import io.ylim.kit.utils.ChatRingTool;
import io.ylim.kit.utils.IMHelper;
import io.ylim.lib.YLIMClientCore;
import io.ylim.lib.core.socket.ErrorResult;
import io.ylim.lib.listener.OnMessageReceiveListener;
import io.ylim.lib.model.ChatUserType;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.UserInfo;
import io.ylim.lib.utils.YLIMLogger;

/**
 * Stateless helper; every member is static, and the only shared state is the logged-in user read
 * through UserUtil.
 */
public class CustomerHelper {
    /**
     * Values written under the "type" bundle key: goods cards use type_goods, while order and
     * after-sale cards use type_order.
     */
    public static final int type_none = 0;
    public static final int type_goods = 1;
    public static final int type_order = 2;

    /**
     * 初始化IM，仅在主进程中执行
     * @param application context
     */
    public static void init(Application application) {
        // The debug flag is set in every process, before the main-process check, so log output
        // follows Channel.isLocalConfig even where the chat client itself is never started.
        if (Channel.isLocalConfig()) {
            YLIMLogger.DEBUG = true;
        }else {
            YLIMLogger.DEBUG = false;
        }

        // Chat setup runs only when the current process name equals the package name, so a
        // secondary process of the same app skips all registration, the listener and the
        // connection attempt.
        if (application.getPackageName().equals(BaseApp.getInstance().getProcessName(application))) {

            // Options collects the private-chat extensions, the goods header or footer, the click
            // processor and the permission listener, and is consumed once by IMCenter.init below.
            Options options = new Options();
            options.addChatExt(Conversation.ConversationType.PRIVATE, new ChatExtImpl());
            options.addTopExtension(Conversation.ConversationType.PRIVATE, new ChatUserTopExtensionImpl());
            options.setHeadFootExtension(new GoodsFootExtImpl());
            options.setViewModelProcessor(new MessageClickImpl());
            options.setPermissionListener(new PermissionListenerImpl());
            //消息样式配置
            YLIMConfigCenter.chatConfig().addMessageProvider(new WelcomeTextMessageItemProvider());
            // The providers and custom bodies are registered before IMCenter.init is called, so
            // they are already in place when the client starts.
            YLIMConfigCenter.chatConfig().addMessageProvider(new QuestionMessageItemProvider());
            //自定义消息结构体（欢迎语 -1001，问题 -1002）
            YLIMClientCore.getInstance().addMessageBody(-1001, new WelcomeTextMessage());
            YLIMClientCore.getInstance().addMessageBody(-1002, new QuestionMessage());
            IMCenter.init(application, ChatUserType.User, options);
            //聊天时来消息的声音播放
            MessageManager.getInstance().addOnMessageReceiveListener(new OnMessageReceiveListener() {
                // The listener holds the Application from init, so the ring sound can play without
                // any Activity context.
                @Override
                public void onMessage(Message message, int code) {
                        // A ring plays only when all three checks pass: the message is incoming,
                        // its type is none of 702, 704, 99 or 701, and the chat config's
                        // new-message sound setting equals 1.
                        if(message.getMessageDirection()== Message.MessageDirection.RECEIVE){
                            if(702!=message.getType()&&704!=message.getType()&&99!=message.getType()&&701!=message.getType()){
                                if(IMCenter.getChatConfig().getNewMsgSound()==1){
                                    ChatRingTool.getInstance().soundPlay(application);
                                }
                            }
                        }
                }

                @Override
                public void onMessageError(Message message, ErrorResult errorResult) {

                }
            });

            // Runs last, after options, bodies and the listener are registered, so a user who is
            // already logged in connects with everything set up.
            checkSocketAndConnect(application);
        }
    }

    //检测并连接
    public static void checkSocketAndConnect(Context context) {
        //如果登陆了，并没有建立连接，则开始连接
        if (UserUtil.isLogin()) {
            //是否需要建立连接
            if (IMCenter.checkRequest()) {
                Logger.e("已登录,但未建立socket连接， 开始连接");
                // When IMCenter.checkRequest reports that a connection is needed, it connects with
                // the login token and the user's id, nickname and avatar, typed as
                // ChatUserType.User; this assumes UserUtil.getUser is non-null whenever isLogin is
                // true.
                IMCenter.getInstance().connect(context,UserUtil.getToken(),UserUtil.getUser().getId(),UserUtil.getUser().getNickname(),UserUtil.getUser().getAvatar(),ChatUserType.User.getValue());
            } else {
                Logger.e("已登录,给Core更新一下用户信息");
                // Already connected, so no token is sent; only the same id, nickname, avatar and
                // user type are saved again so the core holds current profile data.
                IMCenter.saveConnUser(UserUtil.getUser().getId(),UserUtil.getUser().getNickname(),UserUtil.getUser().getAvatar(),ChatUserType.User.getValue());
            }
         } else {
            Logger.e("未登录");
        }
    }

    //开始聊天页面,有商品，有订单
    public static void goChatWithGoodsOrder(Context context, OrderDetailsBean bean) {
        // A null bean does nothing, and no chat is opened.
        if (bean != null) {
            Bundle bundle = new Bundle();
            String status = "";
            // Maps orderStatus 0 to 6 to a label; any other code sends the initial blank label.
            if (bean.orderStatus == 0) {
                status = "待支付";
            } else if (bean.orderStatus == 1) {
                status = "待发货";
            } else if (bean.orderStatus == 2) {
                status = "待收货";
            } else if (bean.orderStatus == 3) {
                status = "已完成";
            } else if (bean.orderStatus == 4) {
                status = "已取消";
            } else if (bean.orderStatus == 5) {
                status = "交易关闭";
            } else if (bean.orderStatus == 6) {
                status = "交易成功";
            }
            // Order cards carry the id, number, status label, an orderType code and a price
            // string; this helper uses orderType 1, the points-order helper 3, goods after-sale 2
            // and points after-sale 4.
            bundle.putInt("type", type_order);
            bundle.putString("orderId", bean.id);
            bundle.putString("orderNumber", Null.compatNullValue(bean.orderNumber));
            bundle.putString("orderStatus", status);
            bundle.putInt("orderType", 1);
            // Price is a yuan sign plus the DFUtils.getNumPrice form of payPrice; the shop id
            // fills both id arguments of goSingleChat.
            bundle.putString("orderPrice", "¥" + DFUtils.getNumPrice(bean.payPrice));
            IMHelper.goSingleChat(context, bean.shopName, bean.shopId, bean.shopId, Null.compatNullValue(bean.storePicture), bundle);
        }
    }

    //开始聊天页面,有商品，有爱豆订单
    public static void goChatWithAiDouOrder(Context context, JiFenOrderBean bean) {
        if (bean != null) {
            Bundle bundle = new Bundle();
            String status = "";
            // Points orders use their own status table: 5 and 6 share one label, and 3 and 8 both
            // map to the same completed label.
            if (bean.status == 0) {
                status = "待支付";
            } else if (bean.status == 1) {
                status = "待发货";
            } else if (bean.status == 2) {
                status = "待收货";
            } else if (bean.status == 3) {
                status = "已完成";
            } else if (bean.status == 4) {
                status = "已取消";
            } else if (bean.status == 5 || bean.status == 6) {
                status = "退款中";
            } else if (bean.status == 7) {
                status = "退款成功";
            } else if (bean.status == 8) {
                status = "已完成";
            }
            bundle.putInt("type", type_order);
            bundle.putString("orderId", bean.id);
            bundle.putString("orderNumber", Null.compatNullValue(bean.orderNumber));
            bundle.putString("orderStatus", status);
            bundle.putInt("orderType", 3);
            // Combined price for points orders, built as "¥" + formatted payPrice + "+" +
            // memberPoints + "爱豆"; with memberPoints 50 the string ends "+50爱豆".
            bundle.putString("orderPrice", "¥" + DFUtils.getNumPrice(bean.payPrice) + "+" + bean.memberPoints + "爱豆");
            IMHelper.goSingleChat(context, Null.compatNullValue(bean.shopName), Null.compatNullValue(bean.shopId), Null.compatNullValue(bean.shopId), Null.compatNullValue(bean.storePicture), bundle);
        }
    }

    //开始聊天页面,有商品
    public static void goChatWithGoods(Context context, DetailsBean bean) {
        // Both the bean and its shopInfoEntity must be present, because the chat partner's name,
        // id and image all come from the shop entity.
        if (bean != null && bean.shopInfoEntity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type_goods);
            bundle.putString("id", bean.id);
            // Equal min and max give a single price, "¥" plus the one formatted value; for example
            // min 10 and max 20 give "¥" + formatted 10 + "-" + formatted 20.
            if (bean.minPrice == bean.maxPrice) {
                bundle.putString("price", "¥" + DFUtils.getNumPrice(bean.minPrice));
            } else {
                bundle.putString("price", "¥" + DFUtils.getNumPrice(bean.minPrice) + "-" + DFUtils.getNumPrice(bean.maxPrice));
            }
            bundle.putString("image", bean.picUrl);
            bundle.putString("name", bean.name);
            // goods_type 2 marks shop goods in these cards; the points-goods helper uses 1
            // instead.
            bundle.putInt("goods_type", 2);
            IMHelper.goSingleChat(context, bean.shopInfoEntity.getShopName(), bean.shopInfoEntity.getId(), bean.shopInfoEntity.getId(), bean.shopInfoEntity.getImage(), bundle);
        }
    }

    //秒杀界面开启聊天
    public static void goChatWithFlashSaleGoods(Context context, FlashSaleDetailBean bean) {
        if (bean != null && bean.shopInfoEntity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type_goods);
            bundle.putString("id", bean.id);
            // Flash-sale goods have one price field, so there is no range case here.
            bundle.putString("price", "¥" + DFUtils.getNumPrice(bean.price));
            bundle.putString("image", bean.picUrl);
            bundle.putString("name", bean.name);
            bundle.putInt("goods_type", 2);
            IMHelper.goSingleChat(context, bean.shopInfoEntity.getShopName(), bean.shopInfoEntity.getId(), bean.shopInfoEntity.getId(), bean.shopInfoEntity.getImage(), bundle);
        }
    }

    //拼团商品界面开启聊天
    public static void goChatPinGoods(Context context, DetailsBean bean) {
        if (bean != null && bean.shopInfoEntity != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type_goods);
            bundle.putString("id", bean.id);
            // Same card as goChatWithGoods but built from the single price field instead of the
            // min and max range.
            bundle.putString("price", "¥" + DFUtils.getNumPrice(bean.price));
            bundle.putString("image", bean.picUrl);
            bundle.putString("name", bean.name);
            bundle.putInt("goods_type", 2);
            IMHelper.goSingleChat(context, bean.shopInfoEntity.getShopName(), bean.shopInfoEntity.getId(), bean.shopInfoEntity.getId(), bean.shopInfoEntity.getImage(), bundle);
        }
    }

    //拼团商品售后开启聊天
    public static void goChatByPinGroupShouHou(Context context, ShouHouBean bean) {
    }

    //拼团订单开启聊天
    public static void goChatWithPinGroupOrder(Context context, PinOrderBean bean) {
    }

    //积分商品界面开启聊天
    public static void goChatJiFenGoods(Context context, DetailsBean bean, AdminBean bean2) {
        // Here the chat partner comes from the AdminBean rather than from a shop, so
        // shopInfoEntity is not needed, but both beans must be non-null.
        if (bean != null && bean2 != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type_goods);
            bundle.putString("id", bean.id);
            bundle.putString("price", "¥" + DFUtils.getNumPrice(bean.price));
            bundle.putString("image", bean.picUrl);
            bundle.putString("name", bean.name);
            bundle.putInt("goods_type", 1);//积分商品
            IMHelper.goSingleChat(context, Null.compatNullValue(bean2.name), Null.compatNullValue(bean2.id), Null.compatNullValue(bean2.id), Null.compatNullValue(bean2.avatar), bundle);
        }
    }

    //售后界面开启聊天
    public static void goChatByGoodsShouHou(Context context, ShouHouBean bean) {
        if (bean != null) {
            Bundle bundle = new Bundle();
            String status = "";
            // After-sale labels come from outState, not from an order status; codes 0 to 6 are
            // mapped, and any other code leaves the label blank.
            if (bean.outState == 0) {
                status = "待审核";
            } else if (bean.outState == 1) {
                status = "待退货";
            } else if (bean.outState == 2) {
                status = "待退款";
            } else if (bean.outState == 3) {
                status = "审核驳回";
            } else if (bean.outState == 4) {
                status = "完成";
            } else if (bean.outState == 5) {
                status = "取消退款";
            } else if (bean.outState == 6) {
                status = "维权结束";
            }
            bundle.putInt("type", type_order);
            bundle.putString("orderId", bean.id);
            bundle.putString("orderNumber", Null.compatNullValue(bean.orderNumber));
            bundle.putString("orderStatus", status);
            // orderType 2 marks a goods after-sale card, and the price comes from the after-sale
            // bean's price field.
            bundle.putInt("orderType", 2);
            bundle.putString("orderPrice", "¥" + DFUtils.getNumPrice(bean.price));
            IMHelper.goSingleChat(context, Null.compatNullValue(bean.shopName), Null.compatNullValue(bean.shopId), Null.compatNullValue(bean.shopId), Null.compatNullValue(bean.storePicture), bundle);
        }
    }

    //爱豆售后界面开启聊天
    public static void goChatByAiDouShouHou(Context context, JiFenOrderBean bean) {
        if (bean != null) {
            Bundle bundle = new Bundle();
            String status = "";
            // Uses the same outState table as goChatByGoodsShouHou, but reads it from a
            // points-order bean.
            if (bean.outState == 0) {
                status = "待审核";
            } else if (bean.outState == 1) {
                status = "待退货";
            } else if (bean.outState == 2) {
                status = "待退款";
            } else if (bean.outState == 3) {
                status = "审核驳回";
            } else if (bean.outState == 4) {
                status = "完成";
            } else if (bean.outState == 5) {
                status = "取消退款";
            } else if (bean.outState == 6) {
                status = "维权结束";
            }
            bundle.putInt("type", type_order);
            bundle.putString("orderId", bean.id);
            bundle.putString("orderNumber", Null.compatNullValue(bean.orderNumber));
            bundle.putString("orderStatus", status);
            // orderType 4 together with the combined cash-plus-points price marks a points
            // after-sale card.
            bundle.putInt("orderType", 4);
            bundle.putString("orderPrice", "¥" + DFUtils.getNumPrice(bean.payPrice) + "+" + bean.memberPoints + "爱豆");
            IMHelper.goSingleChat(context, Null.compatNullValue(bean.shopName), Null.compatNullValue(bean.shopId), Null.compatNullValue(bean.shopId), Null.compatNullValue(bean.storePicture), bundle);
        }
    }

    //开始聊天页面,官方
    public static void goChatGuanFang(Context context, AdminBean bean) {
        if (bean != null) {
            // Called without a Bundle, so the official chat opens with no goods or order card.
            IMHelper.goSingleChat(context, Null.compatNullValue(bean.name), Null.compatNullValue(bean.id), Null.compatNullValue(bean.id), Null.compatNullValue(bean.avatar));
        }
    }

    //开始聊天页面，直播间
    public static void goChatWithLiveRoom(Context context, LiveInfo liveInfo) {
        if (liveInfo != null) {
            // Also card-less; the live room's shop id fills both id arguments, with the group name
            // and avatar as display data.
            IMHelper.goSingleChat(context, liveInfo.getGroupName(), liveInfo.getShopId(), liveInfo.getShopId(), liveInfo.getGroupAvatar());
        }
    }

    //把消息设置为由客服发给当前用户的接收消息
    public static Message createCustomerMessage(Message message, UserInfo userInfo) {
        //发送人
        message.setFrom(userInfo.getUserId());
        // The given userInfo becomes the sender; userInfo must be non-null.
        message.setFrom_n(userInfo.getUserName());
        message.setFrom_avatar(userInfo.getUserAvatar());
        //接收人
        message.setTo(UserUtil.getUser().getId());
        // The receiver is the logged-in user, so UserUtil.getUser must return a user when this
        // runs.
        message.setTo_n(UserUtil.getUser().getNickname());
        message.setTo_avatar(UserUtil.getUser().getAvatar());
        //消息方向：接收
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        //消息状态
        message.setStatus(2);
        // The same Message instance is changed in place and returned, not copied, so a caller that
        // keeps the original reference sees these changes too.
        return message;
    }

}
