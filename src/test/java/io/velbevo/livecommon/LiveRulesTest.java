/*
 * Checks, under Robolectric, how barrage JSON becomes a LiveMessage, how sender names and mentions
 * are masked, and how the room's message list merges gifts and likes. Every conversion goes
 * through convert, which reads as the viewer with user id "1". The list test puts a
 * LiveContainerLiveView in a real activity and advances the paused main looper with idle, so
 * delayed posts run in virtual time. rows then lays out the list and reads each row's text.
 */
package io.velbevo.livecommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import io.velbevo.livecommon.funs.adapter.LiveMessageHelper;
import io.velbevo.livecommon.funs.adapter.entry.LiveMessage;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.KickGroupBody;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.LiveNoneBody;
import io.velbevo.livecommon.funs.adapter.entry.body.hide.MuteGroupBody;
import io.velbevo.livecommon.funs.adapter.entry.body.show.BuyGoodsBody;
import io.velbevo.livecommon.funs.adapter.entry.body.show.LiveTextBody;
import io.velbevo.livecommon.funs.adapter.provider.LiveBaseItemProvider;
import io.velbevo.livecommon.funs.barrage.LiveContainerLiveView;
import io.velbevo.livecommon.funs.barrage.model.TUIBarrageModel;
import io.velbevo.livecommon.funs.barrage.presenter.TUIBarragePresenter;
import io.velbevo.livecommon.model.LiveInfo;
import io.velbevo.livecommon.model.TUIGiftModel;
import io.velbevo.livecommon.utils.LiveTextFormat;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Rules of the live room's messages: how IM payloads become room messages, and how the list shows them. */
@RunWith(RobolectricTestRunner.class)
public class LiveRulesTest {

    /**
     * The first two arguments name the reader: a payload whose userId is "1" is the reader's own,
     * which is why the purchase below shows "我" instead of a nickname.
     */
    private static LiveMessage convert(String json) {
        return LiveMessage.convertMessage("1", "小美", new TUIBarrageModel(json));
    }

    @Test
    public void bodiesFollowTheMessageType() {
        LiveMessage text = convert(LiveMessageHelper.createTextJson("你好"));
        assertEquals(4, text.getType());
        assertTrue(text.isShow());
        assertEquals("你好", ((LiveTextBody) text.getLiveBody()).getContent());

        // the user's own purchase: shown as "我", with the name not hidden
        LiveMessage buy = convert("{\"type\":9,\"msgContent\":{\"userId\":\"1\",\"nickname\":\"小美\",\"goodsName\":\"面霜\"}}");
        assertTrue(buy.isShow());
        assertFalse(buy.isHideName());
        assertEquals("我", ((BuyGoodsBody) buy.getLiveBody()).getNickname());
        LiveMessage othersBuy = convert("{\"type\":9,\"msgContent\":{\"userId\":\"2\",\"nickname\":\"阿紫\"}}");
        assertEquals("阿紫", ((BuyGoodsBody) othersBuy.getLiveBody()).getNickname());

        // room control messages stay out of the list
        LiveMessage mute = convert("{\"type\":5,\"msgContent\":{\"userId\":\"2\",\"muteTime\":600}}");
        assertFalse(mute.isShow());
        assertEquals(600, ((MuteGroupBody) mute.getLiveBody()).getMuteTime());
        // For a kick, msgContent is the user id itself as a bare JSON string, not an object.
        LiveMessage kick = convert("{\"type\":6,\"msgContent\":\"2\"}");
        assertFalse(kick.isShow());
        assertEquals("2", ((KickGroupBody) kick.getLiveBody()).getUserId());

        // unreadable content keeps its type without a body; unknown types show nothing; empty: no type
        LiveMessage badMute = convert("{\"type\":5,\"msgContent\":\"oops\"}");
        // Content that doesn't fit its type's body still keeps type 5, but the body falls back to
        // LiveNoneBody.
        assertEquals(5, badMute.getType());
        assertTrue(badMute.getLiveBody() instanceof LiveNoneBody);
        LiveMessage unknown = convert("{\"type\":42,\"msgContent\":\"x\"}");
        // An unknown type such as 42 still counts as shown, yet has only a LiveNoneBody to render.
        assertTrue(unknown.isShow());
        assertTrue(unknown.getLiveBody() instanceof LiveNoneBody);
        assertEquals(-1, convert("").getType());
    }

