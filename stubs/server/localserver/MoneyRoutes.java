/*
 * Local shop server (see ShopServer): the money endpoints (jobs J23 wallet, J32 team and commission,
 * J33 agent application, J34 shop settle-in, J40 transaction messages).
 *
 * State (stubs/server/shop-seed.json and what the routes add):
 * - wallets {userId, balance} (BuyRoutes): the available balance; moneyRecords {id, userId, type
 *   (1 in, 2 out), money, remark, state (0 done, 1 under way), time (daysAgo in the seed)}: recharges
 *   and withdrawals. The balance ledger (myMoney) is these records, the settled commissions and the
 *   orders the balance paid (orders.balancePrice, BuyRoutes), newest first.
 * - rechargeAmounts {id, money}: the amounts the recharge screen offers. recharges {id, orderNumber,
 *   userId, money, payType, status 0 unpaid, time}: a recharge waits for WeChat or Alipay, which
 *   nothing here plays, so it stays unpaid and the balance does not change.
 * - teamConfig {rate}: the share of a team member's purchase that is its inviter's commission.
 *   commissions {id, userId (who earns), lowerUserId (whose purchase), orderNumber, goodsId, specId,
 *   shoppingNumber, settled (0 frozen until the order is received, 1 in the balance), time}: the
 *   frozen money is the unsettled commission.
 * - users (AccountRoutes): inviter = the invitationCode of the user who invited them (the team);
 *   province/city/area (an agent's region: the members of the same city are "in the region");
 *   acting (0 none, 1 agent, 2 application under review) and isShop (0, 1 shop, 2 under review).
 * - actingApplications {id, userId, jsonData, time}; shopApplications {id, userId, the form's
 *   fields (realTel and passWord as the app sends them: opaque strings), time}.
 * - Transaction messages: by category (0 activity, 1 system, 2 platform) from the user's sign-ins
 *   (signIns, PromoRoutes), orders (BuyRoutes) and the announcements (BrowseRoutes).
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import localserver.ShopServer.ApiError;
import localserver.ShopServer.Req;

/**
 * Serves the wallet, team and commission, agent and shop application, and transaction message
 * routes over the shared in-memory ShopData. Each handler resolves the logged-in user, reads the
 * shared lists and writes any new record straight back into them. Commission amounts are never
 * stored. They are recomputed on every request from the spec's selling price, the quantity and the
 * current teamConfig rate, so the ledger, frozen money, team totals and member details all follow
 * any change to that rate or to a price. register converts the seed's daysAgo into times before it
 * adds the routes, so no route sees a seeded record without a time.
 */
final class MoneyRoutes {
    private static final long DAY = 24 * 3600 * 1000L;

    private MoneyRoutes() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        timesOfSeed(data);

