/*
 * Formats chat text containing @mentions: before sending it can mask each mention, then it turns
 * emoji text into spans and colours every mention cyan. One regex finds mentions for
 * getAtTextFormat, getAtList and getAtNames alike. Two small helpers return the first character or
 * surrogate pair of a string.
 */
package io.velbevo.livecommon.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.tencent.qcloud.tuikit.timcommon.util.FaceUtil;

import io.velbevo.liveemoji.LiveAndroidEmoji;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LiveTextFormat {

    private static final String atRegex = "@[0-9.\\p{L}\\p{So}*/_+=!?？！#-]+";
    /**
     * Holds a match's start offset (inclusive) and end offset (exclusive), as Matcher reports
     * them.
     */
    private static class AtNamePos implements Serializable {
        public int start;
        public int end;
        public AtNamePos(int s, int e) {
            start = s;
            end = e;
        }
    }
    public static CharSequence getAtTextFormat(String model, float emojiSize, boolean toSendMsg,
                                               String coverId, String coverName, String allId) {
        String result = model;
        if (toSendMsg) {
            List<String> atNames = getAtNames(model);
            int from = 0;
            for (String atName : atNames) {
                String emoji = extractEmojiAfterAtSymbol(atName);
                String replacement;
                if (atName.equals("@" + coverName) && allId.contains(coverId)) {
                    // Each mention is masked in place, in text order, so repeated mentions of the
                    // same name are each masked.
                    replacement = "@我 ";
                } else {
                    replacement = "@" + emoji + "*** ";
                }
                // from is kept in the coordinates of the rewritten text, so each search starts
                // after the previous replacement and finds the mention matched next in the
                // original order.
                int index = result.indexOf(atName, from);
                result = result.substring(0, index) + replacement + result.substring(index + atName.length());
                from = index + replacement.length();
            }
        }
        SpannableStringBuilder spannableString = new SpannableStringBuilder(new StringBuilder(result));
        spannableString = LiveAndroidEmoji.replaceEmojiWithText(spannableString);
        LiveAndroidEmoji.ensure(spannableString, emojiSize);
        Spannable spannable = FaceUtil.handlerEmojiText(spannableString);
        // Mentions are matched on the final spannable, after the emoji conversions, so the span
        // offsets refer to the text that is returned.
        Pattern pattern = Pattern.compile(atRegex);
        Matcher matcher = pattern.matcher(spannable);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new ForegroundColorSpan(Color.CYAN), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    public static String extractEmojiAfterAtSymbol(String input) {
        int atIndex = input.indexOf('@');
        if (atIndex != -1 && atIndex + 1 < input.length()) {
            String afterAt = input.substring(atIndex + 1);
            if (Character.isSurrogate(afterAt.charAt(0))) {
                int len = Character.charCount(Character.codePointAt(afterAt, 0));
                return input.substring(atIndex + 1, atIndex + 1 + len);
            } else {
                return afterAt.substring(0, 1);
            }
        } else {
            return input;
        }
    }

    /**
     * True for either half of a surrogate pair or for any single char of type OTHER_SYMBOL;
     * letters, digits and punctuation give false.
     */
    public static boolean isEmoji(char c) {
        return Character.getType(c) == Character.SURROGATE
                || Character.getType(c) == Character.OTHER_SYMBOL;
    }

    public static String getFirstCharacterOrEmoji(String input) {
        // Null or empty input gives "", and an unpaired surrogate is returned alone as a single
        // char.
        if (input == null || input.isEmpty()) {
            return "";
        }

        char firstChar = input.charAt(0);
        // 检查是否是表情符号
        if (isEmoji(firstChar)) {
            // 高代理项后跟低代理项时，两者一起构成完整的表情符号
            if (Character.isHighSurrogate(firstChar) && input.length() > 1 && Character.isLowSurrogate(input.charAt(1))) {
                return input.substring(0, 2); // 返回整个表情符号序列
            } else {
                return String.valueOf(firstChar);
            }
        } else {
            return String.valueOf(firstChar);
        }
    }


    /**
     * Lists the offsets of each mention in text order.
     */
    private static List<AtNamePos> getAtList(CharSequence input) {
        List<AtNamePos> atNames = new ArrayList<>();
        Pattern pattern = Pattern.compile(atRegex);
        Matcher matcher = pattern.matcher(input);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            atNames.add(new AtNamePos(start, end));
        }
        return atNames;
    }

    /**
     * Lists each mention's text in text order, keeping duplicates.
     */
    private static List<String> getAtNames(CharSequence input) {
        List<String> atNames = new ArrayList<>();
        Pattern pattern = Pattern.compile(atRegex);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            String currentMatch = matcher.group();
            atNames.add(currentMatch);
        }
        return atNames;
    }




}
