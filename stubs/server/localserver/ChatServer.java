/*
 * Stands in for the customer-service backend of the chat kit (io.ylim): its HTTP API under
 * <domain>/chat/api/ (the second http stack's envelope {code, message, result}) and its WebSocket
 * (<ws>?version&token&type&device). A small working server run in process: okhttp's MockWebServer
 * does HTTP and the WebSocket upgrade; the state lives in memory: per user and shop one session
 * with its messages (newest last), unread counts, top flags, the agent serving it, uploaded files
 * and work-order tickets. Users are the shop server's users (their login tokens); shop names, the
 * agent groups, agents, common questions and welcome texts come from the "chat" key of
 * stubs/server/shop-seed.json. The app is pointed at it through KeFuDomainConfig (Domain and Ws).
 * Tests play the agent's part with agentSend / agentRead / endChat.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class ChatServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** Message types the user sees in the history (read receipts 701 and access notes 704 are not kept). */
    private static final int[] SHOWN = {100, 101, 102, 103, 105, 107, 108, 702, 703, 705, -1001, -1002};

    /** One conversation: a user with a shop (or the platform, shop "admin"). */
    public static class Session {
        public final String id;
        public final String userId;
        public final String shopId;
        public final List<JsonObject> messages = new ArrayList<>();
        /** The agent serving the user, or null while the shop itself answers. */
        public JsonObject agent;
        public boolean top;
        /** When the user last sent anything here (a read receipt too): selectService serves this one. */
        long active;

        Session(String id, String userId, String shopId) {
            this.id = id;
            this.userId = userId;
            this.shopId = shopId;
        }

        /** Messages from the shop side that the user has not read. */
        public int unread() {
            int n = 0;
            for (JsonObject m : messages) {
                if (m.get("userType").getAsInt() == 1 && m.get("isRead").getAsInt() == 0) {
                    n++;
                }
            }
            return n;
        }
    }

    private final ShopData data;
    private final MockWebServer web = new MockWebServer();
    private final Map<String, Session> sessions = new LinkedHashMap<>();
    private final Map<String, WebSocket> sockets = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    /** Everything the app sent over the socket, in order (the agent's inbox). */
    public final List<JsonObject> received = new ArrayList<>();
    /** Work-order tickets submitted. */
    public final List<Map<String, String>> tickets = new ArrayList<>();
    private final AtomicLong ids = new AtomicLong(System.currentTimeMillis());
    private int failSends;

    public ChatServer(ShopData data) {
        this.data = data;
    }

    public ChatServer start() throws IOException {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), 0);
        return this;
    }

    public void shutdown() throws IOException {
        synchronized (this) {
            for (WebSocket socket : sockets.values()) {
                socket.close(1001, "server stops");
            }
            sockets.clear();
        }
        web.shutdown();
    }

    /** KeFuDomainConfig's Domain: the app asks <domain>/chat/api/... */
    public String domain() {
        return "http://127.0.0.1:" + web.getPort();
    }

    /** KeFuDomainConfig's Ws. */
    public String ws() {
        return "ws://127.0.0.1:" + web.getPort() + "/ws";
    }

    // ---------------------------------------------------------------- the agent's part, for tests

    /** The agent (or the shop, when no agent serves the user) sends a text to the user. */
    public synchronized JsonObject agentSend(String shopId, String userId, String text) {
        JsonObject body = new JsonObject();
        body.addProperty("content", text);
        return agentMessage(shopId, userId, 101, body);
    }

    /** The shop side reads everything the user sent: the user's app gets a read receipt (701). */
    public synchronized void agentRead(String shopId, String userId) {
        Session s = session(userId, shopId);
        for (JsonObject m : s.messages) {
            if (m.get("userType").getAsInt() != 1) {
                m.addProperty("isRead", 1);
            }
        }
        JsonObject receipt = fromShop(s, 701, new JsonObject());
        push(userId, receipt);
    }

    /** The agent ends the chat (message/over does the same from the app). */
    public synchronized void endChat(String shopId, String userId) {
        Session s = session(userId, shopId);
        JsonObject body = new JsonObject();
        body.addProperty("content", chat().get("endText").getAsString());
        body.addProperty("extType", 1);
        JsonObject end = fromShop(s, 703, body);
        s.agent = null;
        s.messages.add(end);
        push(userId, end);
    }

    /** The next n messages the app sends are refused (answered with code 500). */
    public synchronized void failNextSends(int n) {
        failSends = n;
    }

    public synchronized Session session(String userId, String shopId) {
        String key = userId + "|" + shopId;
        Session s = sessions.get(key);
        if (s == null) {
            s = new Session(String.valueOf(ids.incrementAndGet()), userId, shopId);
            sessions.put(key, s);
        }
        return s;
    }

    /** The texts of the session's messages, oldest first (a copy). */
    public synchronized List<String> texts(String userId, String shopId) {
        List<String> out = new ArrayList<>();
        for (JsonObject m : session(userId, shopId).messages) {
            out.add(text(m));
        }
        return out;
    }

    public synchronized boolean hasSession(String userId, String shopId) {
        return sessions.containsKey(userId + "|" + shopId);
    }

    public synchronized boolean connected(String userId) {
        return sockets.containsKey(userId);
    }

    /** The text of a stored message (its body's content), or "". */
    public static String text(JsonObject message) {
        JsonObject body = body(message);
        return body.has("content") ? body.get("content").getAsString() : "";
    }

    // ---------------------------------------------------------------- HTTP

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        if (path.equals("/ws")) {
            return upgrade(url);
        }
        if (path.startsWith("/files/")) {
            byte[] bytes;
            synchronized (this) {
                bytes = files.get(path.substring("/files/".length()));
            }
            return bytes == null ? new MockResponse().setResponseCode(404)
                    : new MockResponse().setBody(new Buffer().write(bytes));
        }
        if (!path.startsWith("/chat/api/")) {
            return new MockResponse().setResponseCode(404).setBody("no route " + path);
        }
        String route = path.substring("/chat/api/".length());
        Map<String, String> params = params(request, url);
        JsonObject envelope = new JsonObject();
        try {
            JsonObject user;
            synchronized (data) {
                String token = request.getHeader("token");
                user = data.userByToken(token == null || token.isEmpty() ? params.get("token") : token);
            }
            Object result;
            synchronized (this) {
                result = handle(route, params, user, request);
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("message", "操作成功");
            envelope.add("result", result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        } catch (ShopServer.ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8").setBody(GSON.toJson(envelope));
    }

    private Object handle(String route, Map<String, String> p, JsonObject user, RecordedRequest request) {
        if (user == null) {
            throw new ShopServer.ApiError(409, "登录已失效，请重新登录");
        }
        String userId = user.get("id").getAsString();
        switch (route) {
            case "message/online":
            case "message/offline":
                return "";
            case "message/friendList":
                return records(new JsonArray());
            case "message/sessionList":
            case "userchat/sessionList":
                return sessionList(userId, p);
            case "message/historyMessage":
            case "userchat/historyMessage":
            case "message/labelMessage":
                return history(userId, p);
            case "userchat/total": {
                int total = 0;
                for (Session s : sessions.values()) {
                    if (s.userId.equals(userId)) {
                        total += s.unread();
                    }
                }
                JsonObject number = new JsonObject();
                number.addProperty("number", total);
                return number;
            }
            case "userchat/clear":
                for (Session s : sessions.values()) {
                    if (s.userId.equals(userId)) {
                        markRead(s);
                    }
                }
                return "";
            case "message/del": {
                Session s = byId(userId, need(p, "id"));
                sessions.values().remove(s);
                return "";
            }
            case "message/top":
                byId(userId, need(p, "id")).top = true;
                return "";
            case "message/ctop":
                byId(userId, need(p, "id")).top = false;
                return "";
            case "message/over": {
                // the user ends the chat with the agent serving them (userId = that agent or shop)
                String target = need(p, "userId");
                for (Session s : new ArrayList<>(sessions.values())) {
                    if (s.userId.equals(userId) && (s.shopId.equals(target)
                            || (s.agent != null && s.agent.get("id").getAsString().equals(target)))) {
                        endChat(s.shopId, userId);
                    }
                }
                return "";
            }
            case "userchat/welcome":
            case "userchat/welcome_2":
                return welcome(need(p, "shopId"));
            case "userchat/customerList":
                return customerList(need(p, "groupId"));
            case "userchat/selectService":
                return selectService(userId, need(p, "serviceId"));
            case "Assist/uploadFile":
                return upload(request);
            case "workOrderApp/submitWorkOrderV3": {
                if (p.getOrDefault("details", "").trim().isEmpty()) {
                    throw new ShopServer.ApiError(500, "请填写问题描述");
                }
                Map<String, String> ticket = new LinkedHashMap<>(p);
                ticket.put("userId", userId);
                tickets.add(ticket);
                return "";
            }
            default:
                throw new ShopServer.ApiError(404, "no route " + route);
        }
    }

    private JsonObject sessionList(String userId, Map<String, String> p) {
        List<Session> mine = new ArrayList<>();
        for (Session s : sessions.values()) {
            if (s.userId.equals(userId) && !s.messages.isEmpty()) {
                mine.add(s);
            }
        }
        // top sessions first, then the latest message first
        mine.sort((a, b) -> a.top != b.top ? (a.top ? -1 : 1) : Long.compare(lastTime(b), lastTime(a)));
        JsonArray all = new JsonArray();
        for (Session s : mine) {
            all.add(sessionJson(s));
        }
        return records(page(all, p));
    }

    private JsonObject sessionJson(Session s) {
        JsonObject shop = shop(s.shopId);
        JsonObject last = null;
        for (int i = s.messages.size() - 1; i >= 0 && last == null; i--) {
            if (shown(s.messages.get(i).get("type").getAsInt())) {
                last = s.messages.get(i);
            }
        }
        JsonObject j = new JsonObject();
        j.addProperty("id", s.id);
        j.addProperty("fromId", s.userId);
        j.addProperty("toId", s.agent != null ? s.agent.get("id").getAsString() : s.shopId);
        j.addProperty("toName", shop.get("name").getAsString());
        j.addProperty("toAvatar", shop.get("avatar").getAsString());
        j.addProperty("shopId", s.shopId);
        j.addProperty("msgType", last == null ? 0 : last.get("type").getAsInt());
        j.addProperty("newMessage", last == null ? "" : text(last));
        j.addProperty("msgCount", s.messages.size());
        j.addProperty("noReadNumber", s.unread());
        j.addProperty("created", lastTime(s));
        j.addProperty("top", s.top ? 1 : 0);
        return j;
    }

    /** One page of the history with the shop named by targetUserId, newest first; keyWords filters texts. */
    private JsonObject history(String userId, Map<String, String> p) {
        Session s = sessions.get(userId + "|" + p.getOrDefault("targetUserId", ""));
        JsonArray all = new JsonArray();
        if (s != null) {
            String words = p.getOrDefault("keyWords", "");
            for (int i = s.messages.size() - 1; i >= 0; i--) {
                JsonObject m = s.messages.get(i);
                if (shown(m.get("type").getAsInt()) && (words.isEmpty() || text(m).contains(words))) {
                    JsonObject record = new JsonObject();
                    record.addProperty("msgOld", GSON.toJson(m));
                    all.add(record);
                }
            }
        }
        return records(page(all, p));
    }

    private JsonObject welcome(String shopId) {
        JsonObject chat = chat();
        JsonObject w = new JsonObject();
        w.addProperty("code", 1);
        w.addProperty("message", "");
        w.add("customerGroup", chat.get("groups").deepCopy());
        w.add("questionList", chat.get("questions").deepCopy());
        w.add("config", config(shopId));
        return w;
    }

    private JsonObject customerList(String groupId) {
        JsonArray agents = new JsonArray();
        for (JsonElement e : chat().getAsJsonArray("agents")) {
            if (e.getAsJsonObject().get("group").getAsString().equals(groupId)) {
                agents.add(e.deepCopy());
            }
        }
        if (agents.size() == 0) {
            throw new ShopServer.ApiError(500, "该分组暂无客服");
        }
        JsonObject w = new JsonObject();
        w.addProperty("code", 2);
        w.add("customer", agents);
        w.add("config", config(""));
        return w;
    }

    /** The user picks an agent: the session is served by them from now on; answers CustomerService. */
    private JsonObject selectService(String userId, String serviceId) {
        JsonObject agent = null;
        for (JsonElement e : chat().getAsJsonArray("agents")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(serviceId)) {
                agent = e.getAsJsonObject();
            }
        }
        if (agent == null) {
            throw new ShopServer.ApiError(500, "客服不存在");
        }
        // the agent serves the session the user was last active in
        Session current = null;
        for (Session s : sessions.values()) {
            if (s.userId.equals(userId) && (current == null || s.active >= current.active)) {
                current = s;
            }
        }
        String greeting = chat().get("greeting").getAsString().replace("{agent}", agent.get("name").getAsString());
        if (current != null) {
            current.agent = agent;
        }
        JsonObject service = new JsonObject();
        service.addProperty("code", 1);
        service.addProperty("serviceId", serviceId);
        service.addProperty("from_n", agent.get("name").getAsString());
        service.addProperty("avatar", agent.get("avatar").getAsString());
        service.addProperty("message", greeting);
        return service;
    }

    private JsonElement upload(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            throw new ShopServer.ApiError(500, "请选择文件");
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body = request.getBody().readByteArray();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("filename=\"");
        if (part < 0) {
            throw new ShopServer.ApiError(500, "请选择文件");
        }
        String name = text.substring(part + 10, text.indexOf('"', part + 10));
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        byte[] bytes = new byte[Math.max(0, end - start)];
        System.arraycopy(body, start, bytes, 0, bytes.length);
        String key = ids.incrementAndGet() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(key, bytes);
        return new com.google.gson.JsonPrimitive(domain() + "/files/" + key);
    }

    // ---------------------------------------------------------------- WebSocket

    private MockResponse upgrade(HttpUrl url) {
        String token = url.queryParameter("token");
        JsonObject user;
        synchronized (data) {
            user = data.userByToken(token);
        }
        if (user == null) {
            return new MockResponse().setResponseCode(401).setBody("token无效，请重新登录");
        }
        String userId = user.get("id").getAsString();
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (ChatServer.this) {
                    WebSocket old = sockets.put(userId, webSocket);
                    if (old != null && old != webSocket) {
                        old.close(1000, "replaced");
                    }
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                synchronized (ChatServer.this) {
                    onUserMessage(userId, webSocket, text);
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
                dropSocket(userId, webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                dropSocket(userId, webSocket);
            }
        });
    }

    private synchronized void dropSocket(String userId, WebSocket socket) {
        if (sockets.get(userId) == socket) {
            sockets.remove(userId);
        }
    }

    /**
     * A message the app sent: stored in the user's session with that shop (status sent) and
     * acknowledged with the same message and code 200. Read receipts (701) mark the shop side's
     * messages read; access notes (704) are acknowledged only. A message id seen before is
     * acknowledged again without a second copy (a resend).
     */
    private void onUserMessage(String userId, WebSocket socket, String text) {
        JsonObject m;
        try {
            m = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("code", 400);
            error.addProperty("errorMsg", "消息格式错误");
            socket.send(GSON.toJson(error));
            return;
        }
        received.add(m);
        String shopId = str(m, "shopId");
        int type = m.has("type") ? m.get("type").getAsInt() : 0;
        session(userId, shopId).active = ids.incrementAndGet();
        if (failSends > 0) {
            failSends--;
            JsonObject refused = m.deepCopy();
            refused.addProperty("code", 500);
            refused.addProperty("errorMsg", "消息发送失败");
            socket.send(GSON.toJson(refused));
            return;
        }
        JsonObject stored = normalize(m, userId);
        Session s = session(userId, shopId);
        if (type == 701) {
            markRead(s);
        } else if (shown(type)) {
            boolean seen = false;
            for (JsonObject old : s.messages) {
                seen |= old.get("messageId").getAsLong() == stored.get("messageId").getAsLong();
            }
            if (!seen) {
                s.messages.add(stored);
            }
        }
        JsonObject ack = stored.deepCopy();
        ack.addProperty("code", 200);
        socket.send(GSON.toJson(ack));
    }

    /** The stored form: the app's fields, the body as an object, sent status, the sender as the user. */
    private JsonObject normalize(JsonObject m, String userId) {
        JsonObject stored = new JsonObject();
        for (String key : new String[]{"messageId", "sendTime", "from", "from_n", "from_avatar", "to", "to_n",
                "to_avatar", "shopId", "type", "chatType", "isRead", "userType", "os", "version"}) {
            if (m.has(key)) {
                stored.add(key, m.get(key));
            }
        }
        stored.addProperty("from", userId);
        if (!stored.has("sendTime") || stored.get("sendTime").getAsLong() == 0) {
            stored.addProperty("sendTime", System.currentTimeMillis());
        }
        if (!stored.has("userType")) {
            stored.addProperty("userType", 2);
        }
        if (!stored.has("isRead")) {
            stored.addProperty("isRead", 0);
        }
        stored.addProperty("status", 2);
        stored.add("body", body(m));
        return stored;
    }

    private JsonObject agentMessage(String shopId, String userId, int type, JsonObject body) {
        Session s = session(userId, shopId);
        JsonObject m = fromShop(s, type, body);
        s.messages.add(m);
        push(userId, m);
        return m;
    }

    /** A message from the shop side (the serving agent, else the shop) to the user. */
    private JsonObject fromShop(Session s, int type, JsonObject body) {
        JsonObject shop = shop(s.shopId);
        JsonObject user;
        synchronized (data) {
            user = data.find("users", "id", s.userId);
        }
        JsonObject m = new JsonObject();
        m.addProperty("messageId", ids.incrementAndGet());
        m.addProperty("sendTime", System.currentTimeMillis());
        m.addProperty("from", s.agent != null ? s.agent.get("id").getAsString() : s.shopId);
        m.addProperty("from_n", s.agent != null ? s.agent.get("name").getAsString() : shop.get("name").getAsString());
        m.addProperty("from_avatar", s.agent != null ? s.agent.get("avatar").getAsString() : shop.get("avatar").getAsString());
        m.addProperty("to", s.userId);
        m.addProperty("to_n", user == null ? "" : str(user, "nickname"));
        m.addProperty("to_avatar", user == null ? "" : str(user, "avatar"));
        m.addProperty("shopId", s.shopId);
        m.addProperty("type", type);
        m.addProperty("chatType", 1);
        m.addProperty("isRead", 0);
        m.addProperty("userType", 1);
        m.addProperty("status", 2);
        m.addProperty("os", "web");
        m.addProperty("version", "1.0.0");
        m.add("body", body);
        return m;
    }

    private void push(String userId, JsonObject message) {
        WebSocket socket = sockets.get(userId);
        if (socket != null) {
            JsonObject out = message.deepCopy();
            out.addProperty("code", 200);
            socket.send(GSON.toJson(out));
        }
    }

    private void markRead(Session s) {
        for (JsonObject m : s.messages) {
            if (m.get("userType").getAsInt() == 1) {
                m.addProperty("isRead", 1);
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject chat() {
        synchronized (data) {
            return data.obj("chat");
        }
    }

    /** name and avatar of a shop of the seed; "admin" is the platform's own service. */
    private JsonObject shop(String shopId) {
        JsonObject j = new JsonObject();
        JsonObject shop;
        synchronized (data) {
            shop = "admin".equals(shopId) ? data.obj("customer") : data.find("shops", "id", shopId);
        }
        j.addProperty("name", shop == null ? "店铺" + shopId : str(shop, "name"));
        j.addProperty("avatar", shop == null ? "" : shop.has("image") ? str(shop, "image") : str(shop, "avatar"));
        return j;
    }

    private JsonObject config(String shopId) {
        JsonObject chat = chat();
        JsonObject c = new JsonObject();
        c.addProperty("id", "config-" + shopId);
        c.addProperty("shopId", shopId);
        c.addProperty("welcome", chat.get("welcome").getAsString().replace("{shop}", shop(shopId).get("name").getAsString()));
        c.addProperty("customerWelcome", chat.get("customerWelcome").getAsString());
        c.addProperty("welcomeWords", chat.get("welcomeWords").getAsString());
        c.addProperty("configType", 1);
        return c;
    }

    private Session byId(String userId, String id) {
        for (Session s : sessions.values()) {
            if (s.id.equals(id) && s.userId.equals(userId)) {
                return s;
            }
        }
        throw new ShopServer.ApiError(500, "会话不存在");
    }

    private static long lastTime(Session s) {
        return s.messages.isEmpty() ? 0 : s.messages.get(s.messages.size() - 1).get("sendTime").getAsLong();
    }

    private static boolean shown(int type) {
        for (int t : SHOWN) {
            if (t == type) {
                return true;
            }
        }
        return false;
    }

    /** The body of a message as an object (the app sends it as an object; stored ones are objects). */
    static JsonObject body(JsonObject m) {
        JsonElement b = m.get("body");
        if (b != null && b.isJsonObject()) {
            return b.getAsJsonObject();
        }
        if (b != null && b.isJsonPrimitive() && b.getAsString().startsWith("{")) {
            return JsonParser.parseString(b.getAsString()).getAsJsonObject();
        }
        JsonElement json = m.get("bodyJson");
        if (json != null && json.isJsonPrimitive() && json.getAsString().startsWith("{")) {
            return JsonParser.parseString(json.getAsString()).getAsJsonObject();
        }
        return new JsonObject();
    }

    private static JsonObject records(JsonArray list) {
        JsonObject r = new JsonObject();
        r.add("records", list);
        return r;
    }

    private static JsonArray page(JsonArray all, Map<String, String> p) {
        int size = Math.max(1, num(p.get("pageSize"), 20));
        int from = (Math.max(1, num(p.get("pageNo"), 1)) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String need(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) {
            throw new ShopServer.ApiError(500, "缺少参数" + name);
        }
        return v;
    }

    private static Map<String, String> params(RecordedRequest request, HttpUrl url) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : request.getBody().clone().readUtf8().split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                try {
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }
}