        // ---- J23 wallet
        server.route("api/appUser/myMoney", req -> req.page(ledger(data, req.login())));
        server.route("api/appUser/frozenMoney", req -> {
            JsonObject user = req.login();
            JsonArray lines = new JsonArray();
            for (JsonObject c : commissionsOf(data, user, false)) {
                lines.add(line(1, commission(data, c), "佣金待入账：" + nickname(data, str(c, "lowerUserId")), 1, c.get("time").getAsLong()));
            }
            JsonObject bean = new JsonObject();
            bean.add("records", (JsonArray) req.page(lines).result);
            bean.addProperty("frozenMoney", frozen(data, user));
            return bean;
        });
        server.route("api/Assist/getUserMoneyModal", req -> data.list("rechargeAmounts"));
        server.route("api/orderPay/payBalanceOrder", req -> {
            JsonObject user = req.login();
            double money = amount(req);
            int payType = req.num("type", 0);
            if (payType != 1 && payType != 2) {
                throw new ApiError(500, "暂不支持该充值方式");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", data.newId());
            r.addProperty("orderNumber", "CZ" + System.currentTimeMillis() + str(r, "id"));
            r.addProperty("userId", str(user, "id"));
            r.addProperty("money", money);
            r.addProperty("payType", payType);
            r.addProperty("status", 0);
            r.addProperty("time", System.currentTimeMillis());
            data.list("recharges").add(r);
            return payRequest(data, payType, money, str(r, "orderNumber"));
        });
        server.route("api/orderPay/withdrawalBalanceOrder", req -> {
            JsonObject user = req.login();
            double money = amount(req);
            int type = req.num("type", 0);
            if (type < 1 || type > 3) {
                throw new ApiError(500, "请选择提现方式");
            }
            JsonObject wallet = BuyRoutes.wallet(data, user);
            if (money > dbl(wallet, "balance") + 0.001) {
                throw new ApiError(500, "提现金额不能大于可用余额");
            }
            wallet.addProperty("balance", round(dbl(wallet, "balance") - money));
            String to = type == 1 ? "微信" : type == 2 ? "支付宝" : "银行卡";
            JsonObject r = line(2, money, "提现到" + to, 1, System.currentTimeMillis());
            r.addProperty("id", data.newId());
            r.addProperty("userId", str(user, "id"));
            data.list("moneyRecords").add(r);
            return "提现申请已提交";
        });

        // ---- J32 team, commission, invite
        server.route("api/userIdentity/getMyTeam", req -> {
            JsonObject user = req.login();
            List<JsonObject> team = team(data, user);
            JsonObject bean = new JsonObject();
            bean.addProperty("all", earned(data, user, null, 0));
            bean.addProperty("yesterday", yesterday(data, user));
            bean.addProperty("num", String.valueOf(team.size()));
            bean.add("list", (JsonArray) req.page(members(data, user, team)).result);
            return bean;
        });
        server.route("api/userIdentity/getMyTeamActing", req -> {
            JsonObject user = req.login();
            if (num(user, "acting") != 1) {
                throw new ApiError(500, "您还不是代理");
            }
            List<JsonObject> in = new ArrayList<>();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : team(data, user)) {
                (inRegion(user, m) ? in : out).add(m);
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("inRegion", earnedFrom(data, user, in));
            bean.addProperty("outRegion", earnedFrom(data, user, out));
            bean.addProperty("all", earned(data, user, null, 0));
            bean.addProperty("yesterday", yesterday(data, user));
            bean.addProperty("inNum", String.valueOf(in.size()));
            bean.addProperty("outNum", String.valueOf(out.size()));
            bean.addProperty("num", String.valueOf(in.size() + out.size()));
            bean.add("list", (JsonArray) req.page(members(data, user, req.num("district", 1) == 2 ? out : in)).result);
            return bean;
        });
        server.route("api/userIdentity/getDistributionDetailed", req -> {
            JsonObject user = req.login();
            JsonObject lower = data.find("users", "id", req.need("lowerUserId"));
            if (lower == null || !team(data, user).contains(lower)) {
                throw new ApiError(500, "该用户不是您的团队成员");
            }
            JsonArray lines = new JsonArray();
            for (JsonObject c : commissionsOf(data, user, null)) {
                if (str(c, "lowerUserId").equals(str(lower, "id"))) {
                    lines.add(yongJin(data, c));
                }
            }
            JsonObject bean = member(data, user, lower);
            bean.addProperty("name", str(lower, "nickname"));
            bean.addProperty("allPrice", earned(data, user, str(lower, "id"), 0));
            bean.add("detailedVoList", (JsonArray) req.page(lines).result);
            return bean;
        });
        // the invite: the user's code image (its path under the image host)
        server.route("api/appUser/getUserCode", req -> {
            JsonObject user = StartRoutes.publicUser(req.login());
            user.addProperty("userCode", "code/" + str(user, "invitationCode") + ".png");
            return user;
        });

        // ---- J33 agent application, J34 shop settle-in
        server.route("api/appUser/addActing", req -> {
            JsonObject user = req.login();
            if (num(user, "identity") == 1 || num(user, "acting") == 1) {
                throw new ApiError(500, num(user, "acting") == 1 ? "您已是代理" : "当前身份不能申请代理");
            }
            if (num(user, "acting") == 2) {
                throw new ApiError(500, "申请审核中，请耐心等待");
            }
            JsonArray fields = JsonParser.parseString(req.need("jsonData")).getAsJsonArray();
            for (JsonObject f : objects(fields)) {
                if (str(f, "detail").trim().isEmpty()) {
                    throw new ApiError(500, "请完善" + str(f, "name"));
                }
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", data.newId());
            a.addProperty("userId", str(user, "id"));
            a.add("jsonData", fields);
            a.addProperty("time", System.currentTimeMillis());
            data.list("actingApplications").add(a);
            user.addProperty("acting", 2);
            return "已提交申请";
        });
        server.route("api/shop/shopSettledV3", req -> {
            JsonObject user = req.login();
            if (num(user, "isShop") != 0) {
                throw new ApiError(500, num(user, "isShop") == 1 ? "您已入驻" : "申请审核中，请耐心等待");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", data.newId());
            a.addProperty("userId", str(user, "id"));
            for (String key : new String[]{"name", "province", "city", "area", "business", "qualification",
                    "realName", "realTel", "contactTitle", "userName", "passWord"}) {
                a.addProperty(key, req.need(key));
            }
            a.addProperty("time", System.currentTimeMillis());
            data.list("shopApplications").add(a);
            user.addProperty("isShop", 2);
            return "已提交申请";
        });

        // ---- J40 transaction messages
        server.route("api/appUserMessage/getMessageList", req -> req.page(messages(data, req.login(), req.num("type", 0))));
    }

    /** The money fields of the user as getUserInfo gives them (UserBean money, frozenMoney, income). */
    static void money(ShopData data, JsonObject user, JsonObject bean) {
        bean.addProperty("money", dbl(BuyRoutes.wallet(data, user), "balance"));
        bean.addProperty("frozenMoney", frozen(data, user));
        bean.addProperty("income", earned(data, user, null, 0));
    }

    // ---- wallet

    private static double amount(Req req) {
        double money;
        try {
            money = Double.parseDouble(req.need("balance"));
        } catch (NumberFormatException e) {
            throw new ApiError(500, "金额不正确");
        }
        if (money < 1) {
            throw new ApiError(500, "金额不能低于1元");
        }
        return round(money);
    }

    /** The balance ledger: recharges and withdrawals, settled commissions, balance-paid orders; newest first. */
    private static JsonArray ledger(ShopData data, JsonObject user) {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject r : objects(data.list("moneyRecords"))) {
            if (str(r, "userId").equals(str(user, "id"))) {
                lines.add(r);
            }
        }
        for (JsonObject c : commissionsOf(data, user, true)) {
            lines.add(line(1, commission(data, c), "佣金收入：" + nickname(data, str(c, "lowerUserId")), 0, c.get("time").getAsLong()));
        }
        for (JsonObject o : objects(data.list("orders"))) {
            int status = num(o, "status");
            if (str(o, "userId").equals(str(user, "id")) && dbl(o, "balancePrice") > 0 && status != 4 && status != 5) {
                lines.add(line(2, dbl(o, "balancePrice"), "订单支付：" + str(o, "orderNumber"), 0, o.get("createdAt").getAsLong()));
            }
        }
        lines.sort(Comparator.comparingLong((JsonObject l) -> -l.get("time").getAsLong()));
        JsonArray out = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject bean = new JsonObject();
            for (String key : new String[]{"type", "money", "remark", "state"}) {
                bean.add(key, l.get(key));
            }
            bean.addProperty("createTime", time(l.get("time").getAsLong()));
            out.add(bean);
        }
        return out;
    }

