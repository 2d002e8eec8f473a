/*
 * Integer codes for kinds of live-room messages and actions; None is -1, business actions run from
 * 1 to 10, and gift, like and enter-room use 256 to 258.
 */
package io.velbevo.livecommon.core;

public interface LiveType {

    /**
     * At -1, None lies outside both ranges, so it cannot collide with any real code.
     */
    int None = -1;
    /**
     * <p>商品出售</p>
     */
    int GoodsSale = 1;
    /**
     * <p>发送优惠券</p>
     */
    int SendCoupon = 2;
    /**
     * <p>商品数量</p>
     */
    int GoodsSaleCount = 3;
    /**
     * <p>文字消息</p>
     */
    int Text = 4;
    /**
     * <p>禁言</p>
     */
    int MuteGroupMember = 5;
    /**
     * <p>踢出群聊</p>
     */
    int KickGroupMember = 6;
    /**
     * <p>加入黑名单</p>
     */
    int BlackList = 7;
    /**
     * <p>直播结束</p>
     */
    int EndLive = 8;
    /**
     * <p>商品购买</p>
     */
    int PurchaseProducts = 9;
    /**
     * <p>关注用户</p>
     */
    int Follow = 10;
    /**
     * <p>礼物消息</p>
     */
    int Gift = 256;
    /**
     * <p>点赞消息</p>
     */
    int Like = 257;
    /**
     * <p>进入房间消息</p>
     */
    int EnterRoom = 258;
}
