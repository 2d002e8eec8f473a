/*
 * Local shop server (see ShopServer): the live-streaming endpoints (LiveHttpUrl; jobs J36 watch a live,
 * J37 push one, J38 my reports) and the IM signature. State of the seed (stubs/server/shop-seed.json):
 * - liveRooms {id (also the room's IM group), name, shopId, liveStatus 0 coming/1 live/2 ended, liveTime,
 *   coverImage, content, playUrl, pushUrl, classifications [{id,name}], goods [{id,goodsId,livePrice,
 *   number (left), liveOrderGoodsNumber (sold), topping (1: the goods the anchor shows now), status,
 *   classificationOne}]}: the goods' names, pictures, specs and services come from the catalog;
 * - liveRoomUsers {groupId,id,type 1 anchor/2 manager/3 viewer,nickname,avatar}: who is in a room;
 * - liveCoupons {id,liveId,name,discount,min,text,delaySeconds (after the room opens for the user),
 *   endTime (usable until),total,received} and liveUserCoupons {id,userId,couponId,liveId,status
 *   0 unused/1 used,time};
 * - liveBanners {id,bannerUrl,type,liveId}; liveReservations {userId,liveId,time};
 * - liveGifts {id,name,giftUrl,svgaUrl,integral (price in points),status}; liveBackpacks {userId,giftId,
 *   quantity,validityPeriod,days}; liveGiftRecords {id,userId,liveId,giftId,name,quantity,status 1 sent
 *   with points/2 given from the backpack/3 expired in the backpack,typeContent,createTime};
 * - reportTypes {content}; reports {id,userId,username (whom),content,violationType 1 shop/0 user,
 *   voucherUrl,reason,reasonId (whom: shop or user id),reasonName,status 0 accepted/1 in review/
 *   2 finished,remark,createTime}; sensitiveWords {content}; sensitiveHits {userId,content,time};
 * - imConfig {appId}. Points (爱豆) are the wallet's points (wallets {userId,points}, BuyRoutes).
 * Live orders are orders of BuyRoutes (kind "live") at the room's price, settled as its check out
 * settles them (delivery to the address, postage, the shop's offers), minus a live coupon.
 */
package localserver;

import static localserver.BrowseRoutes.dbl;
import static localserver.BrowseRoutes.goods;
import static localserver.BrowseRoutes.num;
import static localserver.BrowseRoutes.objects;
import static localserver.BrowseRoutes.spec;
import static localserver.BrowseRoutes.str;
import static localserver.BrowseRoutes.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import localserver.ShopServer.ApiError;
import localserver.ShopServer.Req;

final class LiveRoutes {
    static final int COMING = 0;
    static final int LIVE = 1;

    private LiveRoutes() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;

