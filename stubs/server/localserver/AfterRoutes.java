/*
 * Local shop server (see ShopServer): after-sale and review endpoints (jobs J13 after-sale, J14
 * reviews). They work on the orders of BuyRoutes ({id,userId,shopId,status,kind,payType,
 * balancePrice,memberPoints,payPrice,paidAt,receivedAt,lines [{id,goodsId,specId,goodsName,specName,
 * specImage,originalPrice,memberPrice,shoppingNumber}]}), adding to each order line:
 * - afterStatus: 0 no after-sale (one may be asked), 1 one is open (the line leads to it),
 *   2 closed for good (refunded, or the claim ended);
 * - commSts: 0 to review, 1 reviewed (a follow-up may be added), 2 reviewed and followed up.
 * State kept here:
 * - afterSales {id,userId,orderId,lineId,type (0 refund only, 1 refund and return, 2 refund without
 *   return),refund (1 all, 2 part),number,price,reason,description,retImg,outState,state,audit,
 *   hasPlatform,remark (the shop's reason for refusing),logisticsNumber,materialCompany,
 *   platformDescription,platformImg,confirm,createdAt,endAt,refundAt,deleted}.
 *   outState (what the buyer sees): 0 to review, 1 approved, send the goods back, 2 waiting for the
 *   refund, 3 refused, 4 refunded, 5 cancelled by the buyer, 6 ended. state (the progress track):
 *   0 asked, 1 approved, 2 to send back, 3 sent back, 4 refunded. The shop's own steps (approve,
 *   refuse, receive, refund) are not in the app: the seed holds records in those states.
 * - refundReasons {id,reason}; returnAddresses {shopId,name,tel,address} (where goods go back);
 *   afterSaleConfig {days: how long after receipt (or payment, if not received) one may ask}.
 * - reviews (BrowseRoutes reads them for the goods' review list): a review written here adds
 *   orderLineId, shopStar, logisticsStar to the CommentBean fields.
 * The seed's minutesAgo, endMinutesAgo and refundMinutesAgo on after-sales become createdAt, endAt and
 * refundAt when the server starts.
 */
package localserver;

import static localserver.BrowseRoutes.dbl;
import static localserver.BrowseRoutes.num;
import static localserver.BrowseRoutes.objects;
import static localserver.BrowseRoutes.str;
import static localserver.BrowseRoutes.time;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import localserver.ShopServer.ApiError;
import localserver.ShopServer.Req;

final class AfterRoutes {
    private static final long MINUTE = 60_000L;
    private static final long DAY = 1440 * MINUTE;

    private AfterRoutes() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        long now = System.currentTimeMillis();
        String[][] times = {{"minutesAgo", "createdAt"}, {"endMinutesAgo", "endAt"}, {"refundMinutesAgo", "refundAt"}};
        for (JsonObject a : objects(data.list("afterSales"))) {
            for (String[] t : times) {
                if (a.has(t[0])) {
                    a.addProperty(t[1], now - num(a, t[0]) * MINUTE);
                    a.remove(t[0]);
                }
            }
        }

