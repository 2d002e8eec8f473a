// Stand-in for TUI timcommon (com.tencent.qcloud.tuikit.timcommon.util.FaceUtil): shows the text keys
// of the registered faces (FaceManager) as their pictures.
package com.tencent.qcloud.tuikit.timcommon.util;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.tencent.qcloud.tuikit.timcommon.bean.Emoji;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;

public class FaceUtil {
    public static Spannable handlerEmojiText(CharSequence text) {
        SpannableStringBuilder result = text instanceof SpannableStringBuilder
                ? (SpannableStringBuilder) text : new SpannableStringBuilder(text);
        String plain = result.toString();
        for (Emoji emoji : FaceManager.getFaces()) {
            String key = emoji.getFaceKey();
            for (int at = plain.indexOf(key); at >= 0; at = plain.indexOf(key, at + key.length())) {
                result.setSpan(new ImageSpan(emoji.getIcon()), at, at + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return result;
    }
}
