package io.ylim.kit;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbevo.core.bean.UserBean;
import com.velbevo.core.config.KeFuDomainConfig;
import com.velbevo.meipinxiu.network.HttpUrl;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.utils.UserUtil;

import java.io.IOException;

import localserver.ChatServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A test's chat setting: the host with the local shop server, the local chat server, the app's
 * customer-service domain and socket pointed at it (KeFuDomainConfig, read on the local_config
 * channel, then BaseHttpUrl/HttpUrl reset as the url dialog does), and the seed user logged in
 * through the shop server's password login, stored the way the app stores a login.
 */
public final class ChatFixture {
    public final Host host;
    public final ChatServer chat;
    public final String token;
    public final String userId;

    private ChatFixture(Host host, ChatServer chat, String token, String userId) {
        this.host = host;
        this.chat = chat;
        this.token = token;
        this.userId = userId;
    }

    public static ChatFixture start() {
        Host host = Host.start();
        try {
            ChatServer chat = new ChatServer(host.shop.data).start();
            useLocalConfigChannel(host);
            KeFuDomainConfig.getInstance().setDomain(chat.domain());
            KeFuDomainConfig.getInstance().setWs(chat.ws());
            HttpUrl.reset();
            OkHttpClient client = new OkHttpClient();
            String token = post(client, host.shop.url() + "/Integrity/api/appLogin/accountLoginEncryptionV3",
                    new FormBody.Builder().add("tel", "enc-tel-13800000001").add("password", "enc-pwd-1").build(), null)
                    .getAsJsonObject("result").get("token").getAsString();
            JsonObject user = post(client, host.shop.url() + "/Integrity/api/appUser/getUserInfo",
                    new FormBody.Builder().add("os", "android").build(), token).getAsJsonObject("result");
            UserUtil.putToken(token);
            UserUtil.putUser(new Gson().fromJson(user, UserBean.class));
            return new ChatFixture(host, chat, token, user.get("id").getAsString());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The debug channel, on which the app reads its customer-service addresses from the settings. */
    private static void useLocalConfigChannel(Host host) {
        PackageInfo info = shadowOf(host.app.getPackageManager()).getInternalMutablePackageInfo(host.app.getPackageName());
        if (info.applicationInfo.metaData == null) {
            info.applicationInfo.metaData = new Bundle();
        }
        info.applicationInfo.metaData.putString("UMENG_CHANNEL", "local_config");
    }

    private static JsonObject post(OkHttpClient client, String url, FormBody body, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(url).post(body);
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    public void stop() {
        IMCenter.unConnect();
        host.settle();
        host.stop();
        try {
            chat.shutdown();
        } catch (IOException ignored) {
            // already down
        }
    }
}