        // ---- J13 after-sale
        server.route("api/Assist/getRefundReason", req -> data.list("refundReasons"));
        // ordersId names the order line; type 0 refund only (not yet shipped), 1 refund and return,
        // 2 refund without return; refund 1 the whole line, 2 refundNumber pieces of it
        server.route("api/operateOrder/refundV2", req -> {
            JsonObject user = req.login();
            JsonObject[] ol = line(data, user, req.need("ordersId"));
            JsonObject o = ol[0];
            JsonObject line = ol[1];
            int status = num(o, "status");
            if (status < 1 || status > 3) {
                throw new ApiError(500, "该订单不能申请售后");
            }
            if (num(line, "afterStatus") == 1) {
                throw new ApiError(500, "该商品已在售后中");
            }
            if (num(line, "afterStatus") == 2) {
                throw new ApiError(500, "该商品不支持售后");
            }
            int type = req.num("type", -1);
            if (type == 0 && status != 1) {
                throw new ApiError(500, "该商品仅支持退货退款");
            }
            if (type == 1 && status == 1) {
                throw new ApiError(500, "该商品仅支持退款");
            }
            if (type < 0 || type > 2) {
                throw new ApiError(500, "请选择售后类型");
            }
            if (now() > deadline(data, o)) {
                throw new ApiError(500, "已于" + time(deadline(data, o)) + "超过申请期");
            }
            String reason = req.need("reason");
            int refund = req.num("refund", 1) == 2 ? 2 : 1;
            int number = num(line, "shoppingNumber");
            if (refund == 2) {
                int asked = req.num("refundNumber", 0);
                if (asked < 1) {
                    throw new ApiError(500, "请输入退款商品数量");
                }
                if (asked > number) {
                    throw new ApiError(500, "超出退款商品数量");
                }
                number = asked;
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", data.newId());
            a.addProperty("userId", str(user, "id"));
            a.addProperty("orderId", str(o, "id"));
            a.addProperty("lineId", str(line, "id"));
            a.addProperty("type", type);
            a.addProperty("refund", refund);
            a.addProperty("number", number);
            a.addProperty("price", round(dbl(line, "memberPrice") * number));
            a.addProperty("reason", reason);
            a.addProperty("description", req.str("description"));
            a.addProperty("retImg", req.str("retImg"));
            a.addProperty("outState", 0);
            a.addProperty("state", 0);
            a.addProperty("audit", 0);
            a.addProperty("hasPlatform", 0);
            a.addProperty("createdAt", now());
            data.list("afterSales").add(a);
            line.addProperty("afterStatus", 1);
            return "提交成功";
        });
        // type 0 the after-sales of ordinary orders, 1 those of group orders
        server.route("api/operateOrder/refundOrderList", req -> {
            JsonObject user = req.login();
            boolean group = req.num("type", 0) == 1;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : afterSalesOf(data, user)) {
                JsonObject o = data.find("orders", "id", str(a, "orderId"));
                if ("group".equals(str(o, "kind")) == group) {
                    mine.add(a);
                }
            }
            mine.sort(Comparator.comparingLong((JsonObject a) -> a.get("createdAt").getAsLong()).reversed());
            JsonArray all = new JsonArray();
            for (JsonObject a : mine) {
                all.add(bean(data, a));
            }
            return req.page(all);
        });
        // by the after-sale's id (from the list)
        server.route("api/operateOrder/refundOrderDetailed", req -> bean(data, afterSale(data, req.login(), req.need("id"))));
        // by the order line's id (from the order): its latest after-sale
        server.route("api/operateOrder/refundOrderDetailed2", req -> {
            JsonObject latest = latestOfLine(data, req.login(), req.need("id"));
            if (latest == null) {
                throw new ApiError(500, "售后记录不存在");
            }
            return bean(data, latest);
        });
        // the buyer withdraws a request not yet reviewed; the line may be asked for again
        server.route("api/operateOrder/cancelGoodsAfterSales", req -> {
            JsonObject a = afterSale(data, req.login(), req.need("id"));
            if (num(a, "outState") != 0) {
                throw new ApiError(500, "售后已处理，不能撤销");
            }
            a.addProperty("outState", 5);
            a.addProperty("endAt", now());
            lineOf(data, a).addProperty("afterStatus", 0);
            return "撤销成功";
        });
        server.route("api/operateOrder/deleteGoodsAfterSales", req -> {
            JsonObject a = afterSale(data, req.login(), req.need("id"));
            int out = num(a, "outState");
            if (out < 3) {
                throw new ApiError(500, "售后处理中，不能删除");
            }
            if (out == 3) {
                lineOf(data, a).addProperty("afterStatus", 2);
            }
            a.addProperty("deleted", 1);
            return "删除成功";
        });
        // the buyer ends a refused, refunded or cancelled after-sale
        server.route("api/operateOrder/overAfterSales", req -> {
            JsonObject a = afterSale(data, req.login(), req.need("id"));
            int out = num(a, "outState");
            if (out < 3 || out > 5) {
                throw new ApiError(500, "售后处理中，不能结束");
            }
            if (out == 3) {
                lineOf(data, a).addProperty("afterStatus", 2);
            }
            a.addProperty("outState", 6);
            a.addProperty("confirm", 1);
            a.addProperty("endAt", now());
            return "售后已完成";
        });
        // the return parcel of an approved return: the shop then waits for it and refunds
        server.route("api/operateOrder/fillLogisticsNumber", req -> {
            JsonObject a = afterSale(data, req.login(), req.need("id"));
            if (num(a, "outState") != 1) {
                throw new ApiError(500, "当前售后不需要寄回商品");
            }
            a.addProperty("logisticsNumber", req.need("logisticsNumber").trim());
            a.addProperty("materialCompany", req.need("materialCompany").trim());
            a.addProperty("outState", 2);
            a.addProperty("state", 3);
            return "提交成功";
        });
        // a refused after-sale goes to the platform once: it is then to review again
        server.route("api/operateOrder/platformAfterSales", req -> {
            JsonObject a = afterSale(data, req.login(), req.need("id"));
            if (num(a, "outState") != 3) {
                throw new ApiError(500, "只有被驳回的售后可以申请平台介入");
            }
            if (num(a, "hasPlatform") != 0) {
                throw new ApiError(500, "已申请过平台介入");
            }
            a.addProperty("platformDescription", req.need("description"));
            a.addProperty("platformImg", req.str("retImg"));
            a.addProperty("hasPlatform", 1);
            a.addProperty("outState", 0);
            a.addProperty("audit", 0);
            return "提交成功";
        });