    private static JsonObject line(int type, double money, String remark, int state, long time) {
        JsonObject l = new JsonObject();
        l.addProperty("type", type);
        l.addProperty("money", round(money));
        l.addProperty("remark", remark);
        l.addProperty("state", state);
        l.addProperty("time", time);
        l.addProperty("createTime", time(time));
        return l;
    }

    private static double frozen(ShopData data, JsonObject user) {
        double sum = 0;
        for (JsonObject c : commissionsOf(data, user, false)) {
            sum += commission(data, c);
        }
        return round(sum);
    }

    // ---- team and commission

    /** The users this user invited, in the order they joined. */
    private static List<JsonObject> team(ShopData data, JsonObject user) {
        List<JsonObject> team = new ArrayList<>();
        String code = str(user, "invitationCode");
        for (JsonObject u : objects(data.list("users"))) {
            if (!code.isEmpty() && code.equals(str(u, "inviter"))) {
                team.add(u);
            }
        }
        return team;
    }

    private static boolean inRegion(JsonObject agent, JsonObject member) {
        return !str(agent, "city").isEmpty() && str(agent, "province").equals(str(member, "province"))
                && str(agent, "city").equals(str(member, "city"));
    }

    private static JsonArray members(ShopData data, JsonObject user, List<JsonObject> team) {
        JsonArray list = new JsonArray();
        for (JsonObject m : team) {
            list.add(member(data, user, m));
        }
        return list;
    }

