/*
 * Local shop server (see ShopServer): the promotion endpoints (jobs J15 group buy, J16 flash sale,
 * J17 lottery and prize orders, J21 coupons, J22 daily sign-in), computed from the seed and the
 * state they change:
 * - groupGoods {goodsId,groups (members a group needs),groupTime (hours a group stays open),groupPrice,
 *   alone (1: the goods may also be bought alone)}; groups {id,goodsId,hoursAgo (or createdAt),members}
 *   where a member is {userId} or a person of the seed {nickName,avatar}, the first one the leader.
 *   Group orders are the buying endpoints' orders of kind "group" with a groupId: a paid one makes its
 *   user a member (an order that opens a group makes the group). A group is open until full or until
 *   groupTime has passed (then it failed).
 * - Flash sale: the session of the browsing endpoints (flashSale) and the goods' seckill {seckillId,
 *   total,sold}; an order (kind "flash", through the buying endpoints' placing) is priced at the spec's
 *   activePrice and counts towards sold while it is not cancelled or closed.
 * - lotteryConfig {orderMoney (money an order pays for one draw),lotteryRemark,lotteryDetial};
 *   prizes {id,name,image,prizeType (0 none, 1 points, 2 goods, 3 coupon),points,couponId,goodsId,
 *   weight (the odds),total (-1 no limit),won}; lotteryChances {userId,number};
 *   lotteryRecords {id,userId,nickName,prizeId,prizeName,prizeType,status (goods: 0 address missing),
 *   createdAt}; prizeOrders {orderId,orderNumber,userId,recordId,prizeName,prizeImage,orderStatus
 *   (1 to claim, 2 to ship, 3 shipped, 4 received),addressId,remark,logisticsNumber,reminders,deleted,
 *   createdAt,shippedAt,receivedAt}. A draw picks a prize by weight with this server's random
 *   (seedDraws makes it repeatable).
 * - coupons {YouHuiBean fields,shopId,scope (1 platform, 2 its shop, 3 the shops shopIds, 4 the goods
 *   goodsIds),centre (1: in the coupon centre),integral (points it costs),total,received,perLimit,
 *   instructions}; userCoupons {id,userId,couponId,status (0 unused, 1 used),time}: a coupon runs
 *   days from the time it was received.
 * - signConfig {points [the n-th day in a row gives]}; signIns {userId,day,points}. Opening the
 *   sign-in calendar signs the user in for the day (once a day), as does signIn.
 * Points are the wallet's (wallets.points of the buying endpoints).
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.WeakHashMap;

import localserver.ShopServer.ApiError;
import localserver.ShopServer.Req;

public final class PromoRoutes {
    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /** The random each server's draws use. */
    private static final Map<ShopData, Random> DRAWS = new WeakHashMap<>();

    private PromoRoutes() {
    }

    /** Makes the draws of this server repeatable: they follow a random started from the seed. */
    public static void seedDraws(ShopServer server, long seed) {
        synchronized (DRAWS) {
            DRAWS.put(server.data, new Random(seed));
        }
    }

    private static Random draws(ShopData data) {
        synchronized (DRAWS) {
            return DRAWS.computeIfAbsent(data, d -> new Random());
        }
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        timesOfSeed(data);
        for (JsonObject gg : objects(data.list("groupGoods"))) {
            // the buying endpoints price a group order at the goods' groupPrice
            JsonObject g = goods(data, str(gg, "goodsId"));
            if (g != null) {
                g.addProperty("groupPrice", dbl(gg, "groupPrice"));
            }
        }
        for (JsonObject g : objects(data.list("goods"))) {
            if (g.has("seckill")) {
                JsonObject kill = g.getAsJsonObject("seckill");
                kill.addProperty("soldBefore", num(kill, "sold"));
            }
        }
        // the pictures the seed names (goods, avatars, prizes...) under the server's image folder: the
        // seed holds no picture files, so each is a small solid picture whose colour follows from its path
        server.raw("sys/common/static/", req -> picture(req.path));
        groupRoutes(server, data);
        flashRoutes(server, data);
        lotteryRoutes(server, data);
        couponRoutes(server, data);
        signRoutes(server, data);
    }

    // ================================================================ J15 group buy

    private static void groupRoutes(ShopServer server, ShopData data) {
        // the group goods, each with a group the user may join (groupId "0": none open)
        server.route("api/v2/good/groupGoodsList", req -> {
            JsonObject user = req.user();
            String name = req.str("name").trim();
            JsonArray all = new JsonArray();
            for (JsonObject gg : objects(data.list("groupGoods"))) {
                JsonObject g = goods(data, str(gg, "goodsId"));
                if (g == null || num(g, "status") != 1 || !name.isEmpty() && !str(g, "name").contains(name)) {
                    continue;
                }
                JsonObject open = null;
                for (Group gr : groupsOf(data, str(g, "id"))) {
                    if (gr.open() && (open == null || !gr.has(user) && groupOf(data, str(open, "id")).has(user))) {
                        open = gr.raw;
                    }
                }
                JsonObject b = groupCard(gg, g);
                if (open != null) {
                    Group gr = groupOf(data, str(open, "id"));
                    b.addProperty("groupId", gr.id);
                    b.addProperty("flag", 1);
                    b.addProperty("expireTime", gr.secondsLeft());
                    b.addProperty("groupsNumber", gr.missing());
                    b.addProperty("groupsMember", String.valueOf(gr.members.size()));
                    b.addProperty("avatar", gr.avatars());
                } else {
                    b.addProperty("groupId", "0");
                    b.addProperty("flag", 0);
                    b.addProperty("expireTime", 0);
                    b.addProperty("groupsNumber", num(gg, "groups"));
                    b.addProperty("groupsMember", "0");
                    b.addProperty("avatar", "");
                }
                all.add(b);
            }
            return req.page(all);
        });
        // the user's own open groups (the row above the list), newest first
        server.route("api/v2/groupOrder/groupOrderList", req -> {
            JsonObject user = req.login();
            JsonArray all = new JsonArray();
            for (JsonObject o : groupOrdersOf(data, user)) {
                Group gr = groupOf(data, str(o, "groupId"));
                if (num(o, "status") != 1 || gr == null || !gr.open()) {
                    continue;
                }
                JsonObject gg = groupGoods(data, gr.goodsId);
                JsonObject b = groupCard(gg, goods(data, gr.goodsId));
                b.addProperty("orderId", str(o, "id"));
                b.addProperty("groupId", gr.id);
                b.addProperty("price", dbl(gg, "groupPrice"));
                b.addProperty("expireTime", gr.secondsLeft());
                b.addProperty("groupsNumber", gr.missing());
                b.addProperty("groupsMember", String.valueOf(gr.members.size()));
                b.addProperty("avatar", gr.avatars());
                b.addProperty("flag", 1);
                all.add(b);
            }
            return req.page(all);
        });
        // the open groups of a goods, the one closest to its end first
        server.route("api/v2/good/groupOrderList", req -> {
            JsonObject user = req.user();
            List<Group> open = new ArrayList<>();
            for (Group gr : groupsOf(data, req.need("goodsId"))) {
                if (gr.open()) {
                    open.add(gr);
                }
            }
            open.sort(Comparator.comparingLong(Group::secondsLeft));
            JsonArray all = new JsonArray();
            for (Group gr : open) {
                JsonObject leader = gr.members.get(0);
                JsonObject b = new JsonObject();
                b.addProperty("groupId", gr.id);
                b.addProperty("nickName", str(leader, "nickName"));
                b.addProperty("avatar", gr.avatars());
                b.addProperty("surplusNumber", gr.missing());
                b.addProperty("surplusTime", gr.secondsLeft());
                b.addProperty("mine", gr.has(user) ? 1 : 0);
                all.add(b);
            }
            return req.page(all);
        });
        // may the user join this group? type 0 yes, 1 it is the user's own
        server.route("api/v2/groupOrder/isGroupOrder", req -> {
            JsonObject user = req.login();
            Group gr = groupOf(data, req.need("groupId"));
            if (gr == null) {
                throw new ApiError(500, "拼团不存在");
            }
            if (!gr.open()) {
                throw new ApiError(500, gr.full() ? "该团已满员" : "该团已结束");
            }
            JsonObject b = new JsonObject();
            b.addProperty("type", gr.has(user) ? 1 : 0);
            b.addProperty("id", gr.id);
            b.addProperty("name", str(gr.members.get(0), "nickName"));
            b.addProperty("avatar", str(gr.members.get(0), "avatar"));
            return b;
        });
        server.route("api/v2/good/groupGoodsDetail", req -> {
            JsonObject gg = groupGoods(data, req.need("id"));
            if (gg == null) {
                throw new ApiError(500, "该商品不在拼团中");
            }
            JsonObject bean = (JsonObject) BrowseRoutes.detail(data, req);
            double groupPrice = dbl(gg, "groupPrice");
            for (JsonElement e : bean.getAsJsonArray("specEntityList")) {
                e.getAsJsonObject().addProperty("activePrice", groupPrice);
            }
            bean.addProperty("minPrice", groupPrice);
            bean.addProperty("maxPrice", groupPrice);
            bean.addProperty("discountPrice", groupPrice);
            bean.addProperty("alone", num(gg, "alone"));
            bean.addProperty("groups", num(gg, "groups"));
            return bean;
        });
        // the user's group orders; type "" all, 0 unpaid, 9 waiting for members, 1 to ship, 2 to receive, 3 to review
        server.route("api/v2/groupOrder/myGroupOrderList", req -> {
            JsonObject user = req.login();
            String type = req.str("type");
            JsonArray all = new JsonArray();
            for (JsonObject o : groupOrdersOf(data, user)) {
                JsonObject b = groupOrderBean(data, o);
                int status = num(b, "orderStatus");
                boolean inTab = type.isEmpty() || type.equals(String.valueOf(status)) && (status != 3 || num(b, "commSts") == 0);
                if (inTab) {
                    all.add(b);
                }
            }
            return req.page(all);
        });
        server.route("api/v2/groupOrder/myGroupOrderDetail", req ->
                groupOrderBean(data, groupOrder(data, req.login(), req.need("orderId"))));
        // an unpaid group order is cancelled; a paid one still waiting for members leaves its group
        server.route("api/v2/groupOrder/cancelGroupOrder", req -> {
            JsonObject user = req.login();
            String id = req.str("orderId").isEmpty() ? req.need("id") : req.str("orderId");
            JsonObject o = groupOrder(data, user, id);
            int status = num(groupOrderBean(data, o), "orderStatus");
            if (status != 0 && status != 9) {
                throw new ApiError(500, "该订单不可取消");
            }
            BuyRoutes.giveBack(data, o);
            o.addProperty("status", 4);
            o.addProperty("cancelledAt", System.currentTimeMillis());
            return "取消成功";
        });
    }

    /** A group: its members (seeded people, then the users of its paid orders) and its times. */
    private static final class Group {
        JsonObject raw;
        String id;
        String goodsId;
        int size;
        long endsAt;
        final List<JsonObject> members = new ArrayList<>();

        boolean full() {
            return members.size() >= size;
        }

        boolean open() {
            return !full() && System.currentTimeMillis() < endsAt;
        }

        int missing() {
            return Math.max(0, size - members.size());
        }

        long secondsLeft() {
            return Math.max(0, (endsAt - System.currentTimeMillis()) / 1000);
        }

        boolean has(JsonObject user) {
            if (user != null) {
                for (JsonObject m : members) {
                    if (str(m, "userId").equals(str(user, "id"))) {
                        return true;
                    }
                }
            }
            return false;
        }

        String avatars() {
            StringBuilder s = new StringBuilder();
            for (JsonObject m : members) {
                if (!str(m, "avatar").isEmpty()) {
                    s.append(s.length() == 0 ? "" : ",").append(str(m, "avatar"));
                }
            }
            return s.toString();
        }
    }

    private static JsonObject groupGoods(ShopData data, String goodsId) {
        return data.find("groupGoods", "goodsId", goodsId);
    }

    /** The group of this id, from the seed or opened by a paid order; null if there is none. */
    private static Group groupOf(ShopData data, String id) {
        JsonObject raw = data.find("groups", "id", id);
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject o : objects(data.list("orders"))) {
            if ("group".equals(str(o, "kind")) && id.equals(str(o, "groupId")) && num(o, "status") >= 1
                    && num(o, "status") <= 3) {
                paid.add(o);
            }
        }
        paid.sort(Comparator.comparingLong(o -> paidAt(o)));
        if (raw == null) {
            if (paid.isEmpty()) {
                return null;
            }
            // opened by the first paid order
            raw = new JsonObject();
            raw.addProperty("id", id);
            raw.addProperty("goodsId", str(paid.get(0).getAsJsonArray("lines").get(0).getAsJsonObject(), "goodsId"));
            raw.addProperty("createdAt", paidAt(paid.get(0)));
            raw.add("members", new JsonArray());
            data.list("groups").add(raw);
        }
        Group gr = new Group();
        gr.raw = raw;
        gr.id = id;
        gr.goodsId = str(raw, "goodsId");
        JsonObject gg = groupGoods(data, gr.goodsId);
        gr.size = Math.max(2, num(gg, "groups"));
        gr.endsAt = raw.get("createdAt").getAsLong() + Math.max(1, num(gg, "groupTime")) * HOUR;
        for (JsonObject m : objects(raw.getAsJsonArray("members"))) {
            gr.members.add(member(data, m));
        }
        for (JsonObject o : paid) {
            JsonObject m = new JsonObject();
            m.addProperty("userId", str(o, "userId"));
            if (!hasMember(gr, str(o, "userId"))) {
                gr.members.add(member(data, m));
            }
        }
        return gr;
    }

    private static boolean hasMember(Group gr, String userId) {
        for (JsonObject m : gr.members) {
            if (str(m, "userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static long paidAt(JsonObject o) {
        return o.has("paidAt") ? o.get("paidAt").getAsLong() : o.get("createdAt").getAsLong();
    }

    /** A member as shown: a user's nickname and avatar, or the seeded person. */
    private static JsonObject member(ShopData data, JsonObject m) {
        JsonObject out = m.deepCopy();
        if (!str(m, "userId").isEmpty()) {
            JsonObject user = data.find("users", "id", str(m, "userId"));
            out.addProperty("nickName", str(user, "nickname"));
            out.addProperty("avatar", str(user, "avatar"));
        }
        return out;
    }

    private static List<Group> groupsOf(ShopData data, String goodsId) {
        List<String> ids = new ArrayList<>();
        for (JsonObject raw : objects(data.list("groups"))) {
            ids.add(str(raw, "id"));
        }
        for (JsonObject o : objects(data.list("orders"))) {
            if ("group".equals(str(o, "kind")) && !ids.contains(str(o, "groupId"))) {
                ids.add(str(o, "groupId"));
            }
        }
        List<Group> out = new ArrayList<>();
        for (String id : ids) {
            Group gr = groupOf(data, id);
            if (gr != null && gr.goodsId.equals(goodsId)) {
                out.add(gr);
            }
        }
        return out;
    }

    /** A group goods as PinTuanBean. */
    private static JsonObject groupCard(JsonObject gg, JsonObject g) {
        JsonObject b = new JsonObject();
        b.addProperty("goodsId", str(g, "id"));
        b.addProperty("name", str(g, "name"));
        b.addProperty("picUrl", str(g, "picUrl"));
        b.addProperty("groups", num(gg, "groups"));
        b.addProperty("groupTime", num(gg, "groupTime"));
        b.addProperty("groupsPrice", dbl(gg, "groupPrice"));
        b.addProperty("price", dbl(g, "price"));
        b.addProperty("provincialPrice", Math.round((dbl(g, "price") - dbl(gg, "groupPrice")) * 100) / 100.0);
        return b;
    }

    private static List<JsonObject> groupOrdersOf(ShopData data, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(data.list("orders"))) {
            if ("group".equals(str(o, "kind")) && str(o, "userId").equals(str(user, "id")) && num(o, "deleted") == 0) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("createdAt").getAsLong()).reversed());
        return out;
    }

    private static JsonObject groupOrder(ShopData data, JsonObject user, String id) {
        JsonObject o = data.find("orders", "id", id);
        if (o == null || !"group".equals(str(o, "kind")) || !str(o, "userId").equals(str(user, "id")) || num(o, "deleted") == 1) {
            throw new ApiError(500, "订单不存在");
        }
        return o;
    }

    /**
     * A group order as PinOrderBean. orderStatus: 0 unpaid, 9 paid and waiting for members, 10 the
     * group failed, 1 to ship, 2 shipped, 3 received (commSts 0: to review), 4 cancelled, 5 closed.
     */
    private static JsonObject groupOrderBean(ShopData data, JsonObject o) {
        JsonObject line = o.getAsJsonArray("lines").get(0).getAsJsonObject();
        JsonObject g = goods(data, str(line, "goodsId"));
        JsonObject gg = groupGoods(data, str(line, "goodsId"));
        JsonObject shop = data.find("shops", "id", str(o, "shopId"));
        JsonObject address = data.find("addresses", "id", str(o, "addressId"));
        Group gr = groupOf(data, str(o, "groupId"));
        int status = num(o, "status");
        int shown = status;
        if (status == 1 && gr != null && !gr.full()) {
            shown = gr.open() ? 9 : 10;
        }
        JsonObject b = new JsonObject();
        b.addProperty("orderId", str(o, "id"));
        b.addProperty("ordersId", str(line, "id"));
        b.addProperty("orderNumber", str(o, "orderNumber"));
        b.addProperty("groupId", str(o, "groupId"));
        b.addProperty("goodsId", str(line, "goodsId"));
        b.addProperty("goodsName", str(line, "goodsName"));
        b.addProperty("name", str(address, "name"));
        b.addProperty("tel", str(address, "tel"));
        b.addProperty("address", str(address, "province") + str(address, "city") + str(address, "area"));
        b.addProperty("fullAddress", str(address, "detailed"));
        b.addProperty("brief", str(g, "brief"));
        b.addProperty("picUrl", str(g, "picUrl"));
        b.addProperty("specId", str(line, "specId"));
        b.addProperty("specName", str(line, "specName"));
        b.addProperty("specImage", str(line, "specImage"));
        b.addProperty("shoppingNumber", String.valueOf(num(line, "shoppingNumber")));
        b.addProperty("memberPrice", dbl(line, "memberPrice"));
        b.addProperty("originalPrice", dbl(line, "originalPrice"));
        b.addProperty("price", dbl(o, "price"));
        b.addProperty("totalPrice", dbl(o, "price"));
        b.addProperty("payPostage", dbl(o, "payPostage"));
        b.addProperty("payPrice", dbl(o, "payPrice"));
        b.addProperty("balancePrice", dbl(o, "balancePrice"));
        b.addProperty("type", num(o, "payType"));
        b.addProperty("remark", str(o, "remark"));
        b.addProperty("shopId", str(o, "shopId"));
        b.addProperty("shopName", str(shop, "name"));
        b.addProperty("storePicture", str(shop, "storePicture"));
        b.addProperty("logisticsNumber", str(o, "logisticsNumber"));
        b.addProperty("orderTime", when(o, "createdAt"));
        b.addProperty("createTime", when(o, "createdAt"));
        b.addProperty("payTime", when(o, "paidAt"));
        b.addProperty("shipTime", when(o, "shippedAt"));
        b.addProperty("finallyTime", when(o, "receivedAt"));
        b.addProperty("cancelTime", when(o, status == 5 ? "closedAt" : "cancelledAt"));
        b.addProperty("orderStatus", shown);
        b.addProperty("payStatus", shown);
        b.addProperty("commSts", status == 3 ? (num(line, "commSts") == 0 ? 0 : 1) : 0);
        b.addProperty("groups", Math.max(2, num(gg, "groups")));
        b.addProperty("groupTime", String.valueOf(num(gg, "groupTime")));
        long payLeft = 0;
        if (status == 0) {
            long limit = Math.max(1, num(data.obj("buyConfig"), "payMinutes")) * MINUTE;
            payLeft = Math.max(0, (o.get("createdAt").getAsLong() + limit - System.currentTimeMillis()) / 1000);
        }
        b.addProperty("expireTimes", payLeft);
        if (gr != null) {
            b.addProperty("groupsNumber", shown == 9 ? gr.missing() : gr.members.size());
            b.addProperty("groupsMember", String.valueOf(gr.members.size()));
            b.addProperty("avatar", gr.avatars());
            b.addProperty("expireTime", gr.secondsLeft());
            b.addProperty("expTime", time(gr.endsAt));
            b.addProperty("groupStatus", shown == 9 ? 1 : shown == 10 ? 3 : status == 0 ? 0 : 2);
        } else {
            b.addProperty("groupsNumber", Math.max(2, num(gg, "groups")));
            b.addProperty("expireTime", 0);
            b.addProperty("groupStatus", 0);
        }
        return b;
    }

    private static String when(JsonObject o, String field) {
        return o.has(field) ? time(o.get(field).getAsLong()) : "";
    }

    // ================================================================ J16 flash sale

    private static void flashRoutes(ShopServer server, ShopData data) {
        // the detail of a goods in the running sale (the browsing detail with the sale's prices and stock)
        server.route("api/secondActivityApp/getGoddsActivityDetail", req -> {
            JsonObject g = flashGoods(data, req.str("seckillId"), req.str("goodsId"));
            req.params.put("id", str(g, "id"));
            JsonObject bean = (JsonObject) BrowseRoutes.detail(data, req);
            JsonObject kill = g.getAsJsonObject("seckill");
            int left = flashLeft(data, g);
            double min = Double.MAX_VALUE;
            for (JsonElement e : bean.getAsJsonArray("specEntityList")) {
                JsonObject s = e.getAsJsonObject();
                s.addProperty("underlinedPrice", dbl(s, "sellingPrice"));
                s.addProperty("price", dbl(s, "activePrice"));
                s.addProperty("number", Math.min(num(s, "number"), left));
                min = Math.min(min, dbl(s, "activePrice"));
            }
            bean.addProperty("goodsId", str(g, "id"));
            bean.addProperty("seckillId", str(kill, "seckillId"));
            bean.addProperty("price", min == Double.MAX_VALUE ? dbl(g, "price") : min);
            bean.addProperty("underlinedPrice", dbl(g, "price"));
            bean.addProperty("discountPrice", 0);
            bean.addProperty("number", left);
            bean.addProperty("sales", num(g, "sales") + num(kill, "sold"));
            return bean;
        });
        // the settlement of one flash-sale spec to an address
        server.route("api/secondActivityApp/getGoodsActivityPage", req -> {
            JsonObject user = req.login();
            JsonObject g = flashGoods(data, req.str("seckillId"), req.str("goodsId"));
            JsonObject s = spec(g, req.need("specId"));
            if (s == null) {
                throw new ApiError(500, "请选择商品规格");
            }
            int number = Math.max(1, req.num("number", 1));
            JsonObject address = req.str("addressId").isEmpty() ? null : data.find("addresses", "id", req.str("addressId"));
            if (address != null && !str(address, "userId").equals(str(user, "id"))) {
                throw new ApiError(500, "收货地址不存在");
            }
            JsonObject config = data.obj("buyConfig");
            double goodsPrice = dbl(s, "activePrice") * number;
            boolean delivers = address == null || !contains(config.getAsJsonArray("noDelivery"), str(address, "province"));
            double postage = goodsPrice >= dbl(config, "freeOver") ? 0 : dbl(config, "postage");
            JsonObject shop = data.find("shops", "id", str(g, "shopId"));
            JsonObject b = new JsonObject();
            b.addProperty("seckillId", str(g.getAsJsonObject("seckill"), "seckillId"));
            b.addProperty("shopId", str(g, "shopId"));
            b.addProperty("shopName", str(shop, "name"));
            b.addProperty("goodsId", str(g, "id"));
            b.addProperty("goodsName", str(g, "name"));
            b.addProperty("goodsImage", str(s, "img").isEmpty() ? str(g, "picUrl") : str(s, "img"));
            b.addProperty("specId", str(s, "specId"));
            b.addProperty("specName", str(s, "specName"));
            b.addProperty("price", dbl(s, "activePrice"));
            b.addProperty("underlinedPrice", dbl(s, "sellingPrice"));
            b.addProperty("goodsNumber", String.valueOf(number));
            b.addProperty("isPostage", delivers ? 1 : 0);
            b.addProperty("postage", postage);
            b.addProperty("totalPrice", Math.round((goodsPrice + postage) * 100) / 100.0);
            b.addProperty("balance", dbl(BuyRoutes.wallet(data, user), "balance"));
            JsonArray addresses = new JsonArray();
            if (address != null) {
                JsonObject a = new JsonObject();
                a.addProperty("id", str(address, "id"));
                a.addProperty("name", str(address, "name"));
                a.addProperty("mobile", str(address, "tel"));
                a.addProperty("address", str(address, "province") + str(address, "city") + str(address, "area") + str(address, "detailed"));
                addresses.add(a);
            }
            b.add("addressMapList", addresses);
            return b;
        });
        // buy now in the sale: an order of kind "flash" at the sale's price, out of the sale's stock
        server.route("api/allOrder/goodsActivityOrder", req -> {
            JsonObject user = req.login();
            JsonObject g = flashGoods(data, req.need("seckillId"), "");
            int number = Math.max(1, req.num("commodityNumber", 1));
            if (number > flashLeft(data, g)) {
                throw new ApiError(500, "秒杀商品已抢光");
            }
            BuyRoutes.Line l = BuyRoutes.line(data, str(g, "id"), req.need("specId"), number);
            l.price = dbl(l.spec, "activePrice");
            Map<String, List<BuyRoutes.Line>> byShop = new LinkedHashMap<>();
            byShop.put(str(g, "shopId"), new ArrayList<>(Arrays.asList(l)));
            Map<String, String> coupons = new HashMap<>();
            coupons.put(str(g, "shopId"), "-1");
            Map<String, String> remarks = new HashMap<>();
            remarks.put(str(g, "shopId"), req.str("remark"));
            JsonObject pay = BuyRoutes.place(data, user, "flash", byShop, req.str("userAddressId"), coupons, remarks, false,
                    req.num("balance", 0) == 1, req.str("balancePassword"), req.num("type", 0), null, null);
            flashLeft(data, g);
            return pay;
        });
    }

    /** The goods of a flash sale, by seckillId (or goodsId), while the sale runs. */
    private static JsonObject flashGoods(ShopData data, String seckillId, String goodsId) {
        for (JsonObject g : objects(data.list("goods"))) {
            if (!g.has("seckill") || num(g, "skillFlag") != 1) {
                continue;
            }
            String id = str(g.getAsJsonObject("seckill"), "seckillId");
            if (!seckillId.isEmpty() ? id.equals(seckillId) : str(g, "id").equals(goodsId)) {
                if (num(g, "status") != 1) {
                    throw new ApiError(408, "该商品已下架");
                }
                JsonObject session = data.obj("flashSale");
                long now = System.currentTimeMillis();
                if (!session.has("expireTime") || session.get("expireTime").getAsLong() <= now) {
                    // a new session starts when one ends (as the flash-sale strip does)
                    session.addProperty("expireTime", now + Math.max(1, num(session, "minutes")) * MINUTE);
                }
                return g;
            }
        }
        throw new ApiError(500, "秒杀活动不存在");
    }

    /** Brings the sale's sold count up to date (its orders that are not cancelled or closed) and answers the stock left. */
    private static int flashLeft(ShopData data, JsonObject g) {
        JsonObject kill = g.getAsJsonObject("seckill");
        int sold = num(kill, "soldBefore");
        for (JsonObject o : objects(data.list("orders"))) {
            if ("flash".equals(str(o, "kind")) && num(o, "status") != 4 && num(o, "status") != 5) {
                for (JsonObject ol : objects(o.getAsJsonArray("lines"))) {
                    if (str(ol, "goodsId").equals(str(g, "id"))) {
                        sold += num(ol, "shoppingNumber");
                    }
                }
            }
        }
        kill.addProperty("sold", sold);
        return Math.max(0, num(kill, "total") - sold);
    }

    private static boolean contains(JsonArray list, String value) {
        if (list != null) {
            for (JsonElement e : list) {
                if (e.getAsString().equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    // ================================================================ J17 lottery and prize orders

    private static void lotteryRoutes(ShopServer server, ShopData data) {
        server.route("api/prize/lottery", req -> {
            JsonObject user = req.login();
            JsonObject b = new JsonObject();
            b.addProperty("number", num(chances(data, user), "number"));
            JsonArray prizes = new JsonArray();
            for (JsonObject p : objects(data.list("prizes"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", str(p, "id"));
                item.addProperty("name", str(p, "name"));
                item.addProperty("image", str(p, "image"));
                item.addProperty("number", num(p, "prizeType") == 1 ? num(p, "points") : 1);
                prizes.add(item);
            }
            b.add("prize", prizes);
            b.add("config", data.obj("lotteryConfig").deepCopy());
            return b;
        });
        // one draw: a prize by the odds among those still in stock
        server.route("api/prize/prize", req -> {
            JsonObject user = req.login();
            JsonObject chances = chances(data, user);
            if (num(chances, "number") <= 0) {
                throw new ApiError(500, "抽奖次数用光啦");
            }
            List<JsonObject> left = new ArrayList<>();
            int sum = 0;
            for (JsonObject p : objects(data.list("prizes"))) {
                if (num(p, "weight") > 0 && (num(p, "total") < 0 || num(p, "won") < num(p, "total"))) {
                    left.add(p);
                    sum += num(p, "weight");
                }
            }
            if (sum == 0) {
                throw new ApiError(500, "奖品已抽完");
            }
            int pick = draws(data).nextInt(sum);
            JsonObject prize = left.get(0);
            for (JsonObject p : left) {
                pick -= num(p, "weight");
                if (pick < 0) {
                    prize = p;
                    break;
                }
            }
            chances.addProperty("number", num(chances, "number") - 1);
            prize.addProperty("won", num(prize, "won") + 1);
            long now = System.currentTimeMillis();
            JsonObject record = new JsonObject();
            record.addProperty("id", data.newId());
            record.addProperty("userId", str(user, "id"));
            record.addProperty("nickName", str(user, "nickname"));
            record.addProperty("prizeId", str(prize, "id"));
            record.addProperty("prizeName", str(prize, "name"));
            record.addProperty("prizeType", num(prize, "prizeType"));
            record.addProperty("status", num(prize, "prizeType") == 2 ? 0 : 1);
            record.addProperty("createdAt", now);
            data.list("lotteryRecords").add(record);
            JsonObject coupon = null;
            if (num(prize, "prizeType") == 1) {
                JsonObject wallet = BuyRoutes.wallet(data, user);
                wallet.addProperty("points", num(wallet, "points") + num(prize, "points"));
            } else if (num(prize, "prizeType") == 3) {
                coupon = data.find("coupons", "id", str(prize, "couponId"));
                giveCoupon(data, user, coupon);
            } else if (num(prize, "prizeType") == 2) {
                JsonObject order = new JsonObject();
                order.addProperty("orderId", data.newId());
                order.addProperty("orderNumber", "LT" + BrowseRoutes.day(now).replace("-", "") + str(order, "orderId"));
                order.addProperty("userId", str(user, "id"));
                order.addProperty("recordId", str(record, "id"));
                order.addProperty("prizeId", str(prize, "id"));
                order.addProperty("prizeName", str(prize, "name"));
                order.addProperty("prizeImage", str(prize, "image"));
                order.addProperty("orderStatus", 1);
                order.addProperty("createdAt", now);
                data.list("prizeOrders").add(order);
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", str(prize, "id"));
            r.addProperty("prizeName", str(prize, "name"));
            r.addProperty("prizeImage", str(prize, "image"));
            r.addProperty("prizeType", str(prize, "prizeType"));
            r.addProperty("prizeNumber", String.valueOf(num(prize, "prizeType") == 1 ? num(prize, "points") : 1));
            r.addProperty("prizeTotal", String.valueOf(num(prize, "total")));
            r.addProperty("prizeWeight", String.valueOf(num(prize, "weight")));
            r.addProperty("surplusNumber", String.valueOf(num(chances, "number")));
            r.addProperty("couponId", coupon == null ? "" : str(coupon, "id"));
            r.addProperty("couponName", coupon == null ? "" : str(coupon, "name"));
            return r;
        });
        // the winners' ticker, newest first
        server.route("api/prize/allRecord", req -> {
            JsonArray all = new JsonArray();
            for (JsonObject r : newest(data.list("lotteryRecords"))) {
                if (num(r, "prizeType") != 0) {
                    all.add("恭喜 " + masked(str(r, "nickName")) + " 抽中 " + str(r, "prizeName"));
                }
            }
            return req.page(all);
        });
        server.route("api/prize/myRecord", req -> {
            JsonObject user = req.login();
            JsonArray all = new JsonArray();
            for (JsonObject r : newest(data.list("lotteryRecords"))) {
                if (str(r, "userId").equals(str(user, "id"))) {
                    JsonObject b = new JsonObject();
                    b.addProperty("prizeName", str(r, "prizeName"));
                    b.addProperty("prizeTime", time(r.get("createdAt").getAsLong()));
                    b.addProperty("prizeType", num(r, "prizeType"));
                    b.addProperty("status", num(r, "status"));
                    all.add(b);
                }
            }
            return req.page(all);
        });
        // the prize orders; status 0 or none: all, else that status
        server.route("api/prize/orderList", req -> {
            JsonObject user = req.login();
            int status = req.num("status", 0);
            JsonArray all = new JsonArray();
            for (JsonObject o : newest(data.list("prizeOrders"))) {
                if (str(o, "userId").equals(str(user, "id")) && num(o, "deleted") == 0
                        && (status == 0 || num(o, "orderStatus") == status)) {
                    JsonObject b = new JsonObject();
                    for (String f : new String[]{"orderId", "orderNumber", "prizeName", "prizeImage", "logisticsNumber"}) {
                        b.addProperty(f, str(o, f));
                    }
                    b.addProperty("orderStatus", num(o, "orderStatus"));
                    b.addProperty("createTime", time(o.get("createdAt").getAsLong()));
                    all.add(b);
                }
            }
            return req.page(all);
        });
        server.route("api/prize/orderDetail", req -> {
            JsonObject user = req.login();
            JsonObject o = data.find("prizeOrders", "orderId", req.need("orderId"));
            return prizeOrderDetail(data, mine(o, user));
        });
        // claiming a goods prize: the address it goes to
        server.route("api/prize/perfect", req -> {
            JsonObject user = req.login();
            JsonObject o = prizeOrder(data, user, req.need("orderNumber"));
            if (num(o, "orderStatus") != 1) {
                throw new ApiError(500, "该奖品已领取");
            }
            JsonObject address = data.find("addresses", "id", req.need("addressId"));
            if (address == null || !str(address, "userId").equals(str(user, "id"))) {
                throw new ApiError(500, "收货地址不存在");
            }
            o.addProperty("addressId", str(address, "id"));
            o.addProperty("remark", req.str("remark"));
            o.addProperty("orderStatus", 2);
            JsonObject record = data.find("lotteryRecords", "id", str(o, "recordId"));
            if (record != null) {
                record.addProperty("status", 1);
            }
            return "领取成功";
        });
        server.route("api/prize/confirm", req -> {
            JsonObject o = prizeOrder(data, req.login(), req.need("orderNumber"));
            if (num(o, "orderStatus") != 3) {
                throw new ApiError(500, "该订单还未发货");
            }
            o.addProperty("orderStatus", 4);
            o.addProperty("receivedAt", System.currentTimeMillis());
            return "确认收货成功";
        });
        server.route("api/prize/reminderShipment", req -> {
            JsonObject o = prizeOrder(data, req.login(), req.need("orderNumber"));
            if (num(o, "orderStatus") != 2) {
                throw new ApiError(500, "该订单不需要提醒发货");
            }
            if (num(o, "reminders") > 0) {
                throw new ApiError(500, "已提醒过商家，请耐心等待");
            }
            o.addProperty("reminders", 1);
            return "已提醒商家发货";
        });
        server.route("api/prize/del", req -> {
            JsonObject o = prizeOrder(data, req.login(), req.need("orderNumber"));
            if (num(o, "orderStatus") != 4) {
                throw new ApiError(500, "该订单不可删除");
            }
            o.addProperty("deleted", 1);
            return "删除成功";
        });
        // the draws a paid order earns: one for every orderMoney it paid, once per order
        server.route("api/prize/orderLottery", req -> {
            JsonObject user = req.login();
            String numbers = req.need("orderNumber");
            int earned = 0;
            double perDraw = Math.max(1, dbl(data.obj("lotteryConfig"), "orderMoney"));
            for (JsonObject o : objects(data.list("orders"))) {
                if (str(o, "userId").equals(str(user, "id")) && Arrays.asList(numbers.split(",")).contains(str(o, "orderNumber"))
                        && num(o, "status") >= 1 && num(o, "status") <= 3 && num(o, "lotteryGiven") == 0) {
                    o.addProperty("lotteryGiven", 1);
                    earned += (int) Math.floor(dbl(o, "payPrice") / perDraw);
                }
            }
            JsonObject chances = chances(data, user);
            chances.addProperty("number", num(chances, "number") + earned);
            JsonObject b = new JsonObject();
            b.addProperty("num", earned);
            b.addProperty("msg", earned > 0 ? "恭喜获得" + earned + "次抽奖机会" : "本单未获得抽奖机会");
            return b;
        });
    }

    private static JsonObject chances(ShopData data, JsonObject user) {
        JsonObject c = data.find("lotteryChances", "userId", str(user, "id"));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("userId", str(user, "id"));
            c.addProperty("number", 0);
            data.list("lotteryChances").add(c);
        }
        return c;
    }

    private static String masked(String name) {
        return name.isEmpty() ? "用户**" : name.charAt(0) + "**";
    }

    private static List<JsonObject> newest(JsonArray list) {
        List<JsonObject> out = objects(list);
        out.sort(Comparator.comparingLong((JsonObject o) -> o.get("createdAt").getAsLong()).reversed());
        return out;
    }

    private static JsonObject mine(JsonObject o, JsonObject user) {
        if (o == null || !str(o, "userId").equals(str(user, "id")) || num(o, "deleted") == 1) {
            throw new ApiError(500, "订单不存在");
        }
        return o;
    }

    private static JsonObject prizeOrder(ShopData data, JsonObject user, String orderNumber) {
        return mine(data.find("prizeOrders", "orderNumber", orderNumber), user);
    }

    private static JsonObject prizeOrderDetail(ShopData data, JsonObject o) {
        JsonObject address = data.find("addresses", "id", str(o, "addressId"));
        JsonObject b = new JsonObject();
        for (String f : new String[]{"orderNumber", "prizeName", "prizeImage", "logisticsNumber"}) {
            b.addProperty(f, str(o, f));
        }
        b.addProperty("orderStatus", num(o, "orderStatus"));
        b.addProperty("orderRemark", str(o, "remark"));
        b.addProperty("createTime", time(o.get("createdAt").getAsLong()));
        b.addProperty("shipTime", when(o, "shippedAt"));
        b.addProperty("receivingTime", when(o, "receivedAt"));
        b.addProperty("name", str(address, "name"));
        b.addProperty("tel", str(address, "tel"));
        b.addProperty("address", str(address, "province") + str(address, "city") + str(address, "area"));
        b.addProperty("addressDetails", str(address, "detailed"));
        return b;
    }

    // ================================================================ J21 coupons

    private static void couponRoutes(ShopServer server, ShopData data) {
        // the coupon centre: mark 0 free, 1 for points, 2 with the goods it covers; getStatus 1 while the user may take one
        server.route("api/appUserCoupon/getCouponList", req -> {
            JsonObject user = req.user();
            JsonArray all = new JsonArray();
            for (JsonObject c : objects(data.list("coupons"))) {
                if (num(c, "centre") != 1) {
                    continue;
                }
                JsonObject b = new JsonObject();
                for (String f : new String[]{"id", "name", "validity", "shopId"}) {
                    b.addProperty(f, str(c, f));
                }
                for (String f : new String[]{"validityType", "days", "issuer", "integral"}) {
                    b.addProperty(f, num(c, f));
                }
                b.addProperty("price", dbl(c, "price"));
                b.addProperty("minPrice", dbl(c, "minPrice"));
                b.addProperty("shopName", str(data.find("shops", "id", str(c, "shopId")), "name"));
                b.addProperty("startDate", "");
                b.addProperty("endDate", str(c, "validity"));
                boolean covers = num(c, "scope") == 4;
                b.addProperty("mark", num(c, "integral") > 0 ? 1 : covers ? 2 : 0);
                b.addProperty("getStatus", user == null || held(data, user, c) < Math.max(1, num(c, "perLimit")) ? 1 : 0);
                if (covers) {
                    List<JsonObject> goods = new ArrayList<>();
                    for (JsonElement id : c.getAsJsonArray("goodsIds")) {
                        JsonObject g = goods(data, id.getAsString());
                        if (g != null && num(g, "status") == 1) {
                            goods.add(g);
                        }
                    }
                    b.add("goods", BrowseRoutes.cards(data, goods));
                }
                all.add(b);
            }
            return req.page(all);
        });
        server.route("api/appUserCoupon/receiveCoupon", req -> {
            JsonObject user = req.login();
            JsonObject c = data.find("coupons", "id", req.need("couponId"));
            if (c == null) {
                throw new ApiError(500, "优惠券不存在");
            }
            if (held(data, user, c) >= Math.max(1, num(c, "perLimit"))) {
                throw new ApiError(500, "您已领取过该优惠券");
            }
            if (num(c, "total") >= 0 && num(c, "received") >= num(c, "total")) {
                throw new ApiError(500, "优惠券已领完");
            }
            JsonObject wallet = BuyRoutes.wallet(data, user);
            if (num(wallet, "points") < num(c, "integral")) {
                throw new ApiError(500, "爱豆不足");
            }
            wallet.addProperty("points", num(wallet, "points") - num(c, "integral"));
            giveCoupon(data, user, c);
            return "领取成功";
        });
        // the user's coupons; type 0 usable, 1 used, 2 expired (mark: where it applies, 1 everywhere,
        // 2 its shop, 3 the shops it names, 4 the goods it names; hours 1: it ends within a day)
        server.route("api/appUserCoupon/getUserCouponList", req -> {
            JsonObject user = req.login();
            int type = req.num("type", 0);
            long now = System.currentTimeMillis();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject uc : objects(data.list("userCoupons"))) {
                JsonObject c = data.find("coupons", "id", str(uc, "couponId"));
                if (c == null || !str(uc, "userId").equals(str(user, "id"))) {
                    continue;
                }
                long ends = ends(uc, c);
                int state = num(uc, "status") == 1 ? 1 : ends <= now ? 2 : 0;
                if (state == type) {
                    mine.add(uc);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject uc) -> uc.get("time").getAsLong()).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject uc : mine) {
                JsonObject c = data.find("coupons", "id", str(uc, "couponId"));
                long ends = ends(uc, c);
                JsonObject b = new JsonObject();
                b.addProperty("id", str(uc, "id"));
                b.addProperty("couponId", str(c, "id"));
                b.addProperty("name", str(c, "name"));
                b.addProperty("price", dbl(c, "price"));
                b.addProperty("minPrice", dbl(c, "minPrice"));
                b.addProperty("beginTime", time(uc.get("time").getAsLong()));
                b.addProperty("endDate", time(ends));
                b.addProperty("hours", type == 0 && ends - now < DAY ? 1 : 0);
                b.addProperty("shopId", str(c, "shopId"));
                b.addProperty("mark", Math.max(1, num(c, "scope")));
                b.addProperty("issuer", num(c, "issuer"));
                b.addProperty("superposition", 0);
                b.addProperty("source", 1);
                all.add(b);
            }
            return req.page(all);
        });
        server.route("api/v2/good/getInstructions", req -> instructions(data.find("coupons", "id", req.need("id"))));
        server.route("api/appUserCoupon/personageUserCoupon", req -> {
            JsonObject user = req.login();
            JsonObject uc = data.find("userCoupons", "id", req.need("id"));
            // a coupon taken in a live room: its rules open from the room's coupon list
            JsonObject live = uc == null ? LiveRoutes.userCouponRules(data, user, req.need("id")) : null;
            if (live != null) {
                return live;
            }
            if (uc == null || !str(uc, "userId").equals(str(user, "id"))) {
                throw new ApiError(500, "优惠券不存在");
            }
            return instructions(data.find("coupons", "id", str(uc, "couponId")));
        });
        // the goods a coupon covers (id: the user's coupon or the coupon)
        server.route("api/appUserCoupon/selectCouponGoods", req -> {
            JsonObject c = couponOf(data, req.need("id"));
            String name = req.str("name").trim();
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : objects(data.list("goods"))) {
                if (num(g, "status") == 1 && covers(c, g) && (name.isEmpty() || str(g, "name").contains(name))) {
                    goods.add(g);
                }
            }
            return req.page(BrowseRoutes.cards(data, goods));
        });
        // the shops a coupon covers, each with a few of its goods
        server.route("api/appUserCoupon/selectCouponShop", req -> {
            JsonObject c = couponOf(data, req.need("id"));
            String name = req.str("name").trim();
            JsonArray all = new JsonArray();
            for (JsonObject shop : objects(data.list("shops"))) {
                if (!coversShop(c, str(shop, "id")) || !name.isEmpty() && !str(shop, "name").contains(name)) {
                    continue;
                }
                List<JsonObject> goods = new ArrayList<>();
                for (JsonObject g : objects(data.list("goods"))) {
                    if (num(g, "status") == 1 && str(g, "shopId").equals(str(shop, "id")) && goods.size() < 3) {
                        goods.add(g);
                    }
                }
                JsonObject b = new JsonObject();
                b.addProperty("id", str(shop, "id"));
                b.addProperty("name", str(shop, "name"));
                b.addProperty("storePicture", str(shop, "image"));
                b.addProperty("starRating", dbl(shop, "starRating"));
                b.addProperty("follow", str(shop, "follow"));
                b.add("goods", BrowseRoutes.cards(data, goods));
                all.add(b);
            }
            return req.page(all);
        });
    }

    private static int held(ShopData data, JsonObject user, JsonObject c) {
        int n = 0;
        for (JsonObject uc : objects(data.list("userCoupons"))) {
            if (str(uc, "userId").equals(str(user, "id")) && str(uc, "couponId").equals(str(c, "id"))) {
                n++;
            }
        }
        return n;
    }

    private static void giveCoupon(ShopData data, JsonObject user, JsonObject c) {
        if (c == null) {
            return;
        }
        JsonObject uc = new JsonObject();
        uc.addProperty("id", data.newId());
        uc.addProperty("userId", str(user, "id"));
        uc.addProperty("couponId", str(c, "id"));
        uc.addProperty("status", 0);
        uc.addProperty("time", System.currentTimeMillis());
        data.list("userCoupons").add(uc);
        c.addProperty("received", num(c, "received") + 1);
    }

    private static long ends(JsonObject uc, JsonObject c) {
        return uc.get("time").getAsLong() + Math.max(1, num(c, "days")) * DAY;
    }

    private static JsonObject couponOf(ShopData data, String id) {
        JsonObject uc = data.find("userCoupons", "id", id);
        JsonObject c = data.find("coupons", "id", uc == null ? id : str(uc, "couponId"));
        if (c == null) {
            throw new ApiError(500, "优惠券不存在");
        }
        return c;
    }

    private static boolean coversShop(JsonObject c, String shopId) {
        switch (num(c, "scope")) {
            case 2:
                return str(c, "shopId").equals(shopId);
            case 3:
                return contains(c.getAsJsonArray("shopIds"), shopId);
            case 4:
                return false;
            default:
                return true;
        }
    }

    private static boolean covers(JsonObject c, JsonObject g) {
        return num(c, "scope") == 4 ? contains(c.getAsJsonArray("goodsIds"), str(g, "id")) : coversShop(c, str(g, "shopId"));
    }

    private static JsonObject instructions(JsonObject c) {
        if (c == null) {
            throw new ApiError(500, "优惠券不存在");
        }
        String limit = dbl(c, "minPrice") == 0 ? "无门槛" : "满" + money(dbl(c, "minPrice")) + "元可用";
        JsonObject b = new JsonObject();
        b.addProperty("instructions", "<p>" + str(c, "name") + "：" + limit + "，立减" + money(dbl(c, "price")) + "元。</p><p>"
                + str(c, "validity") + "。</p>" + str(c, "instructions"));
        return b;
    }

    private static String money(double v) {
        return v == Math.floor(v) ? String.valueOf((long) v) : String.valueOf(v);
    }

    // ================================================================ J22 daily sign-in

    private static void signRoutes(ShopServer server, ShopData data) {
        // the month's calendar; opening it signs the user in for the day
        server.route("api/appUser/getSignCalendar", req -> {
            JsonObject user = req.login();
            signIn(data, user);
            return calendar(data, user);
        });
        server.route("api/appUser/signIn", req -> {
            JsonObject user = req.login();
            if (!signIn(data, user)) {
                throw new ApiError(500, "今日已签到");
            }
            return "签到成功";
        });
        server.route("api/appUser/editSignNotice", req -> {
            JsonObject user = req.login();
            String v = req.need("signNotice");
            if (!"0".equals(v) && !"1".equals(v)) {
                throw new ApiError(500, "参数错误");
            }
            user.addProperty("signNotice", Integer.parseInt(v));
            return "设置成功";
        });
    }

    private static String today() {
        return BrowseRoutes.day(System.currentTimeMillis());
    }

    private static JsonObject signOn(ShopData data, JsonObject user, String day) {
        for (JsonObject s : objects(data.list("signIns"))) {
            if (str(s, "userId").equals(str(user, "id")) && str(s, "day").equals(day)) {
                return s;
            }
        }
        return null;
    }

    /** The days in a row the user signed in up to (not counting) the day of this time. */
    private static int streakBefore(ShopData data, JsonObject user, long at) {
        int n = 0;
        while (signOn(data, user, BrowseRoutes.day(at - (n + 1) * DAY)) != null) {
            n++;
        }
        return n;
    }

    private static int pointsOfDay(ShopData data, int nth) {
        JsonArray points = data.obj("signConfig").getAsJsonArray("points");
        if (points == null || points.size() == 0) {
            return 0;
        }
        return points.get(Math.min(nth, points.size()) - 1).getAsInt();
    }

    /** Signs the user in for today; false when already signed in today. The day's points go to the wallet. */
    private static boolean signIn(ShopData data, JsonObject user) {
        if (signOn(data, user, today()) != null) {
            return false;
        }
        int points = pointsOfDay(data, streakBefore(data, user, System.currentTimeMillis()) + 1);
        JsonObject s = new JsonObject();
        s.addProperty("userId", str(user, "id"));
        s.addProperty("day", today());
        s.addProperty("points", points);
        data.list("signIns").add(s);
        JsonObject wallet = BuyRoutes.wallet(data, user);
        wallet.addProperty("points", num(wallet, "points") + points);
        return true;
    }

    /** QianDaoBean: the wallet's points and every day of this month (signed: flag 1 and its points; to come: the points it would give). */
    private static JsonObject calendar(ShopData data, JsonObject user) {
        long now = System.currentTimeMillis();
        String today = today();
        String month = today.substring(0, 8);
        int streak = streakBefore(data, user, now) + (signOn(data, user, today) != null ? 1 : 0);
        JsonArray days = new JsonArray();
        // from the first of the month to its last day
        long at = now - (Integer.parseInt(today.substring(8)) - 1) * DAY;
        int ahead = 0;
        for (String day = BrowseRoutes.day(at); day.startsWith(month); at += DAY, day = BrowseRoutes.day(at)) {
            JsonObject d = new JsonObject();
            d.addProperty("dayString", day);
            JsonObject s = signOn(data, user, day);
            if (s != null) {
                d.addProperty("flag", 1);
                d.addProperty("points", num(s, "points"));
            } else {
                d.addProperty("flag", 0);
                if (day.compareTo(today) > 0) {
                    ahead++;
                    d.addProperty("points", pointsOfDay(data, streak + ahead));
                } else {
                    d.addProperty("points", 0);
                }
            }
            days.add(d);
        }
        JsonObject b = new JsonObject();
        b.addProperty("points", num(BuyRoutes.wallet(data, user), "points"));
        b.add("list", days);
        return b;
    }

    // ================================================================ pictures

    private static okhttp3.mockwebserver.MockResponse picture(String path) {
        String p = path.toLowerCase(java.util.Locale.ROOT);
        if (!p.endsWith(".png") && !p.endsWith(".jpg") && !p.endsWith(".jpeg") && !p.endsWith(".gif")) {
            return new okhttp3.mockwebserver.MockResponse().setResponseCode(404);
        }
        int rgb = path.hashCode() & 0xFFFFFF | 0x404040;
        int size = 16;
        java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(rgb >> 16 & 0xFF);
                raw.write(rgb >> 8 & 0xFF);
                raw.write(rgb & 0xFF);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            java.nio.ByteBuffer head = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size);
            head.put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(png, "IHDR", head.array());
            java.io.ByteArrayOutputStream packed = new java.io.ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(packed)) {
                z.write(raw.toByteArray());
            }
            chunk(png, "IDAT", packed.toByteArray());
            chunk(png, "IEND", new byte[0]);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/png")
                .setBody(new okio.Buffer().write(png.toByteArray()));
    }

    private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] body) throws java.io.IOException {
        byte[] name = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.write(java.nio.ByteBuffer.allocate(4).putInt(body.length).array());
        out.write(name);
        out.write(body);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(name);
        crc.update(body);
        out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ================================================================ seed

    /** The seed's relative times (hoursAgo, minutesAgo, daysAgo) as times from now. */
    private static void timesOfSeed(ShopData data) {
        long now = System.currentTimeMillis();
        for (JsonObject g : objects(data.list("groups"))) {
            if (g.has("hoursAgo")) {
                g.addProperty("createdAt", now - num(g, "hoursAgo") * HOUR);
                g.remove("hoursAgo");
            }
        }
        for (String list : new String[]{"lotteryRecords", "prizeOrders"}) {
            for (JsonObject o : objects(data.list(list))) {
                if (o.has("minutesAgo")) {
                    o.addProperty("createdAt", now - num(o, "minutesAgo") * MINUTE);
                    o.remove("minutesAgo");
                }
                if (o.has("shippedMinutesAgo")) {
                    o.addProperty("shippedAt", now - num(o, "shippedMinutesAgo") * MINUTE);
                    o.remove("shippedMinutesAgo");
                }
            }
        }
        for (JsonObject s : objects(data.list("signIns"))) {
            if (s.has("daysAgo")) {
                s.addProperty("day", BrowseRoutes.day(now - num(s, "daysAgo") * DAY));
                s.remove("daysAgo");
            }
        }
    }
}
