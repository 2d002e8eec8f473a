package io.velbevo.liveplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.velbevo.core.bean.LiveRoomInfoBean;
import com.velbevo.meipinxiu.sdk.tim.TIM;
import com.velbevo.meipinxiu.testing.Host;
import com.velbevo.meipinxiu.utils.UserUtil;

import io.velbevo.livecommon.model.LiveInfo;
import io.velbevo.livepush.LivePushActivity;
import io.velbevo.livepush.LivePushGo;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J36 in the room (the room, its people, its chat over IM) and J37 (the push page runs when opened). */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private Host host;
    private AppCompatActivity from;

    @Before
    public void setUp() {
        host = Host.start();
        host.login();
        from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void aRoomShowsItsServerInfoAndItsChatGoesThroughIm() {
        // the server also bans a word with a regex metacharacter in it
        JsonObject word = new JsonObject();
        word.addProperty("content", "加微信+V");
        host.shop.data.list("sensitiveWords").add(word);
        // what the room list hands over, then the IM login and the room, as watchLive does
        JsonObject room = host.shop.data.find("liveRooms", "id", "9001");
        LiveRoomInfoBean bean = new Gson().fromJson(call("api/liveApp/getAppLiveBroadcastDetails?id=9001"), LiveRoomInfoBean.class);
        LiveInfo info = new LiveInfo(bean.getId(), bean.getShopName(), bean.getStorePicture(), "1", "小美", "");
        info.setShopId(bean.getShopId());
        info.setPlayUrl(bean.getPlayUrl());
        TIM.loginIM(from, () -> LivePlayGo.go(from, info));
        LivePlayActivity page = host.waitFor(LivePlayActivity.class);
        host.waitUntil("the stream plays", () -> page.findViewById(io.velbevo.liveplay.R.id.play_fun).getVisibility() == View.VISIBLE);

        // the shop, the viewers the server lists (two, and now the user), the goods on show, the coupon
        host.waitUntil("the room's viewers", () -> host.texts().contains("3人在线观看"));
        List<String> texts = host.texts();
        assertTrue(texts.toString(), texts.contains("花颜美妆旗舰店"));
        assertTrue(texts.toString(), texts.contains("我 来了"));
        assertTrue(texts.toString(), texts.contains("花颜水润保湿面霜"));
        assertEquals(View.VISIBLE, page.findViewById(io.velbevo.liveplay.R.id.coupon_rl).getVisibility());
        // the user is in the room on the server and in its IM group
        assertTrue(inRoom("1"));

        // a chat text: sent to the room's IM group, then in the room's message list
        host.tap("说点什么…");
        EditText input = page.findViewById(io.velbevo.livecommon.R.id.live_edit_input);
        input.setText("主播好，面霜怎么用？");
        host.tap("发送");
        assertTrue(host.texts().toString(), host.texts().contains("小美：主播好，面霜怎么用？"));
        assertEquals("", input.getText().toString());
        assertTrue(imHistory("9001").contains("主播好，面霜怎么用？"));

        // a word the server does not allow: masked in the room, the whole text reported to the server
        input.setText("你是骗子");
        host.tap("发送");
        assertTrue(host.texts().toString(), host.texts().contains("小美：你是***"));
        assertEquals("你是骗子", host.shop.data.list("sensitiveHits").get(0).getAsJsonObject().get("content").getAsString());
        // a banned word is masked as written, not read as a pattern
        input.setText("快加微信+V领券");
        host.tap("发送");
        assertTrue(host.texts().toString(), host.texts().contains("小美：快***领券"));

        // back closes the input first, then leaves the room (and the room on the server)
        page.onBackPressed();
        host.settle();
        assertFalse(page.isFinishing());
        assertTrue(host.texts().toString(), host.texts().contains("说点什么…"));
        page.onBackPressed();
        host.settle();
        assertTrue(page.isFinishing());
        assertFalse(inRoom("1"));
        assertEquals(1, room.get("liveStatus").getAsInt());
    }

    @Test
    public void thePushPageRunsWhenOpened() {
        LiveInfo info = new LiveInfo("9101", "花颜新品直播", "", "a601", "花颜主播", "");
        TIM.loginIM(from, () -> LivePushGo.go(from, info));
        LivePushActivity page = host.waitFor(LivePushActivity.class);
        // nothing is pushed yet: the room's functions wait hidden; no room was created: back leaves at once
        assertEquals(View.GONE, page.findViewById(io.velbevo.livepush.R.id.live_fun).getVisibility());
        page.onBackPressed();
        host.settle();
        assertTrue(page.isFinishing());
    }

    private boolean inRoom(String userId) {
        for (JsonElement m : host.shop.data.list("liveRoomUsers")) {
            JsonObject o = m.getAsJsonObject();
            if (o.get("groupId").getAsString().equals("9001") && o.get("id").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the group's messages as the IM service keeps them. */
    private String imHistory(String groupId) {
        List<String> out = new ArrayList<>();
        V2TIMManager.getInstance().getMessageManager().getGroupHistoryMessageList(groupId, 20, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> list) {
                        for (V2TIMMessage m : list) {
                            out.add(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8));
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        out.add("error " + code);
                    }
                });
        host.settle();
        return out.toString();
    }

    /** The result of a GET to the shop server, with the stored token. */
    private JsonElement call(String path) {
        Request.Builder request = new Request.Builder().url(host.shop.url() + "/Integrity/" + path);
        if (UserUtil.getToken() != null) {
            request.header("token", UserUtil.getToken());
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            JsonObject envelope = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(path + ": " + envelope, 200, envelope.get("code").getAsInt());
            return envelope.get("result");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