    @Test
    public void barragesTravelAsTheirImPayload() {
        TUIBarrageModel sent = new TUIBarrageModel(LiveMessageHelper.createTextJson("好看"));
        sent.setHideName(false);
        sent.setSenderUserId("1");
        sent.setSenderNickName("小美");
        TUIBarrageModel received = TUIBarragePresenter.parse(TUIBarragePresenter.toJson(sent));
        assertEquals(sent.getMessage(), received.getMessage());
        assertEquals("1", received.getSenderUserId());
        assertEquals("小美", received.getSenderNickName());
        assertFalse(received.isHideName());
        // gifts and likes travel in the same group but are no barrages
        assertNull(TUIBarragePresenter.parse("{\"businessID\":\"TUIGift\",\"data\":{}}"));
        assertNull(TUIBarragePresenter.parse("not json"));

        // A fresh LiveMessage hides the name by default: senderName keeps the first character and
        // appends "***", so a two-character name becomes one character plus the mask.
        LiveMessage hidden = new LiveMessage();
        hidden.setUserName("小美");
        assertEquals("小***", LiveBaseItemProvider.senderName(hidden));
        // The first character is kept whole even when it is a surrogate pair such as an emoji, so
        // the mask never splits it.
        hidden.setUserName("😀阿紫");
        assertEquals("😀***", LiveBaseItemProvider.senderName(hidden));
        hidden.setHideName(false);
        assertEquals("😀阿紫", LiveBaseItemProvider.senderName(hidden));
    }

    @Test
    public void mentionsInABarrageAreMaskedEachByItsOwnName() {
        // 小美 (id 1) reads a barrage that mentions her and 小美美
        assertEquals("@我  @小***  你好",
                LiveTextFormat.getAtTextFormat("@小美 @小美美 你好", 30f, true, "1", "小美", "1,2").toString());
        // a barrage to 小美美 alone is not shown to 小美 as her own mention
        assertEquals("@小***  你好",
                LiveTextFormat.getAtTextFormat("@小美美 你好", 30f, true, "1", "小美", "1,2").toString());
    }

    @Test
    public void repeatedGiftsMergeAndLikesShowOncePerUser() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LiveContainerLiveView view = new LiveContainerLiveView(activity);
        activity.setContentView(view);
        view.init(new LiveInfo("9001", "花颜", "", "1", "小美", ""));

        // the same gift of the same user within 3 seconds of the last one: one row, x2
        view.receiveGift(true, gift("2", "97002"));
        // Timeline: the first gift comes at 0 ms, and the same user sends the same gift again at
        // 1000 ms, which merges into one entry counted x2.
        idle(1000);
        view.receiveGift(true, gift("2", "97002"));
        // At 3500 ms, 2500 ms after the last matching gift, nothing is on screen yet, because a
        // merged row waits before it appears.
        idle(2500);
        assertEquals(0, rows(view).size());
        // A gift from user 3 starts its own entry. At 4500 ms only the merged row is listed, and
        // by 7500 ms user 3's row has joined it.
        view.receiveGift(true, gift("3", "97002"));
        idle(1000);
        List<String> rows = rows(view);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("x2"));
        idle(3000);
        assertEquals(2, rows(view).size());

        // likes: the first of each user only
        view.receiveLike(true, gift("2", ""));
        // The repeated like from user 2 adds no row, while user 4's first like does. The four rows
        // are therefore two gift rows plus one like each for users 2 and 4.
        view.receiveLike(true, gift("2", ""));
        view.receiveLike(true, gift("4", ""));
        idle(100);
        assertEquals(4, rows(view).size());
    }

    private static TUIGiftModel gift(String userId, String giftId) {
        TUIGiftModel model = new TUIGiftModel();
        model.setUserId(userId);
        model.setUserName("用户" + userId);
        model.setGiftId(giftId);
        model.setGiveDesc("送出玫瑰");
        return model;
    }

    /**
     * Runs every main-looper task that falls due within the given span of virtual time, which is
     * how the delayed gift rows get posted.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the list's rows. */
    private static List<String> rows(LiveContainerLiveView view) {
        // The RecyclerView creates its child views only in a measure and layout pass, so the rows
        // counted are those laid out in a 1080 by 1920 window.
        RecyclerView list = (RecyclerView) view.getBarrageView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            texts(list.getChildAt(i), text);
            rows.add(text.toString());
        }
        return rows;
    }

    /**
     * Walks the row depth first and appends each TextView's text in view order with no separator,
     * so a row's string is all its texts run together, which the x2 check relies on.
     */
    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
