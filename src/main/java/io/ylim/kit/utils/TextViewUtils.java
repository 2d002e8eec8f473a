/*
 * Turns message text into a spannable with emoji converted and web addresses linked. The result is
 * returned and also handed synchronously to an optional callback.
 */
package io.ylim.kit.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.util.Patterns;

import io.velbevo.liveemoji.LiveAndroidEmoji;
import io.ylim.lib.listener.IMFunction;

import java.util.regex.Matcher;

/**
 * 消息文字：表情换成表情图，网址加上链接（点击由 LinkTextViewMovementMethod 处理）。
 */
public class TextViewUtils {

    /**
     * 直接返回处理好的文字；ready 随后以同一结果回调一次，供异步刷新的调用方使用。
     */
    public static SpannableStringBuilder getSpannable(String content, IMFunction.Fun1<SpannableStringBuilder> ready) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(content)) {
            builder.append(LiveAndroidEmoji.ensure(content));
            Matcher matcher = Patterns.WEB_URL.matcher(content);
            while (matcher.find()) {
                String url = matcher.group();
                // Only matches starting with http, in any letter case, become links, so addresses
                // written without a scheme stay plain text.
                if (url.toLowerCase().startsWith("http")) {
                    builder.setSpan(new URLSpan(url), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        if (ready != null) {
            // Called before returning, on the caller's thread, even when the content is empty.
            ready.apply(builder);
        }
        return builder;
    }
}
