/*
 * Exercises the app's shared helpers under Robolectric: text and price formatting, date and
 * countdown formatting, the file cache with expiry, the login gate, the lenient Gson response
 * converter and the GreenDao search history. Each test builds its inputs and reads the helper's
 * results directly, so the assertions pin down the edge cases the screens depend on, such as blank
 * or "null" text, loosely typed JSON and duplicate search words. The login and search tests clear
 * the stored user and the search table before and after use, so no other test sees their state.
 */
package com.velbevo.meipinxiu.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velbevo.core.utils.User;
import com.velbevo.meipinxiu.beans.ClassityBean;
import com.velbevo.meipinxiu.beans.CollectBean;
import com.velbevo.meipinxiu.beans.SearchBean;
import com.velbevo.meipinxiu.network.BaseEntityRes;
import com.velbevo.meipinxiu.network.LenientGsonConverterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;

/** The rules of the app's own helpers that the screens and jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppFoundationTest {

    @Test
    public void textAndPriceFormats() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty("  "));
        // The literal word "null" counts as empty, just as blanks do, while "0" does not.
        assertTrue(StringUtil.isEmpty("null"));
        assertFalse(StringUtil.isEmpty("0"));
        // The middle four digits are masked, keeping the first three and the last four; a number
        // too short for that, such as five digits, comes back unchanged.
        assertEquals("138****5678", StringUtil.hidePhoneNum("13812345678"));
        assertEquals("12345", StringUtil.hidePhoneNum("12345"));

        assertTrue(TextUtil.isMobile("19912345678"));
        // A 2 in the second place is rejected, and ten digits are too few.
        assertFalse(TextUtil.isMobile("12912345678"));
        assertFalse(TextUtil.isMobile("1381234567"));
        // A name keeps its first and last characters with three stars between them; an empty name
        // becomes the anonymous-user label.
        assertEquals("张***丰", TextUtil.getName("张三丰"));
        assertEquals("匿名用户", TextUtil.getName(""));
        // The comma-separated text is split, surrounding spaces are trimmed and blank entries
        // between commas are dropped.
        assertEquals(Arrays.asList("a.png", "b.png"), TextUtil.getImageList("a.png, ,b.png"));
        assertEquals("http://x/a.png", TextUtil.getImagePaths("http://x/a.png"));
        // A full http URL passes through unchanged, while a relative path is appended to a prefix
        // ending in /Integrity/sys/common/static/.
        assertTrue(TextUtil.getImagePaths("up/a.png").endsWith("/Integrity/sys/common/static/up/a.png"));

        // The price gets one RelativeSizeSpan starting at index 2, the decimal point of "12.5", so
        // the point and cents are sized apart from the integer part.
        SpannableString price = TextUtil.changTVsize(12.5);
        assertEquals("12.5", price.toString());
        RelativeSizeSpan[] small = price.getSpans(0, price.length(), RelativeSizeSpan.class);
        assertEquals(1, small.length);
        assertEquals(2, price.getSpanStart(small[0]));
        // A whole value drops its ".0", and 9.999 shows as "9.99" rather than "10", so the extra
        // digits are cut off, not rounded.
        assertEquals("12", TextUtil.changTVsize(12.0).toString());
        assertEquals("9.99", TextUtil.changTVsize(9.999).toString());
    }

    @Test
    public void timeFormatsAndCountdowns() {
        assertEquals("2023.05.06", TimeUtil.timeFormatTwo("2023-05-06 10:20:30"));
        assertEquals("2023-05-06 10:20", TimeUtil.timeFormat2("2023-05-06 10:20:30"));
        // 3725000 ms is 1 h 2 min 5 s, giving 01:02:05; 26 hours stay 26 rather than wrapping at a
        // day.
        assertEquals("01:02:05", TimeUtil.timeFormat(3725000));
        assertEquals("26:00:00", TimeUtil.timeFormat(26 * 3600 * 1000L));
        assertEquals(Arrays.asList(2023, 5, 6), TimeUtil.getYMD("2023-5-6"));

        // The ages are passed as formatted strings, and the extra second in each offset keeps the
        // age clearly above the 5-minute or 3-day boundary.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtil.timeAgo(f.format(new Date(now - 10_000))));
        assertEquals("5分钟前", TimeUtil.timeAgo(f.format(new Date(now - 5 * 60_000 - 1000))));
        assertEquals("3天前", TimeUtil.timeAgo(f.format(new Date(now - 3 * 86_400_000L - 1000))));
        // A time one day ahead yields an empty day count, while one just over two days back yields
        // "2".
        assertEquals("", TimeUtil.timeHavedDay(f.format(new Date(now + 86_400_000L))));
        assertEquals("2", TimeUtil.timeHavedDay(f.format(new Date(now - 2 * 86_400_000L - 1000))));

        List<String> seen = new ArrayList<>();
        TimeUtil.TimeDownCallback callback = new TimeUtil.TimeDownCallback() {
            @Override
            public void onTime(String hour, String minute, String second) {
                seen.add(hour + ":" + minute + ":" + second);
            }

            @Override
            public void onTimeComplete() {
                seen.add("done");
            }
        };
        // 3,599,000 ms is 59 min 59 s. Both events are in the list right after these calls, so the
        // callback runs during each call, and a zero duration reports completion instead of a
        // time.
        TimeUtil.timeFormatDao(3_599_000, callback);
        TimeUtil.timeFormatDao(0, callback);
        assertEquals(Arrays.asList("00:59:59", "done"), seen);
    }

    @Test
    public void cacheKeepsValuesUntilTheyExpire() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ACache cache = ACache.get(app);
        ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b"));
        // "short" gets a lifetime of 1 second through the third argument; the other keys have
        // none.
        cache.put("category", list);
        cache.put("lat", 36.5);
        cache.put("short", "x", 1);
        // A fresh ACache.get for the same app reads back the value stored through the first
        // instance.
        assertEquals(list, ACache.get(app).getAsObject("category"));
        assertEquals(36.5, (Double) cache.getAsObject("lat"), 0);
        assertEquals("x", cache.getAsObject("short"));
        assertNull(cache.getAsObject("lng"));

        // Sleeping 1.1 s passes the one-second lifetime, so "short" expires while the entry
        // without a lifetime stays.
        Thread.sleep(1100);
        assertNull(cache.getAsObject("short"));
        assertEquals(list, cache.getAsObject("category"));
        // Putting null for a key makes it read back as null.
        cache.put("lat", null);
        assertNull(cache.getAsObject("lat"));
    }

    @Test
    public void loginGateOpensLoginOnlyWhenLoggedOut() {
        Application app = RuntimeEnvironment.getApplication();
        User.cleanInfo();
        assertFalse(ToolsUtils.checkLogin());
        // isLogin both answers false and starts LoginActivity; NEW_TASK is needed because the
        // activity is started from the Application context, not from an Activity.
        assertFalse(ToolsUtils.isLogin(app));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.velbevo.meipinxiu.activity.LoginActivity", started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        User.putToken("token-1");
        assertTrue(ToolsUtils.checkLogin());
        assertTrue(ToolsUtils.isLogin(app));
        // With a token present, no activity is started; the token is cleared again afterwards.
        assertNull(shadowOf(app).getNextStartedActivity());
        User.cleanInfo();
    }

    @Test
    public void lenientConverterToleratesLooseResults() throws Exception {
        // The converter accepts single-quoted JSON, and an empty string where an object is
        // expected becomes null.
        LenientGsonConverterFactory factory = LenientGsonConverterFactory.create(new Gson());

        BaseEntityRes<CollectBean> empty = convert(factory, new TypeToken<BaseEntityRes<CollectBean>>() { }.getType(),
                "{'code':200,'message':'ok','result':''}");
        assertEquals(200, empty.code);
        assertNull(empty.result);

        // Text after the closing brace is ignored. Number strings become ints, the numeric id
        // becomes its string form, the empty price becomes 0, and an object where a list is
        // expected becomes an empty list.
        BaseEntityRes<CollectBean> loose = convert(factory, new TypeToken<BaseEntityRes<CollectBean>>() { }.getType(),
                "{\"code\":200,\"recordCount\":\"2\",\"result\":{\"id\":7,\"price\":\"\",\"sales\":\"3\",\"labelList\":{}}} trailing");
        assertEquals(2, loose.recordCount);
        assertEquals("7", loose.result.getId());
        assertEquals(0, loose.result.getPrice(), 0);
        assertEquals(3, loose.result.getSales());
        assertTrue(loose.result.getLabelList().isEmpty());

        // An element of the wrong shape, here [], becomes null instead of failing the whole list,
        // and isSelect 1 reads as true.
        BaseEntityRes<ArrayList<ClassityBean>> list = convert(factory, new TypeToken<BaseEntityRes<ArrayList<ClassityBean>>>() { }.getType(),
                "{\"code\":200,\"result\":[{\"name\":\"鞋\",\"isSelect\":1},[]]}");
        assertEquals(2, list.result.size());
        assertEquals("鞋", list.result.get(0).getName());
        assertTrue(list.result.get(0).isSelect);
        assertNull(list.result.get(1));

        // With String as the target type, an object result is kept as its raw JSON text; an empty
        // body gives null rather than an exception.
        BaseEntityRes<String> text = convert(factory, new TypeToken<BaseEntityRes<String>>() { }.getType(),
                "{\"code\":200,\"result\":{\"a\":1}}");
        assertEquals("{\"a\":1}", text.result);
        assertNull(convert(factory, new TypeToken<BaseEntityRes<String>>() { }.getType(), ""));
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(LenientGsonConverterFactory factory, Type type, String json) throws Exception {
        Converter<ResponseBody, ?> converter = factory.responseBodyConverter(type, new Annotation[0], null);
        return (T) converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void searchHistoryKeepsEachWordOnceNewestLast() {
        GreenDaoManager.getSession().getSearchBeanDao().deleteAll();
        // Each word is also its own id, so replaceDate on the second "鞋" replaces the first
        // instead of adding a row, and the blank word is not stored.
        for (String word : new String[]{"鞋", "包", "鞋", "  "}) {
            SearchBean bean = new SearchBean();
            bean.setId(word);
            bean.setContent(word);
            GreenDaoManager.replaceDate(bean);
        }
        List<SearchBean> history = GreenDaoManager.getSession().loadAll(SearchBean.class);
        // Two rows remain, and "包" comes first because the repeated "鞋" now sits last.
        assertEquals(2, history.size());
        assertEquals("包", history.get(0).getContent());
        assertEquals("鞋", history.get(1).getContent());

        GreenDaoManager.getSession().getSearchBeanDao().deleteAll();
        assertTrue(GreenDaoManager.getSession().loadAll(SearchBean.class).isEmpty());
    }
}
