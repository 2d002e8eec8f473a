/*
 * Starts a new ShopServer for each test and logs in as seeded user 1, using the tel and password
 * stored in the server's data. Forms are then posted over HTTP with that token. The checks read
 * both the JSON envelopes and the server's stored lists. They cover pop-up announcements and the
 * newcomer pop-up for each kind of caller, how browse records are counted, and how favourites are
 * added and refused.
 */
package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The browsing endpoints' rules the screens do not reach: once-only pop-ups, history and favourite errors. */
public class BrowseRoutesTest {
    private ShopServer shop;
    private final OkHttpClient http = new OkHttpClient();
    private String token;

    @Before
    public void setUp() throws Exception {
        shop = new ShopServer().start();
        JsonObject user = shop.data.find("users", "id", "1");
        // The credentials are taken straight from the stored user, so the login matches whatever
        // the seed holds.
        token = post("appLogin/accountLoginEncryptionV3", null, "tel", user.get("tel").getAsString(),
                "password", user.get("password").getAsString()).getAsJsonObject("result").get("token").getAsString();
    }

    @After
    public void tearDown() throws Exception {
        shop.shutdown();
    }

    /**
     * form holds name and value pairs in turn. A null token sends no token header, which the
     * anonymous checks below rely on.
     */
    private JsonObject post(String path, String token, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(shop.url() + "/Integrity/api/" + path).post(body.build());
        if (token != null) {
            request.header("token", token);
        }
        try (Response r = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void popUpsComeOncePerUserAndTheNewcomerOneOnlyToVisitors() throws Exception {
        // the two pop-up announcements, newest first, then nothing
        assertEquals("301", post("v2/goods/getAnnouncement", token).getAsJsonObject("result").get("id").getAsString());
        assertEquals("303", post("v2/goods/getAnnouncement", token).getAsJsonObject("result").get("id").getAsString());
        // Once both announcements have been shown, the result is an empty object. Without a token
        // the call answers 403.
        assertEquals(0, post("v2/goods/getAnnouncement", token).getAsJsonObject("result").size());
        assertEquals(403, post("v2/goods/getAnnouncement", null).get("code").getAsInt());
        // The newcomer pop-up goes to a caller with no token, while the logged-in user gets an
        // empty object.
        assertEquals("新人有礼", post("platform/getYlPopApi", null).getAsJsonObject("result").get("title").getAsString());
        assertEquals(0, post("platform/getYlPopApi", token).getAsJsonObject("result").size());
    }

    @Test
    public void aLookIsKeptOnceADayAndHistoryAndFavouritesRefuseWhatIsNotThere() throws Exception {
        int before = browses();
        // Two views of goods 2005 in a row add one browse record, not two.
        post("v2/good/goodsDetail_v3", token, "id", "2005");
        post("v2/good/goodsDetail_v3", token, "id", "2005");
        assertEquals(before + 1, browses());
        // a goods taken off sale answers 408 and is not kept
        assertEquals(408, post("v2/good/goodsDetail_v3", token, "id", "2021").get("code").getAsInt());
        assertEquals(before + 1, browses());

        // Deleting a day with no records, deleting an unknown browse id, using flag 2 (neither the
        // collect value 0 nor the cancel value 1 used below), and using an unknown goods id each
        // give code 500.
        assertEquals(500, post("appUser/delBrowseDay", token, "day", "2000-01-01").get("code").getAsInt());
        assertEquals(500, post("appUser/delBrowse", token, "browseId", "nope").get("code").getAsInt());
        assertEquals(500, post("userGoods/collectGoods", token, "id", "2005", "flag", "2").get("code").getAsInt());
        assertEquals(500, post("userGoods/collectGoods", token, "id", "9999", "flag", "0").get("code").getAsInt());
        // two goods at once, comma-separated, then both cancelled
        post("userGoods/collectGoods", token, "id", "2005,2006", "flag", "0");
        // Collecting both goods takes the list from three to five. Cancelling them brings it back
        // to three.
        assertEquals(5, post("userGoods/goodsList", token).getAsJsonArray("result").size());
        post("userGoods/collectGoods", token, "id", "2005,2006", "flag", "1");
        assertEquals(3, post("userGoods/goodsList", token).getAsJsonArray("result").size());
        // Without a token the favourites list is refused.
        assertTrue(post("userGoods/goodsList", null).get("code").getAsInt() != 200);
    }

    /**
     * Counts user 1's stored browse records by reading the server's list directly rather than
     * through an endpoint.
     */
    private int browses() {
        int n = 0;
        for (JsonElement e : shop.data.list("browses")) {
            n += "1".equals(e.getAsJsonObject().get("userId").getAsString()) ? 1 : 0;
        }
        return n;
    }
}