        // ---- the rooms: lists, banners, one room, its shop and coming lives
        // type 1 every room, 2 the rooms of the shops the user follows; status 0 all, 1 live, 2 coming
        server.route("api/liveApp/getAllLiveList", req -> {
            JsonObject user = req.user();
            int type = req.num("type", 1);
            int status = req.num("status", 0);
            JsonArray list = new JsonArray();
            if (type == 2 && user == null) {
                return list;
            }
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonObject room : objects(data.list("liveRooms"))) {
                int s = num(room, "liveStatus");
                boolean wanted = status == 1 ? s == LIVE : status == 2 ? s == COMING : s == LIVE || s == COMING;
                if (wanted && (type != 2 || follows(data, user, str(room, "shopId")))) {
                    rooms.add(room);
                }
            }
            rooms.sort((a, b) -> num(b, "liveStatus") - num(a, "liveStatus"));
            for (JsonObject room : rooms) {
                list.add(roomBean(data, room));
            }
            return list;
        });
        server.route("api/liveApp/getLiveBannerList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject banner : objects(data.list("liveBanners"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", str(banner, "id"));
                bean.addProperty("bannerUrl", str(banner, "bannerUrl"));
                bean.addProperty("type", num(banner, "type"));
                list.add(bean);
            }
            return list;
        });
        // where a banner leads: jump 1 its live room, 2 the coming room's reservation page, 0 nowhere
        server.route("api/liveApp/ifLiveBannerEnt", req -> {
            JsonObject banner = data.find("liveBanners", "id", req.need("id"));
            if (banner == null) {
                throw new ApiError(500, "轮播图不存在");
            }
            JsonObject room = data.find("liveRooms", "id", str(banner, "liveId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("liveId", str(banner, "liveId"));
            bean.addProperty("type", num(banner, "type"));
            int s = room == null ? -1 : num(room, "liveStatus");
            bean.addProperty("jump", s == LIVE ? 1 : s == COMING ? 2 : 0);
            return bean;
        });
        server.route("api/liveApp/getAppLiveBroadcastDetails", req -> roomBean(data, room(data, req.need("id"))));
        server.route("api/liveApp/getPreviewShopList", req -> {
            JsonObject user = req.user();
            JsonObject room = room(data, req.need("id"));
            JsonObject shop = data.find("shops", "id", str(room, "shopId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("id", str(room, "shopId"));
            bean.addProperty("name", shop == null ? "" : str(shop, "name"));
            bean.addProperty("storePicture", shop == null ? "" : str(shop, "image"));
            bean.addProperty("isFollow", follows(data, user, str(room, "shopId")) ? 1 : 0);
            bean.addProperty("follow", shop == null ? 0 : num(shop, "follow"));
            JsonArray lives = new JsonArray();
            for (JsonObject coming : objects(data.list("liveRooms"))) {
                if (!str(coming, "shopId").equals(str(room, "shopId")) || num(coming, "liveStatus") != COMING) {
                    continue;
                }
                JsonObject live = new JsonObject();
                live.addProperty("id", str(coming, "id"));
                live.addProperty("name", str(coming, "name"));
                live.addProperty("liveTime", str(coming, "liveTime"));
                live.addProperty("status", reserved(data, user, str(coming, "id")) ? 1 : 0);
                JsonArray goods = new JsonArray();
                for (JsonObject lg : objects(coming.getAsJsonArray("goods"))) {
                    JsonObject g = goods(data, str(lg, "goodsId"));
                    JsonObject item = new JsonObject();
                    item.addProperty("goodsId", str(lg, "goodsId"));
                    item.addProperty("name", g == null ? "" : str(g, "name"));
                    item.addProperty("picUrl", g == null ? "" : str(g, "picUrl"));
                    item.addProperty("livePrice", dbl(lg, "livePrice"));
                    item.addProperty("liveId", str(coming, "id"));
                    goods.add(item);
                }
                live.add("liveGoodsList", goods);
                lives.add(live);
            }
            bean.add("liveList", lives);
            return bean;
        });
        server.route("api/liveApp/reservationLiveDate", req -> {
            JsonObject user = req.login();
            JsonObject room = room(data, req.need("id"));
            if (num(room, "liveStatus") != COMING) {
                throw new ApiError(500, "直播已开始，无需预约");
            }
            if (!reserved(data, user, str(room, "id"))) {
                JsonObject r = new JsonObject();
                r.addProperty("userId", str(user, "id"));
                r.addProperty("liveId", str(room, "id"));
                r.addProperty("time", time(System.currentTimeMillis()));
                data.list("liveReservations").add(r);
            }
            return "预约成功";
        });

        // ---- in the room: the people, the IM signature
        server.route("api/tencentImApp/getAppUserSig", req -> {
            JsonObject user = req.login();
            JsonObject bean = new JsonObject();
            bean.addProperty("appId", num(data.obj("imConfig"), "appId"));
            // The userSig here is only "sig-", the user id and a hex hash of the session token,
            // unlike a Tencent Cloud IM UserSig, which is a ticket signed with the application's
            // key (HMAC-SHA256) and checked when the IM SDK logs in; this one has the same role
            // but carries no signature.
            bean.addProperty("userSig", "sig-" + str(user, "id") + "-" + Integer.toHexString(req.token.hashCode()));
            return bean;
        });
        server.route("api/groupUserApp/addGroupUser", req -> {
            JsonObject user = req.login();
            JsonObject room = room(data, req.need("groupId"));
            if (num(room, "liveStatus") != LIVE) {
                throw new ApiError(500, "直播未开始");
            }
            removeMember(data, str(room, "id"), str(user, "id"));
            JsonObject member = new JsonObject();
            member.addProperty("groupId", str(room, "id"));
            member.addProperty("id", str(user, "id"));
            member.addProperty("type", 3);
            member.addProperty("nickname", str(user, "nickname"));
            member.addProperty("avatar", str(user, "avatar"));
            member.addProperty("enteredAt", System.currentTimeMillis());
            data.list("liveRoomUsers").add(member);
            return "进入直播间";
        });
        server.route("api/groupUserApp/delGroupUser", req -> {
            JsonObject user = req.login();
            if (!removeMember(data, req.need("groupId"), str(user, "id"))) {
                throw new ApiError(500, "不在直播间");
            }
            return "已退出直播间";
        });
        server.route("api/groupUserApp/getGroupUserList", req -> {
            String groupId = req.need("groupId");
            JsonArray list = new JsonArray();
            for (JsonObject m : objects(data.list("liveRoomUsers"))) {
                if (str(m, "groupId").equals(groupId)) {
                    JsonObject bean = m.deepCopy();
                    bean.remove("enteredAt");
                    list.add(bean);
                }
            }
            return list;
        });

        // ---- the room's goods and coupons
        // the shop, its follow, the goods on show now and the coupons the user has not taken yet
        server.route("api/liveGoodsApp/getAppLiveData", req -> {
            JsonObject user = req.user();
            JsonObject room = room(data, req.need("id"));
            JsonObject shop = data.find("shops", "id", str(room, "shopId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("id", str(room, "shopId"));
            bean.addProperty("name", shop == null ? "" : str(shop, "name"));
            bean.addProperty("storePicture", shop == null ? "" : str(shop, "image"));
            bean.addProperty("isFollow", follows(data, user, str(room, "shopId")) ? 1 : 0);
            JsonArray shown = new JsonArray();
            for (JsonObject lg : objects(room.getAsJsonArray("goods"))) {
                if (num(lg, "topping") == 1 && num(lg, "status") == 1) {
                    shown.add(liveGoods(data, room, lg));
                }
            }
            bean.add("goodList", shown);
            JsonArray coupons = new JsonArray();
            JsonObject member = user == null ? null : member(data, str(room, "id"), str(user, "id"));
            long opened = member == null || !member.has("enteredAt") ? System.currentTimeMillis() : member.get("enteredAt").getAsLong();
            for (JsonObject c : objects(data.list("liveCoupons"))) {
                if (str(c, "liveId").equals(str(room, "id")) && num(c, "received") < num(c, "total")
                        && (user == null || userCoupon(data, user, str(c, "id")) == null)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(c, "id"));
                    item.addProperty("expireTime", opened + num(c, "delaySeconds") * 1000L);
                    coupons.add(item);
                }
            }
            bean.add("zbLiveCouponList", coupons);
            return bean;
        });
        server.route("api/couponLiveApp/receiveLiveCoupon", req -> {
            JsonObject user = req.login();
            JsonObject c = data.find("liveCoupons", "id", req.need("id"));
            if (c == null) {
                throw new ApiError(500, "优惠券不存在");
            }
            if (userCoupon(data, user, str(c, "id")) != null) {
                throw new ApiError(500, "您已领取过该优惠券");
            }
            if (num(c, "received") >= num(c, "total")) {
                throw new ApiError(500, "优惠券已领完");
            }
            c.addProperty("received", num(c, "received") + 1);
            JsonObject uc = new JsonObject();
            uc.addProperty("id", data.newId());
            uc.addProperty("userId", str(user, "id"));
            uc.addProperty("couponId", str(c, "id"));
            uc.addProperty("liveId", str(c, "liveId"));
            uc.addProperty("status", 0);
            uc.addProperty("time", time(System.currentTimeMillis()));
            data.list("liveUserCoupons").add(uc);
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"id", "name", "text"}) {
                bean.addProperty(key, str(c, key));
            }
            bean.addProperty("discount", dbl(c, "discount"));
            bean.addProperty("min", dbl(c, "min"));
            return bean;
        });
        server.route("api/liveGoodsApp/getLiveGoodsClassification", req -> room(data, req.need("id")).getAsJsonArray("classifications"));
        // by class (classification) and name; the goods on show first
        server.route("api/liveGoodsApp/getAppLiveGoodsList", req -> {
            JsonObject room = room(data, req.need("id"));
            String cls = req.str("classification");
            String name = req.str("name").trim();
            JsonArray list = new JsonArray();
            List<JsonObject> goods = new ArrayList<>(objects(room.getAsJsonArray("goods")));
            goods.sort((a, b) -> num(b, "topping") - num(a, "topping"));
            for (JsonObject lg : goods) {
                JsonObject bean = liveGoods(data, room, lg);
                if ((cls.isEmpty() || cls.equals(str(lg, "classificationOne")))
                        && (name.isEmpty() || str(bean, "name").contains(name))) {
                    list.add(bean);
                }
            }
            return list;
        });
        // a room's goods as the goods detail shows it (BrowseRoutes), at the room's price
        server.route("api/liveGoodsApp/getLiveGoodsDetail", req -> {
            JsonObject lg = roomGoods(room(data, req.need("liveId")), req.need("goodsId"));
            req.params.put("id", str(lg, "goodsId"));
            JsonObject bean = (JsonObject) BrowseRoutes.detail(data, req);
            bean.addProperty("price", dbl(lg, "livePrice"));
            return bean;
        });
        // the goods' specs at the room's price; each id names the room and the spec
        server.route("api/liveGoodsApp/getAppLiveGoodsSpecEnt", req -> {
            JsonObject room = room(data, req.need("liveId"));
            JsonObject lg = roomGoods(room, req.need("goodsId"));
            JsonObject g = goods(data, str(lg, "goodsId"));
            JsonArray list = new JsonArray();
            for (JsonObject s : objects(g.getAsJsonArray("specEntityList"))) {
                JsonObject bean = new JsonObject();
                bean.addProperty("id", str(room, "id") + "-" + str(s, "specId"));
                bean.addProperty("liveId", str(room, "id"));
                bean.addProperty("goodsId", str(g, "id"));
                bean.addProperty("goodsSpecId", str(s, "specId"));
                bean.addProperty("specName", str(s, "specName"));
                bean.addProperty("number", Math.min(num(s, "number"), num(lg, "number")));
                bean.addProperty("livePrice", dbl(lg, "livePrice"));
                bean.addProperty("dashingPrice", dbl(s, "underlinedPrice") > 0 ? dbl(s, "underlinedPrice") : dbl(s, "price"));
                bean.addProperty("specImg", str(s, "img").isEmpty() ? str(g, "picUrl") : str(s, "img"));
                bean.addProperty("purchase", num(g, "purchase"));
                list.add(bean);
            }
            return list;
        });
        // what buying quantity pieces of a room spec costs: the coupon chosen (or none), the addresses;
        // the address chosen (else the default one) is settled as the shop's check out settles it: whether
        // it is delivered to (delivery 0 yes, 1 no), the postage, the shop's offers
        server.route("api/liveGoodsApp/getAppLiveGoodsSpecEntTwo", req -> {
            JsonObject user = req.login();
            Pick pick = pick(data, req.need("id"), req.num("quantity", 1));
            double total = round(dbl(pick.liveGoods, "livePrice") * pick.quantity);
            JsonObject chosen = usableCoupon(data, user, pick.room, req.str("couponId"), total);
            String addressId = req.str("userAddressId");
            JsonObject address = addressId.isEmpty() ? BuyRoutes.defaultAddress(data, user) : BuyRoutes.address(data, user, addressId);
            Map<String, List<BuyRoutes.Line>> byShop = lines(data, pick);
            JsonObject settled = BuyRoutes.settle(data, user, byShop, address, noShopCoupon(byShop), false, null)
                    .getAsJsonArray("shopOrderEntityList").get(0).getAsJsonObject();
            JsonObject bean = new JsonObject();
            bean.addProperty("id", req.need("id"));
            bean.addProperty("goodsSpecId", str(pick.spec, "specId"));
            bean.addProperty("specName", str(pick.spec, "specName"));
            bean.addProperty("livePrice", dbl(pick.liveGoods, "livePrice"));
            bean.addProperty("quantity", pick.quantity);
            bean.addProperty("delivery", num(settled, "isPostage") == 1 ? 0 : 1);
            bean.addProperty("payPostage", dbl(settled, "postage"));
            double coupon = chosen == null ? 0 : dbl(data.find("liveCoupons", "id", str(chosen, "couponId")), "discount");
            bean.addProperty("couponId", chosen == null ? "" : str(chosen, "id"));
            bean.addProperty("couponPrice", coupon);
            // the settlement's due (pointPrice: the goods after the shop's offers, postage included), as the
            // order is placed, less the live coupon
            bean.addProperty("payPrice", round(Math.max(0, dbl(settled, "pointPrice") - coupon)));
            JsonArray addresses = new JsonArray();
            JsonArray chosenAddress = new JsonArray();
            for (JsonObject a : objects(data.list("addresses"))) {
                if (str(a, "userId").equals(str(user, "id"))) {
                    JsonObject copy = a.deepCopy();
                    copy.remove("userId");
                    addresses.add(copy);
                    if (a == address) {
                        chosenAddress.add(copy);
                    }
                }
            }
            bean.add("myAddressList", addresses);
            bean.add("addressEntityList", chosenAddress);
            JsonArray usable = new JsonArray();
            for (JsonObject uc : objects(data.list("liveUserCoupons"))) {
                JsonObject c = data.find("liveCoupons", "id", str(uc, "couponId"));
                if (str(uc, "userId").equals(str(user, "id")) && num(uc, "status") == 0 && c != null
                        && str(uc, "liveId").equals(str(pick.room, "id")) && dbl(c, "min") <= total && !expired(c)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", str(uc, "id"));
                    item.addProperty("couponId", str(c, "id"));
                    item.addProperty("couponName", str(c, "name"));
                    item.addProperty("discount", dbl(c, "discount"));
                    item.addProperty("min", dbl(c, "min"));
                    item.addProperty("instructions", str(c, "text"));
                    item.addProperty("endTime", str(c, "endTime"));
                    item.addProperty("couponState", "0");
                    usable.add(item);
                }
            }
            bean.add("userCouponList", usable);
            return bean;
        });
        // an order of a room spec (an order of BuyRoutes, kind "live"): WeChat (type 1) or Alipay
        // (type 2) get their pay request; the balance (balance=1) pays with the pay password
        server.route("api/liveOrderApp/addLiveOrderEnt", req -> {
            JsonObject user = req.login();
            Pick pick = pick(data, req.need("id"), req.num("quantity", 1));
            if (pick.quantity > num(pick.liveGoods, "number")) {
                throw new ApiError(500, "直播商品库存不足");
            }
            double total = round(dbl(pick.liveGoods, "livePrice") * pick.quantity);
            JsonObject chosen = usableCoupon(data, user, pick.room, req.str("couponId"), total);
            double coupon = chosen == null ? 0 : dbl(data.find("liveCoupons", "id", str(chosen, "couponId")), "discount");
            Map<String, List<BuyRoutes.Line>> byShop = lines(data, pick);
            Map<String, String> remarks = new HashMap<>();
            remarks.put(byShop.keySet().iterator().next(), req.str("remark"));
            int before = data.list("orders").size();
            JsonObject payBean = BuyRoutes.place(data, user, "live", byShop, req.str("userAddressId"), noShopCoupon(byShop), remarks,
                    false, req.num("balance", 0) == 1, req.str("balancePassword"), req.num("type", 0), null, null);
            JsonObject order = data.list("orders").get(before).getAsJsonObject();
            if (coupon > 0) {
                takeCoupon(order, payBean, coupon);
                chosen.addProperty("status", 1);
                order.addProperty("liveUserCouponId", str(chosen, "id"));
            }
            pick.liveGoods.addProperty("number", num(pick.liveGoods, "number") - pick.quantity);
            pick.liveGoods.addProperty("liveOrderGoodsNumber", num(pick.liveGoods, "liveOrderGoodsNumber") + pick.quantity);
            return payBean;
        });
        // the room's price goes into the cart with the room named (cart lines of BuyRoutes)
        server.route("api/v3/good/addCar", req -> {
            JsonObject user = req.login();
            JsonObject room = room(data, req.need("liveId"));
            JsonObject lg = roomGoods(room, req.need("goodId"));
            BuyRoutes.Line line = BuyRoutes.line(data, str(lg, "goodsId"), req.need("specId"), req.num("number", 1));
            if (line.number < 1 || line.number > num(line.spec, "number")) {
                throw new ApiError(500, "库存不足");
            }
            JsonObject same = null;
            for (JsonObject c : objects(data.list("carts"))) {
                if (str(c, "userId").equals(str(user, "id")) && str(c, "specId").equals(str(line.spec, "specId"))) {
                    same = c;
                }
            }
            if (same == null) {
                same = new JsonObject();
                same.addProperty("id", data.newId());
                same.addProperty("userId", str(user, "id"));
                same.addProperty("goodsId", str(line.goods, "id"));
                same.addProperty("specId", str(line.spec, "specId"));
                same.addProperty("number", 0);
                data.list("carts").add(same);
            }
            same.addProperty("number", num(same, "number") + line.number);
            same.addProperty("liveId", str(room, "id"));
            same.addProperty("time", System.currentTimeMillis());
            return "加入购物车成功";
        });

        // ---- gifts (paid with the wallet's points, 爱豆) and the backpack
        server.route("api/giftApp/getGiftAppList", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : objects(data.list("liveGifts"))) {
                if (num(g, "status") == 1) {
                    list.add(g);
                }
            }
            return list;
        });
        server.route("api/giftApp/getMyGiftKnapsackList", req -> {
            JsonObject user = req.login();
            JsonArray list = new JsonArray();
            for (JsonObject b : objects(data.list("liveBackpacks"))) {
                JsonObject g = data.find("liveGifts", "id", str(b, "giftId"));
                if (str(b, "userId").equals(str(user, "id")) && num(b, "quantity") > 0 && g != null) {
                    JsonObject bean = g.deepCopy();
                    bean.addProperty("giftId", str(g, "id"));
                    bean.addProperty("quantity", num(b, "quantity"));
                    bean.addProperty("validityPeriod", str(b, "validityPeriod"));
                    bean.addProperty("days", str(b, "days"));
                    bean.addProperty("userId", str(user, "id"));
                    list.add(bean);
                }
            }
            return list;
        });
        server.route("api/giftApp/addLiveGift", req -> {
            JsonObject user = req.login();
            JsonObject room = room(data, req.need("broadcastId"));
            JsonObject gift = gift(data, req.need("id"));
            int quantity = Math.max(1, req.num("quantity", 1));
            JsonObject wallet = BuyRoutes.wallet(data, user);
            int cost = num(gift, "integral") * quantity;
            if (num(wallet, "points") < cost) {
                throw new ApiError(500, "爱豆不足");
            }
            wallet.addProperty("points", num(wallet, "points") - cost);
            record(data, user, room, gift, quantity, 1);
            return "赠送成功";
        });
        server.route("api/giftApp/addLiveGiftKnapsack", req -> {
            JsonObject user = req.login();
            JsonObject room = room(data, req.need("broadcastId"));
            JsonObject gift = gift(data, req.need("id"));
            int quantity = Math.max(1, req.num("quantity", 1));
            JsonObject pack = null;
            for (JsonObject b : objects(data.list("liveBackpacks"))) {
                if (str(b, "userId").equals(str(user, "id")) && str(b, "giftId").equals(str(gift, "id"))) {
                    pack = b;
                }
            }
            if (pack == null || num(pack, "quantity") < quantity) {
                throw new ApiError(500, "背包礼物不足");
            }
            pack.addProperty("quantity", num(pack, "quantity") - quantity);
            record(data, user, room, gift, quantity, 2);
            return "赠送成功";
        });
        // the backpack's records, newest first: status 2 the gifts given from it, 1 those that
        // expired in it, other: both (gifts sent with points are no backpack records)
        server.route("api/giftApp/getMyGiftKnapsackRecordList", req -> {
            JsonObject user = req.login();
            int status = req.num("status", 0);
            int kind = status == 2 ? 2 : status == 1 ? 3 : 0;
            JsonArray list = new JsonArray();
            List<JsonObject> records = objects(data.list("liveGiftRecords"));
            for (int i = records.size() - 1; i >= 0; i--) {
                JsonObject r = records.get(i);
                int s = num(r, "status");
                if (str(r, "userId").equals(str(user, "id")) && (s == 2 || s == 3) && (kind == 0 || s == kind)) {
                    list.add(r);
                }
            }
            return req.page(list);
        });

        // ---- chat words and reports
        server.route("api/reportApp/getSensitiveWordsList", req -> data.list("sensitiveWords"));
        server.route("api/reportApp/addSensitiveWords", req -> {
            JsonObject hit = new JsonObject();
            hit.addProperty("userId", req.need("userId"));
            hit.addProperty("content", req.need("content"));
            hit.addProperty("time", time(System.currentTimeMillis()));
            data.list("sensitiveHits").add(hit);
            return "ok";
        });
        server.route("api/reportApp/getViolationTypeList", req -> data.list("reportTypes"));
        // multipart "files": one picture, kept and served back as the uploads of AccountRoutes are
        server.route("api/reportApp/zbUploadImg", req -> {
            for (AccountRoutes.Part part : AccountRoutes.parts(req)) {
                if ("files".equals(part.name) && part.body.length > 0) {
                    String name = "up" + data.newId() + AccountRoutes.extension(part.fileName);
                    data.obj("files").addProperty(name, Base64.getEncoder().encodeToString(part.body));
                    return server.url() + "/Integrity/files/" + name;
                }
            }
            throw new ApiError(500, "请选择图片");
        });
        // content: the report type chosen, reason: the user's words, reasonId: whom (violationType
        // 1 a shop, 0 a user), voucherUrl: the pictures (comma separated)
        server.route("api/reportApp/addReportDate", req -> {
            JsonObject user = req.login();
            String type = req.need("content");
            int violationType = req.num("violationType", -1);
            if (violationType != 0 && violationType != 1) {
                throw new ApiError(500, "举报类型错误");
            }
            String whom = req.need("reasonId");
            JsonObject target = violationType == 1 ? data.find("shops", "id", whom) : data.find("users", "id", whom);
            String name = target != null ? str(target, violationType == 1 ? "name" : "nickname") : memberName(data, whom);
            if (name.isEmpty()) {
                throw new ApiError(500, "举报对象不存在");
            }
            JsonObject report = new JsonObject();
            report.addProperty("id", data.newId());
            report.addProperty("userId", str(user, "id"));
            report.addProperty("username", name);
            report.addProperty("content", req.str("reason"));
            report.addProperty("violationType", violationType);
            report.addProperty("voucherUrl", req.str("voucherUrl"));
            report.addProperty("reason", req.str("reason"));
            report.addProperty("reasonId", whom);
            report.addProperty("reasonName", type);
            report.addProperty("status", 0);
            report.addProperty("remark", "");
            report.addProperty("createTime", time(System.currentTimeMillis()));
            data.list("reports").add(report);
            return "举报成功";
        });
        // the user's reports, newest first; violationType narrows them (absent: all)
        server.route("api/reportApp/getReportList", req -> {
            JsonObject user = req.login();
            String type = req.str("violationType");
            JsonArray records = new JsonArray();
            List<JsonObject> reports = objects(data.list("reports"));
            for (int i = reports.size() - 1; i >= 0; i--) {
                JsonObject r = reports.get(i);
                if (str(r, "userId").equals(str(user, "id")) && (type.isEmpty() || type.equals(str(r, "violationType")))) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "reasonName", "createTime"}) {
                        item.addProperty(key, str(r, key));
                    }
                    item.addProperty("violationType", num(r, "violationType"));
                    item.addProperty("status", num(r, "status"));
                    records.add(item);
                }
            }
            ShopServer.Paged page = req.page(records);
            JsonObject bean = new JsonObject();
            bean.add("records", (JsonElement) page.result);
            return new ShopServer.Paged(bean, page.recordCount);
        });
        server.route("api/reportApp/getReportById", req -> {
            JsonObject user = req.login();
            JsonObject report = data.find("reports", "id", req.need("id"));
            if (report == null || !str(report, "userId").equals(str(user, "id"))) {
                throw new ApiError(500, "举报记录不存在");
            }
            return report;
        });
    }

    /** A room spec being bought: the room, its goods, the spec and how many. */
    private static final class Pick {
        JsonObject room;
        JsonObject liveGoods;
        JsonObject spec;
        int quantity;
    }

    /** The room spec of an id of getAppLiveGoodsSpecEnt ("room-spec"), while the room is live. */
    private static Pick pick(ShopData data, String id, int quantity) {
        int dash = id.indexOf('-');
        if (dash < 0) {
            throw new ApiError(500, "商品规格不存在");
        }
        Pick pick = new Pick();
        pick.room = room(data, id.substring(0, dash));
        if (num(pick.room, "liveStatus") != LIVE) {
            throw new ApiError(500, "直播未开始或已结束");
        }
        String specId = id.substring(dash + 1);
        for (JsonObject lg : objects(pick.room.getAsJsonArray("goods"))) {
            JsonObject g = goods(data, str(lg, "goodsId"));
            JsonObject s = g == null ? null : spec(g, specId);
            if (s != null) {
                pick.liveGoods = lg;
                pick.spec = s;
            }
        }
        if (pick.spec == null) {
            throw new ApiError(500, "商品规格不存在");
        }
        // the least to buy (purchase), the most (limits) and the stock, as the shop's check out checks them
        BuyRoutes.checkQuantity(goods(data, str(pick.liveGoods, "goodsId")), pick.spec, quantity);
        pick.quantity = quantity;
        return pick;
    }

    /** A pick as the order lines of BuyRoutes: one line at the room's price, in its shop. */
    private static Map<String, List<BuyRoutes.Line>> lines(ShopData data, Pick pick) {
        BuyRoutes.Line line = BuyRoutes.line(data, str(pick.liveGoods, "goodsId"), str(pick.spec, "specId"), pick.quantity);
        line.price = dbl(pick.liveGoods, "livePrice");
        line.liveId = str(pick.room, "id");
        Map<String, List<BuyRoutes.Line>> byShop = new LinkedHashMap<>();
        byShop.computeIfAbsent(str(line.goods, "shopId"), k -> new ArrayList<>()).add(line);
        return byShop;
    }

    /** The shop coupons of the check out stay out of a live order ("-1": none); the room's coupon is its own. */
    private static Map<String, String> noShopCoupon(Map<String, List<BuyRoutes.Line>> byShop) {
        Map<String, String> coupons = new HashMap<>();
        for (String shopId : byShop.keySet()) {
            coupons.put(shopId, "-1");
        }
        return coupons;
    }

    /** The user's unused live coupon (by its liveUserCoupons id) if it fits the room and the amount. */
    private static JsonObject usableCoupon(ShopData data, JsonObject user, JsonObject room, String id, double total) {
        if (id.isEmpty()) {
            return null;
        }
        JsonObject uc = data.find("liveUserCoupons", "id", id);
        JsonObject c = uc == null ? null : data.find("liveCoupons", "id", str(uc, "couponId"));
        if (c == null || !str(uc, "userId").equals(str(user, "id")) || num(uc, "status") != 0
                || !str(uc, "liveId").equals(str(room, "id"))) {
            throw new ApiError(500, "优惠券不可用");
        }
        if (dbl(c, "min") > total) {
            throw new ApiError(500, "未满" + dbl(c, "min") + "元，优惠券不可用");
        }
        if (expired(c)) {
            throw new ApiError(500, "优惠券已过期");
        }
        return uc;
    }

    private static boolean expired(JsonObject coupon) {
        return str(coupon, "endTime").compareTo(time(System.currentTimeMillis())) < 0;
    }

    /**
     * The rules of a live coupon the user took (by its liveUserCoupons id), as the coupon rules page
     * reads a user's coupon (PromoRoutes' personageUserCoupon), or null when it is none of theirs.
     */
    static JsonObject userCouponRules(ShopData data, JsonObject user, String id) {
        JsonObject uc = data.find("liveUserCoupons", "id", id);
        JsonObject c = uc == null ? null : data.find("liveCoupons", "id", str(uc, "couponId"));
        if (c == null || !str(uc, "userId").equals(str(user, "id"))) {
            return null;
        }
        String limit = dbl(c, "min") == 0 ? "无门槛" : "满" + money(dbl(c, "min")) + "元可用";
        JsonObject bean = new JsonObject();
        bean.addProperty("instructions", "<p>" + str(c, "name") + "：" + limit + "，立减" + money(dbl(c, "discount"))
                + "元。</p><p>有效期至" + str(c, "endTime") + "。</p><p>" + str(c, "text") + "</p>");
        return bean;
    }

    /** Takes a live coupon off a placed order and off the pay request made for it. */
    private static void takeCoupon(JsonObject order, JsonObject payBean, double coupon) {
        double third = dbl(order, "thirdPrice");
        double off = Math.min(coupon, dbl(order, "payPrice"));
        order.addProperty("couponPrice", round(dbl(order, "couponPrice") + off));
        order.addProperty("payPrice", round(dbl(order, "payPrice") - off));
        order.addProperty("thirdPrice", round(Math.max(0, third - off)));
        if (payBean.has("data")) {
            String amount = "%22total_amount%22%3A%22";
            payBean.addProperty("data", str(payBean, "data").replace(amount + money(third) + "%22",
                    amount + money(dbl(order, "thirdPrice")) + "%22"));
        }
    }

    private static JsonObject room(ShopData data, String id) {
        JsonObject room = data.find("liveRooms", "id", id);
        if (room == null) {
            throw new ApiError(500, "直播间不存在");
        }
        return room;
    }

    private static JsonObject roomGoods(JsonObject room, String goodsId) {
        for (JsonObject lg : objects(room.getAsJsonArray("goods"))) {
            if (str(lg, "goodsId").equals(goodsId) || str(lg, "id").equals(goodsId)) {
                return lg;
            }
        }
        throw new ApiError(500, "直播间没有该商品");
    }

    private static JsonObject gift(ShopData data, String id) {
        JsonObject gift = data.find("liveGifts", "id", id);
        if (gift == null) {
            throw new ApiError(500, "礼物不存在");
        }
        return gift;
    }

    /** A room as the lists and the room page see it (LiveRoomInfoBean). */
    private static JsonObject roomBean(ShopData data, JsonObject room) {
        JsonObject shop = data.find("shops", "id", str(room, "shopId"));
        JsonObject bean = new JsonObject();
        for (String key : new String[]{"id", "name", "shopId", "liveTime", "coverImage", "content", "playUrl", "pushUrl"}) {
            bean.addProperty(key, str(room, key));
        }
        bean.addProperty("liveStatus", num(room, "liveStatus"));
        bean.addProperty("shopName", shop == null ? "" : str(shop, "name"));
        bean.addProperty("storePicture", shop == null ? "" : str(shop, "image"));
        int viewers = 0;
        for (JsonObject m : objects(data.list("liveRoomUsers"))) {
            if (str(m, "groupId").equals(str(room, "id")) && num(m, "type") == 3) {
                viewers++;
            }
        }
        bean.addProperty("liveNumber", viewers);
        bean.addProperty("enter", num(room, "liveStatus") == LIVE ? 1 : 0);
        return bean;
    }

    /** A goods item of a room (LiveDataBean.Goods): the catalog's name and picture at the room's price. */
    private static JsonObject liveGoods(ShopData data, JsonObject room, JsonObject lg) {
        JsonObject g = goods(data, str(lg, "goodsId"));
        JsonObject bean = lg.deepCopy();
        bean.addProperty("liveId", str(room, "id"));
        bean.addProperty("name", g == null ? "" : str(g, "name"));
        bean.addProperty("picUrl", g == null ? "" : str(g, "picUrl"));
        JsonArray services = new JsonArray();
        if (g != null && g.has("servicesList")) {
            for (JsonObject s : objects(g.getAsJsonArray("servicesList"))) {
                JsonObject item = new JsonObject();
                item.addProperty("serviceName", str(s, "serviceName"));
                services.add(item);
            }
        }
        bean.add("serviceList", services);
        return bean;
    }

    private static boolean follows(ShopData data, JsonObject user, String shopId) {
        if (user == null) {
            return false;
        }
        for (JsonObject f : objects(data.list("shopFollows"))) {
            if (str(f, "userId").equals(str(user, "id")) && str(f, "shopId").equals(shopId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean reserved(ShopData data, JsonObject user, String liveId) {
        if (user == null) {
            return false;
        }
        for (JsonObject r : objects(data.list("liveReservations"))) {
            if (str(r, "userId").equals(str(user, "id")) && str(r, "liveId").equals(liveId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject member(ShopData data, String groupId, String userId) {
        for (JsonObject m : objects(data.list("liveRoomUsers"))) {
            if (str(m, "groupId").equals(groupId) && str(m, "id").equals(userId)) {
                return m;
            }
        }
        return null;
    }

    private static boolean removeMember(ShopData data, String groupId, String userId) {
        JsonObject m = member(data, groupId, userId);
        return m != null && data.list("liveRoomUsers").remove(m);
    }

    /** The name a room member goes by (for members who are not users of the shop, e.g. anchors). */
    private static String memberName(ShopData data, String userId) {
        for (JsonObject m : objects(data.list("liveRoomUsers"))) {
            if (str(m, "id").equals(userId)) {
                return str(m, "nickname");
            }
        }
        return "";
    }

    private static JsonObject userCoupon(ShopData data, JsonObject user, String couponId) {
        for (JsonObject uc : objects(data.list("liveUserCoupons"))) {
            if (str(uc, "userId").equals(str(user, "id")) && str(uc, "couponId").equals(couponId)) {
                return uc;
            }
        }
        return null;
    }

    private static void record(ShopData data, JsonObject user, JsonObject room, JsonObject gift, int quantity, int status) {
        JsonObject r = new JsonObject();
        r.addProperty("id", data.newId());
        r.addProperty("userId", str(user, "id"));
        r.addProperty("liveId", str(room, "id"));
        r.addProperty("giftId", str(gift, "id"));
        r.addProperty("name", str(gift, "name"));
        r.addProperty("quantity", quantity);
        r.addProperty("status", status);
        r.addProperty("typeContent", (status == 2 ? "背包赠送" : "爱豆赠送") + " x" + quantity);
        r.addProperty("createTime", time(System.currentTimeMillis()));
        data.list("liveGiftRecords").add(r);
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return new BigDecimal(round(v)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
