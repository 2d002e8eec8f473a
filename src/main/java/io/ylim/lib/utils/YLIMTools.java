/*
 * Static Android helpers: null-to-default substitution for strings and lists, an MD5 hex digest,
 * vibration, opening a URI through a view intent, clipboard read and write, an installed-package
 * check, and a keyboard-height store. The keyboard height is kept per orientation in a private
 * SharedPreferences file and mirrored in two static fields. Reads for the last seen orientation
 * therefore skip the preferences, and saves matching the mirror skip the write.
 */
package io.ylim.lib.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class YLIMTools {

    //替换空值

    public static String compatNullValue(String string){
        // Null and empty both become the empty string; whitespace-only text passes through
        // unchanged.
        return !TextUtils.isEmpty(string)?string:"";
    }

    /**
     * 替换符合条件的字符串为指定的字符串
     * @param string
     * @param defaultValue
     * @return
     */
    public static String defaultNullValue(String string,String defaultValue){
        // Unlike compatNullValue, whitespace-only text such as two spaces also counts as empty and
        // yields defaultValue.
        return !TextUtils.isEmpty(string) && !string.trim().equals("") ?string:defaultValue;
    }

    public static String compatNullNumber(String string){
        return !TextUtils.isEmpty(string)?string:"0";
    }

    public static <T> List<T> compatNullList(List<T> list){
        // A null argument gets a new empty list on every call; that list is not kept anywhere.
        return list!=null?list:new ArrayList<T>();
    }
    public static <T> ArrayList<T> compatNullArrayList(ArrayList<T> list){
        return list!=null?list:new ArrayList<T>();
    }

    /**
     * MD5加密
     *
     * @param string
     * @return
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            // getBytes uses the platform default charset, so the digest of non-ASCII text depends
            // on it; a null string throws here.
            hash = MessageDigest.getInstance("md5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            // Without an MD5 provider the input comes back unhashed.
            return string;
        }
        string = new BigInteger(1, hash).toString(16);
        // BigInteger drops leading zeros, so a digest whose first byte is 0x0a prints as 31 hex
        // digits starting with a; this loop pads it back to 32.
        for (int i = string.length(); i < 32; i++) {
            string = "0" + string;
        }
        return string;
    }

    /**
     * 短震动
     *
     * @param context 上下文
     */
    public static void vibratorShort(Context context) {
        vibrator(context, 30);
    }

    /**
     * 震动,时长
     *
     * @param context
     * @param milliseconds
     */
    public static void vibrator(Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }
    /**
     * 自定义
     * @param context
     * @param pattern 自定义震动数组 [停留毫秒数，震动时长，停留毫秒数，震动时长，ellipsis]
     * @param l
     */
    public static void vibrator(Context context, long[] pattern, int l) {
        Vibrator vib = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The int is the index in pattern where repetition restarts; -1 plays the pattern once.
        vib.vibrate(pattern, l);
    }


    /**
     * 跳转第三方浏览器/app
     * @param context
     * @param url
     * @return
     */
    public static boolean jumpSystem(Activity context, String url) {
        // startActivity throws ActivityNotFoundException when nothing handles the URI; that and
        // any other failure are logged and reported as false.
        try {
            Intent to = new Intent();
            to.setAction(Intent.ACTION_VIEW);
            to.setData(Uri.parse(url));
            context.startActivity(to);
            return true;
        } catch (Exception e) {
            YLIMLogger.e("e:" + e.getMessage());
        }
        return false;
    }



    /**
     * 获取剪切版中的内容
     * @param context
     * @return
     */
    public static String getClipboardContent(Context context){
        String copy = "";
        try{
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = cmb.getPrimaryClip();
            // Only the first item's text is read; an empty clipboard or a non-text item leaves the
            // empty default, and exceptions are swallowed the same way.
            if (cmb.hasPrimaryClip() && clip.getItemCount() > 0 && clip.getItemAt(0).getText()!=null) {
                copy = clip.getItemAt(0).getText().toString();
            }
        }catch (Exception e){

        }
        return copy;
    }

    /**
     * 复制到剪切板
     * @param content
     * @param context
     */
    public static void copyString(String content,Context context){
        try{
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is the fixed string data; any failure while copying is silently
            // ignored.
            ClipData clipData = ClipData.newPlainText("data", content);
            clipboardManager.setPrimaryClip(clipData);
        }catch (Exception ignore){

        }
    }



    public static boolean isInstallApp(Context context,String packageName){
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which lands in the catch and yields false.
            info = manager.getPackageInfo(packageName, 0);
            return info!=null;
        } catch (Exception e) {
            YLIMLogger.e("获取是否安装应用失败:"+e.getMessage());
        }
        return false;
    }

    private static String KEY_KEYBOARD_HEIGHT = "KEY_BROADCAST_HEIGHT";
    private static String RONG_IM_KIT = "RONG_IM_KIT";
    /**
     * -1 marks the cache as empty; together the two fields mirror the last height read or saved
     * and its orientation.
     */
    private static int TEMP_KEYBOARD_HEIGHT = -1 ;
    private static int TEMP_KEYBOARD_ORIENTATION = -1 ;

    /**
     * 获取保存的键盘高度
     * @param context
     * @param orientation
     * @return
     */
    public static int getSaveKeyBoardHeight(Context context,int orientation){
        // The cache serves only the same orientation, so reading orientation 0, then 1, then 0
        // goes to the preferences three times, replacing the cache each time.
        if (TEMP_KEYBOARD_HEIGHT!=-1&&orientation==TEMP_KEYBOARD_ORIENTATION){
            return TEMP_KEYBOARD_HEIGHT;
        }
        SharedPreferences preferences = context.getSharedPreferences(RONG_IM_KIT, Context.MODE_PRIVATE);
        // 0 stands for no saved height for this orientation, and it is cached like any other
        // value.
        int height = preferences.getInt(getKeyboardHeightKey(context,orientation),0);
        TEMP_KEYBOARD_HEIGHT = height;
        TEMP_KEYBOARD_ORIENTATION = orientation;
        return height;
    }

    /**
     * 保存键盘高度
     * @param context
     * @param orientation
     * @param keyboardHeight
     */
    public static void saveKeyboardHeight(Context context,int orientation,int keyboardHeight) {
        // The write is skipped when both height and orientation match the cache, so saving 600
        // twice for orientation 1 writes once; apply commits asynchronously.
        if (TEMP_KEYBOARD_HEIGHT!=keyboardHeight || orientation!=TEMP_KEYBOARD_ORIENTATION){
            TEMP_KEYBOARD_HEIGHT = keyboardHeight;
            TEMP_KEYBOARD_ORIENTATION = orientation;
            SharedPreferences preferences = context.getSharedPreferences(RONG_IM_KIT, Context.MODE_PRIVATE);
            preferences.edit().putInt(getKeyboardHeightKey(context,orientation), keyboardHeight).apply();
        }
    }

    /**
     * 获取保存的key
     * @param context
     * @param orientation
     * @return
     */
    private static String getKeyboardHeightKey(Context context,int orientation) {
        // For orientation 1 this gives KEY_BROADCAST_HEIGHT_1, so each orientation has its own
        // stored height.
        return KEY_KEYBOARD_HEIGHT+"_"+orientation;
    }

}
