/*
 * Local shop server (see ShopServer): the endpoints of the start (job J1) and of logging in with a
 * phone and password, which tests and tries use to begin logged in.
 */
package localserver;

import com.google.gson.JsonObject;

import localserver.ShopServer.ApiError;

final class StartRoutes {
    private StartRoutes() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;
        // the rules texts by type (16 = the privacy rules of the first start)
        server.route("api/Assist/getPrecinctRules", req -> {
            JsonObject rules = data.obj("rules");
            String type = req.need("type");
            if (!rules.has(type)) {
                throw new ApiError(500, "没有该规则");
            }
            return rules.get(type).getAsString();
        });
        server.route("api/Assist/getAppLife", req -> data.obj("appLife"));
        // userPoints (the live room's 爱豆) are the wallet's points
        server.route("api/appUser/getUserInfo", req -> {
            JsonObject user = publicUser(req.login());
            user.addProperty("userPoints", BuyRoutes.wallet(data, req.login()).get("points").getAsInt());
            user.addProperty("frozenPoints", PointsRoutes.frozen(data, req.login()));
            MoneyRoutes.money(data, req.login(), user);
            return user;
        });
        // tel and password arrive as the app sends them (encrypted): opaque strings compared as they are
        server.route("api/appLogin/accountLoginEncryptionV3", req -> {
            JsonObject user = data.find("users", "tel", req.need("tel"));
            if (user == null || !req.need("password").equals(user.get("password").getAsString())) {
                throw new ApiError(500, "账号或密码错误");
            }
            return token(data.login(user));
        });
    }

    static JsonObject token(String token) {
        JsonObject bean = new JsonObject();
        bean.addProperty("token", token);
        bean.addProperty("code", 200);
        return bean;
    }

    /** The user as the app sees it (UserBean): no passwords, and tel is the number shown. */
    static JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.remove("payPassword");
        copy.remove("phone");
        copy.addProperty("tel", AccountRoutes.shownPhone(user));
        return copy;
    }
}
