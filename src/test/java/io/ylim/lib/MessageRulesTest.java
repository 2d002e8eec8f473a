/*
 * Checks the chat library's message rules without a server. setUp initialises Core with the test
 * application, saves "1" as the connected user and registers WelcomeTextMessage under -1001.
 * Messages are built as socket JSON by json and read back with Message.parseMessageToJson, and
 * session summaries come from the chat config. The resend test feeds socket results straight into
 * the client core's response handler and inspects ResendManager.
 */
package io.ylim.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.velbevo.meipinxiu.customer.body.WelcomeTextMessage;

import io.ylim.kit.config.YLIMConfigCenter;
import io.ylim.kit.feature.resend.ResendManager;
import io.ylim.kit.manager.MessageManager;
import io.ylim.lib.core.Core;
import io.ylim.lib.core.socket.ConnectStatus;
import io.ylim.lib.core.socket.WebSocketResult;
import io.ylim.lib.message.GIFMessage;
import io.ylim.lib.message.HQVoiceMessage;
import io.ylim.lib.message.ImageMessage;
import io.ylim.lib.message.TextMessage;
import io.ylim.lib.message.UnknownMessage;
import io.ylim.lib.model.Conversation;
import io.ylim.lib.model.Message;
import io.ylim.lib.model.Session;
import io.ylim.lib.model.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The chat's message rules: bodies parsed from the socket's JSON by their type, the direction of a
 * message, the session summaries of the message tab, and the resend queue.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {
    private static final UserInfo SHOP = new UserInfo("601", "花颜美妆旗舰店", "", "601", "");

    @Before
    public void setUp() {
        Core.init(RuntimeEnvironment.getApplication());
        // The saved user id decides direction: a message from "1" parses as SEND, and one from
        // "601" as RECEIVE.
        Core.saveConnUser("1", "小美", "", 2);
        // Without this registration, -1001 would parse like any unregistered type, such as 9999
        // below, to UnknownMessage.
        YLIMClientCore.getInstance().addMessageBody(-1001, new WelcomeTextMessage());
    }

    private static String json(long id, String from, int userType, int type, String body) {
        // The peer is the other side: a message from "1" goes to "601", and any other sender's
        // goes to "1". The body is spliced in raw, so callers pass either a JSON object or a
        // quoted JSON string.
        return "{\"messageId\":" + id + ",\"from\":\"" + from + "\",\"to\":\"" + ("1".equals(from) ? "601" : "1")
                + "\",\"shopId\":\"601\",\"type\":" + type + ",\"userType\":" + userType + ",\"status\":2,\"body\":" + body + "}";
    }

    @Test
    public void bodiesAreParsedByTypeAndDirectionFollowsTheSender() {
        // ext and extType are read onto the body alongside the type-specific content.
        Message text = Message.parseMessageToJson(json(11, "601", 1, 101, "{\"content\":\"多久发货？\",\"ext\":\"48小时内\",\"extType\":3}"));
        assertEquals("多久发货？", ((TextMessage) text.getBody()).getContent());
        assertEquals("48小时内", text.getBody().getExt());
        assertEquals(3, text.getBody().getExtType());
        assertEquals(Message.MessageDirection.RECEIVE, text.getMessageDirection());
        // a body sent as a JSON string is read too; each parsed message has its own body
        Message quoted = Message.parseMessageToJson(json(12, "1", 2, 101, "\"{\\\"content\\\":\\\"好的\\\"}\""));
        // Here the body arrives as a JSON-encoded string and is decoded a second time before its
        // fields are read.
        assertEquals("好的", ((TextMessage) quoted.getBody()).getContent());
        assertEquals("多久发货？", ((TextMessage) text.getBody()).getContent());
        assertEquals(Message.MessageDirection.SEND, quoted.getMessageDirection());

        ImageMessage image = (ImageMessage) Message.parseMessageToJson(json(13, "601", 1, 102, "{\"content\":\"a.png\",\"ext\":\"商品图\",\"extType\":2}")).getBody();
        // A width missing from the image JSON stays 0, while a GIF parsed from an empty object
        // defaults to a width of 220.
        assertEquals(0, image.getWidth());
        assertEquals("商品图", image.getExt());
        assertEquals(2, image.getExtType());
        assertEquals(220, ((GIFMessage) new GIFMessage().parseJsonToBody(new org.json.JSONObject())).getWidth());

        // a voice message survives the round trip through the socket's JSON with its duration
        HQVoiceMessage voice = HQVoiceMessage.obtain("http://cdn/v/9.aac", Uri.parse("file:///sdcard/other/9.aac"), 7);
        Message sent = Message.obtain(SHOP, Conversation.ConversationType.PRIVATE, 105, voice);
        // toString gives the socket JSON, so this is a full send-and-receive round trip.
        HQVoiceMessage back = (HQVoiceMessage) Message.parseMessageToJson(sent.toString()).getBody();
        assertEquals(7, back.getDuration());
        // The local path is rebuilt as the file name under a ylim directory; it is not kept from
        // the original sdcard folder.
        assertTrue(back.getLocalPath().endsWith("/ylim/9.aac"));

        // the welcome body carries its bean as an object
        Message welcome = Message.parseMessageToJson(json(14, "601", 1, -1001,
                "{\"welcome\":{\"code\":1,\"customerGroup\":[{\"id\":\"g1\",\"name\":\"售前咨询\"}],\"config\":{\"welcome\":\"请选择\"}}}"));
        WelcomeTextMessage body = (WelcomeTextMessage) welcome.getBody();
        // The content comes from the bean's config.welcome field, and the customer list from
        // customerGroup.
        assertEquals("请选择", body.getContent());
        assertEquals("售前咨询", body.getCustomer().get(0).getName());

        assertTrue(Message.parseMessageToJson(json(15, "601", 1, 9999, "{}")).getBody() instanceof UnknownMessage);
        // A message without from or body, and text that isn't JSON, both give UnknownMessage
        // instead of failing.
        assertTrue(Message.parseMessageToJson("{\"messageId\":16,\"to\":\"1\",\"type\":101}").getBody() instanceof UnknownMessage);
        assertTrue(Message.parseMessageToJson("not json").getBody() instanceof UnknownMessage);
    }

    @Test
    public void sessionSummariesFollowTheLastMessageType() {
        Session session = new Session();
        session.setNewMessage("第一行\n第二行");
        session.setMsgType(101);
        // A text summary joins its lines with spaces, so two lines become one. Image, voice and
        // goods types get fixed labels, and an unknown type gets an empty summary.
        assertEquals("第一行 第二行", YLIMConfigCenter.chatConfig().getSessionSummary(RuntimeEnvironment.getApplication(), session).toString());
        session.setMsgType(102);
        assertEquals("[图片]", YLIMConfigCenter.chatConfig().getSessionSummary(RuntimeEnvironment.getApplication(), session).toString());
        session.setMsgType(105);
        assertEquals("[语音]", YLIMConfigCenter.chatConfig().getSessionSummary(RuntimeEnvironment.getApplication(), session).toString());
        session.setMsgType(107);
        assertEquals("[商品消息]", YLIMConfigCenter.chatConfig().getSessionSummary(RuntimeEnvironment.getApplication(), session).toString());
        session.setMsgType(12345);
        assertEquals("", YLIMConfigCenter.chatConfig().getSessionSummary(RuntimeEnvironment.getApplication(), session).toString());
    }

    @Test
    public void aRefusedMessageWaitsForResendUntilTheServerAcknowledgesIt() {
        // Only the manager's creation matters here, because the socket results below go straight
        // to the client core's handler.
        MessageManager.getInstance();
        Message message = Message.obtain(SHOP, Conversation.ConversationType.PRIVATE, 101, TextMessage.obtain("在吗"));
        // A refusal is simulated by inserting code 500 and an error message right after the
        // opening brace of the message's own JSON.
        String refused = message.toString().replaceFirst("^\\{", "{\"code\":500,\"errorMsg\":\"消息发送失败\",");
        YLIMClientCore.getInstance().getHandlerSocketResponse().apply(new WebSocketResult(ConnectStatus.MESSAGE, refused));
        assertTrue(ResendManager.getInstance().contains(message.getMessageId()));

        // with no connection the resend fails again and the message stays queued
        YLIMClientCore.getInstance().getHandlerSocketResponse().apply(new WebSocketResult(ConnectStatus.SEND_FAILURE, message.toString()));
        // A SEND_FAILURE result for a queued message leaves that message in the queue.
        assertTrue(ResendManager.getInstance().contains(message.getMessageId()));

        // Code 200 with the same message id counts as the server's acknowledgement and takes the
        // message out of the queue.
        String accepted = message.toString().replaceFirst("^\\{", "{\"code\":200,");
        YLIMClientCore.getInstance().getHandlerSocketResponse().apply(new WebSocketResult(ConnectStatus.MESSAGE, accepted));
        assertFalse(ResendManager.getInstance().contains(message.getMessageId()));
    }
}
