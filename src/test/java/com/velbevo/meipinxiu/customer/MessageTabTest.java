package com.velbevo.meipinxiu.customer;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velbevo.meipinxiu.activity.MainActivity;

import io.ylim.kit.ChatFixture;
import io.ylim.kit.R;
import io.ylim.kit.chat.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J35 from the program's start: the message tab lists the shop's conversation, and its chat runs. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {
    private static final String SHOP = "601";
    private ChatFixture f;

    @Before
    public void setUp() {
        f = ChatFixture.start();
    }

    @After
    public void tearDown() {
        f.stop();
    }

    @Test
    public void theMessageTabListsTheShopAndOpensItsChat() {
        // the shop wrote while the user was away
        f.chat.agentSend(SHOP, f.userId, "您的订单已发货");
        f.host.launch();
        f.host.tap("同意");
        f.host.waitFor(MainActivity.class);
        f.host.waitUntil("the chat socket", () -> f.chat.connected(f.userId));

        f.host.tap("消息");
        f.host.waitUntil("the shop's conversation", () -> f.host.texts().contains("花颜美妆旗舰店"));
        // the conversation's row: the last message and one unread
        View row = (View) f.host.find("您的订单已发货").getParent().getParent();
        assertEquals("1", ((TextView) row.findViewById(R.id.unread)).getText().toString());

        f.host.tap("花颜美妆旗舰店");
        ChatActivity chat = f.host.waitFor(ChatActivity.class);
        f.host.waitUntil("the shop's message", () -> f.host.texts().contains("您的订单已发货"));
        ((EditText) chat.findViewById(R.id.edit)).setText("请问几天能到？");
        f.host.tap(chat.findViewById(R.id.send));
        f.host.waitUntil("the question stored", () -> f.chat.texts(f.userId, SHOP).contains("请问几天能到？"));
        // the chat read the shop's message: the server's unread count went with it
        assertEquals(0, f.chat.session(f.userId, SHOP).unread());
    }
}
