/*
 * Pins down the core library's rules that the app's screens depend on. These are null-to-text
 * helpers and price formatting, the server response envelope and its toasts, request parameter
 * building, the preferences wrapper and stored user, the activity stack, the AlertTip dialog and
 * the two span builders. Robolectric runs them, so toasts, dialogs, activities and preferences
 * behave as on a device. Toasts go through the main looper, so cases idle it before reading
 * ShadowToast. The activity case empties the process-wide stack before it builds its own.
 */
package com.velbevo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import androidx.okhttp.core.inner.OkRequest;

import com.google.gson.Gson;
import com.velbevo.core.bean.UserBean;
import com.velbevo.core.ext.alert.AlertTip;
import com.velbevo.core.ext.span.TextSpan;
import com.velbevo.core.ext.span.core.Span;
import com.velbevo.core.model.ListResp;
import com.velbevo.core.model.ObjResp;
import com.velbevo.core.model.ReqParams;
import com.velbevo.core.model.Resp;
import com.velbevo.core.utils.BaseSharedPreferences;
import com.velbevo.core.utils.Null;
import com.velbevo.core.utils.NumberUtil;
import com.velbevo.core.utils.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The rules of the core library that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    @Test
    public void nullsAndPricesBecomeSafeTexts() {
        assertEquals("", Null.compat((String) null));
        assertEquals("a", Null.compat("a"));
        // With a fallback, both null and the empty string give the fallback; a non-empty value is
        // kept.
        assertEquals("0", Null.compat(null, "0"));
        assertEquals("0", Null.compat("", "0"));
        assertEquals("7", Null.compat("7", "0"));
        assertTrue(Null.compat((List<String>) null).isEmpty());
        // compatNumber trims before it checks: " 12 " gives "12", while null or a non-number such
        // as "12a" gives "0".
        assertEquals("0", Null.compatNumber(null));
        assertEquals("0", Null.compatNumber("12a"));
        assertEquals("12", Null.compatNumber(" 12 "));

        // getPrice rounds to two decimals and drops trailing zeros: 3.456 gives 3.46, 100.0 gives
        // 100, and 12.5 stays 12.5.
        assertEquals("12.5", NumberUtil.getPrice(12.5));
        assertEquals("3.46", NumberUtil.getPrice(3.456));
        assertEquals("100", NumberUtil.getPrice(100.0));
        // In double arithmetic 0.1 + 0.2 - 0.2 is slightly above 0.1, but after rounding it still
        // prints as 0.1.
        assertEquals("0.1", NumberUtil.getPrice(0.1 + 0.2 - 0.2));
        assertEquals("0", NumberUtil.getPrice(0));
    }

    @Test
    public void envelopeIsOkOnlyWith200AndToastsOnRequest() {
        // The type token keeps String as the result type, so getResult returns the string "x".
        ObjResp<String> ok = new Gson().fromJson("{\"code\":200,\"message\":\"领取成功\",\"result\":\"x\"}",
                new com.google.gson.reflect.TypeToken<ObjResp<String>>() {}.getType());
        // check(true) passes on code 200 without a toast; success(true) below also passes but
        // toasts the server message.
        assertTrue(ok.check(true));
        assertEquals("x", ok.getResult());
        // Toasts are posted on the main looper, so it is idled before the latest toast is read.
        ShadowLooper.idleMainLooper();
        assertNull("check toasts only failures", ShadowToast.getLatestToast());
        assertTrue(ok.success(true));
        ShadowLooper.idleMainLooper();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());

        Resp bad = new Gson().fromJson("{\"code\":599,\"message\":\"已领完\"}", Resp.class);
        // With false, neither check nor success shows anything; check(true) on code 599 then
        // toasts the server message.
        assertFalse(bad.check(false));
        assertFalse(bad.success(false));
        assertFalse(bad.check(true));
        ShadowLooper.idleMainLooper();
        assertEquals("已领完", ShadowToast.getTextOfLatestToast());

        // Even with no result field and the raw ListResp class, getResult returns an empty list
        // rather than null.
        ListResp<String> empty = new Gson().fromJson("{\"code\":200}", ListResp.class);
        assertTrue(empty.getResult().isEmpty());
    }

    @Test
    public void reqParamsKeepOrderAndDropNulls() {
        Map<String, Object> more = new HashMap<>();
        more.put("payType", 2);
        // A key added with a null value is dropped, and addAll appends the map's entries after the
        // earlier keys.
        OkRequest request = ReqParams.get().add("pageNo", 1).add("pageSize", 20)
                .add("couponId", null).addAll(more).build();
        // Keys come out in insertion order, and couponId is absent.
        assertEquals(Arrays.asList("pageNo", "pageSize", "payType"), Arrays.asList(request.params.keySet().toArray()));
        assertEquals(1, request.params.get("pageNo"));
        // The builder adds no headers of its own here.
        assertTrue(request.getHeaders().isEmpty());
    }

    @Test
    public void preferencesAndUserStoreSurviveAndClear() {
        Context context = RuntimeEnvironment.getApplication();
        // The anonymous subclass supplies only the backing store; the get and put helpers of
        // BaseSharedPreferences work on top of it.
        BaseSharedPreferences sp = new BaseSharedPreferences() {
            @Override
            public SharedPreferences getSharedPreference() {
                return context.getSharedPreferences("core_test", Context.MODE_PRIVATE);
            }
        };
        assertTrue(sp.getBool("yinsi", true));
        sp.putBool("yinsi", false);
        sp.putString("url", "http://127.0.0.1:1");
        sp.putInt("mode", 2);
        // Reading the same file directly shows that the put reached the real preferences.
        SharedPreferences raw = context.getSharedPreferences("core_test", Context.MODE_PRIVATE);
        assertFalse(raw.getBoolean("yinsi", true));
        assertEquals("http://127.0.0.1:1", sp.getString("url", ""));
        assertEquals(2, sp.getInt("mode", 1));

        // Login follows the token: after putToken and putUser it is true, and after removeToken it
        // is false while the user stays stored.
        assertFalse(User.isLogin());
        // none stored: an empty user
        assertNull(User.getUser().getTel());
        User.putToken("t-1");
        UserBean bean = new Gson().fromJson("{\"id\":\"9\",\"nickname\":\"nick\",\"tel\":\"13800000000\"}", UserBean.class);
        User.putUser(bean);
        assertTrue(User.isLogin());
        assertEquals("t-1", User.getToken());
        assertEquals("nick", User.getUser().getNickname());
        // Removing the token keeps the stored user; only cleanInfo below clears it.
        User.removeToken();
        assertFalse(User.isLogin());
        assertEquals("13800000000", User.getUser().getTel());
        User.cleanInfo();
        assertNull(User.getUser().getTel());
    }

    @Test
    public void activityStackKeepsFinishesAndKnowsTheCurrentScreen() {
        ActivityManager am = ActivityManager.getAppInstance();
        // The manager is a single shared instance, so earlier activities are finished first to
        // keep them out of the stack.
        am.finishAllActivity();
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<OtherActivity> second = Robolectric.buildActivity(OtherActivity.class).setup();
        am.addActivity(first.get());
        am.addActivity(second.get());
        // currentActivity is the last one added.
        assertSame(second.get(), am.currentActivity());
        // keepActivity finishes every stacked activity except those of the given class.
        am.keepActivity(OtherActivity.class);
        assertTrue(first.get().isFinishing());
        assertFalse(second.get().isFinishing());
        am.finishActivity(OtherActivity.class);
        assertTrue(second.get().isFinishing());
        // Once the last kept activity is finished the stack is empty, and currentActivity gives
        // null.
        assertNull(am.currentActivity());
    }

    public static class OtherActivity extends Activity {
    }

    @Test
    public void alertTipShowsTheGivenButtonsAndHandsThemTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The one-element array lets the lambda record the dialog it receives.
        android.app.Dialog[] confirmed = new android.app.Dialog[1];
        AlertTip tip = AlertTip.get(activity).title("提示").message("去打开?")
                .confirm("去打开").confirmListener(d -> confirmed[0] = d);
        tip.show();
        TextView cancel = tip.findViewById(R.id.cancel);
        TextView confirm = tip.findViewById(R.id.confirm);
        // With only a confirm text set, the cancel button and the divider between the buttons are
        // hidden.
        assertEquals(android.view.View.GONE, cancel.getVisibility());
        assertEquals(android.view.View.GONE, tip.findViewById(R.id.tip_line_ver).getVisibility());
        confirm.performClick();
        assertSame(tip, confirmed[0]);
        // A confirm listener replaces the default close, so the dialog is still showing after the
        // click.
        assertTrue("a listener closes the dialog itself", tip.isShowing());

        // Setting a cancel text on the shown dialog brings the divider back at once.
        tip.cancel("下次再说");
        assertEquals(android.view.View.VISIBLE, tip.findViewById(R.id.tip_line_ver).getVisibility());
        cancel.performClick();
        assertFalse("without a listener a button just closes it", tip.isShowing());
    }

    @Test
    public void spansStyleEachPieceAndClicks() {
        CharSequence price = TextSpan.get().add(TextSpan.build("¥").textSize(11))
                .add(TextSpan.build("12.5").textSize(15).textColor(Color.RED)).build();
        Spanned s = (Spanned) price;
        assertEquals("¥12.5", s.toString());
        AbsoluteSizeSpan[] sizes = s.getSpans(0, s.length(), AbsoluteSizeSpan.class);
        assertEquals(2, sizes.length);
        // Size 11 covers the one-character sign at 0 to 1, and size 15 covers "12.5" at 1 to 5.
        assertEquals(11, s.getSpans(0, 1, AbsoluteSizeSpan.class)[0].getSize());
        assertEquals(15, s.getSpans(1, 5, AbsoluteSizeSpan.class)[0].getSize());
        // Only the second piece sets a colour, so no colour span covers the first character.
        assertEquals(0, s.getSpans(0, 1, ForegroundColorSpan.class).length);

        TextView tv = new TextView(RuntimeEnvironment.getApplication());
        String[] clicked = new String[2];
        Span.with().add(Span.build("原价99").deleteLine())
                .add(Span.build("拨打").click((v, text) -> clicked[0] = text.toString()))
                .totalClickListener((v, text) -> clicked[1] = text.toString())
                .into(tv);
        Spanned shown = (Spanned) tv.getText();
        assertEquals("原价99拨打", shown.toString());
        // The strikethrough covers only the first piece, indices 0 to 4 of the six-character text.
        assertEquals(1, shown.getSpans(0, 4, StrikethroughSpan.class).length);
        // at a piece with its own click, that click comes first; elsewhere the total one
        shown.getSpans(5, 5, ClickableSpan.class)[0].onClick(tv);
        shown.getSpans(1, 1, ClickableSpan.class)[0].onClick(tv);
        assertEquals("拨打", clicked[0]);
        assertEquals("原价99拨打", clicked[1]);
    }
}
