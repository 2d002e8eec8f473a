package com.velbevo.core.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Random;

public class Utils {

    private static final Random RANDOM = new Random();

    /**
     * Opens a url, tel: or other scheme with whatever app handles it. False when none does.
     */
    public static boolean jumpSystem(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) return false;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.e("jumpSystem", "no app for " + url + ": " + e.getMessage());
            return false;
        }
    }

    public static void copyString(String text, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return;
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.custom("复制成功!");
    }

    /**
     * The text of the first clipboard item, or "" when the clipboard is empty.
     */
    public static String getClipboardContent(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip()) return "";
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString();
    }

    /**
     * A random number from min to max, both included.
     */
    public static int randomNumber(int min, int max) {
        return min + RANDOM.nextInt(max - min + 1);
    }
}