        // ---- J14 reviews: id names the order line
        server.route("api/goodsAppraise/addGoodsAppraise", req -> {
            JsonObject user = req.login();
            JsonObject[] ol = line(data, user, req.need("id"));
            if (num(ol[0], "status") != 3) {
                throw new ApiError(500, "确认收货后才能评价");
            }
            if (num(ol[1], "commSts") != 0) {
                throw new ApiError(500, "该商品已评价");
            }
            String content = req.need("appraiseContent");
            int goodsStar = star(req, "goodsStar");
            int shopStar = star(req, "shopStar");
            int logisticsStar = star(req, "logisticsStar");
            JsonObject r = new JsonObject();
            r.addProperty("id", data.newId());
            r.addProperty("goodsId", str(ol[1], "goodsId"));
            r.addProperty("orderLineId", str(ol[1], "id"));
            r.addProperty("userId", str(user, "id"));
            r.addProperty("nickName", str(user, "nickname"));
            r.addProperty("avatar", str(user, "avatar"));
            r.addProperty("goodsStar", goodsStar);
            r.addProperty("shopStar", shopStar);
            r.addProperty("logisticsStar", logisticsStar);
            r.addProperty("specsName", str(ol[1], "specName"));
            r.addProperty("createTime", time(now()));
            r.addProperty("appraiseType", 1);
            r.addProperty("appraiseImg", req.str("appraiseImg"));
            r.addProperty("appraiseVideo", req.str("appraiseVideo"));
            r.addProperty("appraiseContent", content);
            r.addProperty("appendsContent", "");
            r.addProperty("appendsImg", "");
            r.addProperty("appendsVideo", "");
            r.addProperty("appendsTimeGap", 0);
            r.addProperty("appraiseReply", "");
            r.addProperty("appendsReply", "");
            r.addProperty("isAnonymity", req.num("isAnonymity", 0) == 1 ? 1 : 0);
            data.list("reviews").add(r);
            ol[1].addProperty("commSts", 1);
            return "评价成功";
        });
        server.route("api/goodsAppraise/addGoodsAppendsAppraise", req -> {
            JsonObject user = req.login();
            JsonObject[] ol = line(data, user, req.need("id"));
            JsonObject r = data.find("reviews", "orderLineId", str(ol[1], "id"));
            if (num(ol[1], "commSts") != 1 || r == null) {
                throw new ApiError(500, num(ol[1], "commSts") == 2 ? "已追加过评价" : "请先评价");
            }
            JsonObject o = ol[0];
            long bought = o.has("paidAt") ? o.get("paidAt").getAsLong() : o.get("createdAt").getAsLong();
            r.addProperty("appendsContent", req.need("appraiseContent"));
            r.addProperty("appendsImg", req.str("appraiseImg"));
            r.addProperty("appendsVideo", req.str("appraiseVideo"));
            r.addProperty("appendsTimeGap", (int) ((now() - bought) / DAY));
            r.addProperty("appraiseType", 2);
            ol[1].addProperty("commSts", 2);
            return "追评成功";
        });
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static int star(Req req, String name) {
        int v = req.num(name, 0);
        if (v < 1 || v > 5) {
            throw new ApiError(500, "请选择评分");
        }
        return v;
    }

    /** The last day to ask for an after-sale: some days after receipt, or after payment if not received. */
    static long deadline(ShopData data, JsonObject o) {
        int days = num(data.obj("afterSaleConfig"), "days");
        String from = o.has("receivedAt") ? "receivedAt" : o.has("paidAt") ? "paidAt" : "createdAt";
        return o.get(from).getAsLong() + Math.max(1, days) * DAY;
    }

    /** The user's order and its line of this id, or 500. */
    private static JsonObject[] line(ShopData data, JsonObject user, String lineId) {
        for (JsonObject o : objects(data.list("orders"))) {
            if (!str(o, "userId").equals(str(user, "id")) || num(o, "deleted") == 1) {
                continue;
            }
            for (JsonObject l : objects(o.getAsJsonArray("lines"))) {
                if (str(l, "id").equals(lineId)) {
                    return new JsonObject[]{o, l};
                }
            }
        }
        throw new ApiError(500, "订单商品不存在");
    }

