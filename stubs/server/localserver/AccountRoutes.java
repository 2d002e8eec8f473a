/*
 * Local shop server (see ShopServer): the account endpoints (jobs J2-J4, J27, J29-J31): SMS codes,
 * SMS/WeChat/Alipay login, registration and passwords, profile, notification settings, account
 * security with WeChat and Alipay binding, agreements, log out and account deletion, and the
 * image upload the profile uses.
 *
 * Fields the app encrypts (tel, password, payPassword, confirmPassword, the SMS type) arrive as
 * opaque strings: the server stores and compares them as they are and never reads them.
 *
 * State (stubs/server/shop-seed.json and what the routes add):
 * - users: tel (as the app sends it), phone (the number shown: the server that could read tel),
 *   password, hasPayPwd, nickname, avatar, identity, notification/event/sound/signNotice,
 *   wxOpenId/wxUnionId/wxNickname, aliId/aliNickname, invitationCode, inviter.
 * - wxAccounts {code, openId, unionId, nickname, avatar}: the codes the WeChat app hands out when the
 *   user authorises this app (SendAuth); a code is good once. aliAccounts {code, aliId, nickname,
 *   avatar}: the same for Alipay's OpenAuthTask.
 * - smsSent {tel, code, used}: the codes "sent" by getVerificationEncryption (6 digits).
 * - registerPage {dealer, ordinary}; userFields {type: [RegisterBean]}; agreements {personalContent,
 *   tripartiteContent}; platformCert (image paths under files/); files {name: base64}: images served
 *   at /Integrity/files/<name>, uploads included.
 * - orderNumber reads orders {userId, status, lines[].commSts, deleted} (BuyRoutes), groupOrders
 *   {userId, orderStatus} and refunds {userId, outState, isGroup} kept by the order jobs; the pay
 *   password goes into the user's wallet {userId, payPassword} that balance payments check.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.Random;

import localserver.ShopServer.ApiError;
import localserver.ShopServer.Req;

import okhttp3.mockwebserver.MockResponse;

import okio.Buffer;

final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(ShopServer server) {
        ShopData data = server.data;

        // ---- SMS codes (login, register, forgotten password, phone and password changes)
        server.route("api/appLogin/getVerificationEncryption", req -> {
            String tel = req.need("tel");
            req.need("type");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            JsonObject sms = new JsonObject();
            sms.addProperty("tel", tel);
            sms.addProperty("code", code);
            sms.addProperty("used", false);
            data.list("smsSent").add(sms);
            return "验证码已发送";
        });

        // ---- J2 log in
        server.route("api/appLogin/VerificationLoginV3", req -> {
            String tel = req.need("tel");
            checkCode(data, tel, req.str("verification"));
            JsonObject user = data.find("users", "tel", tel);
            if (user == null) {
                throw new ApiError(500, "该手机号未注册");
            }
            return StartRoutes.token(data.login(user));
        });
        // a WeChat code: the token of the user who bound that WeChat account, else the account's
        // profile for registering (result code 201, type 1)
        server.route("api/appLogin/authorizationCode", req -> {
            JsonObject wx = takeCode(data, "wxAccounts", req.need("code"));
            JsonObject user = data.find("users", "wxOpenId", str(wx, "openId"));
            if (user != null) {
                return StartRoutes.token(data.login(user));
            }
            JsonObject bean = unbound(wx, 1);
            bean.addProperty("openId", str(wx, "openId"));
            bean.addProperty("unionId", str(wx, "unionId"));
            return bean;
        });
        server.route("api/appLogin/appBindAli", req -> {
            JsonObject ali = takeCode(data, "aliAccounts", req.need("code"));
            JsonObject user = data.find("users", "aliId", str(ali, "aliId"));
            if (user != null) {
                return StartRoutes.token(data.login(user));
            }
            JsonObject bean = unbound(ali, 2);
            bean.addProperty("aliId", str(ali, "aliId"));
            return bean;
        });

        // ---- J3 register, first password
        server.route("api/appLogin/getRegisterPage", req -> data.obj("registerPage"));
        server.route("api/appLogin/getUserField", req -> {
            JsonObject fields = data.obj("userFields");
            String type = req.need("type");
            return fields.has(type) ? fields.get(type) : new JsonArray();
        });
        server.route("api/appLogin/registerV3", req -> StartRoutes.token(data.login(register(data, req))));
        server.route("api/appLogin/otherRegisterV3", req -> {
            String openId = req.str("openId");
            String aliId = req.str("aliId");
            if (openId.isEmpty() && aliId.isEmpty()) {
                throw new ApiError(500, "缺少第三方账号");
            }
            if (!openId.isEmpty() && data.find("users", "wxOpenId", openId) != null
                    || !aliId.isEmpty() && data.find("users", "aliId", aliId) != null) {
                throw new ApiError(500, "该第三方账号已绑定其他用户");
            }
            JsonObject user = register(data, req);
            if (!openId.isEmpty()) {
                user.addProperty("wxOpenId", openId);
                user.addProperty("wxUnionId", req.str("unionId"));
                user.addProperty("wxNickname", req.str("nickname"));
            } else {
                user.addProperty("aliId", aliId);
                user.addProperty("aliNickname", req.str("nickname"));
            }
            return StartRoutes.token(data.login(user));
        });
        server.route("api/appUser/addPasswordEncryption", req -> {
            JsonObject user = req.login();
            user.addProperty("password", confirmed(req, "password"));
            return "设置成功";
        });

        // ---- J4 forgotten password
        server.route("api/appUser/forgetPasswordEncryptionV3", req -> {
            String tel = req.need("tel");
            JsonObject user = data.find("users", "tel", tel);
            if (user == null) {
                throw new ApiError(500, "该手机号未注册");
            }
            String password = confirmed(req, "password");
            checkCode(data, tel, req.str("verification"));
            user.addProperty("password", password);
            return "密码已重置";
        });

        // ---- J27 profile
        server.route("api/appUser/editAvatar", req -> {
            req.login().addProperty("avatar", req.need("avatar"));
            return "修改成功";
        });
        server.route("api/appUser/editNickname", req -> {
            String nickname = req.need("nickname").trim();
            if (nickname.isEmpty() || nickname.length() > 20) {
                throw new ApiError(500, "昵称为1-20个字");
            }
            req.login().addProperty("nickname", nickname);
            return "修改成功";
        });
        // the badges of the Me tab: orders to pay, ship, receive, review, after-sales; then the
        // group orders to share, ship, receive, review, after-sales
        server.route("api/operateOrder/orderNumber", req -> {
            String id = str(req.login(), "id");
            JsonObject num = new JsonObject();
            for (int status = 0; status < 4; status++) {
                num.addProperty("number" + (status + 1), orders(data.list("orders"), id, status));
            }
            int[] group = {9, 1, 2, 3};
            for (int i = 0; i < 4; i++) {
                num.addProperty("number" + (i + 6), count(data.list("groupOrders"), id, group[i]));
            }
            num.addProperty("number5", openRefunds(data, id, false));
            num.addProperty("number10", openRefunds(data, id, true));
            return num;
        });
        // multipart "files": each file is kept and served back at the url returned
        server.route("api/Assist/UploadImgs", req -> {
            JsonArray urls = new JsonArray();
            for (Part part : parts(req)) {
                if (!"files".equals(part.name) || part.body.length == 0) {
                    continue;
                }
                String name = "up" + data.newId() + extension(part.fileName);
                data.obj("files").addProperty(name, Base64.getEncoder().encodeToString(part.body));
                urls.add(server.url() + "/Integrity/files/" + name);
            }
            if (urls.size() == 0) {
                throw new ApiError(500, "请选择图片");
            }
            return urls;
        });
        server.raw("files/", req -> {
            String name = req.path.substring(req.path.lastIndexOf('/') + 1);
            JsonObject files = data.obj("files");
            if (!files.has(name)) {
                return new MockResponse().setResponseCode(404);
            }
            byte[] bytes = Base64.getDecoder().decode(files.get(name).getAsString());
            return new MockResponse().setHeader("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg")
                    .setBody(new Buffer().write(bytes));
        });

        // ---- J29 notification settings (signNotice is the daily sign-in's)
        server.route("api/appUser/getNotice", req -> {
            JsonObject user = req.login();
            JsonObject notice = new JsonObject();
            for (String key : new String[]{"notification", "signNotice", "event", "sound"}) {
                notice.addProperty(key, user.has(key) ? user.get(key).getAsInt() : 1);
            }
            return notice;
        });
        for (String key : new String[]{"notification", "event", "sound"}) {
            String path = "api/appUser/edit" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
            server.route(path, req -> {
                JsonObject user = req.login();
                user.addProperty(key, onOff(req, key));
                return "设置成功";
            });
        }

        // ---- J30 account security
        server.route("api/appUser/securitySetting", req -> {
            JsonObject user = req.login();
            JsonObject bind = new JsonObject();
            bind.addProperty("tel", masked(shownPhone(user)));
            bind.addProperty("wx", str(user, "wxNickname"));
            bind.addProperty("ali", str(user, "aliNickname"));
            return bind;
        });
        server.route("api/appUser/bindWx", req -> {
            JsonObject user = req.login();
            JsonObject wx = takeCode(data, "wxAccounts", req.need("code"));
            JsonObject other = data.find("users", "wxOpenId", str(wx, "openId"));
            if (other != null && other != user) {
                throw new ApiError(500, "该微信已绑定其他账号");
            }
            user.addProperty("wxOpenId", str(wx, "openId"));
            user.addProperty("wxUnionId", str(wx, "unionId"));
            user.addProperty("wxNickname", str(wx, "nickname"));
            return "绑定成功";
        });
        server.route("api/appUser/bindAli", req -> {
            JsonObject user = req.login();
            JsonObject ali = takeCode(data, "aliAccounts", req.need("code"));
            JsonObject other = data.find("users", "aliId", str(ali, "aliId"));
            if (other != null && other != user) {
                throw new ApiError(500, "该支付宝已绑定其他账号");
            }
            user.addProperty("aliId", str(ali, "aliId"));
            user.addProperty("aliNickname", str(ali, "nickname"));
            return "绑定成功";
        });
        server.route("api/appUser/replaceTelV3", req -> {
            JsonObject user = req.login();
            String primary = req.need("primaryTel");
            String tel = req.need("tel");
            if (!primary.equals(str(user, "tel"))) {
                throw new ApiError(500, "原手机号不正确");
            }
            if (data.find("users", "tel", tel) != null) {
                throw new ApiError(500, "新手机号已注册");
            }
            checkCode(data, primary, req.str("primaryVerification"));
            checkCode(data, tel, req.str("verification"));
            user.addProperty("tel", tel);
            // the number shown comes from the encrypted one, which only the real server can read
            user.remove("phone");
            return "更换成功";
        });
        server.route("api/appUser/editPasswordEncryptionV3", req -> {
            JsonObject user = ownTelChecked(data, req);
            user.addProperty("password", confirmed(req, "password"));
            return "修改成功";
        });
        server.route("api/appUser/addPayPasswordEncryptionV3", req -> {
            JsonObject user = ownTelChecked(data, req);
            wallet(data, user).addProperty("payPassword", confirmed(req, "payPassword"));
            user.addProperty("hasPayPwd", 1);
            return "设置成功";
        });
        server.route("api/appUser/editPayPasswordEncryptionV3", req -> {
            JsonObject user = ownTelChecked(data, req);
            if (user.has("hasPayPwd") && user.get("hasPayPwd").getAsInt() == 0) {
                throw new ApiError(500, "请先设置支付密码");
            }
            wallet(data, user).addProperty("payPassword", confirmed(req, "payPassword"));
            return "修改成功";
        });

        // ---- J31 settings
        server.route("api/Assist/getTripartiteContent", req -> data.obj("agreements"));
        server.route("api/platform/getPlatformUrl", req -> {
            StringBuilder urls = new StringBuilder();
            for (JsonElement path : data.list("platformCert")) {
                urls.append(urls.length() == 0 ? "" : ",").append(server.url()).append("/Integrity/").append(path.getAsString());
            }
            JsonObject bean = new JsonObject();
            bean.addProperty("platformUrl", urls.toString());
            return bean;
        });
        // log out: this token is no longer valid
        server.route("api/appLogin/userQuit", req -> {
            req.login();
            data.logout(tokenOf(req));
            return "已退出";
        });
        // delete the account: the user and its logins are gone
        server.route("api/appLogin/userLogout", req -> {
            JsonObject user = req.login();
            for (Iterator<JsonElement> it = data.list("users").iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject() == user) {
                    it.remove();
                }
            }
            data.logout(tokenOf(req));
            return "注销成功";
        });
    }

    /** The user's wallet (BuyRoutes keeps the balance and the pay password there). */
    private static JsonObject wallet(ShopData data, JsonObject user) {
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

    /** The number shown for a user: its phone, else its tel (see replaceTelV3). */
    static String shownPhone(JsonObject user) {
        return user.has("phone") ? str(user, "phone") : str(user, "tel");
    }

    private static String masked(String phone) {
        return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private static String tokenOf(Req req) {
        return req.token == null || req.token.isEmpty() ? req.str("token") : req.token;
    }

    /** Consumes the newest unused code sent to this tel when it matches; else the request fails. */
    private static void checkCode(ShopData data, String tel, String code) {
        if (code.isEmpty()) {
            throw new ApiError(500, "请输入验证码");
        }
        JsonArray sent = data.list("smsSent");
        for (int i = sent.size() - 1; i >= 0; i--) {
            JsonObject sms = sent.get(i).getAsJsonObject();
            if (str(sms, "tel").equals(tel) && !sms.get("used").getAsBoolean()) {
                if (!str(sms, "code").equals(code)) {
                    break;
                }
                sms.addProperty("used", true);
                return;
            }
        }
        throw new ApiError(500, "验证码错误");
    }

    /** The account a WeChat/Alipay auth code stands for; a code is good once. */
    private static JsonObject takeCode(ShopData data, String accounts, String code) {
        JsonObject account = data.find(accounts, "code", code);
        if (account == null || account.has("used")) {
            throw new ApiError(500, "授权已失效，请重新授权");
        }
        account.addProperty("used", true);
        return account;
    }

    /** TokenBean for a third-party account no user has bound yet: the app goes on to register. */
    private static JsonObject unbound(JsonObject account, int type) {
        JsonObject bean = new JsonObject();
        bean.addProperty("code", 201);
        bean.addProperty("msg", "账号未绑定，请先注册");
        bean.addProperty("type", type);
        bean.addProperty("nickname", str(account, "nickname"));
        bean.addProperty("avatar", str(account, "avatar"));
        return bean;
    }

    /** A new user from registerV3 / otherRegisterV3 (identity 1 user, 2 salon, 3 dealer). */
    private static JsonObject register(ShopData data, Req req) {
        String tel = req.need("tel");
        if (data.find("users", "tel", tel) != null) {
            throw new ApiError(500, "该手机号已注册");
        }
        int identity = req.num("identity", 1);
        if (identity < 1 || identity > 3) {
            throw new ApiError(500, "身份不正确");
        }
        String invite = req.str("invite").trim();
        if (!invite.isEmpty() && data.find("users", "invitationCode", invite) == null) {
            throw new ApiError(500, "邀请码不存在");
        }
        if (identity != 1 && (req.str("province").isEmpty() || req.str("jsonData").isEmpty())) {
            throw new ApiError(500, "请完善注册信息");
        }
        checkCode(data, tel, req.str("verification"));
        String id = data.newId();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("tel", tel);
        user.addProperty("nickname", req.str("nickname").isEmpty() ? "用户" + id : req.str("nickname"));
        user.addProperty("avatar", req.str("avatar"));
        user.addProperty("identity", identity);
        user.addProperty("identityName", identity == 2 ? "发廊" : identity == 3 ? "经销商" : "普通用户");
        user.addProperty("inviter", invite);
        user.addProperty("invitationCode", "INV" + id);
        user.addProperty("userCode", "U" + id);
        for (String key : new String[]{"province", "city", "area", "jsonData"}) {
            user.addProperty(key, req.str(key));
        }
        for (String key : new String[]{"hasPayPwd", "acting", "isShop", "money", "userPoints", "income",
                "goodsCollectNumber", "shopCollectNumber", "commodityBrowse"}) {
            user.addProperty(key, 0);
        }
        for (String key : new String[]{"notification", "event", "sound", "signNotice"}) {
            user.addProperty(key, 1);
        }
        data.list("users").add(user);
        return user;
    }

    /** The logged-in user, when the tel sent is its own and the SMS code sent to it matches. */
    private static JsonObject ownTelChecked(ShopData data, Req req) {
        JsonObject user = req.login();
        String tel = req.need("tel");
        if (!tel.equals(str(user, "tel"))) {
            throw new ApiError(500, "手机号与当前账号不符");
        }
        confirmed(req, req.params.containsKey("payPassword") ? "payPassword" : "password");
        checkCode(data, tel, req.str("verification"));
        return user;
    }

    /** The (encrypted) password field, when confirmPassword is the same (equal texts encrypt alike). */
    private static String confirmed(Req req, String field) {
        String password = req.need(field);
        if (!password.equals(req.need("confirmPassword"))) {
            throw new ApiError(500, "两次密码不一致");
        }
        return password;
    }

    private static int onOff(Req req, String key) {
        String v = req.need(key);
        if (!v.equals("0") && !v.equals("1")) {
            throw new ApiError(500, "参数错误");
        }
        return Integer.parseInt(v);
    }

    /** The user's orders (BuyRoutes) in a status; status 3 counts those with goods still to review. */
    private static int orders(JsonArray orders, String userId, int status) {
        int n = 0;
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "userId").equals(userId) || o.has("deleted") && o.get("deleted").getAsInt() == 1
                    || !o.has("status") || o.get("status").getAsInt() != status) {
                continue;
            }
            boolean counts = status != 3;
            if (!counts && o.has("lines")) {
                for (JsonElement line : o.getAsJsonArray("lines")) {
                    JsonObject l = line.getAsJsonObject();
                    counts |= !l.has("commSts") || l.get("commSts").getAsInt() == 0;
                }
            }
            n += counts ? 1 : 0;
        }
        return n;
    }

    private static int count(JsonArray orders, String userId, int status) {
        int n = 0;
        for (JsonElement e : orders) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "userId").equals(userId) && o.has("orderStatus") && o.get("orderStatus").getAsInt() == status) {
                n++;
            }
        }
        return n;
    }

    /** After-sales still open (outState 0 to 2: to review, to send back, to refund). */
    private static int openRefunds(ShopData data, String userId, boolean group) {
        int n = 0;
        for (JsonElement e : data.list("refunds")) {
            JsonObject r = e.getAsJsonObject();
            boolean isGroup = r.has("isGroup") && r.get("isGroup").getAsInt() == 1;
            if (str(r, "userId").equals(userId) && isGroup == group && r.has("outState") && r.get("outState").getAsInt() <= 2) {
                n++;
            }
        }
        return n;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static String extension(String fileName) {
        int dot = fileName == null ? -1 : fileName.lastIndexOf('.');
        return dot < 0 ? ".jpg" : fileName.substring(dot).toLowerCase();
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name;
        String fileName;
        byte[] body;
    }

    static java.util.List<Part> parts(Req req) {
        java.util.List<Part> parts = new java.util.ArrayList<>();
        String type = req.contentType == null ? "" : req.contentType;
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw new ApiError(500, "不是文件上传");
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = req.bytes;
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headStart);
            if (next < 0 || headStart >= body.length) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                Part part = new Part();
                part.name = attribute(head, "name");
                part.fileName = attribute(head, "filename");
                int from = headEnd + 4;
                int to = Math.max(from, next - 2);
                part.body = java.util.Arrays.copyOfRange(body, from, to);
                parts.add(part);
            }
            start = next;
        }
        return parts;
    }

    private static String attribute(String head, String name) {
        int at = head.indexOf(" " + name + "=\"");
        if (at < 0) {
            at = head.indexOf(";" + name + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
