/*
 * Drives the chat screen end to end against ChatFixture's local chat server under Robolectric.
 * setUp starts the fixture, opens the socket the way the app does and waits until the server sees
 * the user connected, and tearDown stops everything again. Each test opens the chat with openChat
 * and acts through the screen or MessageManager. It then polls with waitUntil, because sends,
 * pushes and receipts arrive asynchronously over the socket. shown reads the chat's view model,
 * visible reads the laid-out rows, and the chat server's own records confirm what reached it.
 */
package io.ylim.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import io.velbevo.liveemoji.LiveAndroidEmoji;
import io.ylim.kit.chat.ChatActivity;
import io.ylim.kit.chat.ChatFragment;
import io.ylim.kit.manager.MessageManager;
import io.ylim.kit.model.UiMessage;
import io.ylim.kit.utils.IMHelper;
import io.ylim.kit.widget.ChatRefreshLayout;
import io.ylim.lib.core.socket.ErrorResult;
import io.ylim.lib.listener.OnMessageReceiveListener;
import io.ylim.lib.listener.SendMessageCallback;
import io.ylim.lib.message.TextMessage;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.UserInfo;


import com.velbevo.meipinxiu.customer.CustomerHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import jfz.photovideo.picker.ui.PVSelectionActivity;

import localserver.ChatServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat screen against the local chat server: a chat with a shop opened the way
 * CustomerHelper.goChat* opens it (IMHelper.goSingleChat), sending and receiving over the socket,
 * read receipts, resending a refused message and paging back through the history.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatKitTest {
    /**
     * Passed as both ids of the shop chat to goSingleChat, and used as the peer id in every
     * chat-server query.
     */
    private static final String SHOP = "601";
    private ChatFixture f;

    @Before
    public void setUp() {
        f = ChatFixture.start();
        // the kit is set up by the Application (CustomerHelper.init); the socket opens as MainActivity opens it
        CustomerHelper.checkSocketAndConnect(f.host.app);
        // Waiting here means each test begins with a socket the server already knows, so a first
        // send is not raced against the connect.
        f.host.waitUntil("the chat socket", () -> f.chat.connected(f.userId));
    }

    @After
    public void tearDown() {
        f.stop();
    }

    private ChatActivity openChat() {
        // Only the screen's start is awaited; its messages load later, which is why the tests poll
        // shown or the screen's texts.
        IMHelper.goSingleChat(f.host.app, "花颜美妆旗舰店", SHOP, SHOP, "");
        return f.host.waitFor(ChatActivity.class);
    }

    private void send(ChatActivity chat, String text) {
        EditText edit = chat.findViewById(R.id.edit);
        edit.setText(text);
        f.host.tap(chat.findViewById(R.id.send));
    }

    /** The conversation's messages on screen, without the welcome the app adds on opening (types -1001, -1002). */
    private static List<UiMessage> shown(ChatActivity chat) {
        List<UiMessage> out = new ArrayList<>();
        for (androidx.fragment.app.Fragment fragment : chat.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChatFragment) {
                // Messages are read from the fragment's view model rather than from the
                // RecyclerView, so entries not laid out are still counted.
                for (UiMessage m : ((ChatFragment) fragment).getMessageViewModel().getUiMessages()) {
                    // A non-positive type is dropped, so counts such as 20 and 25 below are of
                    // real messages only.
                    if (m.getMessage().getType() > 0) {
                        out.add(m);
                    }
                }
            }
        }
        return out;
    }

    private static List<View> visible(ChatActivity chat, int id) {
        List<View> out = new ArrayList<>();
        RecyclerView list = chat.findViewById(R.id.recycler);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached rows are searched, and each row contributes at most the first view
            // with that id; a GONE or INVISIBLE one is skipped.
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                out.add(v);
            }
        }
        return out;
    }

    @Test
    public void sendsReceivesAndSeesTheReadReceipt() {
        ChatActivity chat = openChat();
        assertTrue(f.host.texts().contains("花颜美妆旗舰店"));

        send(chat, "你好，在吗");
        f.host.waitUntil("the text stored by the server", () -> f.chat.texts(f.userId, SHOP).contains("你好，在吗"));
        // A sent message is labelled "未读" until the agent reads it; the receipt below turns that
        // label into "已读".
        f.host.waitUntil("the text shown as sent and unread", () -> f.host.texts().contains("你好，在吗") && f.host.texts().contains("未读"));
        assertEquals("", ((EditText) chat.findViewById(R.id.edit)).getText().toString());

        f.chat.agentSend(SHOP, f.userId, "您好，请问有什么可以帮您？");
        f.host.waitUntil("the agent's reply", () -> f.host.texts().contains("您好，请问有什么可以帮您？"));

        f.chat.agentRead(SHOP, f.userId);
        f.host.waitUntil("the read receipt", () -> f.host.texts().contains("已读"));
        // opening the chat and seeing the reply sent the app's own read receipts
        assertEquals(0, f.chat.session(f.userId, SHOP).unread());
    }

    @Test
    public void aRefusedMessageIsResentFromItsWarning() {
        ChatActivity chat = openChat();
        // The server refuses the next send, so the first text fails and its resend can go through.
        f.chat.failNextSends(1);
        send(chat, "第一条消息");
        // A refused send shows one warning mark on its row and leaves nothing stored on the
        // server.
        f.host.waitUntil("the failure mark", () -> visible(chat, R.id.rc_warning).size() == 1);
        assertFalse(f.chat.texts(f.userId, SHOP).contains("第一条消息"));

        f.host.tap(visible(chat, R.id.rc_warning).get(0));
        f.host.waitUntil("the resent text stored", () -> f.chat.texts(f.userId, SHOP).contains("第一条消息"));
        f.host.waitUntil("the mark gone", () -> visible(chat, R.id.rc_warning).isEmpty());
        // The resend reuses the failed entry instead of adding a second one, so one real message
        // is shown.
        assertEquals(1, shown(chat).size());
    }

    @Test
    public void pagesBackThroughTheHistory() {
        // the shop's 25 messages reach the app over the socket before the chat opens: had one
        // arrived after, the open chat would list it as new beside the history page
        List<Long> pushed = new ArrayList<>();
        OnMessageReceiveListener arrivals = new OnMessageReceiveListener() {
            @Override
            public void onMessage(Message message, int code) {
                pushed.add(message.getMessageId());
            }

            @Override
            public void onMessageError(Message message, ErrorResult result) {
            }
        };
        // Registered before the agent sends so that no push is missed, and removed in the finally
        // block so that a timeout doesn't leave the listener on the shared MessageManager.
        MessageManager.getInstance().addOnMessageReceiveListener(arrivals);
        for (int i = 1; i <= 25; i++) {
            f.chat.agentSend(SHOP, f.userId, "消息" + i);
        }
        try {
            f.host.waitUntil("the pushed messages", () -> pushed.size() == 25);
        } finally {
            MessageManager.getInstance().removeOnMessageReceiveListener(arrivals);
        }
        ChatActivity chat = openChat();
        // With 25 messages stored, the first page holds the newest 20, messages 6 to 25, ordered
        // oldest first.
        f.host.waitUntil("the newest page", () -> shown(chat).size() == 20);
        assertEquals("消息6", text(shown(chat).get(0)));
        assertEquals("消息25", text(shown(chat).get(19)));

        ((ChatRefreshLayout) chat.findViewById(R.id.refresh)).autoRefresh();
        f.host.waitUntil("the older page", () -> shown(chat).size() == 25);
        assertEquals("消息1", text(shown(chat).get(0)));
    }

    @Test
    public void sendsAnEmojiAndAPictureFromThePicker() throws Exception {
        ChatActivity chat = openChat();
        f.host.tap(chat.findViewById(R.id.emoji));
        f.host.waitUntil("the emoji board", () -> chat.findViewById(R.id.yl_recycler) != null
                && ((RecyclerView) chat.findViewById(R.id.yl_recycler)).getChildCount() > 0);
        // Tapping the board's first cell puts LiveAndroidEmoji's first emoji into the input, and
        // nothing else.
        f.host.tap(((RecyclerView) chat.findViewById(R.id.yl_recycler)).getChildAt(0));
        String emoji = LiveAndroidEmoji.getEmojiList().get(0).emoji;
        assertEquals(emoji, ((EditText) chat.findViewById(R.id.edit)).getText().toString());
        f.host.tap(chat.findViewById(R.id.send));
        f.host.waitUntil("the emoji stored", () -> f.chat.texts(f.userId, SHOP).contains(emoji));

        // the plugin board's album: permission granted, the picker opens, the picked picture is
        // uploaded to the chat server and sent as an image message with its address
        shadowOf(f.host.app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // The picked picture is a 40 by 30 PNG written to the app's cache.
        File picture = new File(f.host.app.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        f.host.tap(chat.findViewById(R.id.add));
        View album = f.host.find("相册");
        // The album label sits in a grid cell whose parent is the GridView, so performItemClick on
        // that cell's index runs the item listener as a tap on the cell would.
        android.widget.GridView grid = (android.widget.GridView) album.getParent().getParent();
        grid.performItemClick((View) album.getParent(), grid.indexOfChild((View) album.getParent()), 0);
        f.host.settle();
        // With the permissions granted above, the album entry opens the picker as the top
        // activity.
        assertTrue(f.host.top() instanceof PVSelectionActivity);
        // the picker answers with the picked picture and closes; the host hands its result back to the chat
        Intent result = new Intent()
                .putParcelableArrayListExtra("extra_result_selection", new ArrayList<>(List.of(Uri.fromFile(picture))))
                .putStringArrayListExtra("extra_result_selection_path", new ArrayList<>(List.of(picture.getPath())))
                .putStringArrayListExtra("extra_result_selection_mimetype", new ArrayList<>(List.of("image/png")));
        // The result has to be set before finish, since finish delivers whatever result is set at
        // that moment.
        f.host.top().setResult(Activity.RESULT_OK, result);
        f.host.top().finish();
        f.host.settle();
        // Type 102 is the image type, and its text must be an address under the chat server's
        // /files/ path, which shows the picture was uploaded there before the message was sent.
        f.host.waitUntil("the picture stored", () -> f.chat.received.stream().anyMatch(m -> m.get("type").getAsInt() == 102
                && ChatServer.text(m).startsWith(f.chat.domain() + "/files/")));
        f.host.waitUntil("the picture shown as sent", () -> shown(chat).stream().anyMatch(m -> m.getMessage().getType() == 102
                && m.getState() == io.ylim.kit.model.State.SUCCESS));
    }

    /** A send's result reaches its own callback, also when a read receipt went out before that result came back. */
    @Test
    public void aSendsResultReachesItsCallbackPastALaterReceipt() {
        // The text is sent and a read receipt follows at once, before the text's result can come
        // back; the callback must still get the text's result, matched by its message id.
        openChat();
        UserInfo shop = new UserInfo(SHOP, "花颜美妆旗舰店", "", SHOP, "");
        Message text = Message.obtain(shop, Conversation.ConversationType.PRIVATE, 101, TextMessage.obtain("在吗"));
        List<Long> done = new ArrayList<>();
        MessageManager.getInstance().sendMessage(text, new SendMessageCallback() {
            @Override
            public void onSuccess(Message message) {
                done.add(message.getMessageId());
            }

            @Override
            public void onError(Message message, int code) {
            }
        });
        MessageManager.getInstance().sendReadMessage(shop, Conversation.ConversationType.PRIVATE);
        f.host.waitUntil("the text's callback", () -> done.contains(text.getMessageId()));
    }

    /**
     * Casts the body to TextMessage, so it only suits entries known to be texts; any other body
     * type would throw ClassCastException.
     */
    private static String text(UiMessage m) {
        return ((io.ylim.lib.message.TextMessage) m.getMessage().getBody()).getContent();
    }
}
