/*
 * Stands in for the shop backend (the app's Retrofit ApiService under Const.BASE_URL, and the second
 * http stack's SHOP endpoints): a small working server on this machine, run in process. okhttp's
 * MockWebServer does the HTTP part; the routes compute every answer from the request and the
 * in-memory state of ShopData (seeded from stubs/server/shop-seed.json).
 * Envelope of every answer: {code, message, recordCount, result}.
 */
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ShopServer {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One endpoint: returns the envelope's result (or throws ApiError for another code). */
    public interface Route {
        Object handle(Req req);
    }

    /** An answer with a code other than 200. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A result with the count of all records, for the paged lists. */
    public static class Paged {
        final Object result;
        final int recordCount;

        Paged(Object result, int recordCount) {
            this.result = result;
            this.recordCount = recordCount;
        }
    }

    /** An endpoint that answers with its own response (no envelope), e.g. a file. */
    public interface RawRoute {
        MockResponse handle(Req req);
    }

    public final ShopData data;
    private final MockWebServer web = new MockWebServer();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, RawRoute> rawRoutes = new HashMap<>();

    public ShopServer() {
        this(ShopData.seed());
    }

    public ShopServer(ShopData data) {
        this.data = data;
        StartRoutes.register(this);
        AccountRoutes.register(this);
        BrowseRoutes.register(this);
        BuyRoutes.register(this);
        PromoRoutes.register(this);
        ChatShopRoutes.register(this);
        LiveRoutes.register(this);
        PointsRoutes.register(this);
        AfterRoutes.register(this);
        MoneyRoutes.register(this);
    }

    /** Registers a route under its path without the leading "/Integrity/", e.g. "api/Assist/getAppLife". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Registers a raw endpoint for every path that begins with the prefix, e.g. "files/". */
    public void raw(String prefix, RawRoute route) {
        rawRoutes.put(prefix, route);
    }

    public ShopServer start() throws IOException {
        return start(0);
    }

    /** Starts on this port of 127.0.0.1 (0: a free one). */
    public ShopServer start(int port) throws IOException {
        web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
        // answers go out at once (without TCP_NODELAY each one waits ~40 ms for the client's delayed ACK)
        web.setServerSocketFactory(new javax.net.ServerSocketFactory() {
            @Override
            public java.net.ServerSocket createServerSocket() throws IOException {
                return new java.net.ServerSocket() {
                    @Override
                    public java.net.Socket accept() throws IOException {
                        java.net.Socket socket = super.accept();
                        socket.setTcpNoDelay(true);
                        return socket;
                    }
                };
            }

            @Override
            public java.net.ServerSocket createServerSocket(int port) throws IOException {
                return createServerSocket(port, 50, null);
            }

            @Override
            public java.net.ServerSocket createServerSocket(int port, int backlog) throws IOException {
                return createServerSocket(port, backlog, null);
            }

            @Override
            public java.net.ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
                java.net.ServerSocket socket = createServerSocket();
                socket.bind(new java.net.InetSocketAddress(address, port), backlog);
                return socket;
            }
        });
        web.start(InetAddress.getByName("127.0.0.1"), port);
        return this;
    }

    /** The value of the app's url setting (UrlSp) that points it at this server. */
    public String url() {
        return "http://127.0.0.1:" + web.getPort();
    }

    /** How many requests the server has had. */
    public int requests() {
        return web.getRequestCount();
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceFirst("^/Integrity/", "").replaceFirst("^/", "");
        for (Map.Entry<String, RawRoute> raw : rawRoutes.entrySet()) {
            if (path.startsWith(raw.getKey())) {
                synchronized (data) {
                    return raw.getValue().handle(new Req(request, data));
                }
            }
        }
        Route route = routes.get(path);
        if (route == null) {
            return new MockResponse().setResponseCode(404).setBody("no route " + path);
        }
        JsonObject envelope = new JsonObject();
        try {
            Object result;
            synchronized (data) {
                result = route.handle(new Req(request, data));
            }
            int count = 0;
            if (result instanceof Paged) {
                count = ((Paged) result).recordCount;
                result = ((Paged) result).result;
            }
            envelope.addProperty("code", 200);
            envelope.addProperty("message", "操作成功");
            envelope.addProperty("recordCount", count);
            envelope.add("result", addresses(result instanceof JsonElement ? ((JsonElement) result).deepCopy() : GSON.toJsonTree(result)));
        } catch (ApiError e) {
            envelope.addProperty("code", e.code);
            envelope.addProperty("message", e.getMessage());
            envelope.addProperty("recordCount", 0);
        }
        return new MockResponse().setHeader("Content-Type", "application/json;charset=utf-8")
                .setBody(GSON.toJson(envelope));
    }

    private static final Pattern PICTURES =
            Pattern.compile("(?i)[^,\\s:/][^,\\s:]*\\.(png|jpe?g|gif|webp|mp4|svga)(,[^,\\s:/][^,\\s:]*\\.(png|jpe?g|gif|webp|mp4|svga))*");
    private static final Pattern HTML_PICTURE = Pattern.compile("src=\"([^\":/][^\":]*)\"");

    /**
     * The stored pictures (paths, as the seed and uploads keep them) as full addresses under this
     * server's url, as a backend answers them: every value that is a picture path or a list of them,
     * and the pictures of rich text.
     */
    private JsonElement addresses(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : e.getAsJsonObject().entrySet()) {
                field.setValue(addresses(field.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray array = e.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, addresses(array.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String value = e.getAsString();
            if (PICTURES.matcher(value).matches()) {
                return new JsonPrimitive(address(value));
            }
            if (value.contains("<img")) {
                Matcher m = HTML_PICTURE.matcher(value);
                StringBuffer out = new StringBuffer();
                while (m.find()) {
                    m.appendReplacement(out, Matcher.quoteReplacement("src=\"" + address(m.group(1)) + "\""));
                }
                return new JsonPrimitive(m.appendTail(out).toString());
            }
        }
        return e;
    }

    /**
     * The full addresses under this server's url of stored picture paths (each of a comma-separated
     * list): kept files (files/...) are under /Integrity/, the catalog's pictures in the image folder
     * sys/common/static/ there; full addresses stay as they are.
     */
    private String address(String paths) {
        StringBuilder out = new StringBuilder();
        for (String p : paths.split(",")) {
            if (!p.isEmpty()) {
                out.append(out.length() == 0 ? "" : ",").append(p.contains("://") ? p : url() + "/Integrity/"
                        + (p.startsWith("files/") ? "" : "sys/common/static/") + p);
            }
        }
        return out.toString();
    }

    /** One request: its form, query or JSON body, and the user its token header names. */
    public static class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;
        /** The body as sent (files of a multipart upload), and its Content-Type. */
        public final byte[] bytes;
        public final String contentType;
        public final String token;
        private final ShopData data;

        Req(RecordedRequest request, ShopData data) {
            this.data = data;
            this.method = request.getMethod();
            HttpUrl url = request.getRequestUrl();
            this.path = url.encodedPath();
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            this.bytes = request.getBody().readByteArray();
            this.body = new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
            String type = request.getHeader("Content-Type");
            this.contentType = type;
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    if (pair.isEmpty()) {
                        continue;
                    }
                    int eq = pair.indexOf('=');
                    params.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            this.token = request.getHeader("token");
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        public String str(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public String need(String name) {
            String v = params.get(name);
            if (v == null || v.isEmpty()) {
                throw new ApiError(500, "缺少参数" + name);
            }
            return v;
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(str(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** The logged-in user of the token header, or null. */
        public JsonObject user() {
            return data.userByToken(token == null || token.isEmpty() ? params.get("token") : token);
        }

        /**
         * The logged-in user. A token that names no user is answered 409, which logs the app out; a
         * guest who sends none is refused with 403, which the app takes without a word.
         */
        public JsonObject login() {
            JsonObject user = user();
            boolean guest = (token == null || token.isEmpty()) && (params.get("token") == null || params.get("token").isEmpty());
            if (user == null && guest) {
                throw new ApiError(403, "请先登录");
            }
            if (user == null) {
                throw new ApiError(409, "登录已失效，请重新登录");
            }
            return user;
        }

        /** One page of a list (pageNo from 1, pageSize), with the count of all its records. */
        public Paged page(JsonArray all) {
            int size = Math.max(1, num("pageSize", 10));
            int from = (Math.max(1, num("pageNo", 1)) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(all.size(), from + size); i++) {
                page.add(all.get(i));
            }
            return new Paged(page, all.size());
        }
    }
}
