/*
 * Local shop server (see ShopServer): the points endpoints (jobs J18 points mall, J19 points ledger,
 * J20 points-order after-sale). The points (爱豆) a user holds are the wallet's points (BuyRoutes.wallet).
 * State kept here:
 * - pointsCategories {id,name}; pointsGoods {id,categoryId,name,brief,content,picUrl,shareUrlList,
 *   videoUrl,address,integral (points it costs),price (the cash part),linePrice,number (stock),sales,
 *   recommend,services,params}; their reviews are in reviews under the points goods' id (those written
 *   here name their pointsOrderId);
 * - pointsConfig {payMinutes}; rules["20"]: the points rules; pointsBalls {id,userId,integral,remark}:
 *   shopping points waiting to be claimed (a sign-in ball, mark 1, shows while the user has not signed
 *   in today);
 * - pointsOrders {id,orderNumber,userId,goodsId,status,evaluation,memberPoints,price,linePrice,payPrice,
 *   balancePrice,thirdPrice,type (how it is paid: 1 WeChat, 2 Alipay, 4 wallet, 5/6 wallet + WeChat/
 *   Alipay),the address copied in,remark,createdAt,paidAt,shippedAt,receivedAt,cancelledAt,
 *   logisticsNumber,reminders,deleted}. Status: 0 unpaid, 1 paid (to ship), 2 shipped, 3 received,
 *   4 cancelled (or closed unpaid), 5 in after-sale, 7 refunded. Placing an order takes the stock, the
 *   points and the wallet part; while unpaid its points are frozen; cancelling gives them back;
 * - pointsRefunds {id,orderId,userId,type,reason,description,retImg,outState,prevStatus,
 *   logisticsNumber,materialCompany,createdAt,endedAt,deleted}. outState: 0 to review, 1 to send back,
 *   2 to refund, 3 rejected, 4 refunded, 5 cancelled, 6 ended. Reviewing and refunding are the
 *   platform's part: the seed holds after-sales in those states;
 * - pointsRecords {userId,integral,type (1 gained, 2 spent),remark,createdAt|minutesAgo}: the ledger
 *   lines of the points changed here; the ledger adds the sign-ins, lottery points, points coupons
 *   and points spent on orders that the other endpoints keep.
 * The cash part is paid by WeChat or Alipay (no such service here: the order stays unpaid) or from the
 * wallet's balance with the pay password (opaque).
 */
package localserver;

import static localserver.BrowseRoutes.dbl;
import static localserver.BrowseRoutes.num;
import static localserver.BrowseRoutes.objects;
import static localserver.BrowseRoutes.str;
import static localserver.BrowseRoutes.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import localserver.ShopServer.ApiError;
import localserver.ShopServer.Req;

final class PointsRoutes {
    private static final long MINUTE = 60_000L;

