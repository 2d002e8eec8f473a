/*
 * Local shop server (see ShopServer): the buying endpoints (jobs J10 cart, J11 check out and pay, J12
 * my orders, J28 addresses). Prices, stock and shops come from the catalog (goods, shops, combos);
 * the state kept here is per user:
 * - carts {id,userId,goodsId,specId,number,liveId,time}; addresses {id,userId,name,tel,province,city,
 *   area,detailed,isDefault} (tel as the app sends it: an opaque string); wallets {userId,balance,
 *   points (the platform points that pay like money, postage included), payPassword (opaque)};
 * - orders {id,orderNumber,userId,shopId,status,kind,type,payType,the address copied in, lines (the
 *   OrderProduceBean fields), price,decrement,couponPrice,userCouponId,payPostage,pointsPrice,
 *   memberPoints,balancePrice,comDiscount,payPrice (what the buyer pays),thirdPrice (what WeChat or
 *   Alipay must still take),remark,createdAt,paidAt,shippedAt,receivedAt,cancelledAt,closedAt,
 *   logisticsNumber,reminders,deleted}. Status: 0 unpaid, 1 paid (to ship), 2 shipped, 3 received,
 *   4 cancelled, 5 closed (unpaid too long). Placing an order takes the stock, the coupon, the points
 *   and the balance it uses; cancelling or closing gives them back. Shipping is the shop's part: the
 *   seed holds orders in every status.
 * - logistics {number,name,mobile,image,status,traces [{time,context,areaName}]}; regions (the
 *   province/city/area tree of getData); coupons {YouHuiBean fields + shopId, empty for the
 *   platform's} and userCoupons {id,userId,couponId,status 0 unused/1 used,time};
 *   buyConfig {postage,freeOver,noDelivery,pointsRate,payMinutes,shopOffers [{shopId,over,off,text}],
 *   wechat {appId,partnerId},alipay {appId}}.
 * Payment: WeChat (type 1) and Alipay (type 2) get the request their SDK takes; nothing here plays
 * those services, so such an order stays unpaid. An order whose points and balance cover it all needs
 * no payment: it is paid at once and the answer has type 0.
 * The seed's minutesAgo/daysAgo fields become times when the server starts.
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
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import localserver.ShopServer.ApiError;
import localserver.ShopServer.Req;

final class BuyRoutes {
    private static final long MINUTE = 60_000L;

    private BuyRoutes() {
    }

    /** One goods line of a cart, a settlement or an order being placed. */
    static final class Line {
        JsonObject goods;
        JsonObject spec;
        int number;
        String carId = "";
        String liveId = "";
        /** A price of its own (a flash sale's), or -1 for the spec's. */
        double price = -1;
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        timesOfSeed(data);

        // ---- J10 cart
        server.route("api/v2/good/addCar", req -> {
            JsonObject user = req.login();
            Line line = line(data, req.need("goodId"), req.need("specId"), req.num("number", 1));
            JsonObject same = null;
            for (JsonObject c : cartOf(data, user)) {
                if (str(c, "specId").equals(str(line.spec, "specId"))) {
                    same = c;
                }
            }
            int number = line.number + (same == null ? 0 : num(same, "number"));
            checkQuantity(line.goods, line.spec, number);
            if (same == null) {
                same = new JsonObject();
                same.addProperty("id", data.newId());
                same.addProperty("userId", str(user, "id"));
                same.addProperty("goodsId", str(line.goods, "id"));
                same.addProperty("specId", str(line.spec, "specId"));
                data.list("carts").add(same);
            }
            same.addProperty("number", number);
            same.addProperty("time", System.currentTimeMillis());
            return "加入购物车成功";
        });
        server.route("api/v3/good/carList", req -> {
            JsonObject user = req.login();
            Map<String, JsonObject> shops = new LinkedHashMap<>();
            List<JsonObject> lines = cartOf(data, user);
            lines.sort(Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed());
            for (JsonObject c : lines) {
                JsonObject g = goods(data, str(c, "goodsId"));
                JsonObject s = g == null ? null : spec(g, str(c, "specId"));
                if (s == null) {
                    continue;
                }
                JsonObject shop = shops.computeIfAbsent(str(g, "shopId"), id -> {
                    JsonObject bean = new JsonObject();
                    bean.addProperty("shopId", id);
                    bean.addProperty("shopName", str(data.find("shops", "id", id), "name"));
                    bean.add("extendsList", new JsonArray());
                    return bean;
                });
                shop.getAsJsonArray("extendsList").add(cartGoods(g, s, c));
            }
            JsonArray out = new JsonArray();
            shops.values().forEach(out::add);
            return out;
        });
        // sets the quantity of a cart line (the app sends the new quantity)
        server.route("api/v2/good/addShopCar", req -> {
            JsonObject c = cartLine(data, req.login(), req.need("carId"));
            JsonObject g = goods(data, str(c, "goodsId"));
            JsonObject s = spec(g, req.str("specId").isEmpty() ? str(c, "specId") : req.str("specId"));
            if (s == null) {
                throw new ApiError(500, "规格不存在");
            }
            int number = req.num("number", 0);
            checkQuantity(g, s, number);
            c.addProperty("number", number);
            return "修改成功";
        });
        // changes the spec of a cart line; a line already holding that spec takes its quantity
        server.route("api/v2/good/updateShopCar", req -> {
            JsonObject user = req.login();
            JsonObject c = cartLine(data, user, req.need("carId"));
            JsonObject g = goods(data, str(c, "goodsId"));
            JsonObject s = spec(g, req.need("specId"));
            if (s == null) {
                throw new ApiError(500, "规格不存在");
            }
            if (str(s, "specId").equals(str(c, "specId"))) {
                return "修改成功";
            }
            JsonObject same = null;
            for (JsonObject other : cartOf(data, user)) {
                if (str(other, "specId").equals(str(s, "specId"))) {
                    same = other;
                }
            }
            int number = num(c, "number") + (same == null ? 0 : num(same, "number"));
            checkQuantity(g, s, number);
            if (same != null) {
                data.list("carts").remove(same);
            }
            c.addProperty("specId", str(s, "specId"));
            c.addProperty("number", number);
            return "修改成功";
        });
        server.route("api/v2/good/delShopCar", req -> {
            JsonObject user = req.login();
            int removed = 0;
            for (String id : req.need("carIds").split(",")) {
                JsonObject c = id.trim().isEmpty() ? null : data.find("carts", "id", id.trim());
                if (c != null && str(c, "userId").equals(str(user, "id"))) {
                    data.list("carts").remove(c);
                    removed++;
                }
            }
            if (removed == 0) {
                throw new ApiError(500, "购物车商品不存在");
            }
            return "删除成功";
        });
        // the price of the chosen lines: total, what the shops' full-reduction rules take off, and the rest
        server.route("api/v3/good/selected", req -> {
            JsonObject user = req.login();
            Map<String, List<Line>> byShop = new LinkedHashMap<>();
            for (String id : req.need("carIds").split(",")) {
                if (!id.trim().isEmpty()) {
                    Line l = cartToLine(data, cartLine(data, user, id.trim()));
                    byShop.computeIfAbsent(str(l.goods, "shopId"), k -> new ArrayList<>()).add(l);
                }
            }
            double total = 0;
            double discount = 0;
            for (List<Line> lines : byShop.values()) {
                double shopTotal = goodsTotal(lines, false);
                double decrement = decrement(lines, shopTotal);
                JsonObject offer = offer(data, str(lines.get(0).goods, "shopId"), shopTotal - decrement);
                total += shopTotal;
                discount += decrement + (offer == null ? 0 : dbl(offer, "off"));
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("total", money(total));
            bean.addProperty("discount", money(discount));
            bean.addProperty("total_discount", money(total - discount));
            return bean;
        });

        // ---- J11 check out
        server.route("api/appUserAddress/getDefaultShippingAddressList", req -> {
            JsonObject a = defaultAddress(data, req.login());
            return a == null ? JsonNull.INSTANCE : addressBean(a);
        });
        Route settlement = (req, group) -> {
            JsonObject user = req.login();
            JsonObject body = req.json();
            Map<String, String> coupons = new HashMap<>();
            Map<String, List<Line>> byShop = linesOf(data, user, body, coupons);
            JsonObject address = address(data, user, str(body, "addressId"));
            return settle(data, user, byShop, address, coupons, group || num(body, "isGroup") == 1, null);
        };
        server.route("api/v2/groupOrder/goodList", req -> settlement.handle(req, false));
        server.route("api/v3/groupOrder/goodsList", req -> settlement.handle(req, false));
        server.route("api/v2/groupOrder/groupGoodsList", req -> settlement.handle(req, true));
        server.route("api/v2/groupOrder/comGoodsList", req -> {
            JsonObject user = req.login();
            JsonObject combo = combo(data, req.need("id"));
            return settle(data, user, comboLines(data, combo), address(data, user, req.str("addressId")), new HashMap<>(), false, combo);
        });
        // buy now: one spec; the app sends its own sums, the server prices the order itself
        server.route("api/allOrder/normalOrder", req -> {
            JsonObject user = req.login();
            JsonObject g = goodsOfSpec(data, req.need("specId"));
            Line l = line(data, str(g, "id"), req.need("specId"), req.num("commodityNumber", 1));
            Map<String, List<Line>> byShop = new LinkedHashMap<>();
            byShop.put(str(g, "shopId"), new ArrayList<>(Arrays.asList(l)));
            Map<String, String> coupons = new HashMap<>();
            coupons.put(str(g, "shopId"), req.str("couponId").isEmpty() ? "-1" : req.str("couponId"));
            Map<String, String> remarks = new HashMap<>();
            remarks.put(str(g, "shopId"), req.str("remark"));
            return place(data, user, "normal", byShop, req.str("userAddressId"), coupons, remarks, req.num("bonusPoints", 0) == 1,
                    req.num("balance", 0) == 1, req.str("balancePassword"), req.num("type", 0), null, null);
        });
        // the cart's order, one per shop, as JSON {balance,bonusPoints,type,userAddressId,shoppingId,shop:[CarOrderBean]}
        server.route("api/liveOrderApp/shopCarLiveOrder", req -> {
            JsonObject user = req.login();
            JsonObject body = req.json();
            Set<String> carIds = new HashSet<>(Arrays.asList(str(body, "shoppingId").split(",")));
            Map<String, List<Line>> byShop = new LinkedHashMap<>();
            Map<String, String> coupons = new HashMap<>();
            Map<String, String> remarks = new HashMap<>();
            for (JsonObject shop : objects(array(body, "shop"))) {
                for (JsonObject p : objects(array(shop, "goods"))) {
                    JsonObject c = null;
                    for (JsonObject cart : cartOf(data, user)) {
                        if (carIds.contains(str(cart, "id")) && str(cart, "specId").equals(str(p, "specId"))) {
                            c = cart;
                        }
                    }
                    if (c == null) {
                        throw new ApiError(500, "购物车商品已变化，请刷新后重试");
                    }
                    Line l = cartToLine(data, c);
                    byShop.computeIfAbsent(str(l.goods, "shopId"), k -> new ArrayList<>()).add(l);
                }
                coupons.put(str(shop, "shopId"), str(shop, "couponId").isEmpty() ? "-1" : str(shop, "couponId"));
                remarks.put(str(shop, "shopId"), str(shop, "remark"));
            }
            if (byShop.isEmpty()) {
                throw new ApiError(500, "请选择要结算的商品");
            }
            return place(data, user, "cart", byShop, str(body, "userAddressId"), coupons, remarks, num(body, "bonusPoints") == 1,
                    num(body, "balance") == 1, str(body, "balancePassword"), num(body, "type"), null, null);
        });
        // a group order: one piece at the group price, opening a group or joining groupId
        server.route("api/v2/groupOrder/submitOrder", req -> {
            JsonObject user = req.login();
            Line l = line(data, req.need("goodsId"), req.need("specId"), 1);
            Map<String, List<Line>> byShop = new LinkedHashMap<>();
            byShop.put(str(l.goods, "shopId"), new ArrayList<>(Arrays.asList(l)));
            Map<String, String> coupons = new HashMap<>();
            coupons.put(str(l.goods, "shopId"), "-1");
            Map<String, String> remarks = new HashMap<>();
            remarks.put(str(l.goods, "shopId"), req.str("remark"));
            String groupId = req.str("groupId").isEmpty() ? data.newId() : req.str("groupId");
            return place(data, user, "group", byShop, req.str("userAddressId"), coupons, remarks, false,
                    req.num("balance", 0) == 1, req.str("balancePassword"), req.num("type", 0), groupId, null);
        });
        server.route("api/allOrder/combinationOrder", req -> {
            JsonObject user = req.login();
            JsonObject combo = combo(data, req.need("combinationId"));
            Map<String, String> remarks = new HashMap<>();
            remarks.put(str(combo, "shopId"), req.str("remark"));
            return place(data, user, "combo", comboLines(data, combo), req.str("userAddressId"), new HashMap<>(), remarks, false,
                    req.num("balance", 0) == 1, req.str("balancePassword"), req.num("type", 0), null, combo);
        });

        // ---- J12 my orders
        // orderStatus 4 lists every order; 0..2 that status; 3 the received orders with goods to review
        server.route("api/operateOrder/myOrderList", req -> {
            JsonObject user = req.login();
            closeExpired(data);
            int status = req.num("orderStatus", 4);
            String text = req.str("goodsText").trim();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : ordersOf(data, user)) {
                boolean inTab = status == 4 || num(o, "status") == status && (status != 3 || toReview(o));
                if (inTab && (text.isEmpty() || mentions(o, text))) {
                    mine.add(o);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("createdAt").getAsLong()).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject o : mine) {
                all.add(orderBean(data, o, false));
            }
            return req.page(all);
        });
        server.route("api/operateOrder/myOrderDetail", req -> {
            JsonObject user = req.login();
            closeExpired(data);
            return orderBean(data, order(data, user, req.need("id")), true);
        });
        server.route("api/operateOrder/cancelOrder", req -> {
            JsonObject o = order(data, req.login(), req.need("id"));
            if (num(o, "status") != 0) {
                throw new ApiError(500, "订单状态已改变，不能取消");
            }
            giveBack(data, o);
            o.addProperty("status", 4);
            o.addProperty("cancelledAt", System.currentTimeMillis());
            return "取消成功";
        });
        server.route("api/operateOrder/confirmReceipt", req -> {
            JsonObject o = order(data, req.login(), req.need("id"));
            if (num(o, "status") != 2) {
                throw new ApiError(500, "订单未发货，不能确认收货");
            }
            o.addProperty("status", 3);
            o.addProperty("receivedAt", System.currentTimeMillis());
            return "确认收货成功";
        });
        server.route("api/operateOrder/delUserOrder", req -> {
            JsonObject o = order(data, req.login(), req.need("id"));
            if (num(o, "status") < 3) {
                throw new ApiError(500, "订单未完成，不能删除");
            }
            o.addProperty("deleted", 1);
            return "删除成功";
        });
        // reminds the shop once a day
        server.route("api/operateOrder/reminderShipment", req -> {
            JsonObject o = order(data, req.login(), req.need("id"));
            if (num(o, "status") != 1) {
                throw new ApiError(500, "订单不是待发货状态");
            }
            long now = System.currentTimeMillis();
            if (o.has("remindedAt") && BrowseRoutes.day(o.get("remindedAt").getAsLong()).equals(BrowseRoutes.day(now))) {
                throw new ApiError(500, "今天已经提醒过了");
            }
            o.addProperty("remindedAt", now);
            o.addProperty("reminders", num(o, "reminders") + 1);
            return "已提醒商家尽快发货";
        });
        // pays an unpaid order again with WeChat (1) or Alipay (2)
        server.route("api/allOrder/paymentOrder", req -> {
            JsonObject user = req.login();
            closeExpired(data);
            JsonObject o = order(data, user, req.need("id"));
            if (num(o, "status") != 0) {
                throw new ApiError(500, "订单状态已改变，不能支付");
            }
            int type = req.num("type", 0);
            if (dbl(o, "thirdPrice") <= 0.001) {
                paid(o, num(o, "payType"));
                return payBean(data, type, 0, Arrays.asList(o));
            }
            if (type != 1 && type != 2) {
                throw new ApiError(500, "请选择支付方式");
            }
            o.addProperty("payType", type);
            return payBean(data, type, dbl(o, "thirdPrice"), Arrays.asList(o));
        });
        // the parcels of an order: expressNumber lists its numbers, comma-separated
        server.route("api/expression/getExpressionData_v2", req -> {
            JsonObject user = req.login();
            String numbers = req.need("expressNumber");
            JsonArray out = new JsonArray();
            for (String number : numbers.split(",")) {
                if (number.trim().isEmpty()) {
                    continue;
                }
                boolean mine = false;
                for (JsonObject o : ordersOf(data, user)) {
                    mine |= Arrays.asList(str(o, "logisticsNumber").split(",")).contains(number.trim());
                }
                // the parcel a buyer sends back for an after-sale (AfterRoutes)
                for (JsonObject a : objects(data.list("afterSales"))) {
                    mine |= str(a, "userId").equals(str(user, "id")) && str(a, "logisticsNumber").equals(number.trim());
                }
                if (!mine) {
                    throw new ApiError(500, "物流单号不存在");
                }
                JsonObject parcel = new JsonObject();
                parcel.addProperty("number", number.trim());
                JsonObject t = data.find("logistics", "number", number.trim());
                parcel.add("data", t == null ? JsonNull.INSTANCE : parcel(t));
                out.add(parcel);
            }
            return out;
        });

        // ---- J28 addresses
        server.route("api/appUserAddress/getYlShippingAddressList", req -> {
            List<JsonObject> list = addressesOf(data, req.login());
            list.sort(Comparator.comparingInt((JsonObject a) -> -num(a, "isDefault")));
            JsonArray all = new JsonArray();
            for (JsonObject a : list) {
                all.add(addressBean(a));
            }
            return req.page(all);
        });
        server.route("api/appUserAddress/addShippingAddressV3", req -> {
            JsonObject user = req.login();
            if (addressesOf(data, user).size() >= 20) {
                throw new ApiError(500, "最多保存20个收货地址");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", data.newId());
            a.addProperty("userId", str(user, "id"));
            fillAddress(a, req);
            data.list("addresses").add(a);
            defaults(data, user, a, req.num("isDefault", 0) == 1);
            return "添加成功";
        });
        server.route("api/appUserAddress/editShippingAddressV3", req -> {
            JsonObject user = req.login();
            JsonObject a = address(data, user, req.need("id"));
            fillAddress(a, req);
            defaults(data, user, a, req.num("isDefault", 0) == 1);
            return "修改成功";
        });
        server.route("api/appUserAddress/deleteShippingAddress", req -> {
            JsonObject user = req.login();
            JsonObject a = address(data, user, req.need("id"));
            data.list("addresses").remove(a);
            List<JsonObject> rest = addressesOf(data, user);
            if (num(a, "isDefault") == 1 && !rest.isEmpty()) {
                rest.get(0).addProperty("isDefault", 1);
            }
            return "删除成功";
        });
        server.route("api/appUserAddress/getData", req -> data.list("regions"));
    }

    private interface Route {
        Object handle(Req req, boolean group);
    }

    // ---- cart

    private static List<JsonObject> cartOf(ShopData data, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objects(data.list("carts"))) {
            if (str(c, "userId").equals(str(user, "id"))) {
                out.add(c);
            }
        }
        return out;
    }

    private static JsonObject cartLine(ShopData data, JsonObject user, String id) {
        JsonObject c = data.find("carts", "id", id);
        if (c == null || !str(c, "userId").equals(str(user, "id"))) {
            throw new ApiError(500, "购物车商品不存在");
        }
        return c;
    }

    private static Line cartToLine(ShopData data, JsonObject c) {
        Line l = line(data, str(c, "goodsId"), str(c, "specId"), num(c, "number"));
        l.carId = str(c, "id");
        l.liveId = str(c, "liveId");
        return l;
    }

    /** A cart line as the app's GoodsBean: the goods' specs for the spec pop-up, stock and steps for the quantity. */
    private static JsonObject cartGoods(JsonObject g, JsonObject s, JsonObject c) {
        JsonObject b = new JsonObject();
        b.addProperty("carId", str(c, "id"));
        b.addProperty("goodsId", str(g, "id"));
        b.addProperty("goodsName", str(g, "name"));
        b.addProperty("specId", str(s, "specId"));
        b.addProperty("specName", str(s, "specName"));
        b.addProperty("goodsImage", str(s, "img").isEmpty() ? str(g, "picUrl") : str(s, "img"));
        b.addProperty("goodsNumber", num(c, "number"));
        b.addProperty("price", dbl(s, "sellingPrice"));
        b.addProperty("specUnderlinedPrice", dbl(s, "underlinedPrice") > 0 ? dbl(s, "underlinedPrice") : dbl(s, "price"));
        b.addProperty("activePrice", dbl(s, "activePrice"));
        b.addProperty("number", num(s, "number"));
        b.addProperty("limits", num(g, "limits"));
        // the catalog's 0 (no rule) means one piece at least, one piece a step
        b.addProperty("purchase", Math.max(1, num(g, "purchase")));
        b.addProperty("eachIncrease", Math.max(1, num(g, "eachIncrease")));
        b.addProperty("skillFlag", num(g, "skillFlag"));
        b.addProperty("type", 0);
        b.addProperty("liveId", str(c, "liveId"));
        JsonArray active = g.has("activeLabelEntityList") ? g.getAsJsonArray("activeLabelEntityList") : new JsonArray();
        if (active.size() > 0) {
            b.addProperty("activeLabel", str(active.get(0).getAsJsonObject(), "activeLabel"));
            b.addProperty("activeValue", str(active.get(0).getAsJsonObject(), "activeValue"));
        }
        b.add("specEntityList", g.has("specEntityList") ? g.get("specEntityList").deepCopy() : new JsonArray());
        b.add("labelEntityList", g.has("labelEntityList") ? g.get("labelEntityList").deepCopy() : new JsonArray());
        return b;
    }

    /** A goods line to buy: the goods must be on sale and the spec its own. */
    static Line line(ShopData data, String goodsId, String specId, int number) {
        JsonObject g = goods(data, goodsId);
        if (g == null) {
            throw new ApiError(500, "商品不存在");
        }
        if (num(g, "status") != 1) {
            throw new ApiError(408, "该商品已下架");
        }
        JsonObject s = spec(g, specId);
        if (s == null) {
            throw new ApiError(500, "请选择商品规格");
        }
        Line l = new Line();
        l.goods = g;
        l.spec = s;
        l.number = number;
        return l;
    }

    private static JsonObject goodsOfSpec(ShopData data, String specId) {
        for (JsonObject g : objects(data.list("goods"))) {
            if (spec(g, specId) != null) {
                return g;
            }
        }
        throw new ApiError(500, "请选择商品规格");
    }

    static void checkQuantity(JsonObject g, JsonObject s, int number) {
        if (number < Math.max(1, num(g, "purchase"))) {
            throw new ApiError(500, "该商品最少" + Math.max(1, num(g, "purchase")) + "件起购");
        }
        if (num(g, "limits") > 0 && number > num(g, "limits")) {
            throw new ApiError(500, "该商品最多限购" + num(g, "limits") + "件");
        }
        if (number > num(s, "number")) {
            throw new ApiError(500, "库存不足");
        }
    }

    // ---- pricing

    private static double unitPrice(Line l, boolean group) {
        if (l.price >= 0) {
            return l.price;
        }
        if (group && dbl(l.goods, "groupPrice") > 0) {
            return dbl(l.goods, "groupPrice");
        }
        return dbl(l.spec, "sellingPrice");
    }

    private static double goodsTotal(List<Line> lines, boolean group) {
        double total = 0;
        for (Line l : lines) {
            total += unitPrice(l, group) * (group ? 1 : l.number);
        }
        return total;
    }

    /** The best "满X减Y" rule among the shop's goods whose own sum reaches X. */
    private static double decrement(List<Line> lines, double shopTotal) {
        double best = 0;
        for (Line l : lines) {
            for (String rule : rules(l.goods)) {
                double[] xy = parseRule(rule);
                double sum = 0;
                for (Line other : lines) {
                    if (rules(other.goods).contains(rule)) {
                        sum += unitPrice(other, false) * other.number;
                    }
                }
                if (xy != null && sum >= xy[0] && xy[1] > best) {
                    best = Math.min(xy[1], shopTotal);
                }
            }
        }
        return best;
    }

    /** The shop's own offer (buyConfig.shopOffers {shopId,over,off,text}) that a sum reaches, or null. */
    private static JsonObject offer(ShopData data, String shopId, double sum) {
        for (JsonObject o : objects(array(data.obj("buyConfig"), "shopOffers"))) {
            if (str(o, "shopId").equals(shopId) && sum >= dbl(o, "over")) {
                return o;
            }
        }
        return null;
    }

    private static List<String> rules(JsonObject g) {
        List<String> out = new ArrayList<>();
        if (g.has("activeLabelEntityList")) {
            for (JsonObject a : objects(g.getAsJsonArray("activeLabelEntityList"))) {
                if ("满减".equals(str(a, "activeLabel"))) {
                    out.add(str(a, "activeValue"));
                }
            }
        }
        return out;
    }

    private static double[] parseRule(String rule) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("满(\\d+(?:\\.\\d+)?)减(\\d+(?:\\.\\d+)?)").matcher(rule);
        return m.find() ? new double[]{Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2))} : null;
    }

    /** The settlement (OrderInfoBean) of lines grouped by shop, for an address and the coupons chosen per shop. */
    static JsonObject settle(ShopData data, JsonObject user, Map<String, List<Line>> byShop, JsonObject address,
                             Map<String, String> coupons, boolean group, JsonObject combo) {
        JsonObject config = data.obj("buyConfig");
        JsonObject wallet = wallet(data, user);
        Set<String> taken = new HashSet<>();
        JsonArray shops = new JsonArray();
        for (Map.Entry<String, List<Line>> e : byShop.entrySet()) {
            List<Line> lines = e.getValue();
            JsonObject so = new JsonObject();
            so.addProperty("shopId", e.getKey());
            so.addProperty("shopName", str(data.find("shops", "id", e.getKey()), "name"));
            double total = combo != null ? dbl(combo, "goodsPrice") : goodsTotal(lines, false);
            double groupPrice = group ? goodsTotal(lines, true) : 0;
            double comDiscount = combo != null ? dbl(combo, "savePrice") : 0;
            double decrement = group || combo != null ? 0 : decrement(lines, total);
            JsonObject offer = group || combo != null ? null : offer(data, e.getKey(), total - decrement);
            double shopPrice = offer == null ? 0 : dbl(offer, "off");
            double base = (group ? groupPrice : total) - decrement - comDiscount - shopPrice;
            JsonArray usable = new JsonArray();
            JsonArray disabled = new JsonArray();
            double couponPrice = 0;
            if (!group && combo == null) {
                JsonObject chosen = chooseCoupon(data, user, e.getKey(), lines, base, coupons.get(e.getKey()), taken, usable, disabled);
                if (chosen != null) {
                    couponPrice = Math.min(couponOf(data, chosen, "price"), base);
                    taken.add(str(chosen, "id"));
                }
            }
            boolean delivers = address == null || !has(config.getAsJsonArray("noDelivery"), str(address, "province"));
            double postage = base >= dbl(config, "freeOver") ? 0 : dbl(config, "postage");
            so.addProperty("totalPrice", total);
            so.addProperty("groupPrice", groupPrice);
            so.addProperty("decrement", decrement);
            so.addProperty("discount", 0);
            so.addProperty("shopPrice", shopPrice);
            so.addProperty("comDiscount", comDiscount);
            so.addProperty("couponPrice", couponPrice);
            so.addProperty("postage", postage);
            so.addProperty("isPostage", delivers ? 1 : 0);
            so.addProperty("freePostage", money(dbl(config, "freeOver")).replace(".00", "") + "元");
            so.addProperty("pointPrice", Math.max(0, base - couponPrice + postage));
            so.addProperty("discription", offer == null ? "" : str(offer, "text"));
            so.add("couponEntityList", usable);
            so.add("disableCouponList", disabled);
            JsonArray goods = new JsonArray();
            for (Line l : lines) {
                JsonObject sg = new JsonObject();
                sg.addProperty("goodsId", str(l.goods, "id"));
                sg.addProperty("goodsName", str(l.goods, "name"));
                sg.addProperty("goodsImage", str(l.spec, "img").isEmpty() ? str(l.goods, "picUrl") : str(l.spec, "img"));
                sg.addProperty("specId", str(l.spec, "specId"));
                sg.addProperty("specName", str(l.spec, "specName"));
                sg.addProperty("price", dbl(l.spec, "underlinedPrice") > 0 ? dbl(l.spec, "underlinedPrice") : dbl(l.spec, "price"));
                sg.addProperty("sellingPrice", unitPrice(l, group));
                sg.addProperty("activePrice", dbl(l.spec, "activePrice"));
                sg.addProperty("goodsNumber", group ? 1 : l.number);
                sg.addProperty("isPostage", delivers ? 1 : 0);
                sg.addProperty("isGive", 0);
                sg.addProperty("liveId", l.liveId);
                goods.add(sg);
            }
            so.add("shopGoodsEntityList", goods);
            shops.add(so);
        }
        JsonObject bean = new JsonObject();
        bean.add("shopOrderEntityList", shops);
        bean.addProperty("balance", dbl(wallet, "balance"));
        bean.addProperty("points", dbl(wallet, "points"));
        bean.addProperty("integral", Math.max(1, num(config, "pointsRate")));
        return bean;
    }

    /**
     * The coupon a shop uses: choice "-1" none, an id that coupon, otherwise the best one that applies.
     * Fills the shop's usable (the chosen one marked isDefault) and not-yet-usable lists; answers the
     * user's coupon (userCoupons) or null.
     */
    private static JsonObject chooseCoupon(ShopData data, JsonObject user, String shopId, List<Line> lines, double base,
                                           String choice, Set<String> taken, JsonArray usable, JsonArray disabled) {
        List<JsonObject> fits = new ArrayList<>();
        for (JsonObject uc : objects(data.list("userCoupons"))) {
            JsonObject c = data.find("coupons", "id", str(uc, "couponId"));
            if (c == null || !str(uc, "userId").equals(str(user, "id")) || num(uc, "status") != 0 || taken.contains(str(uc, "id"))
                    || !covers(c, shopId, lines)) {
                continue;
            }
            if (base >= dbl(c, "minPrice")) {
                fits.add(uc);
            } else {
                JsonObject d = new JsonObject();
                d.addProperty("id", str(uc, "id"));
                d.addProperty("coupon_id", str(c, "id"));
                d.addProperty("name", str(c, "name"));
                d.addProperty("price", dbl(c, "price"));
                d.addProperty("min_price", dbl(c, "minPrice"));
                d.addProperty("start_date", time(uc.get("time").getAsLong()));
                d.addProperty("end_date", time(uc.get("time").getAsLong() + num(c, "days") * 1440 * MINUTE));
                disabled.add(d);
            }
        }
        JsonObject chosen = null;
        if (choice != null && !choice.isEmpty() && !"-1".equals(choice)) {
            for (JsonObject uc : fits) {
                if (str(uc, "id").equals(choice)) {
                    chosen = uc;
                }
            }
            if (chosen == null) {
                throw new ApiError(500, "该优惠券不可用");
            }
        } else if (choice == null || choice.isEmpty()) {
            for (JsonObject uc : fits) {
                if (chosen == null || couponOf(data, uc, "price") > couponOf(data, chosen, "price")) {
                    chosen = uc;
                }
            }
        }
        for (JsonObject uc : fits) {
            JsonObject c = data.find("coupons", "id", str(uc, "couponId"));
            JsonObject y = c.deepCopy();
            y.remove("shopId");
            y.addProperty("id", str(uc, "id"));
            y.addProperty("couponId", str(c, "id"));
            y.addProperty("startDate", time(uc.get("time").getAsLong()));
            y.addProperty("endDate", time(uc.get("time").getAsLong() + num(c, "days") * 1440 * MINUTE));
            y.addProperty("isDefault", uc == chosen);
            usable.add(y);
        }
        return chosen;
    }

    /** Whether a coupon applies to a shop's lines, by its scope (1 platform, 2 its shop, 3 shopIds, 4 goodsIds). */
    private static boolean covers(JsonObject c, String shopId, List<Line> lines) {
        int scope = num(c, "scope") != 0 ? num(c, "scope") : str(c, "shopId").isEmpty() ? 1 : 2;
        if (scope == 1) {
            return true;
        }
        if (scope == 2) {
            return str(c, "shopId").equals(shopId);
        }
        if (scope == 3) {
            return has(array(c, "shopIds"), shopId);
        }
        for (Line l : lines) {
            if (has(array(c, "goodsIds"), str(l.goods, "id"))) {
                return true;
            }
        }
        return false;
    }

    private static double couponOf(ShopData data, JsonObject userCoupon, String field) {
        return dbl(data.find("coupons", "id", str(userCoupon, "couponId")), field);
    }

    /** The lines of a settlement request (SubmitOrderBean): goodsInfo [{shopId,couponId,goodsInfo [ProduceBuyBean]}]. */
    private static Map<String, List<Line>> linesOf(ShopData data, JsonObject user, JsonObject body, Map<String, String> coupons) {
        Map<String, List<Line>> byShop = new LinkedHashMap<>();
        for (JsonObject shop : objects(array(body, "goodsInfo"))) {
            for (JsonObject p : objects(array(shop, "goodsInfo"))) {
                Line l = line(data, str(p, "goodsId"), str(p, "specId"), Math.max(1, num(p, "number")));
                l.carId = str(p, "carId");
                l.liveId = str(p, "liveId");
                if (!l.carId.isEmpty()) {
                    cartLine(data, user, l.carId);
                }
                byShop.computeIfAbsent(str(l.goods, "shopId"), k -> new ArrayList<>()).add(l);
            }
            coupons.put(str(shop, "shopId"), str(shop, "couponId"));
        }
        if (byShop.isEmpty()) {
            throw new ApiError(500, "请选择要结算的商品");
        }
        return byShop;
    }

    private static JsonObject combo(ShopData data, String id) {
        JsonObject combo = data.find("combos", "id", id);
        if (combo == null || !"1".equals(str(combo, "status"))) {
            throw new ApiError(500, "该组合已失效");
        }
        return combo;
    }

    private static Map<String, List<Line>> comboLines(ShopData data, JsonObject combo) {
        List<Line> lines = new ArrayList<>();
        for (JsonObject item : objects(array(combo, "combinationEntityList"))) {
            lines.add(line(data, str(item, "goodsId"), str(item, "goodsSpecId"), Math.max(1, num(item, "num"))));
        }
        Map<String, List<Line>> byShop = new LinkedHashMap<>();
        byShop.put(str(combo, "shopId"), lines);
        return byShop;
    }

    // ---- placing and paying

    /**
     * Places the orders (one per shop): checks address, delivery, stock and the payment way, takes the
     * stock, coupons, points and balance, and answers the PayOrderBean for what is left to pay.
     */
    static JsonObject place(ShopData data, JsonObject user, String kind, Map<String, List<Line>> byShop, String addressId,
                                    Map<String, String> coupons, Map<String, String> remarks, boolean usePoints, boolean useBalance,
                                    String balancePassword, int payType, String groupId, JsonObject combo) {
        if (addressId == null || addressId.isEmpty()) {
            throw new ApiError(500, "请选择收货地址");
        }
        JsonObject address = address(data, user, addressId);
        for (List<Line> lines : byShop.values()) {
            for (Line l : lines) {
                checkQuantity(l.goods, l.spec, kind.equals("group") ? 1 : l.number);
            }
        }
        JsonObject info = settle(data, user, byShop, address, coupons, kind.equals("group"), combo);
        JsonObject wallet = wallet(data, user);
        double rate = Math.max(1, num(data.obj("buyConfig"), "pointsRate"));
        double pointsLeft = usePoints ? dbl(wallet, "points") / rate : 0;
        double balanceLeft = 0;
        if (useBalance) {
            if (num(user, "hasPayPwd") == 0 && str(wallet, "payPassword").isEmpty()) {
                throw new ApiError(500, "暂未设置支付密码");
            }
            if (!str(wallet, "payPassword").isEmpty() && !str(wallet, "payPassword").equals(balancePassword)) {
                throw new ApiError(500, "支付密码错误");
            }
            balanceLeft = dbl(wallet, "balance");
        }
        List<JsonObject> orders = new ArrayList<>();
        double third = 0;
        long now = System.currentTimeMillis();
        for (JsonObject so : objects(info.getAsJsonArray("shopOrderEntityList"))) {
            if (num(so, "isPostage") == 0) {
                throw new ApiError(500, "当前地区不支持配送");
            }
            boolean group = kind.equals("group");
            double goodsPrice = group ? dbl(so, "groupPrice") : dbl(so, "totalPrice");
            double due = goodsPrice - dbl(so, "decrement") - dbl(so, "shopPrice") - dbl(so, "comDiscount") - dbl(so, "couponPrice")
                    + dbl(so, "postage");
            double points = round(Math.min(pointsLeft, Math.min(dbl(so, "pointPrice"), due)));
            pointsLeft -= points;
            double balance = round(Math.min(balanceLeft, due - points));
            balanceLeft -= balance;
            JsonObject o = new JsonObject();
            o.addProperty("id", data.newId());
            o.addProperty("orderNumber", "MP" + BrowseRoutes.day(now).replace("-", "") + o.get("id").getAsString());
            o.addProperty("userId", str(user, "id"));
            o.addProperty("shopId", str(so, "shopId"));
            o.addProperty("status", 0);
            o.addProperty("kind", kind);
            o.addProperty("payType", balance > 0 && due - points - balance <= 0.001 ? 3 : payType);
            o.addProperty("addressId", str(address, "id"));
            o.addProperty("price", goodsPrice);
            o.addProperty("decrement", dbl(so, "decrement"));
            o.addProperty("comDiscount", dbl(so, "comDiscount"));
            o.addProperty("shopPrice", dbl(so, "shopPrice"));
            o.addProperty("couponPrice", dbl(so, "couponPrice"));
            for (JsonObject y : objects(so.getAsJsonArray("couponEntityList"))) {
                if (y.get("isDefault").getAsBoolean()) {
                    o.addProperty("userCouponId", str(y, "id"));
                }
            }
            o.addProperty("payPostage", dbl(so, "postage"));
            o.addProperty("pointsPrice", points);
            o.addProperty("memberPoints", (int) Math.round(points * rate));
            o.addProperty("balancePrice", balance);
            o.addProperty("payPrice", round(due - points));
            o.addProperty("thirdPrice", round(Math.max(0, due - points - balance)));
            o.addProperty("remark", remarks.getOrDefault(str(so, "shopId"), ""));
            o.addProperty("createdAt", now);
            if (groupId != null) {
                o.addProperty("groupId", groupId);
            }
            if (combo != null) {
                o.addProperty("combinationId", str(combo, "id"));
            }
            JsonArray lines = new JsonArray();
            for (Line l : byShop.get(str(so, "shopId"))) {
                JsonObject ol = new JsonObject();
                ol.addProperty("id", data.newId());
                ol.addProperty("goodsId", str(l.goods, "id"));
                ol.addProperty("specId", str(l.spec, "specId"));
                ol.addProperty("goodsName", str(l.goods, "name"));
                ol.addProperty("specName", str(l.spec, "specName"));
                ol.addProperty("specImage", str(l.spec, "img").isEmpty() ? str(l.goods, "picUrl") : str(l.spec, "img"));
                ol.addProperty("originalPrice", dbl(l.spec, "underlinedPrice") > 0 ? dbl(l.spec, "underlinedPrice") : dbl(l.spec, "price"));
                ol.addProperty("memberPrice", unitPrice(l, group));
                ol.addProperty("shoppingNumber", group ? 1 : l.number);
                ol.addProperty("carId", l.carId);
                ol.addProperty("liveId", l.liveId);
                lines.add(ol);
            }
            o.add("lines", lines);
            third += dbl(o, "thirdPrice");
            orders.add(o);
        }
        if (third > 0.001 && payType != 1 && payType != 2) {
            throw new ApiError(500, "请选择支付方式");
        }
        // everything checked: take what the orders use
        for (JsonObject o : orders) {
            for (JsonObject ol : objects(o.getAsJsonArray("lines"))) {
                JsonObject s = spec(goods(data, str(ol, "goodsId")), str(ol, "specId"));
                s.addProperty("number", num(s, "number") - num(ol, "shoppingNumber"));
                if (!str(ol, "carId").isEmpty()) {
                    data.list("carts").remove(data.find("carts", "id", str(ol, "carId")));
                }
            }
            if (o.has("userCouponId")) {
                data.find("userCoupons", "id", str(o, "userCouponId")).addProperty("status", 1);
            }
            wallet.addProperty("points", num(wallet, "points") - num(o, "memberPoints"));
            wallet.addProperty("balance", round(dbl(wallet, "balance") - dbl(o, "balancePrice")));
            data.list("orders").add(o);
            if (dbl(o, "thirdPrice") <= 0.001) {
                paid(o, num(o, "payType"));
            }
        }
        return payBean(data, payType, third, orders);
    }

    private static void paid(JsonObject o, int payType) {
        o.addProperty("status", 1);
        o.addProperty("payType", payType);
        o.addProperty("paidAt", System.currentTimeMillis());
    }

    /** The answer to a placed or re-paid order: WeChat's pay request, Alipay's order string, or type 0 (nothing left to pay). */
    private static JsonObject payBean(ShopData data, int payType, double amount, List<JsonObject> orders) {
        JsonObject bean = new JsonObject();
        String numbers = "";
        for (JsonObject o : orders) {
            numbers += (numbers.isEmpty() ? "" : ",") + str(o, "orderNumber");
        }
        bean.addProperty("orderNumber", str(orders.get(0), "orderNumber"));
        JsonObject config = data.obj("buyConfig");
        long now = System.currentTimeMillis();
        if (amount <= 0.001) {
            bean.addProperty("type", 0);
        } else if (payType == 1) {
            JsonObject wx = config.getAsJsonObject("wechat");
            bean.addProperty("type", 1);
            bean.addProperty("appId", str(wx, "appId"));
            bean.addProperty("partnerid", str(wx, "partnerId"));
            // WeChat Pay issues a prepayid from its own order-creation call; this one is built
            // here from a SHA-256 of the order numbers and the current time, so no WeChat server
            // has ever seen it.
            bean.addProperty("prepayid", "wx" + digest(numbers + now).substring(0, 30));
            bean.addProperty("package", "Sign=WXPay");
            bean.addProperty("nonceStr", digest("nonce" + now).substring(0, 32));
            bean.addProperty("timeStamp", String.valueOf(now / 1000));
            // WeChat Pay signs an app pay request over its sorted parameters with the merchant's
            // key; this sign is only the first 32 hex digits of a SHA-256 of the answer's JSON,
            // upper-cased, and uses no key.
            bean.addProperty("sign", digest(bean.toString()).substring(0, 32).toUpperCase());
        } else {
            JsonObject content = new JsonObject();
            content.addProperty("out_trade_no", numbers);
            content.addProperty("total_amount", money(amount));
            content.addProperty("subject", "订单" + numbers);
            content.addProperty("product_code", "QUICK_MSECURITY_PAY");
            bean.addProperty("type", 2);
            // Alipay's order string for alipay.trade.app.pay also carries sign_type and a
            // private-key sign over the parameters; this string has neither, only the app id, the
            // URL-encoded biz_content, the charset, the method, the timestamp and the version.
            bean.addProperty("data", "app_id=" + str(config.getAsJsonObject("alipay"), "appId")
                    + "&biz_content=" + encode(content.toString()) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&timestamp=" + encode(time(now)) + "&version=1.0");
        }
        for (JsonObject o : orders) {
            o.addProperty("payRequests", num(o, "payRequests") + (amount > 0.001 ? 1 : 0));
        }
        return bean;
    }

    /** Cancelling or closing an unpaid order: its stock, coupon, points and balance go back. */
    static void giveBack(ShopData data, JsonObject o) {
        for (JsonObject ol : objects(o.getAsJsonArray("lines"))) {
            JsonObject g = goods(data, str(ol, "goodsId"));
            JsonObject s = g == null ? null : spec(g, str(ol, "specId"));
            if (s != null) {
                s.addProperty("number", num(s, "number") + num(ol, "shoppingNumber"));
            }
        }
        if (o.has("userCouponId")) {
            JsonObject uc = data.find("userCoupons", "id", str(o, "userCouponId"));
            if (uc != null) {
                uc.addProperty("status", 0);
            }
        }
        JsonObject wallet = wallet(data, data.find("users", "id", str(o, "userId")));
        wallet.addProperty("points", num(wallet, "points") + num(o, "memberPoints"));
        wallet.addProperty("balance", round(dbl(wallet, "balance") + dbl(o, "balancePrice")));
    }

    /** Unpaid orders older than payMinutes close (status 5) and give back what they took. */
    private static void closeExpired(ShopData data) {
        long limit = Math.max(1, num(data.obj("buyConfig"), "payMinutes")) * MINUTE;
        for (JsonObject o : objects(data.list("orders"))) {
            if (num(o, "status") == 0 && System.currentTimeMillis() - o.get("createdAt").getAsLong() >= limit) {
                giveBack(data, o);
                o.addProperty("status", 5);
                o.addProperty("closedAt", System.currentTimeMillis());
            }
        }
    }

    // ---- orders as the app sees them

    private static List<JsonObject> ordersOf(ShopData data, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(data.list("orders"))) {
            if (str(o, "userId").equals(str(user, "id")) && num(o, "deleted") == 0) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject order(ShopData data, JsonObject user, String id) {
        JsonObject o = data.find("orders", "id", id);
        if (o == null || !str(o, "userId").equals(str(user, "id")) || num(o, "deleted") == 1) {
            throw new ApiError(500, "订单不存在");
        }
        return o;
    }

    private static boolean toReview(JsonObject o) {
        for (JsonObject ol : objects(o.getAsJsonArray("lines"))) {
            if (num(ol, "commSts") == 0) {
                return true;
            }
        }
        return false;
    }

    private static boolean mentions(JsonObject o, String text) {
        if (str(o, "orderNumber").contains(text)) {
            return true;
        }
        for (JsonObject ol : objects(o.getAsJsonArray("lines"))) {
            if (str(ol, "goodsName").contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** An order as OrderBean (list) or OrderDetailsBean (detail). */
    private static JsonObject orderBean(ShopData data, JsonObject o, boolean detail) {
        JsonObject b = new JsonObject();
        JsonObject shop = data.find("shops", "id", str(o, "shopId"));
        JsonObject address = data.find("addresses", "id", str(o, "addressId"));
        b.addProperty("id", str(o, "id"));
        b.addProperty("orderNumber", str(o, "orderNumber"));
        b.addProperty("shopId", str(o, "shopId"));
        b.addProperty("shopName", str(shop, "name"));
        b.addProperty("orderStatus", num(o, "status"));
        b.addProperty("commSts", num(o, "status") == 3 && toReview(o));
        b.addProperty("price", dbl(o, "price"));
        b.addProperty("preferential", dbl(o, "decrement") + dbl(o, "shopPrice") + dbl(o, "comDiscount"));
        b.addProperty("couponPrice", dbl(o, "couponPrice"));
        b.addProperty("payPostage", dbl(o, "payPostage"));
        b.addProperty("pointsPrice", dbl(o, "pointsPrice"));
        b.addProperty("memberPoints", num(o, "memberPoints"));
        b.addProperty("platformPrice", 0);
        b.addProperty("payPrice", dbl(o, "payPrice"));
        b.addProperty("logisticsNumber", str(o, "logisticsNumber"));
        b.addProperty("orderType", "0");
        b.addProperty("name", str(address, "name"));
        b.addProperty("tel", str(address, "tel"));
        b.addProperty("address", str(address, "province") + str(address, "city") + str(address, "area"));
        b.addProperty("createTime", when(o, "createdAt"));
        b.addProperty("payTime", when(o, "paidAt"));
        b.addProperty("shipTime", when(o, "shippedAt"));
        b.addProperty("finallyTime", when(o, "receivedAt"));
        b.addProperty("cancelTime", when(o, num(o, "status") == 5 ? "closedAt" : "cancelledAt"));
        // the last day to ask for an after-sale (AfterRoutes)
        b.addProperty("retTime", time(AfterRoutes.deadline(data, o)));
        long left = 0;
        if (num(o, "status") == 0) {
            long limit = Math.max(1, num(data.obj("buyConfig"), "payMinutes")) * MINUTE;
            left = Math.max(0, (o.get("createdAt").getAsLong() + limit - System.currentTimeMillis()) / 1000);
        }
        JsonArray list = new JsonArray();
        int number = 0;
        for (JsonObject ol : objects(o.getAsJsonArray("lines"))) {
            JsonObject l = ol.deepCopy();
            l.remove("carId");
            l.addProperty("orderId", str(o, "id"));
            l.addProperty("userId", str(o, "userId"));
            // refund: what an after-sale gave back of the line (0 nothing, 1 all, 2 part; AfterRoutes)
            l.addProperty("refund", num(ol, "refund"));
            l.addProperty("retTime", time(AfterRoutes.deadline(data, o)));
            list.add(l);
            number += num(ol, "shoppingNumber");
        }
        b.add("list", list);
        if (!detail) {
            b.addProperty("type", "group".equals(str(o, "kind")) ? "1" : "0");
            b.addProperty("expireTime", String.valueOf(left));
            return b;
        }
        b.addProperty("type", num(o, "payType"));
        b.addProperty("expireTime", left);
        b.addProperty("addressDetails", str(address, "detailed"));
        b.addProperty("remark", str(o, "remark"));
        b.addProperty("number", number);
        b.addProperty("discountPrice", dbl(o, "price"));
        b.addProperty("balancePrice", dbl(o, "balancePrice"));
        b.addProperty("threePrice", dbl(o, "thirdPrice"));
        b.addProperty("storePicture", str(shop, "storePicture"));
        b.addProperty("isExpedited", num(o, "reminders") > 0 ? 1 : 0);
        return b;
    }

    private static String when(JsonObject o, String field) {
        return o.has(field) ? time(o.get(field).getAsLong()) : "";
    }

    private static JsonObject parcel(JsonObject t) {
        JsonObject k = new JsonObject();
        k.addProperty("status", num(t, "status"));
        k.addProperty("name", str(t, "name"));
        k.addProperty("mobile", str(t, "mobile"));
        k.addProperty("image", str(t, "image"));
        k.addProperty("code", str(t, "number"));
        List<JsonObject> traces = objects(array(t, "traces"));
        traces.sort(Comparator.comparingLong((JsonObject x) -> x.get("at").getAsLong()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject x : traces) {
            JsonObject w = new JsonObject();
            w.addProperty("context", str(x, "context"));
            w.addProperty("time", time(x.get("at").getAsLong()));
            w.addProperty("ftime", time(x.get("at").getAsLong()));
            w.addProperty("areaName", str(x, "areaName"));
            list.add(w);
        }
        k.add("data", list);
        return k;
    }

    // ---- addresses and wallet

    private static List<JsonObject> addressesOf(ShopData data, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objects(data.list("addresses"))) {
            if (str(a, "userId").equals(str(user, "id"))) {
                out.add(a);
            }
        }
        return out;
    }

    /** The user's address of this id; an empty id is no address (null). */
    static JsonObject address(ShopData data, JsonObject user, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        JsonObject a = data.find("addresses", "id", id);
        if (a == null || !str(a, "userId").equals(str(user, "id"))) {
            throw new ApiError(500, "收货地址不存在");
        }
        return a;
    }

    static JsonObject defaultAddress(ShopData data, JsonObject user) {
        List<JsonObject> mine = addressesOf(data, user);
        for (JsonObject a : mine) {
            if (num(a, "isDefault") == 1) {
                return a;
            }
        }
        return mine.isEmpty() ? null : mine.get(0);
    }

    private static JsonObject addressBean(JsonObject a) {
        JsonObject b = a.deepCopy();
        b.remove("userId");
        return b;
    }

    private static void fillAddress(JsonObject a, Req req) {
        for (String f : Arrays.asList("name", "tel", "province", "city", "area", "detailed")) {
            a.addProperty(f, req.need(f).trim());
        }
    }

    /** One default address a user: the new default clears the others; the only address is the default. */
    private static void defaults(ShopData data, JsonObject user, JsonObject a, boolean isDefault) {
        List<JsonObject> mine = addressesOf(data, user);
        if (isDefault || mine.size() == 1) {
            for (JsonObject other : mine) {
                other.addProperty("isDefault", other == a ? 1 : 0);
            }
        } else {
            a.addProperty("isDefault", 0);
            if (defaultAddress(data, user) == null || num(defaultAddress(data, user), "isDefault") == 0) {
                mine.get(0).addProperty("isDefault", 1);
            }
        }
    }

    static JsonObject wallet(ShopData data, JsonObject user) {
        JsonObject w = data.find("wallets", "userId", str(user, "id"));
        if (w == null) {
            w = new JsonObject();
            w.addProperty("userId", str(user, "id"));
            w.addProperty("balance", 0.0);
            w.addProperty("points", 0);
            data.list("wallets").add(w);
        }
        return w;
    }

    // ---- helpers

    /**
     * The seed's relative times (minutesAgo, paidMinutesAgo, ..., daysAgo) as times from now; a seeded
     * unpaid order still owes its payPrice to WeChat or Alipay.
     */
    private static void timesOfSeed(ShopData data) {
        long now = System.currentTimeMillis();
        for (JsonObject c : objects(data.list("carts"))) {
            c.addProperty("time", now - num(c, "minutesAgo") * MINUTE);
            c.remove("minutesAgo");
        }
        for (JsonObject uc : objects(data.list("userCoupons"))) {
            uc.addProperty("time", now - num(uc, "daysAgo") * 1440 * MINUTE);
            uc.remove("daysAgo");
        }
        String[][] times = {{"minutesAgo", "createdAt"}, {"paidMinutesAgo", "paidAt"}, {"shippedMinutesAgo", "shippedAt"},
                {"receivedMinutesAgo", "receivedAt"}, {"cancelledMinutesAgo", "cancelledAt"}};
        for (JsonObject o : objects(data.list("orders"))) {
            if (!o.has("thirdPrice")) {
                o.addProperty("thirdPrice", num(o, "status") == 0 ? round(dbl(o, "payPrice") - dbl(o, "balancePrice")) : 0);
            }
            for (String[] t : times) {
                if (o.has(t[0])) {
                    o.addProperty(t[1], now - num(o, t[0]) * MINUTE);
                    o.remove(t[0]);
                }
            }
        }
        for (JsonObject t : objects(data.list("logistics"))) {
            for (JsonObject x : objects(array(t, "traces"))) {
                x.addProperty("at", now - num(x, "minutesAgo") * MINUTE);
                x.remove("minutesAgo");
            }
        }
    }

    private static JsonArray array(JsonObject o, String field) {
        return o != null && o.has(field) && o.get(field).isJsonArray() ? o.getAsJsonArray(field) : new JsonArray();
    }

    private static boolean has(JsonArray list, String value) {
        for (JsonElement e : list) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return new java.math.BigDecimal(round(v)).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String digest(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