    /** TeamBean: the member and the commission earned through it. */
    private static JsonObject member(ShopData data, JsonObject user, JsonObject m) {
        JsonObject bean = new JsonObject();
        bean.addProperty("userId", str(m, "id"));
        bean.addProperty("avatar", str(m, "avatar"));
        bean.addProperty("nickname", str(m, "nickname"));
        bean.addProperty("tel", AccountRoutes.shownPhone(m));
        bean.addProperty("price", earned(data, user, str(m, "id"), 0));
        return bean;
    }

    /** Commissions the user earns (settled: true/false for one kind, null for all), newest first. */
    private static List<JsonObject> commissionsOf(ShopData data, JsonObject user, Boolean settled) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : objects(data.list("commissions"))) {
            if (str(c, "userId").equals(str(user, "id")) && (settled == null || settled == (num(c, "settled") == 1))) {
                out.add(c);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject c) -> -c.get("time").getAsLong()));
        return out;
    }

    /** The commission a line earns: the rate of what the member paid for it. */
    private static double commission(ShopData data, JsonObject c) {
        JsonObject s = spec(goods(data, str(c, "goodsId")), str(c, "specId"));
        return round(dbl(s, "sellingPrice") * num(c, "shoppingNumber") * dbl(data.obj("teamConfig"), "rate"));
    }

    /** The commission earned through one member (all when lowerUserId is null) from a time (0: ever) to now. */
    private static double earned(ShopData data, JsonObject user, String lowerUserId, long since) {
        return earned(data, user, lowerUserId, since, Long.MAX_VALUE);
    }

    /** The commission earned yesterday. */
    private static double yesterday(ShopData data, JsonObject user) {
        long today = startOfDay(System.currentTimeMillis());
        return earned(data, user, null, today - DAY, today);
    }

    private static double earned(ShopData data, JsonObject user, String lowerUserId, long since, long until) {
        double sum = 0;
        for (JsonObject c : commissionsOf(data, user, null)) {
            long at = c.get("time").getAsLong();
            if ((lowerUserId == null || lowerUserId.equals(str(c, "lowerUserId"))) && at >= since && at < until) {
                sum += commission(data, c);
            }
        }
        return round(sum);
    }

    private static double earnedFrom(ShopData data, JsonObject user, List<JsonObject> members) {
        double sum = 0;
        for (JsonObject m : members) {
            sum += earned(data, user, str(m, "id"), 0);
        }
        return round(sum);
    }

    /** YongJinBean: the goods line of a commission and what it earned. */
    private static JsonObject yongJin(ShopData data, JsonObject c) {
        JsonObject g = goods(data, str(c, "goodsId"));
        JsonObject s = spec(g, str(c, "specId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("goodsName", str(g, "name"));
        bean.addProperty("specName", str(s, "specName"));
        bean.addProperty("specImage", str(s, "img").isEmpty() ? str(g, "picUrl") : str(s, "img"));
        bean.addProperty("originalPrice", dbl(s, "underlinedPrice"));
        bean.addProperty("memberPrice", dbl(s, "sellingPrice"));
        bean.addProperty("shoppingNumber", num(c, "shoppingNumber"));
        bean.addProperty("price", commission(data, c));
        bean.addProperty("createTime", time(c.get("time").getAsLong()));
        return bean;
    }

    private static String nickname(ShopData data, String userId) {
        return str(data.find("users", "id", userId), "nickname");
    }

    // ---- messages

    /** JiaoYiBean rows of one category, newest first. */
    private static JsonArray messages(ShopData data, JsonObject user, int category) {
        List<JsonObject> rows = new ArrayList<>();
        String me = str(user, "id");
        if (category == 0) {
            for (JsonObject s : objects(data.list("signIns"))) {
                if (str(s, "userId").equals(me)) {
                    rows.add(message(0, "签到成功", "签到获得" + num(s, "points") + "爱豆", str(s, "day") + " 08:00:00"));
                }
            }
        } else if (category == 1) {
            for (JsonObject o : objects(data.list("orders"))) {
                int status = num(o, "status");
                if (!str(o, "userId").equals(me) || status < 1 || status > 3 || !o.has("paidAt")) {
                    continue;
                }
                String at = status == 3 && o.has("receivedAt") ? "receivedAt" : status >= 2 && o.has("shippedAt") ? "shippedAt" : "paidAt";
                String what = at.equals("paidAt") ? "支付成功，等待商家发货" : at.equals("shippedAt") ? "商家已发货" : "订单已签收";
                JsonObject m = message(2, what, "订单号：" + str(o, "orderNumber"), time(o.get(at).getAsLong()));
                JsonObject shop = data.find("shops", "id", str(o, "shopId"));
                JsonArray lines = o.getAsJsonArray("lines");
                m.addProperty("id", str(o, "id"));
                m.addProperty("orderId", str(o, "id"));
                m.addProperty("shopId", str(o, "shopId"));
                m.addProperty("shopName", str(shop, "name"));
                m.addProperty("storePicture", str(shop, "image"));
                m.addProperty("goodsImg", lines == null || lines.size() == 0 ? "" : str(lines.get(0).getAsJsonObject(), "specImage"));
                m.addProperty("num", lines == null ? 0 : lines.size());
                rows.add(m);
            }
        } else if (category == 2) {
            for (JsonObject n : objects(data.list("announcements"))) {
                // the row shows the announcement's text, without its HTML
                JsonObject m = message(5, str(n, "titile"), plain(str(n, "msgContent")), str(n, "createTime"));
                m.addProperty("id", str(n, "id"));
                rows.add(m);
            }
        }
        rows.sort(Comparator.comparing((JsonObject m) -> str(m, "createTime")).reversed());
        JsonArray out = new JsonArray();
        rows.forEach(out::add);
        return out;
    }

    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").replace("&lt;", "<").replace("&gt;", ">")
                .replace("&quot;", "\"").replace("&amp;", "&").trim();
    }

    private static JsonObject message(int type, String title, String description, String createTime) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("title", title);
        m.addProperty("description", description);
        m.addProperty("createTime", createTime);
        return m;
    }

    /** The answer to a recharge: WeChat's pay request (type 1) or Alipay's order string (type 2). */
    private static JsonObject payRequest(ShopData data, int payType, double amount, String orderNumber) {
        JsonObject config = data.obj("buyConfig");
        JsonObject bean = new JsonObject();
        bean.addProperty("type", payType);
        bean.addProperty("orderNumber", orderNumber);
        long now = System.currentTimeMillis();
        if (payType == 1) {
            bean.addProperty("appId", str(config.getAsJsonObject("wechat"), "appId"));
            bean.addProperty("partnerid", str(config.getAsJsonObject("wechat"), "partnerId"));
            // In this stub the prepayid is built locally from the current time and the order
            // number. WeChat Pay issues the prepay id from its own order API, so this value names
            // no order that WeChat knows.
            bean.addProperty("prepayid", "wx" + Long.toHexString(now) + orderNumber);
            bean.addProperty("package", "Sign=WXPay");
            bean.addProperty("nonceStr", Long.toHexString(Double.doubleToLongBits(Math.random())));
            bean.addProperty("timeStamp", String.valueOf(now / 1000));
            // In this stub the sign is the upper-case hex of Java's hashCode of the bean's JSON
            // text so far. A WeChat Pay app request is signed over its parameters with the
            // merchant's key, so the WeChat SDK would not accept this value.
            bean.addProperty("sign", Integer.toHexString(bean.toString().hashCode()).toUpperCase());
        } else {
            JsonObject content = new JsonObject();
            content.addProperty("out_trade_no", orderNumber);
            content.addProperty("total_amount", String.format(java.util.Locale.ROOT, "%.2f", amount));
            content.addProperty("subject", "余额充值");
            content.addProperty("product_code", "QUICK_MSECURITY_PAY");
            // In this stub the Alipay order string carries no sign or sign_type. Alipay's app pay
            // order strings require both, so the Alipay SDK would refuse this string and the
            // recharge could never be paid through it.
            bean.addProperty("data", "app_id=" + str(config.getAsJsonObject("alipay"), "appId")
                    + "&biz_content=" + encode(content.toString()) + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&timestamp=" + encode(time(now)) + "&version=1.0");
        }
        return bean;
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers

    /** The seed's daysAgo become times when the server starts. */
    private static void timesOfSeed(ShopData data) {
        long now = System.currentTimeMillis();
        for (String list : new String[]{"moneyRecords", "commissions"}) {
            for (JsonObject o : objects(data.list(list))) {
                if (!o.has("time") && o.has("daysAgo")) {
                    o.addProperty("time", now - num(o, "daysAgo") * DAY);
                }
            }
        }
    }

    private static long startOfDay(long millis) {
        return BrowseRoutes.parseDay(BrowseRoutes.day(millis));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