    private PointsRoutes() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        timesOfSeed(data);
        // ---- the mall
        server.route("api/integralGoods/getIntegralCategory", req -> data.list("pointsCategories"));
        server.route("api/integralGoods/getIntegralGoods", req -> {
            String cat = req.str("id");
            JsonArray out = new JsonArray();
            for (JsonObject g : objects(data.list("pointsGoods"))) {
                if (cat.isEmpty() || cat.equals(str(g, "categoryId"))) {
                    out.add(card(g));
                }
            }
            return req.page(out);
        });
        server.route("api/integralGoods/getRecommendIntegralGoods", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject g : objects(data.list("pointsGoods"))) {
                if (num(g, "recommend") == 1) {
                    out.add(card(g));
                }
            }
            return req.page(out);
        });
        // the rules text is the rules page of type 20 (WebUrlActivity shows it through getPrecinctRules)
        server.route("api/integralGoods/pointsRules", req -> str(data.obj("rules"), "20"));
        // the balls: the user's shopping points to claim, and the sign-in ball while today is not signed
        server.route("api/integralGoods/getPointsMall", req -> {
            JsonObject user = req.login();
            JsonArray out = new JsonArray();
            if (!signedToday(data, user)) {
                JsonObject b = new JsonObject();
                b.addProperty("id", "sign");
                b.addProperty("integral", signPoints(data));
                b.addProperty("mark", 1);
                out.add(b);
            }
            for (JsonObject b : objects(data.list("pointsBalls"))) {
                if (str(b, "userId").equals(str(user, "id"))) {
                    JsonObject q = new JsonObject();
                    q.addProperty("id", str(b, "id"));
                    q.addProperty("integral", num(b, "integral"));
                    q.addProperty("mark", 0);
                    out.add(q);
                }
            }
            return out;
        });
        server.route("api/integralGoods/claimPoints", req -> {
            JsonObject user = req.login();
            JsonObject ball = data.find("pointsBalls", "id", req.need("id"));
            if (ball == null || !str(ball, "userId").equals(str(user, "id"))) {
                throw new ApiError(500, "爱豆已领取");
            }
            data.list("pointsBalls").remove(ball);
            change(data, user, num(ball, "integral"), str(ball, "remark").isEmpty() ? "领取购物爱豆" : str(ball, "remark"));
            return "领取成功";
        });
        server.route("api/integralGoods/getIntegralGoodsDetails", req -> detail(data, req));
        server.route("api/goodsAppraise/integralGoodsReviewList", req -> reviews(data, req));
        // ---- redeeming
        server.route("api/ApiIntegralGoodsOrder/submitPointsGoodsOrder", req -> {
            JsonObject user = req.login();
            JsonObject g = goods(data, req.need("id"));
            JsonObject chosen = address(data, user, req.str("addressId"));
            JsonObject bean = new JsonObject();
            bean.addProperty("goodsId", str(g, "id"));
            bean.addProperty("goodsName", str(g, "name"));
            bean.addProperty("goodsImg", str(g, "picUrl"));
            bean.addProperty("memberPoints", num(g, "integral"));
            bean.addProperty("price", dbl(g, "linePrice"));
            bean.addProperty("payPrice", dbl(g, "price"));
            bean.addProperty("money", dbl(BuyRoutes.wallet(data, user), "balance"));
            JsonArray list = new JsonArray();
            for (JsonObject a : addressesOf(data, user)) {
                JsonObject b = addressBean(data, a);
                b.addProperty("isDefault", chosen != null && a == chosen ? 1 : 0);
                list.add(b);
            }
            bean.add("addressList", list);
            if (chosen != null) {
                bean.addProperty("addressId", str(chosen, "id"));
                bean.addProperty("isDefault", num(chosen, "isDefault"));
                bean.addProperty("provinceName", str(chosen, "province") + str(chosen, "city") + str(chosen, "area"));
                bean.addProperty("address", str(chosen, "detailed"));
                bean.addProperty("name", str(chosen, "name"));
                bean.addProperty("te", str(chosen, "tel"));
            }
            return bean;
        });
        // type 1 WeChat, 2 Alipay, 4 the wallet alone, 5/6 the wallet then WeChat/Alipay
        server.route("api/ApiIntegralGoodsOrder/addPointsGoodsOrder", req -> {
            JsonObject user = req.login();
            closeExpired(data);
            JsonObject g = goods(data, req.need("id"));
            JsonObject a = address(data, user, req.need("addressId"));
            int type = req.num("type", 0);
            if (type != 1 && type != 2 && type != 4 && type != 5 && type != 6) {
                throw new ApiError(500, "请选择支付类型");
            }
            if (noDelivery(data, a)) {
                throw new ApiError(500, "当前地区不支持配送");
            }
            if (num(g, "number") <= 0) {
                throw new ApiError(500, "库存不足，无法兑换");
            }
            JsonObject wallet = BuyRoutes.wallet(data, user);
            if (num(wallet, "points") < num(g, "integral")) {
                throw new ApiError(500, "爱豆余额不足");
            }
            double cash = dbl(g, "price");
            double balance = type >= 4 ? Math.min(cash, dbl(wallet, "balance")) : 0;
            if (type == 4 && balance < cash - 0.001) {
                throw new ApiError(500, "余额不足");
            }
            if (balance > 0.001 && !req.str("payPassword").equals(str(wallet, "payPassword"))) {
                throw new ApiError(500, "支付密码错误");
            }
            long now = System.currentTimeMillis();
            JsonObject o = new JsonObject();
            o.addProperty("id", data.newId());
            o.addProperty("orderNumber", "JF" + time(now).replaceAll("[^0-9]", "") + o.get("id").getAsString());
            o.addProperty("userId", str(user, "id"));
            o.addProperty("goodsId", str(g, "id"));
            o.addProperty("status", 0);
            o.addProperty("evaluation", 0);
            o.addProperty("memberPoints", num(g, "integral"));
            o.addProperty("price", dbl(g, "linePrice"));
            o.addProperty("linePrice", dbl(g, "linePrice"));
            o.addProperty("payPrice", cash);
            o.addProperty("balancePrice", round(balance));
            o.addProperty("thirdPrice", round(cash - balance));
            o.addProperty("type", type);
            o.addProperty("provinceName", str(a, "province") + str(a, "city") + str(a, "area"));
            o.addProperty("address", str(a, "detailed"));
            o.addProperty("name", str(a, "name"));
            o.addProperty("tel", str(a, "tel"));
            o.addProperty("remark", req.str("remark"));
            o.addProperty("createdAt", now);
            g.addProperty("number", num(g, "number") - 1);
            wallet.addProperty("points", num(wallet, "points") - num(g, "integral"));
            wallet.addProperty("balance", round(dbl(wallet, "balance") - balance));
            data.list("pointsOrders").add(o);
            if (dbl(o, "thirdPrice") <= 0.001) {
                paid(data, o);
                return JsonNull.INSTANCE;
            }
            return payBean(data, o, type == 5 ? 1 : type == 6 ? 2 : type);
        });
        // paying an unpaid order's cash part again (type 1 WeChat, 2 Alipay)
        server.route("api/orderPay/addPointsGoodsOrder", req -> {
            JsonObject user = req.login();
            closeExpired(data);
            JsonObject o = order(data, user, req.need("id"));
            if (num(o, "status") != 0) {
                throw new ApiError(500, num(o, "status") == 4 ? "订单已取消" : "订单已支付");
            }
            int type = req.num("type", 2);
            if (type != 1 && type != 2) {
                throw new ApiError(500, "请选择支付类型");
            }
            return payBean(data, o, type);
        });
        // ---- points orders: type 0 all, 1 unpaid, 2 to ship, 3 to receive, 4 to review
        server.route("api/ApiIntegralGoodsOrder/IntegralGoodsOrderList", req -> {
            JsonObject user = req.login();
            closeExpired(data);
            int type = req.num("type", 0);
            List<JsonObject> mine = ordersOf(data, user);
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("createdAt").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject o : mine) {
                int s = num(o, "status");
                if (type == 0 || type == 1 && s == 0 || type == 2 && s == 1 || type == 3 && s == 2
                        || type == 4 && s == 3 && num(o, "evaluation") == 0) {
                    out.add(orderBean(data, o));
                }
            }
            return req.page(out);
        });
        server.route("api/ApiIntegralGoodsOrder/integralGoodsOrderDetails", req -> {
            JsonObject user = req.login();
            closeExpired(data);
            return orderBean(data, order(data, user, req.need("orderId")));
        });
        server.route("api/ApiIntegralGoodsOrder/cancelOrder", req -> {
            JsonObject user = req.login();
            closeExpired(data);
            JsonObject o = order(data, user, req.need("id"));
            if (num(o, "status") != 0) {
                throw new ApiError(500, "该订单不能取消");
            }
            giveBack(data, o);
            o.addProperty("cancelledAt", System.currentTimeMillis());
            return "取消成功";
        });
        server.route("api/ApiIntegralGoodsOrder/confirmReceipt", req -> {
            JsonObject o = order(data, req.login(), req.need("id"));
            if (num(o, "status") != 2) {
                throw new ApiError(500, "该订单不能确认收货");
            }
            o.addProperty("status", 3);
            o.addProperty("receivedAt", System.currentTimeMillis());
            return "确认收货成功";
        });
        server.route("api/ApiIntegralGoodsOrder/reminderShipment", req -> {
            JsonObject o = order(data, req.login(), req.need("id"));
            if (num(o, "status") != 1) {
                throw new ApiError(500, "该订单不能提醒发货");
            }
            o.addProperty("reminders", num(o, "reminders") + 1);
            return "已提醒商家发货";
        });
        server.route("api/ApiIntegralGoodsOrder/deleteIntegralGoods", req -> {
            JsonObject o = order(data, req.login(), req.need("id"));
            int s = num(o, "status");
            if (s != 3 && s != 4 && s != 7) {
                throw new ApiError(500, "该订单不能删除");
            }
            o.addProperty("deleted", 1);
            return "删除成功";
        });
        // ---- reviews of a received points order (order id): one review, then one follow-up
        server.route("api/goodsAppraise/addIntegralGoodsAppraise", req -> {
            JsonObject user = req.login();
            JsonObject o = order(data, user, req.need("id"));
            if (num(o, "status") != 3) {
                throw new ApiError(500, "确认收货后才能评价");
            }
            if (num(o, "evaluation") != 0) {
                throw new ApiError(500, "该商品已评价");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", data.newId());
            r.addProperty("goodsId", str(o, "goodsId"));
            r.addProperty("pointsOrderId", str(o, "id"));
            r.addProperty("userId", str(user, "id"));
            r.addProperty("nickName", str(user, "nickname"));
            r.addProperty("avatar", str(user, "avatar"));
            for (String star : new String[]{"goodsStar", "shopStar", "logisticsStar"}) {
                r.addProperty(star, Math.max(1, Math.min(5, req.num(star, 5))));
            }
            r.addProperty("specsName", "");
            r.addProperty("createTime", time(System.currentTimeMillis()));
            r.addProperty("appraiseType", 1);
            r.addProperty("appraiseImg", req.str("appraiseImg"));
            r.addProperty("appraiseVideo", req.str("appraiseVideo"));
            r.addProperty("appraiseContent", req.need("appraiseContent"));
            for (String empty : new String[]{"appendsContent", "appendsImg", "appendsVideo", "appraiseReply", "appendsReply"}) {
                r.addProperty(empty, "");
            }
            r.addProperty("appendsTimeGap", 0);
            r.addProperty("isAnonymity", req.num("isAnonymity", 0) == 1 ? 1 : 0);
            data.list("reviews").add(r);
            o.addProperty("evaluation", 1);
            return "评价成功";
        });
        server.route("api/goodsAppraise/addIntegralGoodsAppendsAppraise", req -> {
            JsonObject o = order(data, req.login(), req.need("id"));
            JsonObject r = data.find("reviews", "pointsOrderId", str(o, "id"));
            if (num(o, "evaluation") != 1 || r == null) {
                throw new ApiError(500, num(o, "evaluation") == 2 ? "已追加过评价" : "请先评价");
            }
            r.addProperty("appendsContent", req.need("appraiseContent"));
            r.addProperty("appendsImg", req.str("appraiseImg"));
            r.addProperty("appendsVideo", req.str("appraiseVideo"));
            r.addProperty("appendsTimeGap", (int) ((System.currentTimeMillis() - o.get("receivedAt").getAsLong()) / (1440 * MINUTE)));
            r.addProperty("appraiseType", 2);
            o.addProperty("evaluation", 2);
            return "追评成功";
        });
        // ---- the ledger
        server.route("api/appUser/myIntegral", req -> req.page(ledger(data, req.login())));
        server.route("api/appUser/frozenPoints", req -> {
            JsonObject user = req.login();
            closeExpired(data);
            JsonObject bean = new JsonObject();
            JsonArray records = new JsonArray();
            for (JsonObject o : ordersOf(data, user)) {
                if (num(o, "status") == 0) {
                    records.add(line(num(o, "memberPoints"), 2, "爱豆订单" + str(o, "orderNumber") + "待支付，爱豆冻结中",
                            o.get("createdAt").getAsLong()));
                }
            }
            bean.addProperty("frozenPoints", frozen(data, user));
            ShopServer.Paged page = req.page(records);
            bean.add("records", (JsonElement) page.result);
            return new ShopServer.Paged(bean, page.recordCount);
        });
        // ---- after-sale (type 0 refund only, 1 return and refund, 2 refund without return)
        server.route("api/ApiIntegralGoodsOrder/applyAftermarket", req -> {
            JsonObject user = req.login();
            JsonObject o = order(data, user, req.need("id"));
            int s = num(o, "status");
            int type = req.num("type", 0);
            if (s != 1 && s != 2 && s != 3) {
                throw new ApiError(500, "该订单不能申请售后");
            }
            if (type == 0 && s != 1) {
                throw new ApiError(500, "该商品仅支持退货退款");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", data.newId());
            r.addProperty("orderId", str(o, "id"));
            r.addProperty("userId", str(user, "id"));
            r.addProperty("type", type);
            r.addProperty("reason", req.need("reason"));
            r.addProperty("description", req.str("description"));
            r.addProperty("retImg", req.str("retImg"));
            r.addProperty("outState", 0);
            r.addProperty("prevStatus", s);
            r.addProperty("createdAt", System.currentTimeMillis());
            data.list("pointsRefunds").add(r);
            o.addProperty("status", 5);
            return "提交成功";
        });
        server.route("api/ApiIntegralGoodsOrder/refundIntegralGoodsOrderList", req -> {
            JsonObject user = req.login();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : objects(data.list("pointsRefunds"))) {
                if (str(r, "userId").equals(str(user, "id")) && num(r, "deleted") == 0) {
                    mine.add(r);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject r) -> r.get("createdAt").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject r : mine) {
                out.add(refundBean(data, r));
            }
            return req.page(out);
        });
        server.route("api/ApiIntegralGoodsOrder/afterSalesDetailed", req -> refundBean(data, refund(data, req)));
        server.route("api/ApiIntegralGoodsOrder/cancelIntegralGoodsAfterSales", req -> {
            JsonObject r = refund(data, req);
            if (num(r, "outState") != 0 && num(r, "outState") != 1) {
                throw new ApiError(500, "该售后不能撤销");
            }
            end(data, r, 5, true);
            return "撤销成功";
        });
        server.route("api/ApiIntegralGoodsOrder/deleteIntegralGoodsAfterSales", req -> {
            JsonObject r = refund(data, req);
            if (num(r, "outState") < 3) {
                throw new ApiError(500, "售后处理中，不能删除");
            }
            r.addProperty("deleted", 1);
            return "删除成功";
        });
        // ending a rejected after-sale gives the order back its state; a refunded one just closes
        server.route("api/ApiIntegralGoodsOrder/overAfterSales", req -> {
            JsonObject r = refund(data, req);
            if (num(r, "outState") != 3 && num(r, "outState") != 4) {
                throw new ApiError(500, "该售后不能结束");
            }
            end(data, r, 6, num(r, "outState") == 3);
            return "操作成功";
        });
        server.route("api/ApiIntegralGoodsOrder/fillLogisticsNumber", req -> {
            JsonObject r = refund(data, req);
            if (num(r, "outState") != 1) {
                throw new ApiError(500, "当前售后无需填写物流单号");
            }
            r.addProperty("logisticsNumber", req.need("logisticsNumber").trim());
            r.addProperty("materialCompany", req.need("materialCompany").trim());
            r.addProperty("outState", 2);
            return "提交成功";
        });
    }

    // ---- goods

    private static JsonObject goods(ShopData data, String id) {
        JsonObject g = data.find("pointsGoods", "id", id);
        if (g == null) {
            throw new ApiError(500, "商品不存在");
        }
        return g;
    }

    /** JiFenProduceBean: the card of the lists. */
    private static JsonObject card(JsonObject g) {
        JsonObject c = new JsonObject();
        c.addProperty("id", str(g, "id"));
        c.addProperty("name", str(g, "name"));
        c.addProperty("picUrl", str(g, "picUrl"));
        c.addProperty("sales", String.valueOf(num(g, "sales")));
        c.addProperty("sellingPriceCommon", dbl(g, "price"));
        c.addProperty("integral", num(g, "integral"));
        c.addProperty("integralCategoryId", str(g, "categoryId"));
        return c;
    }

    /** DetailsBean of a points goods, with the user's addresses (the default one first). */
    private static JsonObject detail(ShopData data, Req req) {
        JsonObject g = goods(data, req.need("id"));
        JsonObject b = new JsonObject();
        for (String f : new String[]{"id", "name", "brief", "content", "picUrl", "videoUrl", "address"}) {
            b.addProperty(f, str(g, f));
        }
        b.add("shareUrlList", g.has("shareUrlList") ? g.get("shareUrlList").deepCopy() : new JsonArray());
        b.addProperty("price", dbl(g, "price"));
        b.addProperty("specUnderlinedPrice", dbl(g, "linePrice"));
        b.addProperty("integral", num(g, "integral"));
        b.addProperty("number", num(g, "number"));
        b.addProperty("sales", num(g, "sales"));
        JsonArray services = new JsonArray();
        for (JsonElement s : g.has("services") ? g.getAsJsonArray("services") : new JsonArray()) {
            JsonObject x = new JsonObject();
            x.addProperty("serviceName", s.getAsString());
            services.add(x);
        }
        b.add("servicesList", services);
        JsonArray params = new JsonArray();
        for (JsonElement p : g.has("params") ? g.getAsJsonArray("params") : new JsonArray()) {
            JsonObject x = new JsonObject();
            x.addProperty("paramName", p.getAsJsonObject().get("name").getAsString());
            x.addProperty("paramValue", p.getAsJsonObject().get("value").getAsString());
            params.add(x);
        }
        b.add("parameterEntityList", params);
        JsonArray addresses = new JsonArray();
        JsonObject user = req.user();
        if (user != null) {
            List<JsonObject> mine = addressesOf(data, user);
            mine.sort(Comparator.comparingInt((JsonObject a) -> -num(a, "isDefault")));
            for (JsonObject a : mine) {
                JsonObject x = addressBean(data, a);
                x.addProperty("label", str(g, "address"));
                addresses.add(x);
            }
        }
        b.add("addressEntityList", addresses);
        return b;
    }

    /** PingJiaBean of a points goods' reviews (type 0 all, 1 with pictures, 2 with a follow-up). */
    private static Object reviews(ShopData data, Req req) {
        String goodsId = req.need("goodsId");
        int type = req.num("type", 0);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : objects(data.list("reviews"))) {
            if (goodsId.equals(str(r, "goodsId"))) {
                all.add(r);
            }
        }
        all.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime")).reversed());
        JsonArray shown = new JsonArray();
        int good = 0;
        for (JsonObject r : all) {
            good += dbl(r, "goodsStar") >= 4 ? 1 : 0;
            if (type == 0 || type == 1 && !str(r, "appraiseImg").isEmpty() || type == 2 && !str(r, "appendsContent").isEmpty()) {
                JsonObject c = r.deepCopy();
                c.remove("goodsId");
                if (num(r, "isAnonymity") == 1) {
                    c.addProperty("anonymity", "匿名用户");
                }
                shown.add(c);
            }
        }
        ShopServer.Paged page = req.page(shown);
        JsonObject bean = new JsonObject();
        bean.add("list", (JsonElement) page.result);
        bean.addProperty("number", String.valueOf(all.size()));
        bean.addProperty("praiseRate", all.isEmpty() ? "100%" : Math.round(100.0 * good / all.size()) + "%");
        return new ShopServer.Paged(bean, page.recordCount);
    }

    // ---- addresses (kept by the buying endpoints)

    private static List<JsonObject> addressesOf(ShopData data, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objects(data.list("addresses"))) {
            if (str(a, "userId").equals(str(user, "id"))) {
                out.add(a);
            }
        }
        return out;
    }

    /** The user's address of this id, or (empty id) the default one; null when the user has none. */
    private static JsonObject address(ShopData data, JsonObject user, String id) {
        JsonObject first = null;
        for (JsonObject a : addressesOf(data, user)) {
            if (id.isEmpty() ? num(a, "isDefault") == 1 : id.equals(str(a, "id"))) {
                return a;
            }
            first = first == null ? a : first;
        }
        if (!id.isEmpty()) {
            throw new ApiError(500, "收货地址不存在");
        }
        return first;
    }

    private static boolean noDelivery(ShopData data, JsonObject a) {
        JsonObject config = data.obj("buyConfig");
        for (JsonElement p : config.has("noDelivery") ? config.getAsJsonArray("noDelivery") : new JsonArray()) {
            if (p.getAsString().equals(str(a, "province"))) {
                return true;
            }
        }
        return false;
    }

    /** AddressBeans: region in address, street in detail; points goods ship free where they ship at all. */
    private static JsonObject addressBean(ShopData data, JsonObject a) {
        JsonObject x = new JsonObject();
        x.addProperty("id", str(a, "id"));
        x.addProperty("name", str(a, "name"));
        x.addProperty("mobile", str(a, "tel"));
        x.addProperty("address", str(a, "province") + str(a, "city") + str(a, "area"));
        x.addProperty("detail", str(a, "detailed"));
        x.addProperty("isDefault", num(a, "isDefault"));
        x.addProperty("isPostage", noDelivery(data, a) ? 1 : 0);
        x.addProperty("postage", 0.0);
        return x;
    }

    // ---- orders

    private static List<JsonObject> ordersOf(ShopData data, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(data.list("pointsOrders"))) {
            if (str(o, "userId").equals(str(user, "id")) && num(o, "deleted") == 0) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject order(ShopData data, JsonObject user, String id) {
        JsonObject o = data.find("pointsOrders", "id", id);
        if (o == null || !str(o, "userId").equals(str(user, "id")) || num(o, "deleted") == 1) {
            throw new ApiError(500, "订单不存在");
        }
        return o;
    }

    private static void paid(ShopData data, JsonObject o) {
        o.addProperty("status", 1);
        o.addProperty("paidAt", System.currentTimeMillis());
        JsonObject user = data.find("users", "id", str(o, "userId"));
        record(data, user, num(o, "memberPoints"), 2, "兑换爱豆商品" + str(o, "orderNumber"));
    }

    /** An unpaid order cancelled or closed: status 4; its stock, points and wallet part go back. */
    private static void giveBack(ShopData data, JsonObject o) {
        JsonObject g = data.find("pointsGoods", "id", str(o, "goodsId"));
        if (g != null) {
            g.addProperty("number", num(g, "number") + 1);
        }
        JsonObject user = data.find("users", "id", str(o, "userId"));
        JsonObject wallet = BuyRoutes.wallet(data, user);
        wallet.addProperty("points", num(wallet, "points") + num(o, "memberPoints"));
        wallet.addProperty("balance", round(dbl(wallet, "balance") + dbl(o, "balancePrice")));
        o.addProperty("status", 4);
    }

    /** Unpaid orders older than payMinutes close and give back what they took. */
    private static void closeExpired(ShopData data) {
        long limit = Math.max(1, num(data.obj("pointsConfig"), "payMinutes")) * MINUTE;
        for (JsonObject o : objects(data.list("pointsOrders"))) {
            if (num(o, "status") == 0 && System.currentTimeMillis() - o.get("createdAt").getAsLong() >= limit) {
                giveBack(data, o);
                o.addProperty("cancelledAt", System.currentTimeMillis());
            }
        }
    }

    /** WeChat's pay request (1) or Alipay's order string (2) for the order's cash part. */
    private static JsonObject payBean(ShopData data, JsonObject o, int payType) {
        JsonObject config = data.obj("buyConfig");
        long now = System.currentTimeMillis();
        JsonObject bean = new JsonObject();
        bean.addProperty("orderNumber", str(o, "orderNumber"));
        bean.addProperty("type", payType);
        String number = str(o, "orderNumber");
        if (payType == 1) {
            JsonObject wx = config.getAsJsonObject("wechat");
            bean.addProperty("appId", str(wx, "appId"));
            bean.addProperty("partnerid", str(wx, "partnerId"));
            // The prepay id is built here from a hash of the order number and the current time,
            // unlike WeChat, where it comes back from WeChat's own order call and names an order
            // that WeChat holds.
            bean.addProperty("prepayid", "wx" + Long.toHexString((number + now).hashCode() & 0xffffffffL) + number);
            bean.addProperty("package", "Sign=WXPay");
            bean.addProperty("nonceStr", Long.toHexString(now));
            bean.addProperty("timeStamp", String.valueOf(now / 1000));
            // The sign here is the upper-case hex of Java's String hash of the fields set so far,
            // made with no merchant key, unlike WeChat, whose app pay call checks a signature
            // computed over these fields with the merchant's key.
            bean.addProperty("sign", Integer.toHexString(bean.toString().hashCode()).toUpperCase());
        } else {
            // This order string carries no sign or sign_type field, unlike Alipay's app pay, which
            // needs both and checks the sign made with the merchant's private key.
            bean.addProperty("data", "app_id=" + str(config.getAsJsonObject("alipay"), "appId")
                    + "&biz_content=" + java.net.URLEncoder.encode("{\"out_trade_no\":\"" + number + "\",\"total_amount\":\""
                    + String.format(java.util.Locale.ROOT, "%.2f", dbl(o, "thirdPrice")) + "\",\"subject\":\"爱豆订单" + number + "\"}",
                    java.nio.charset.StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp="
                    + java.net.URLEncoder.encode(time(now), java.nio.charset.StandardCharsets.UTF_8) + "&version=1.0");
        }
        o.addProperty("payRequests", num(o, "payRequests") + 1);
        return bean;
    }

    /** JiFenOrderBean of an order (list and detail); expireTimes: seconds left to pay. */
    private static JsonObject orderBean(ShopData data, JsonObject o) {
        JsonObject g = data.find("pointsGoods", "id", str(o, "goodsId"));
        JsonObject b = new JsonObject();
        for (String f : new String[]{"id", "orderNumber", "goodsId", "provinceName", "address", "name", "tel", "remark",
                "logisticsNumber"}) {
            b.addProperty(f, str(o, f));
        }
        for (String f : new String[]{"status", "evaluation", "memberPoints", "type"}) {
            b.addProperty(f, num(o, f));
        }
        for (String f : new String[]{"price", "linePrice", "payPrice", "balancePrice"}) {
            b.addProperty(f, dbl(o, f));
        }
        b.addProperty("goodsName", str(g, "name"));
        b.addProperty("goodsImg", str(g, "picUrl"));
        b.addProperty("num", 1);
        b.addProperty("tripartite", dbl(o, "thirdPrice"));
        b.addProperty("payStatus", num(o, "status") == 0 || num(o, "status") == 4 && !o.has("paidAt") ? 0 : 1);
        b.addProperty("createTime", when(o, "createdAt"));
        b.addProperty("payTime", when(o, "paidAt"));
        b.addProperty("shipTime", when(o, "shippedAt"));
        b.addProperty("confirmTime", when(o, "receivedAt"));
        b.addProperty("cancellationTime", when(o, "cancelledAt"));
        b.addProperty("refundTime", when(o, "refundedAt"));
        // after-sale may be asked for within 7 days of paying
        b.addProperty("retTime", o.has("paidAt") ? time(o.get("paidAt").getAsLong() + 7 * 1440 * MINUTE) : "");
        if (num(o, "status") == 0) {
            long limit = Math.max(1, num(data.obj("pointsConfig"), "payMinutes")) * MINUTE;
            long left = o.get("createdAt").getAsLong() + limit - System.currentTimeMillis();
            b.addProperty("expireTimes", Math.max(0, left / 1000));
            b.addProperty("expireTime", time(o.get("createdAt").getAsLong() + limit));
        }
        return b;
    }

    private static String when(JsonObject o, String field) {
        return o.has(field) ? time(o.get(field).getAsLong()) : "";
    }

    // ---- after-sale

    private static JsonObject refund(ShopData data, Req req) {
        JsonObject user = req.login();
        JsonObject r = data.find("pointsRefunds", "id", req.need("id"));
        if (r == null || !str(r, "userId").equals(str(user, "id")) || num(r, "deleted") == 1) {
            throw new ApiError(500, "售后记录不存在");
        }
        return r;
    }

    /** Ends an after-sale in this outState; the order gets its earlier status back when asked. */
    private static void end(ShopData data, JsonObject r, int outState, boolean orderBack) {
        r.addProperty("outState", outState);
        r.addProperty("endedAt", System.currentTimeMillis());
        JsonObject o = data.find("pointsOrders", "id", str(r, "orderId"));
        if (orderBack && o != null && num(o, "status") == 5) {
            o.addProperty("status", num(r, "prevStatus"));
        }
    }

    /** JiFenOrderBean of an after-sale: its id, state and the order's goods and money. */
    private static JsonObject refundBean(ShopData data, JsonObject r) {
        JsonObject o = data.find("pointsOrders", "id", str(r, "orderId"));
        JsonObject b = orderBean(data, o);
        b.addProperty("orderId", str(o, "id"));
        b.addProperty("id", str(r, "id"));
        b.addProperty("outState", num(r, "outState"));
        b.addProperty("type", num(r, "type"));
        b.addProperty("payWay", num(o, "type"));
        // the step its progress bar shows: applied 0, accepted 1 (goods to send back, or refunding when
        // nothing goes back), sent back 2, refunded 4
        int out = num(r, "outState");
        b.addProperty("state", out == 4 ? 4 : out == 1 || out == 2 ? (num(r, "type") == 0 ? 1 : out) : 0);
        b.addProperty("logisticsNumber", str(r, "logisticsNumber"));
        b.addProperty("materialCompany", str(r, "materialCompany"));
        b.addProperty("remark", str(r, "reason"));
        b.addProperty("createTime", when(r, "createdAt"));
        b.addProperty("endTime", when(r, "endedAt"));
        b.addProperty("refundTime", when(r, "refundedAt"));
        return b;
    }

    // ---- the ledger

    /** Frozen points: those held by the user's unpaid points orders. */
    static int frozen(ShopData data, JsonObject user) {
        int sum = 0;
        for (JsonObject o : ordersOf(data, user)) {
            sum += num(o, "status") == 0 ? num(o, "memberPoints") : 0;
        }
        return sum;
    }

    /** Points into (positive) or out of the wallet, with their ledger line. */
    private static void change(ShopData data, JsonObject user, int points, String remark) {
        JsonObject wallet = BuyRoutes.wallet(data, user);
        wallet.addProperty("points", num(wallet, "points") + points);
        record(data, user, Math.abs(points), points >= 0 ? 1 : 2, remark);
    }

    private static void record(ShopData data, JsonObject user, int points, int type, String remark) {
        JsonObject r = new JsonObject();
        r.addProperty("userId", str(user, "id"));
        r.addProperty("integral", points);
        r.addProperty("type", type);
        r.addProperty("remark", remark);
        r.addProperty("createdAt", System.currentTimeMillis());
        data.list("pointsRecords").add(r);
    }

    private static JsonObject line(int points, int type, String remark, long at) {
        JsonObject l = new JsonObject();
        l.addProperty("integral", points);
        l.addProperty("type", type);
        l.addProperty("remark", remark);
        l.addProperty("createTime", time(at));
        l.addProperty("at", at);
        return l;
    }

    /**
     * Every change of the user's points, newest first: the lines kept here, the sign-ins, the lottery's
     * points prizes, the coupons taken for points and the points spent on orders (not cancelled).
     */
    private static JsonArray ledger(ShopData data, JsonObject user) {
        String id = str(user, "id");
        long now = System.currentTimeMillis();
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject r : objects(data.list("pointsRecords"))) {
            if (str(r, "userId").equals(id)) {
                lines.add(line(num(r, "integral"), num(r, "type"), str(r, "remark"), r.get("createdAt").getAsLong()));
            }
        }
        for (JsonObject s : objects(data.list("signIns"))) {
            if (str(s, "userId").equals(id)) {
                long at = s.has("day") ? parseDay(str(s, "day")) : now - num(s, "daysAgo") * 1440 * MINUTE;
                lines.add(line(num(s, "points"), 1, "每日签到", at));
            }
        }
        for (JsonObject r : objects(data.list("lotteryRecords"))) {
            JsonObject prize = data.find("prizes", "id", str(r, "prizeId"));
            if (str(r, "userId").equals(id) && prize != null && num(prize, "prizeType") == 1 && r.has("createdAt")) {
                lines.add(line(num(prize, "points"), 1, "抽奖获得" + str(prize, "name"), r.get("createdAt").getAsLong()));
            }
        }
        for (JsonObject uc : objects(data.list("userCoupons"))) {
            JsonObject c = data.find("coupons", "id", str(uc, "couponId"));
            if (str(uc, "userId").equals(id) && c != null && num(c, "integral") > 0 && uc.has("time")) {
                lines.add(line(num(c, "integral"), 2, "兑换优惠券" + str(c, "name"), uc.get("time").getAsLong()));
            }
        }
        for (JsonObject o : objects(data.list("orders"))) {
            if (str(o, "userId").equals(id) && num(o, "memberPoints") > 0 && num(o, "status") != 4 && num(o, "status") != 5
                    && o.has("createdAt")) {
                lines.add(line(num(o, "memberPoints"), 2, "购物抵扣" + str(o, "orderNumber"), o.get("createdAt").getAsLong()));
            }
        }
        lines.sort(Comparator.comparingLong((JsonObject l) -> l.get("at").getAsLong()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject l : lines) {
            l.remove("at");
            out.add(l);
        }
        return out;
    }

    // ---- sign-in (kept by the sign-in endpoints)

    private static boolean signedToday(ShopData data, JsonObject user) {
        String today = BrowseRoutes.day(System.currentTimeMillis());
        for (JsonObject s : objects(data.list("signIns"))) {
            if (str(s, "userId").equals(str(user, "id")) && (today.equals(str(s, "day")) || s.has("daysAgo") && num(s, "daysAgo") == 0)) {
                return true;
            }
        }
        return false;
    }

    /** The points of a first day's sign-in, shown on the sign-in ball. */
    private static int signPoints(ShopData data) {
        JsonArray points = data.obj("signConfig").getAsJsonArray("points");
        return points == null || points.size() == 0 ? 0 : points.get(0).getAsInt();
    }

    // ---- helpers

    /** 08:00 of the day (a sign-in's time). */
    private static long parseDay(String day) {
        return BrowseRoutes.parseDay(day) + 8 * 60 * MINUTE;
    }

    /** The seed's relative times (minutesAgo, paidMinutesAgo, ...) as times from now. */
    private static void timesOfSeed(ShopData data) {
        long now = System.currentTimeMillis();
        String[][] times = {{"minutesAgo", "createdAt"}, {"paidMinutesAgo", "paidAt"}, {"shippedMinutesAgo", "shippedAt"},
                {"receivedMinutesAgo", "receivedAt"}, {"cancelledMinutesAgo", "cancelledAt"}, {"refundedMinutesAgo", "refundedAt"},
                {"endedMinutesAgo", "endedAt"}};
        for (String list : new String[]{"pointsOrders", "pointsRefunds", "pointsRecords"}) {
            for (JsonObject o : objects(data.list(list))) {
                for (String[] t : times) {
                    if (o.has(t[0])) {
                        o.addProperty(t[1], now - num(o, t[0]) * MINUTE);
                        o.remove(t[0]);
                    }
                }
            }
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
