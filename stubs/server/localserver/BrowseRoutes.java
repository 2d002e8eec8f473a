/*
 * Local shop server (see ShopServer): the browsing endpoints (jobs J5-J9, J24-J26): home feed,
 * announcements, categories and search, topic zones and brands, goods detail, shops, favourites and
 * browsing history. Everything is computed from the catalog of the seed (goods, categories, shops,
 * brands, banners, announcements, hotWords, reviews, combos, flashSale, newcomerPopup) and from the
 * users' own collections kept here (goodsCollects, shopFollows, browses).
 *
 * Shapes of the seed collections (field names follow the app's beans):
 * - goods: the DetailsBean fields (specEntityList = GuiGeBean with stock in "number", labelEntityList =
 *   spec groups) plus categoryOne/categoryId (first/second level), shopId, shopCategoryId, brandId,
 *   status (1 on sale, 0 taken off: 408), purchase (fewest a buyer takes), eachIncrease (the + step),
 *   zoneTypes (searchByType), areaTypes (searchByArea), createTime, and "seckill" {seckillId,total,sold}
 *   for flash-sale goods (skillFlag 1).
 * - categories {id,pid ("0" = first level),name,image,pic,sort}; brands {id,name,logo,picUrl,brief,sort};
 *   shops {ShopBean fields, image = logo, address, categories = ShopLeiBean tree, carousel = BannerBean};
 *   banners {BannerBean fields + slot = the AdBennerBean typeN}; announcements {GongGaoBean fields +
 *   popup, scroll}; hotWords {id,content}; reviews {CommentBean fields + goodsId};
 *   combos {ZuHeBean fields + goodsIds}; goodsCollects {userId,goodsId,time};
 *   shopFollows {userId,shopId,time}; browses {id,userId,goodsId,time (or daysAgo in the seed)}.
 * Read from other areas' collections: addresses {id,userId,name,tel,province,city,area,detailed,isDefault},
 * carts {userId,goodsId,specId,number}, coupons {YouHuiBean fields + scope, shopId, shopIds, goodsIds, perLimit},
 * userCoupons {userId,couponId}.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import localserver.ShopServer.ApiError;
import localserver.ShopServer.Req;

final class BrowseRoutes {
    /** The slots of the home page (AdBennerBean.typeN); every one is sent, empty when it has no banner. */
    private static final int[] SLOTS = {0, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22};

    private BrowseRoutes() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        datesOfSeededBrowses(data);
        syncCounters(data);

        // the catalog's pictures (paths in the seed, under the app's image folder): a plain picture
        // of one colour per path, so that every goods, banner and shop shows its own
        server.raw("sys/common/static/", req -> req.path.endsWith(".mp4")
                ? new okhttp3.mockwebserver.MockResponse().setResponseCode(404)
                : new okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "image/png")
                        .setBody(new okio.Buffer().write(picture(req.path.hashCode()))));

        // ---- J5 home feed
        server.route("api/v2/goods/homeDatas_v2", req -> homeDatas(data));
        server.route("api/v2/goods/category", req -> children(data, "0"));
        server.route("api/secondActivityApp/getFlashKillingList", req -> flashSale(data, req));
        server.route("api/v2/goods/recommandGoodsList", req -> req.page(recommend(data, req.user())));
        // the newcomer pop-up is for visitors: a logged-in user gets an empty one
        server.route("api/platform/getYlPopApi", req -> req.user() == null ? data.obj("newcomerPopup") : new JsonObject());
        // the newest pop-up announcement this user has not been shown yet; shown once
        server.route("api/v2/goods/getAnnouncement", req -> {
            JsonObject user = req.login();
            for (JsonObject n : newestFirst(data.list("announcements"))) {
                if (num(n, "popup") != 1) {
                    continue;
                }
                JsonArray shown = arr(n, "shownTo");
                if (!contains(shown, str(user, "id"))) {
                    shown.add(str(user, "id"));
                    return notice(n);
                }
            }
            return new JsonObject();
        });

        // ---- J6 announcements
        server.route("api/v2/goods/announcementList", req -> {
            JsonArray all = new JsonArray();
            for (JsonObject n : newestFirst(data.list("announcements"))) {
                all.add(notice(n));
            }
            return req.page(all);
        });
        server.route("api/v2/goods/announcementDetail", req -> {
            JsonObject n = data.find("announcements", "id", req.need("id"));
            if (n == null) {
                throw new ApiError(500, "公告不存在");
            }
            return notice(n);
        });

        // ---- J7 categories and search
        server.route("api/v2/goods/secondCategory", req -> children(data, req.need("id")));
        server.route("api/v2/goods/getContent", req -> {
            List<JsonObject> words = objects(data.list("hotWords"));
            words.sort(Comparator.comparingInt((JsonObject w) -> -num(w, "count")));
            JsonArray out = new JsonArray();
            for (JsonObject w : words) {
                out.add(pick(w, "id", "content"));
            }
            return out;
        });
        server.route("api/v2/goods/search", req -> {
            String title = req.str("title").trim();
            countHotWord(data, title);
            String cat = req.str("classification");
            return req.page(cards(data, sorted(data, g -> matches(data, g, title)
                    && (cat.isEmpty() || cat.equals(str(g, "categoryId")) || cat.equals(str(g, "categoryOne"))), req)));
        });
        // the topic zones: by area (1 praised hits, 2 picked, 3 new) and by type (2 full-reduction,
        // 3 buy-and-get, 4 clearance, 5 discount, 6 newcomers), in an optional category
        server.route("api/v2/good/searchByArea", req -> req.page(cards(data, sorted(data, g ->
                has(g, "areaTypes", req.num("type", -1)) && inCategory(g, req.str("categoryId"))
                        && matches(data, g, req.str("title").trim()), req))));
        server.route("api/v2/good/searchByType", req -> req.page(cards(data, sorted(data, g ->
                has(g, "zoneTypes", req.num("type", -1)) && inCategory(g, req.str("categoryId"))
                        && matches(data, g, req.str("title").trim()), req))));
        server.route("api/v2/good/searchBrandGoods", req -> req.page(cards(data, sorted(data, g ->
                !str(g, "brandId").isEmpty() && matches(data, g, req.str("title").trim()), req))));
        // the first-level categories that have goods in zone type 3 (buy-and-get) or 4 (clearance)
        server.route("api/v2/goods/areacategory", req -> {
            int zone = req.num("type", -1);
            Set<String> used = new HashSet<>();
            for (JsonObject g : onSale(data)) {
                if (has(g, "zoneTypes", zone)) {
                    used.add(str(g, "categoryOne"));
                }
            }
            JsonArray out = new JsonArray();
            for (JsonElement c : children(data, "0")) {
                if (used.contains(str(c.getAsJsonObject(), "id"))) {
                    out.add(c);
                }
            }
            return out;
        });
        // shops with goods that match the name (and category), each with those goods
        server.route("api/shop/selectGoodsByShop", req -> {
            String name = req.str("name").trim();
            String cat = req.str("category");
            JsonArray out = new JsonArray();
            for (JsonObject shop : objects(data.list("shops"))) {
                List<JsonObject> goods = sorted(data, g -> str(g, "shopId").equals(str(shop, "id"))
                        && matches(data, g, name) && inCategory(g, cat), req);
                if (goods.isEmpty()) {
                    continue;
                }
                JsonObject row = pick(shop, "id", "name", "starRating", "storePicture");
                row.addProperty("follow", String.valueOf(num(shop, "follow")));
                row.add("goods", cards(data, goods.subList(0, Math.min(3, goods.size()))));
                out.add(row);
            }
            return req.page(out);
        });

        // ---- J8 topic zones and brand street
        server.route("api/v2/good/newGoodsForAndroid", req -> {
            List<JsonObject> fresh = new ArrayList<>(onSale(data));
            fresh.removeIf(g -> !has(g, "areaTypes", 3));
            fresh.sort(Comparator.comparing((JsonObject g) -> str(g, "createTime")).reversed());
            return twoGroups(data, fresh, fresh.subList(Math.min(4, fresh.size()), fresh.size()));
        });
        server.route("api/v2/good/recommandClearanceForAndroid", req -> {
            List<JsonObject> clear = new ArrayList<>(onSale(data));
            clear.removeIf(g -> !has(g, "zoneTypes", 4));
            List<JsonObject> newest = new ArrayList<>(clear);
            newest.sort(Comparator.comparing((JsonObject g) -> str(g, "createTime")).reversed());
            clear.sort(Comparator.comparingInt((JsonObject g) -> -num(g, "sales")));
            return twoGroups(data, newest, clear);
        });
        // the sum of the user's cart lines whose goods are in the zone (none for a visitor), and what the
        // zone takes off
        server.route("api/v2/good/shoppingCart", req -> {
            JsonObject user = req.user();
            int zone = req.num("type", -1);
            double total = 0;
            for (JsonObject line : objects(data.list("carts"))) {
                if (user == null || !str(line, "userId").equals(str(user, "id"))) {
                    continue;
                }
                JsonObject g = goods(data, first(line, "goodsId", "goodId"));
                if (g == null || !has(g, "zoneTypes", zone)) {
                    continue;
                }
                JsonObject spec = spec(g, str(line, "specId"));
                total += (spec == null ? dbl(g, "price") : dbl(spec, "sellingPrice")) * Math.max(1, num(line, "number"));
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("totalPrice", round(total));
            bean.addProperty("discount", zoneDiscount(zone, total));
            return bean;
        });
        // flag 1: the best-selling brands; 2: all brands
        server.route("api/v2/good/brandRecommand", req -> {
            List<JsonObject> brands = objects(data.list("brands"));
            brands.sort(Comparator.comparingInt(b -> num(b, "sort")));
            if ("1".equals(req.str("flag"))) {
                brands.sort(Comparator.comparingInt(b -> -brandSales(data, str(b, "id"))));
                brands = brands.subList(0, Math.min(4, brands.size()));
            }
            JsonArray out = new JsonArray();
            for (JsonObject b : brands) {
                List<JsonObject> goods = sorted(data, g -> str(g, "brandId").equals(str(b, "id")), null);
                if (goods.isEmpty()) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("brandId", str(b, "id"));
                row.addProperty("brandName", str(b, "name"));
                row.addProperty("logo", str(b, "logo"));
                double min = Double.MAX_VALUE;
                for (JsonObject g : goods) {
                    min = Math.min(min, dbl(g, "price"));
                }
                row.addProperty("minPrice", min);
                row.add("goodsList", cards(data, goods.subList(0, Math.min(2, goods.size()))));
                out.add(row);
            }
            return req.page(out);
        });
        // the goods of one brand (BrandBean)
        server.route("api/v2/good/getBrandList", req -> {
            String brand = req.need("brandId");
            JsonArray out = new JsonArray();
            for (JsonObject g : sorted(data, x -> brand.equals(str(x, "brandId")), null)) {
                JsonObject b = pick(g, "id", "name", "picUrl");
                b.addProperty("sellingPriceActive", dbl(g, "price"));
                out.add(b);
            }
            return req.page(out);
        });

        // ---- J9 goods detail
        server.route("api/v2/good/goodsDetail_v3", req -> detail(data, req));
        server.route("api/appUser/addBrowse", req -> {
            JsonObject user = req.login();
            JsonObject g = goods(data, req.need("commodityId"));
            if (g == null) {
                throw new ApiError(500, "商品不存在");
            }
            addBrowse(data, user, g);
            return "";
        });
        // flag 0 collects, 1 cancels; id may list several goods, comma-separated
        server.route("api/userGoods/collectGoods", req -> {
            JsonObject user = req.login();
            int flag = req.num("flag", -1);
            if (flag != 0 && flag != 1) {
                throw new ApiError(500, "参数错误");
            }
            for (String id : req.need("id").split(",")) {
                if (goods(data, id.trim()) == null) {
                    throw new ApiError(500, "商品不存在");
                }
                removeOf(data.list("goodsCollects"), user, "goodsId", id.trim());
                if (flag == 0) {
                    JsonObject c = new JsonObject();
                    c.addProperty("userId", str(user, "id"));
                    c.addProperty("goodsId", id.trim());
                    c.addProperty("time", time(System.currentTimeMillis()));
                    data.list("goodsCollects").add(c);
                }
            }
            syncCounters(data);
            return flag == 0 ? "收藏成功" : "取消收藏";
        });
        // type 0 all, 1 with pictures, 2 with a follow-up
        server.route("api/goodsAppraise/goodsReviewList", req -> {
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
            int imgs = 0;
            int appends = 0;
            for (JsonObject r : all) {
                boolean img = !str(r, "appraiseImg").isEmpty();
                boolean app = !str(r, "appendsContent").isEmpty();
                good += dbl(r, "goodsStar") >= 4 ? 1 : 0;
                imgs += img ? 1 : 0;
                appends += app ? 1 : 0;
                if (type == 0 || type == 1 && img || type == 2 && app) {
                    shown.add(review(r));
                }
            }
            ShopServer.Paged page = req.page(shown);
            JsonObject bean = new JsonObject();
            bean.add("list", (JsonElement) page.result);
            bean.addProperty("number", String.valueOf(all.size()));
            bean.addProperty("praiseRate", all.isEmpty() ? "100%" : Math.round(100.0 * good / all.size()) + "%");
            bean.addProperty("appendNum", appends);
            bean.addProperty("imgNum", imgs);
            return new ShopServer.Paged(bean, page.recordCount);
        });
        server.route("api/v2/good/goodsCombination", req -> {
            String id = req.need("id");
            JsonArray out = new JsonArray();
            for (JsonObject c : objects(data.list("combos"))) {
                if (contains(arr(c, "goodsIds"), id)) {
                    JsonObject copy = combo(data, c);
                    copy.addProperty("goodsId", id);
                    JsonObject shop = data.find("shops", "id", str(c, "shopId"));
                    copy.addProperty("shopName", shop == null ? "" : str(shop, "name"));
                    out.add(copy);
                }
            }
            return req.page(out);
        });

        // ---- J24 shop page and followed shops
        server.route("api/shop/getShopInfo", req -> {
            JsonObject shop = shop(data, req.need("shopId"));
            JsonObject bean = pick(shop, "id", "name", "introduction", "qualification", "shopPicture", "starRating", "storePicture");
            bean.addProperty("follow", String.valueOf(num(shop, "follow")));
            JsonObject user = req.user();
            bean.addProperty("isFollow", user != null && followed(data, user, str(shop, "id")) ? 1 : 0);
            return bean;
        });
        server.route("api/shop/getShopCarousel", req -> arr(shop(data, req.need("shopId")), "carousel"));
        server.route("api/shop/getShopCategory", req -> arr(shop(data, req.need("shopId")), "categories"));
        server.route("api/shop/search", req -> {
            String shopId = shop(data, req.need("shopId")).get("id").getAsString();
            String one = req.str("categoryOne");
            String leaf = req.str("categoryId");
            return req.page(cards(data, sorted(data, g -> shopId.equals(str(g, "shopId"))
                    && (one.isEmpty() || str(g, "shopCategoryId").startsWith(one))
                    && (leaf.isEmpty() || leaf.equals(str(g, "shopCategoryId")))
                    && matches(data, g, req.str("title").trim()), req)));
        });
        server.route("api/shop/recommand", req -> {
            String shopId = shop(data, req.need("shopId")).get("id").getAsString();
            return req.page(cards(data, sorted(data, g -> shopId.equals(str(g, "shopId")), null)));
        });
        // flag 0 follows, 1 stops following
        server.route("api/shop/collectShop", req -> {
            JsonObject user = req.login();
            JsonObject shop = shop(data, req.need("id"));
            int flag = req.num("flag", -1);
            if (flag != 0 && flag != 1) {
                throw new ApiError(500, "参数错误");
            }
            boolean was = followed(data, user, str(shop, "id"));
            removeOf(data.list("shopFollows"), user, "shopId", str(shop, "id"));
            if (flag == 0) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", str(user, "id"));
                f.addProperty("shopId", str(shop, "id"));
                f.addProperty("time", time(System.currentTimeMillis()));
                data.list("shopFollows").add(f);
            }
            shop.addProperty("follow", Math.max(0, num(shop, "follow") + (flag == 0 ? (was ? 0 : 1) : (was ? -1 : 0))));
            syncCounters(data);
            return flag == 0 ? "关注成功" : "取消关注";
        });
        server.route("api/shop/collectGoods", req -> {
            JsonObject user = req.login();
            List<JsonObject> follows = new ArrayList<>();
            for (JsonObject f : objects(data.list("shopFollows"))) {
                if (str(f, "userId").equals(str(user, "id"))) {
                    follows.add(f);
                }
            }
            follows.sort(Comparator.comparing((JsonObject f) -> str(f, "time")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject f : follows) {
                JsonObject shop = data.find("shops", "id", str(f, "shopId"));
                if (shop == null) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("shopId", str(shop, "id"));
                row.addProperty("shopName", str(shop, "name"));
                row.addProperty("image", str(shop, "image"));
                row.addProperty("follow", num(shop, "follow"));
                // type 1 while the shop is live (a room of its with liveStatus 1), with that room
                JsonObject live = null;
                for (JsonObject room : objects(data.list("liveRooms"))) {
                    if (live == null && str(room, "shopId").equals(str(shop, "id")) && num(room, "liveStatus") == 1) {
                        live = room;
                    }
                }
                row.addProperty("type", live == null ? 0 : 1);
                row.addProperty("liveId", live == null ? "" : str(live, "id"));
                // a few of the shop's best sellers (PicBean)
                JsonArray pics = new JsonArray();
                for (JsonObject g : sorted(data, g -> str(g, "shopId").equals(str(shop, "id")), null)) {
                    if (pics.size() < 3) {
                        JsonObject pic = new JsonObject();
                        pic.addProperty("goodsId", str(g, "id"));
                        pic.addProperty("image", str(g, "picUrl"));
                        pics.add(pic);
                    }
                }
                row.add("goodsList", pics);
                out.add(row);
            }
            return req.page(out);
        });

        // ---- J25 favourite goods: orderBy 1 sales, 2 price up, 3 price down
        server.route("api/userGoods/goodsList", req -> {
            JsonObject user = req.login();
            Set<String> ids = new HashSet<>();
            for (JsonObject c : objects(data.list("goodsCollects"))) {
                if (str(c, "userId").equals(str(user, "id"))) {
                    ids.add(str(c, "goodsId"));
                }
            }
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject g : objects(data.list("goods"))) {
                if (ids.contains(str(g, "id"))) {
                    goods.add(g);
                }
            }
            sort(goods, req.num("orderBy", 0));
            return req.page(cards(data, goods));
        });

        // ---- J26 browsing history, by day (newest first) up to the day asked
        server.route("api/appUser/browseGoodsList", req -> {
            JsonObject user = req.login();
            String upTo = req.str("time").trim();
            String name = req.str("name").trim();
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject b : browsesOf(data, user)) {
                String day = str(b, "time").substring(0, 10);
                JsonObject g = goods(data, str(b, "goodsId"));
                if (g == null || !upTo.isEmpty() && day.compareTo(upTo) > 0 || !name.isEmpty() && !str(g, "name").contains(name)) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("id", str(b, "id"));
                item.addProperty("goodsId", str(g, "id"));
                item.addProperty("image", str(g, "picUrl"));
                item.addProperty("price", dbl(g, "price"));
                days.computeIfAbsent(day, d -> new JsonArray()).add(item);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : days.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("updateTime", e.getKey());
                group.add("entityList", e.getValue());
                out.add(group);
            }
            return req.page(out);
        });
        // the days with history in the three months up to the day asked
        server.route("api/appUser/getThreeMonth", req -> {
            JsonObject user = req.login();
            String upTo = req.str("day").trim().isEmpty() ? day(System.currentTimeMillis()) : req.str("day").trim();
            String from = day(parseDay(upTo) - 92L * 24 * 3600 * 1000);
            Set<String> seen = new HashSet<>();
            JsonArray out = new JsonArray();
            for (JsonObject b : browsesOf(data, user)) {
                String day = str(b, "time").substring(0, 10);
                if (day.compareTo(upTo) <= 0 && day.compareTo(from) >= 0 && seen.add(day)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("year", Integer.parseInt(day.substring(0, 4)));
                    d.addProperty("month", Integer.parseInt(day.substring(5, 7)));
                    d.addProperty("day", Integer.parseInt(day.substring(8, 10)));
                    out.add(d);
                }
            }
            return out;
        });
        server.route("api/appUser/delBrowse", req -> {
            JsonObject user = req.login();
            JsonArray browses = data.list("browses");
            for (int i = 0; i < browses.size(); i++) {
                JsonObject b = browses.get(i).getAsJsonObject();
                if (str(b, "id").equals(req.need("browseId")) && str(b, "userId").equals(str(user, "id"))) {
                    browses.remove(i);
                    syncCounters(data);
                    return "删除成功";
                }
            }
            throw new ApiError(500, "记录不存在");
        });
        server.route("api/appUser/delBrowseDay", req -> {
            JsonObject user = req.login();
            String day = req.need("day");
            JsonArray browses = data.list("browses");
            int removed = 0;
            for (int i = browses.size() - 1; i >= 0; i--) {
                JsonObject b = browses.get(i).getAsJsonObject();
                if (str(b, "userId").equals(str(user, "id")) && str(b, "time").startsWith(day)) {
                    browses.remove(i);
                    removed++;
                }
            }
            if (removed == 0) {
                throw new ApiError(500, "该日没有浏览记录");
            }
            syncCounters(data);
            return removed;
        });
    }

    /** A 24x24 PNG of one colour. */
    private static byte[] picture(int rgb) {
        try {
            java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
            for (int y = 0; y < 24; y++) {
                raw.write(0);
                for (int x = 0; x < 24; x++) {
                    raw.write(rgb >> 16 & 0xFF);
                    raw.write(rgb >> 8 & 0xFF);
                    raw.write(rgb & 0xFF);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(png, "IHDR", new byte[]{0, 0, 0, 24, 0, 0, 0, 24, 8, 2, 0, 0, 0});
            java.io.ByteArrayOutputStream packed = new java.io.ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream z = new java.util.zip.DeflaterOutputStream(packed)) {
                z.write(raw.toByteArray());
            }
            chunk(png, "IDAT", packed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(java.io.ByteArrayOutputStream png, String type, byte[] body) throws java.io.IOException {
        java.io.DataOutputStream out = new java.io.DataOutputStream(png);
        out.writeInt(body.length);
        byte[] name = type.getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        out.write(name);
        out.write(body);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(name);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }

    // ---- home

    private static JsonObject homeDatas(ShopData data) {
        JsonObject bean = new JsonObject();
        for (int slot : SLOTS) {
            JsonArray list = new JsonArray();
            for (JsonObject b : objects(data.list("banners"))) {
                if (num(b, "slot") == slot) {
                    JsonObject copy = b.deepCopy();
                    copy.remove("slot");
                    list.add(copy);
                }
            }
            bean.add("type" + slot, list);
        }
        // the scrolling notices are the announcements marked for it
        JsonArray scroll = new JsonArray();
        for (JsonObject n : newestFirst(data.list("announcements"))) {
            if (num(n, "scroll") == 1) {
                JsonObject b = pick(n, "id", "titile", "msgContent");
                b.addProperty("jump", 0);
                b.addProperty("businessId", str(n, "id"));
                scroll.add(b);
            }
        }
        bean.add("type99", scroll);
        return bean;
    }

    /** The flash-sale strip: the current session (a new one starts when one ends) and its goods. */
    private static Object flashSale(ShopData data, Req req) {
        JsonObject session = data.obj("flashSale");
        long now = System.currentTimeMillis();
        if (!session.has("expireTime") || session.get("expireTime").getAsLong() <= now) {
            session.addProperty("expireTime", now + Math.max(1, num(session, "minutes")) * 60_000L);
        }
        JsonArray all = new JsonArray();
        for (JsonObject g : onSale(data)) {
            if (num(g, "skillFlag") != 1 || !g.has("seckill")) {
                continue;
            }
            JsonObject kill = g.getAsJsonObject("seckill");
            JsonObject spec = cheapest(g);
            JsonObject item = new JsonObject();
            item.addProperty("goodsId", str(g, "id"));
            item.addProperty("seckillId", str(kill, "seckillId"));
            item.addProperty("goodsName", str(g, "name"));
            item.addProperty("picUrl", str(g, "picUrl"));
            item.addProperty("price", dbl(spec, "activePrice"));
            item.addProperty("underlinedPrice", dbl(spec, "underlinedPrice"));
            item.addProperty("differencePrice", round(dbl(spec, "underlinedPrice") - dbl(spec, "activePrice")));
            item.addProperty("perCent", (float) Math.min(100, Math.round(100f * num(kill, "sold") / Math.max(1, num(kill, "total")))));
            all.add(item);
        }
        ShopServer.Paged page = req.page(all);
        JsonObject bean = new JsonObject();
        bean.addProperty("expireTime", session.get("expireTime").getAsLong());
        bean.addProperty("illustrate", str(session, "illustrate"));
        bean.add("goodsList", (JsonElement) page.result);
        return new ShopServer.Paged(bean, page.recordCount);
    }

    /**
     * Recommended goods: the catalog's own order (the seed's goods come in the order the shop puts
     * them forward); for a logged-in user, goods of the categories they browsed come first.
     */
    private static JsonArray recommend(ShopData data, JsonObject user) {
        Set<String> liked = new HashSet<>();
        if (user != null) {
            for (JsonObject b : browsesOf(data, user)) {
                JsonObject g = goods(data, str(b, "goodsId"));
                if (g != null) {
                    liked.add(str(g, "categoryOne"));
                }
            }
        }
        List<JsonObject> goods = new ArrayList<>(onSale(data));
        goods.sort(Comparator.comparingInt((JsonObject g) -> liked.contains(str(g, "categoryOne")) ? 0 : 1));
        return cards(data, goods);
    }

    private static JsonObject notice(JsonObject n) {
        return pick(n, "id", "titile", "msgContent", "createBy", "createTime");
    }

    private static List<JsonObject> newestFirst(JsonArray list) {
        List<JsonObject> out = objects(list);
        out.sort(Comparator.comparing((JsonObject n) -> str(n, "createTime")).reversed());
        return out;
    }

    // ---- catalog

    private static JsonArray children(ShopData data, String pid) {
        List<JsonObject> cats = new ArrayList<>();
        for (JsonObject c : objects(data.list("categories"))) {
            if (pid.equals(str(c, "pid"))) {
                cats.add(c);
            }
        }
        cats.sort(Comparator.comparingInt(c -> num(c, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject c : cats) {
            out.add(pick(c, "id", "name", "image", "pic", "jump", "businessId"));
        }
        return out;
    }

    static JsonObject goods(ShopData data, String id) {
        return data.find("goods", "id", id);
    }

    private static List<JsonObject> onSale(ShopData data) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : objects(data.list("goods"))) {
            if (num(g, "status") == 1) {
                out.add(g);
            }
        }
        return out;
    }

    /** On-sale goods that pass the filter, in the order the request's orderBy asks (none: sales). */
    private static List<JsonObject> sorted(ShopData data, Predicate<JsonObject> filter, Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : onSale(data)) {
            if (filter.test(g)) {
                out.add(g);
            }
        }
        sort(out, req == null ? 1 : req.num("orderBy", 0));
        return out;
    }

    /**
     * orderBy: 0 the catalog order, 1 sales (most first), 2 price (lowest first), 3 price (highest
     * first), 4 newest first (a shop's new goods).
     */
    private static void sort(List<JsonObject> goods, int orderBy) {
        if (orderBy == 1) {
            goods.sort(Comparator.comparingInt(g -> -num(g, "sales")));
        } else if (orderBy == 2) {
            goods.sort(Comparator.comparingDouble(g -> dbl(g, "price")));
        } else if (orderBy == 3) {
            goods.sort(Comparator.comparingDouble(g -> -dbl(g, "price")));
        } else if (orderBy == 4) {
            goods.sort(Comparator.comparing((JsonObject g) -> str(g, "createTime")).reversed());
        }
    }

    /** A title matches the goods' name, brief, brand or category (every word of it); empty matches all. */
    private static boolean matches(ShopData data, JsonObject g, String title) {
        if (title.isEmpty()) {
            return true;
        }
        JsonObject brand = data.find("brands", "id", str(g, "brandId"));
        JsonObject cat = data.find("categories", "id", str(g, "categoryId"));
        String text = (str(g, "name") + " " + str(g, "brief") + " " + (brand == null ? "" : str(brand, "name"))
                + " " + (cat == null ? "" : str(cat, "name"))).toLowerCase(Locale.ROOT);
        for (String word : title.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static boolean inCategory(JsonObject g, String cat) {
        return cat == null || cat.isEmpty() || cat.equals(str(g, "categoryId")) || cat.equals(str(g, "categoryOne"));
    }

    private static void countHotWord(ShopData data, String title) {
        if (title.isEmpty()) {
            return;
        }
        JsonObject word = data.find("hotWords", "content", title);
        if (word != null) {
            word.addProperty("count", num(word, "count") + 1);
        }
    }

    /** The goods as the lists show them (CollectBean). */
    static JsonArray cards(ShopData data, List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject c = pick(g, "id", "name", "price", "picUrl", "sales", "labelList", "skillFlag",
                    "specUnderlinedPrice", "activeType", "shopId");
            c.addProperty("pic", str(g, "picUrl"));
            JsonObject shop = data.find("shops", "id", str(g, "shopId"));
            c.addProperty("shopName", shop == null ? "" : str(shop, "name"));
            c.addProperty("sellingPriceActive", dbl(g, "price"));
            out.add(c);
        }
        return out;
    }

    private static JsonObject twoGroups(ShopData data, List<JsonObject> first, List<JsonObject> second) {
        JsonObject bean = new JsonObject();
        bean.add("product0", produce(data, first.subList(0, Math.min(4, first.size()))));
        bean.add("product1", produce(data, second.subList(0, Math.min(4, second.size()))));
        return bean;
    }

    /** The goods as ProduceBean. */
    private static JsonArray produce(ShopData data, List<JsonObject> goods) {
        JsonArray out = new JsonArray();
        for (JsonObject g : goods) {
            JsonObject p = pick(g, "id", "name", "picUrl", "price", "shopId");
            p.addProperty("goodsId", str(g, "id"));
            p.addProperty("goodsName", str(g, "name"));
            p.addProperty("img", str(g, "picUrl"));
            p.addProperty("goodsPrice", dbl(g, "specUnderlinedPrice"));
            p.addProperty("sellingPriceActive", dbl(g, "price"));
            out.add(p);
        }
        return out;
    }

    private static String zoneDiscount(int zone, double total) {
        if (zone == 2) {
            return total >= 99 ? "已满99元，立减10元" : total > 0 ? "再买" + round(99 - total) + "元立减10元" : "满99元减10元";
        } else if (zone == 3) {
            return "买一赠小样";
        } else if (zone == 5) {
            return "全场9折";
        }
        return "";
    }

    private static int brandSales(ShopData data, String brandId) {
        int sales = 0;
        for (JsonObject g : onSale(data)) {
            if (brandId.equals(str(g, "brandId"))) {
                sales += num(g, "sales");
            }
        }
        return sales;
    }

    // ---- detail

    static Object detail(ShopData data, Req req) {
        JsonObject g = goods(data, req.need("id"));
        if (g == null) {
            throw new ApiError(500, "商品不存在");
        }
        if (num(g, "status") != 1) {
            throw new ApiError(408, "该商品已下架");
        }
        JsonObject user = req.user();
        if (user != null) {
            // a logged-in user's look at a goods goes into their browsing history
            addBrowse(data, user, g);
        }
        JsonObject bean = g.deepCopy();
        for (String own : Arrays.asList("categoryOne", "categoryId", "shopCategoryId", "brandId", "status",
                "zoneTypes", "areaTypes", "createTime", "seckill")) {
            bean.remove(own);
        }
        double min = Double.MAX_VALUE;
        double max = 0;
        int stock = 0;
        boolean kill = num(g, "skillFlag") == 1 && g.has("seckill");
        for (JsonElement e : arr(g, "specEntityList")) {
            JsonObject s = e.getAsJsonObject();
            double p = kill ? dbl(s, "activePrice") : dbl(s, "sellingPrice");
            min = Math.min(min, p);
            max = Math.max(max, p);
            stock += num(s, "number");
        }
        bean.addProperty("minPrice", min == Double.MAX_VALUE ? dbl(g, "price") : min);
        bean.addProperty("maxPrice", max == 0 ? dbl(g, "price") : max);
        bean.addProperty("sellingPrice", dbl(g, "price"));
        bean.addProperty("discountPrice", min == Double.MAX_VALUE ? dbl(g, "price") : min);
        bean.addProperty("number", stock);
        bean.addProperty("isCollect", user != null && collected(data, user, str(g, "id")) ? 1 : 0);
        if (kill) {
            JsonObject session = data.obj("flashSale");
            long now = System.currentTimeMillis();
            if (!session.has("expireTime") || session.get("expireTime").getAsLong() <= now) {
                session.addProperty("expireTime", now + Math.max(1, num(session, "minutes")) * 60_000L);
            }
            bean.addProperty("seckillId", str(g.getAsJsonObject("seckill"), "seckillId"));
            bean.addProperty("expireTime", session.get("expireTime").getAsLong());
            bean.addProperty("underlinedPrice", dbl(g, "specUnderlinedPrice"));
        }
        JsonObject shop = data.find("shops", "id", str(g, "shopId"));
        JsonObject info = new JsonObject();
        if (shop != null) {
            info.addProperty("id", str(shop, "id"));
            info.addProperty("shopId", str(shop, "id"));
            info.addProperty("shopName", str(shop, "name"));
            info.addProperty("image", str(shop, "image"));
            info.addProperty("score", dbl(shop, "starRating"));
            info.addProperty("follow", num(shop, "follow"));
            info.addProperty("address", str(shop, "address"));
        }
        bean.add("shopInfoEntity", info);
        // the user's delivery addresses (kept by the buying endpoints), the chosen one first
        JsonArray addresses = new JsonArray();
        if (user != null) {
            String chosen = req.str("addressId");
            for (JsonObject a : objects(data.list("addresses"))) {
                if (str(a, "userId").equals(str(user, "id"))) {
                    // as AddressBeans: the region in address, the street in detail
                    JsonObject copy = new JsonObject();
                    copy.addProperty("id", str(a, "id"));
                    copy.addProperty("name", str(a, "name"));
                    copy.addProperty("mobile", str(a, "tel"));
                    copy.addProperty("address", str(a, "province") + str(a, "city") + str(a, "area"));
                    copy.addProperty("detail", str(a, "detailed"));
                    copy.addProperty("isDefault", chosen.isEmpty() ? num(a, "isDefault") : chosen.equals(str(a, "id")) ? 1 : 0);
                    // the shops here send everywhere post-free (0: free by default)
                    copy.addProperty("isPostage", 0);
                    copy.addProperty("postage", 0);
                    copy.addProperty("label", "包邮");
                    addresses.add(copy);
                }
            }
        }
        bean.add("addressEntityList", addresses);
        JsonArray combos = new JsonArray();
        for (JsonObject c : objects(data.list("combos"))) {
            if (contains(arr(c, "goodsIds"), str(g, "id"))) {
                JsonObject copy = combo(data, c);
                copy.addProperty("goodsId", str(g, "id"));
                combos.add(copy);
            }
        }
        bean.add("combinationList", combos);
        // the coupons that cover the goods (kept by the coupon endpoints: scope 1 the platform's, 2 its
        // shop's, 3 the shops named, 4 the goods named); getStatus 1 while the user may take one more,
        // flag 1 once the user holds one
        JsonArray coupons = new JsonArray();
        for (JsonObject c : objects(data.list("coupons"))) {
            int scope = num(c, "scope");
            boolean covers = scope == 4 ? contains(arr(c, "goodsIds"), str(g, "id"))
                    : scope == 2 ? str(c, "shopId").equals(str(g, "shopId"))
                    : scope != 3 || contains(arr(c, "shopIds"), str(g, "shopId"));
            if (!covers) {
                continue;
            }
            int held = 0;
            for (JsonObject uc : objects(data.list("userCoupons"))) {
                held += user != null && str(uc, "userId").equals(str(user, "id")) && str(uc, "couponId").equals(str(c, "id")) ? 1 : 0;
            }
            JsonObject y = pick(c, "id", "name", "price", "minPrice", "validity", "validityType", "days");
            y.addProperty("couponId", str(c, "id"));
            y.addProperty("startDate", "");
            y.addProperty("endDate", str(c, "validity"));
            y.addProperty("getStatus", held < Math.max(1, num(c, "perLimit")) ? 1 : 0);
            y.addProperty("flag", held > 0 ? 1 : 0);
            coupons.add(y);
        }
        bean.add("couponList", coupons);
        return bean;
    }

    /** The user has looked at the goods now: one record a goods a day, the latest kept. */
    private static void addBrowse(ShopData data, JsonObject user, JsonObject g) {
        String today = day(System.currentTimeMillis());
        JsonArray browses = data.list("browses");
        for (int i = browses.size() - 1; i >= 0; i--) {
            JsonObject b = browses.get(i).getAsJsonObject();
            if (str(b, "userId").equals(str(user, "id")) && str(b, "goodsId").equals(str(g, "id"))
                    && str(b, "time").startsWith(today)) {
                browses.remove(i);
            }
        }
        JsonObject b = new JsonObject();
        b.addProperty("id", data.newId());
        b.addProperty("userId", str(user, "id"));
        b.addProperty("goodsId", str(g, "id"));
        b.addProperty("time", time(System.currentTimeMillis()));
        browses.add(b);
        syncCounters(data);
    }

    private static JsonObject cheapest(JsonObject g) {
        JsonObject best = null;
        for (JsonElement e : arr(g, "specEntityList")) {
            JsonObject s = e.getAsJsonObject();
            if (best == null || dbl(s, "activePrice") < dbl(best, "activePrice")) {
                best = s;
            }
        }
        return best == null ? new JsonObject() : best;
    }

    /** A combo as the app shows it: each of its goods with the spec's crossed-out price. */
    private static JsonObject combo(ShopData data, JsonObject c) {
        JsonObject copy = c.deepCopy();
        copy.remove("goodsIds");
        for (JsonElement e : arr(copy, "combinationEntityList")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = goods(data, str(item, "goodsId"));
            JsonObject spec = g == null ? null : spec(g, str(item, "goodsSpecId"));
            item.addProperty("price", spec == null ? dbl(item, "goodsPrice") : dbl(spec, "underlinedPrice"));
        }
        return copy;
    }

    static JsonObject spec(JsonObject g, String specId) {
        for (JsonElement e : arr(g, "specEntityList")) {
            if (specId.equals(str(e.getAsJsonObject(), "specId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject review(JsonObject r) {
        JsonObject c = r.deepCopy();
        c.remove("goodsId");
        if (num(r, "isAnonymity") == 1) {
            c.addProperty("anonymity", "匿名用户");
        }
        return c;
    }

    // ---- the user's own collections

    private static boolean collected(ShopData data, JsonObject user, String goodsId) {
        for (JsonObject c : objects(data.list("goodsCollects"))) {
            if (str(c, "userId").equals(str(user, "id")) && str(c, "goodsId").equals(goodsId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean followed(ShopData data, JsonObject user, String shopId) {
        for (JsonObject f : objects(data.list("shopFollows"))) {
            if (str(f, "userId").equals(str(user, "id")) && str(f, "shopId").equals(shopId)) {
                return true;
            }
        }
        return false;
    }

    private static void removeOf(JsonArray list, JsonObject user, String field, String value) {
        for (int i = list.size() - 1; i >= 0; i--) {
            JsonObject o = list.get(i).getAsJsonObject();
            if (str(o, "userId").equals(str(user, "id")) && str(o, field).equals(value)) {
                list.remove(i);
            }
        }
    }

    private static JsonObject shop(ShopData data, String id) {
        JsonObject shop = data.find("shops", "id", id);
        if (shop == null) {
            throw new ApiError(500, "店铺不存在");
        }
        return shop;
    }

    /** The user's browses, newest first. */
    private static List<JsonObject> browsesOf(ShopData data, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : objects(data.list("browses"))) {
            if (str(b, "userId").equals(str(user, "id"))) {
                out.add(b);
            }
        }
        out.sort(Comparator.comparing((JsonObject b) -> str(b, "time")).reversed());
        return out;
    }

    /** The seed gives its browses as days before today: they become times of those days. */
    private static void datesOfSeededBrowses(ShopData data) {
        long now = System.currentTimeMillis();
        int n = 0;
        for (JsonObject b : objects(data.list("browses"))) {
            if (b.has("daysAgo")) {
                long at = now - b.get("daysAgo").getAsLong() * 24 * 3600 * 1000L;
                b.addProperty("time", day(at) + " 09:" + String.format(Locale.ROOT, "%02d", n++ % 60) + ":00");
                b.remove("daysAgo");
            }
        }
    }

    /** The counters of the users' profile (UserBean) follow their collections. */
    private static void syncCounters(ShopData data) {
        for (JsonObject user : objects(data.list("users"))) {
            String id = str(user, "id");
            user.addProperty("goodsCollectNumber", countOf(data.list("goodsCollects"), id));
            user.addProperty("shopCollectNumber", countOf(data.list("shopFollows"), id));
            user.addProperty("commodityBrowse", countOf(data.list("browses"), id));
        }
    }

    private static int countOf(JsonArray list, String userId) {
        int n = 0;
        for (JsonElement e : list) {
            n += userId.equals(str(e.getAsJsonObject(), "userId")) ? 1 : 0;
        }
        return n;
    }

    // ---- json and time helpers

    static List<JsonObject> objects(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String str(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static String first(JsonObject o, String... fields) {
        for (String f : fields) {
            if (!str(o, f).isEmpty()) {
                return str(o, f);
            }
        }
        return "";
    }

    static int num(JsonObject o, String field) {
        try {
            return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsInt() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String field) {
        try {
            return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsDouble() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static JsonArray arr(JsonObject o, String field) {
        if (!o.has(field) || !o.get(field).isJsonArray()) {
            o.add(field, new JsonArray());
        }
        return o.getAsJsonArray(field);
    }

    private static boolean contains(JsonArray list, String value) {
        for (JsonElement e : list) {
            if (value.equals(e.getAsString())) {
                return true;
            }
        }
        return false;
    }

    private static boolean has(JsonObject g, String field, int value) {
        if (!g.has(field)) {
            return false;
        }
        for (JsonElement e : g.getAsJsonArray(field)) {
            if (e.getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject pick(JsonObject o, String... fields) {
        JsonObject out = new JsonObject();
        for (String f : fields) {
            if (o.has(f)) {
                out.add(f, o.get(f).deepCopy());
            }
        }
        return out;
    }

    /** The server's times and days are in the zone of the machine it runs on, as the app reads them. */
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.ROOT);
    }

    static String day(long millis) {
        return format("yyyy-MM-dd").format(new Date(millis));
    }

    static String time(long millis) {
        return format("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /** The start of the day (yyyy-MM-dd). */
    static long parseDay(String day) {
        try {
            return format("yyyy-MM-dd").parse(day).getTime();
        } catch (java.text.ParseException e) {
            throw new ApiError(500, "日期格式错误");
        }
    }
}