    private static JsonObject lineOf(ShopData data, JsonObject a) {
        JsonObject o = data.find("orders", "id", str(a, "orderId"));
        for (JsonObject l : objects(o.getAsJsonArray("lines"))) {
            if (str(l, "id").equals(str(a, "lineId"))) {
                return l;
            }
        }
        throw new ApiError(500, "订单商品不存在");
    }

    private static List<JsonObject> afterSalesOf(ShopData data, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : objects(data.list("afterSales"))) {
            if (str(a, "userId").equals(str(user, "id")) && num(a, "deleted") == 0) {
                out.add(a);
            }
        }
        return out;
    }

    /**
     * The user's after-sale of this id; the detail screen opened from an order names the order line
     * instead (and sends that id with its actions): then the line's latest after-sale.
     */
    private static JsonObject afterSale(ShopData data, JsonObject user, String id) {
        JsonObject a = data.find("afterSales", "id", id);
        if (a == null || !str(a, "userId").equals(str(user, "id")) || num(a, "deleted") == 1) {
            a = latestOfLine(data, user, id);
        }
        if (a == null) {
            throw new ApiError(500, "售后记录不存在");
        }
        return a;
    }

    private static JsonObject latestOfLine(ShopData data, JsonObject user, String lineId) {
        JsonObject latest = null;
        for (JsonObject a : afterSalesOf(data, user)) {
            if (str(a, "lineId").equals(lineId) && (latest == null || a.get("createdAt").getAsLong() >= latest.get("createdAt").getAsLong())) {
                latest = a;
            }
        }
        return latest;
    }

    /**
     * An after-sale as ShouHouBean. The refund goes back the way the order was paid: payWay 1 WeChat,
     * 2 Alipay, 3 balance, 5/6 WeChat/Alipay with part of it from the balance; the balance's share
     * of the refund is the balance's share of the order.
     */
    private static JsonObject bean(ShopData data, JsonObject a) {
        JsonObject o = data.find("orders", "id", str(a, "orderId"));
        JsonObject l = lineOf(data, a);
        JsonObject shop = data.find("shops", "id", str(o, "shopId"));
        JsonObject back = data.find("returnAddresses", "shopId", str(o, "shopId"));
        JsonObject b = new JsonObject();
        b.addProperty("id", str(a, "id"));
        b.addProperty("orderNumber", str(o, "orderNumber"));
        b.addProperty("goodsId", str(l, "goodsId"));
        b.addProperty("goodsName", str(l, "goodsName"));
        b.addProperty("goodsImg", str(l, "specImage"));
        b.addProperty("specImage", str(l, "specImage"));
        b.addProperty("specName", str(l, "specName"));
        b.addProperty("shopId", str(o, "shopId"));
        b.addProperty("shopName", str(shop, "name"));
        b.addProperty("storePicture", str(shop, "storePicture"));
        double price = dbl(a, "price");
        b.addProperty("price", price);
        b.addProperty("memberPrice", dbl(l, "memberPrice"));
        b.addProperty("originalPrice", dbl(l, "originalPrice"));
        b.addProperty("shoppingNumber", num(a, "number"));
        b.addProperty("hasPlatform", num(a, "hasPlatform"));
        b.addProperty("createTime", time(a.get("createdAt").getAsLong()));
        b.addProperty("state", num(a, "state"));
        b.addProperty("outState", num(a, "outState"));
        b.addProperty("audit", num(a, "audit"));
        b.addProperty("type", num(a, "type"));
        b.addProperty("endTime", a.has("endAt") ? time(a.get("endAt").getAsLong()) : "");
        b.addProperty("refundTime", a.has("refundAt") ? time(a.get("refundAt").getAsLong()) : "");
        b.addProperty("name", str(back, "name"));
        b.addProperty("tel", str(back, "tel"));
        b.addProperty("address", str(back, "address"));
        b.addProperty("logisticsNumber", str(a, "logisticsNumber"));
        b.addProperty("remark", str(a, "remark"));
        b.addProperty("confirm", num(a, "confirm"));
        double paid = dbl(o, "payPrice");
        double balance = paid <= 0 ? 0 : round(Math.min(price, price * dbl(o, "balancePrice") / paid));
        int payType = num(o, "payType");
        int payWay = payType == 3 || payType != 1 && payType != 2 ? 3 : balance > 0 ? payType + 4 : payType;
        b.addProperty("payWay", payWay);
        b.addProperty("balancePrice", payWay == 3 ? price : balance);
        b.addProperty("tripartite", payWay == 3 ? 0 : round(price - balance));
        b.addProperty("memberPoints", paid <= 0 ? 0 : (int) Math.round(num(o, "memberPoints") * price / (paid + dbl(o, "pointsPrice"))));
        return b;
    }
}
