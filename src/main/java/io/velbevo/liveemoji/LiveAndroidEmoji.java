package io.velbevo.liveemoji;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The emoji of the live room and the chat: each is a code point (array live_emoji_code, e.g.
 * "0x1f600"), a description (live_emoji_desc) and a picture (live_emoji_res). Texts show their
 * emoji as these pictures; the text form "[description]" (from senders without emoji input) becomes
 * the emoji itself. Until init, texts stay as they are.
 */
public class LiveAndroidEmoji {

    /** One emoji of the set. */
    public static class EmojiInfo {
        public final String emoji;
        public final String description;
        public final int resId;

        EmojiInfo(String emoji, String description, int resId) {
            this.emoji = emoji;
            this.description = description;
            this.resId = resId;
        }
    }

    private static final List<EmojiInfo> EMOJI = new ArrayList<>();
    private static Context appContext;

    public static synchronized void init(Context context) {
        if (appContext != null) {
            return;
        }
        appContext = context.getApplicationContext();
        Resources res = appContext.getResources();
        String[] codes = res.getStringArray(R.array.live_emoji_code);
        String[] descriptions = res.getStringArray(R.array.live_emoji_desc);
        TypedArray pictures = res.obtainTypedArray(R.array.live_emoji_res);
        try {
            for (int i = 0; i < codes.length; i++) {
                String emoji = new String(Character.toChars(Integer.decode(codes[i])));
                EMOJI.add(new EmojiInfo(emoji, i < descriptions.length ? descriptions[i] : "", pictures.getResourceId(i, 0)));
            }
        } finally {
            pictures.recycle();
        }
    }

    /** The emoji of the set, in panel order. */
    public static synchronized List<EmojiInfo> getEmojiList() {
        return Collections.unmodifiableList(new ArrayList<>(EMOJI));
    }

    /** The text with its emoji drawn as pictures of the default size (20dp). */
    public static CharSequence ensure(String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (appContext != null) {
            ensure(builder, appContext.getResources().getDisplayMetrics().density * 20);
        }
        return builder;
    }

    /** Draws the emoji of the text as pictures of size pixels, in place. */
    public static void ensure(Spannable text, float size) {
        Context context = appContext;
        if (context == null || text == null) {
            return;
        }
        String plain = text.toString();
        for (EmojiInfo info : getEmojiList()) {
            for (int at = plain.indexOf(info.emoji); at >= 0; at = plain.indexOf(info.emoji, at + info.emoji.length())) {
                Drawable drawable = ContextCompat.getDrawable(context, info.resId);
                if (drawable == null) {
                    continue;
                }
                drawable.setBounds(0, 0, (int) size, (int) size);
                text.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM), at, at + info.emoji.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /** Turns the text forms "[description]" of the set's emoji into the emoji. */
    public static SpannableStringBuilder replaceEmojiWithText(SpannableStringBuilder text) {
        for (EmojiInfo info : getEmojiList()) {
            if (info.description.isEmpty()) {
                continue;
            }
            String form = "[" + info.description + "]";
            for (int at = text.toString().indexOf(form); at >= 0; at = text.toString().indexOf(form, at + info.emoji.length())) {
                text.replace(at, at + form.length(), info.emoji);
            }
        }
        return text;
    }
}
