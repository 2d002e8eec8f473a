/*
 * The shop backend's state for the local server (see ShopServer): every collection of the seed file
 * stubs/server/shop-seed.json, kept in memory and changed by the routes, and the login tokens.
 */
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ShopData {
    /** The seed file, relative to the project folder (where tests and the start command run). */
    public static final Path SEED = Paths.get("stubs/server/shop-seed.json");

    private final JsonObject root;
    private final Map<String, String> tokens = new HashMap<>();
    private long nextId = 1000;

    public ShopData(JsonObject root) {
        this.root = root;
    }

    public static ShopData seed() {
        try {
            String text = new String(Files.readAllBytes(SEED), StandardCharsets.UTF_8);
            return new ShopData(JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED.toAbsolutePath(), e);
        }
    }

    /** A collection of the seed (created empty if the seed has none). */
    public JsonArray list(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    /** A single object of the seed, e.g. the app version. */
    public JsonObject obj(String name) {
        if (!root.has(name)) {
            root.add(name, new JsonObject());
        }
        return root.getAsJsonObject(name);
    }

    /** The element of a collection whose field has the value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    public String newId() {
        return String.valueOf(++nextId);
    }

    /** Logs a user in: a new token that names the user from now on. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id").getAsString());
        return token;
    }

    public void logout(String token) {
        tokens.remove(token);
    }

    public JsonObject userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }
}
