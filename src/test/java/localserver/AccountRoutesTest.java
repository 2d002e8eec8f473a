/*
 * Starts a new ShopServer for each test and talks to it over real HTTP with OkHttp. Forms are
 * posted under /Integrity/api/ and each reply is parsed as a JSON envelope of code, message and
 * result. post builds the form from alternating names and values, and call adds the token header
 * only when one is given. SMS codes never come back to the client, so sms requests one and then
 * reads the latest entry the server recorded in its smsSent list. The tests cover code login,
 * registration, passwords, pay-password rules and an image round trip.
 */
package localserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The account endpoints the app cannot reach here because its step stops at AESUtil.encrypt (SMS
 * codes, SMS login, register, passwords): the server's own rules, through HTTP as the app calls them.
 */
public class AccountRoutesTest {
    /**
     * A new server is created before each test and shut down after it.
     */
    private ShopServer shop;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        shop = new ShopServer().start();
    }

    @After
    public void tearDown() throws Exception {
        shop.shutdown();
    }

    /**
     * form holds name and value pairs in turn. A null token means the request goes out without a
     * token header.
     */
    private JsonObject post(String path, String token, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        return call(new Request.Builder().url(shop.url() + "/Integrity/api/" + path).post(body.build()), token);
    }

    private JsonObject call(Request.Builder request, String token) throws Exception {
        if (token != null) {
            request.header("token", token);
        }
        // The body is parsed as a JSON object whatever the HTTP status. try-with-resources closes
        // the response afterwards.
        try (Response r = http.newCall(request.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    private String sms(String tel) throws Exception {
        post("appLogin/getVerificationEncryption", null, "tel", tel, "type", "enc-type");
        // Reads the newest smsSent entry, which is the code the request just above produced. The
        // type field is sent as a fixed value.
        return shop.data.list("smsSent").get(shop.data.list("smsSent").size() - 1).getAsJsonObject().get("code").getAsString();
    }

    @Test
    public void smsCodesRegisterAndPasswords() throws Exception {
        // SMS login: a wrong code fails, the right one logs in once
        String code = sms("enc-tel-13800000001");
        assertEquals(500, post("appLogin/VerificationLoginV3", null, "tel", "enc-tel-13800000001", "verification", "000000x").get("code").getAsInt());
        JsonObject login = post("appLogin/VerificationLoginV3", null, "tel", "enc-tel-13800000001", "verification", code);
        assertEquals(200, login.get("code").getAsInt());
        // Reusing the same code fails, so a successful login spends the code.
        assertEquals(500, post("appLogin/VerificationLoginV3", null, "tel", "enc-tel-13800000001", "verification", code).get("code").getAsInt());

        // register a salon (identity 2) with the seeded user's invite code; its tel is taken afterwards
        code = sms("enc-tel-new");
        JsonObject reg = post("appLogin/registerV3", null, "tel", "enc-tel-new", "verification", code, "identity", "2",
                "invite", "INV0001", "province", "浙江省", "city", "杭州市", "area", "西湖区", "jsonData", "[]");
        // The registration reply carries a token that works straight away for calls that need one.
        String token = reg.getAsJsonObject("result").get("token").getAsString();
        JsonObject user = post("appUser/getUserInfo", token).getAsJsonObject("result");
        assertEquals(2, user.get("identity").getAsInt());
        assertEquals("INV0001", user.get("inviter").getAsString());
        // A second registration is refused on the phone number alone, even with a fresh, valid
        // code.
        assertEquals("该手机号已注册", post("appLogin/registerV3", null, "tel", "enc-tel-new", "verification", sms("enc-tel-new"), "identity", "1").get("message").getAsString());

        // first password, then a forgotten one reset: only the new one logs in
        assertEquals("两次密码不一致", post("appUser/addPasswordEncryption", token, "password", "enc-a", "confirmPassword", "enc-b").get("message").getAsString());
        post("appUser/addPasswordEncryption", token, "password", "enc-a", "confirmPassword", "enc-a");
        // The reset goes by tel and a new code without any token, and it replaces the password set
        // just before.
        post("appUser/forgetPasswordEncryptionV3", null, "tel", "enc-tel-new", "verification", sms("enc-tel-new"), "password", "enc-c", "confirmPassword", "enc-c");
        assertEquals(500, post("appLogin/accountLoginEncryptionV3", null, "tel", "enc-tel-new", "password", "enc-a").get("code").getAsInt());
        assertEquals(200, post("appLogin/accountLoginEncryptionV3", null, "tel", "enc-tel-new", "password", "enc-c").get("code").getAsInt());

        // a pay password needs the account's own tel and a fresh code
        assertEquals("手机号与当前账号不符", post("appUser/addPayPasswordEncryptionV3", token, "tel", "enc-tel-13800000001", "verification", "1",
                "payPassword", "enc-p", "confirmPassword", "enc-p").get("message").getAsString());
        // A fresh code for the account's own tel is accepted, after which the user info reports
        // hasPayPwd as 1.
        post("appUser/addPayPasswordEncryptionV3", token, "tel", "enc-tel-new", "verification", sms("enc-tel-new"), "payPassword", "enc-p", "confirmPassword", "enc-p");
        assertEquals(1, post("appUser/getUserInfo", token).getAsJsonObject("result").get("hasPayPwd").getAsInt());
    }

    @Test
    public void uploadedImageIsServedBack() throws Exception {
        // Logs in as the seeded user to get a token for the upload.
        String token = post("appLogin/accountLoginEncryptionV3", null, "tel", "enc-tel-13800000001", "password", "enc-pwd-1")
                .getAsJsonObject("result").get("token").getAsString();
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xff, 13, 10};
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("files", "head.png", RequestBody.create(MediaType.parse("image/*"), image)).build();
        // The upload answers with an array of URLs, one per file. The first URL is then fetched
        // without any token.
        String url = call(new Request.Builder().url(shop.url() + "/Integrity/api/Assist/UploadImgs").post(body), token)
                .getAsJsonArray("result").get(0).getAsString();
        assertTrue(url.endsWith(".png"));
        try (Response r = http.newCall(new Request.Builder().url(url).build()).execute()) {
            // ISO-8859-1 maps each byte to exactly one char, so this string comparison checks the
            // bytes one for one.
            assertEquals(new String(image, "ISO-8859-1"), new String(r.body().bytes(), "ISO-8859-1"));
        }
        // A nickname made of a single space is refused.
        assertNotEquals(200, post("appUser/editNickname", token, "nickname", " ").get("code").getAsInt());
    }
}
