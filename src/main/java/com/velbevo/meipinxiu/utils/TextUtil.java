package com.velbevo.meipinxiu.utils;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.velbevo.core.http.Const;
import com.velbevo.meipinxiu.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Text and image helpers of the lists and detail screens: image loading by kind, price text,
 * phone checks and masks.
 */
public class TextUtil {
    /** Image kinds of getImagePath. */
    public static final int IMAGE_AVATAR = 1;
    public static final int IMAGE_NORMAL = 2;
    public static final int IMAGE_LOGO = 3;
    public static final int IMAGE_BANNER = 6;
    public static final int IMAGE_LOCAL = 100;

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Loads an image into the view. kind: 1 a user avatar (round), 2 a goods or other picture, 3 a
     * shop logo (round), 6 a banner, 100 a file on the device. Server paths without a host are
     * resolved against the image folder of the server. Loads for a closed screen are skipped.
     */
    public static void getImagePath(Context context, String url, ImageView imageView, int kind) {
        if (context == null || imageView == null) {
            return;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        RequestOptions options;
        switch (kind) {
            case IMAGE_AVATAR:
                options = RequestOptions.circleCropTransform().placeholder(R.mipmap.head_nan).error(R.mipmap.head_nan);
                break;
            case IMAGE_LOGO:
                options = RequestOptions.circleCropTransform().placeholder(R.mipmap.shoplogo).error(R.mipmap.shoplogo);
                break;
            default:
                options = new RequestOptions().placeholder(R.mipmap.zhanwei_img).error(R.mipmap.zhanwei_img);
                break;
        }
        RequestBuilder<?> builder;
        if (kind == IMAGE_LOCAL && !TextUtils.isEmpty(url) && !url.contains("://")) {
            builder = Glide.with(context).load(new File(url));
        } else {
            builder = Glide.with(context).load(StringUtil.isEmpty(url) ? null : getImagePaths(url));
        }
        builder.apply(options).into(imageView);
    }

    /**
     * The full address of a server image: addresses with a scheme stay as they are, bare paths get
     * the server's image folder in front ("a/b.png" becomes BASE_URL + "sys/common/static/a/b.png").
     */
    public static String getImagePaths(String path) {
        if (StringUtil.isEmpty(path)) {
            return "";
        }
        String p = path.trim();
        if (p.contains("://") || p.startsWith("/")) {
            return p;
        }
        // Follows the url setting (Const.resetResources).
        return Const.BASE_URL + "sys/common/static/" + p;
    }

    /**
     * The images of a comma-separated list (e.g. the avatars of a group), blanks dropped.
     */
    public static List<String> getImageList(String images) {
        List<String> list = new ArrayList<>();
        if (StringUtil.isEmpty(images)) {
            return list;
        }
        for (String s : images.split(",")) {
            if (!StringUtil.isEmpty(s)) {
                list.add(s.trim());
            }
        }
        return list;
    }

    /**
     * A price as text with two-decimal rounding down and trailing zeros dropped (12.50 shows
     * "12.5", 12.00 "12"); the decimals are drawn smaller than the whole yuan.
     */
    public static SpannableString changTVsize(double price) {
        String text = DFUtils.getNumPrice(price);
        SpannableString span = new SpannableString(text);
        int dot = text.indexOf('.');
        if (dot >= 0) {
            span.setSpan(new RelativeSizeSpan(0.75f), dot, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * A mainland mobile number: 11 digits, starting 13 to 19.
     */
    public static boolean isMobile(String tel) {
        return tel != null && MOBILE.matcher(tel.trim()).matches();
    }

    public static void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    /**
     * The name shown for an anonymous review: first and last character around "***" ("张三丰"
     * becomes "张***丰", one character "张***"); no name gives "匿名用户".
     */
    public static String getName(String name) {
        if (StringUtil.isEmpty(name)) {
            return "匿名用户";
        }
        String n = name.trim();
        if (n.length() == 1) {
            return n + "***";
        }
        return n.charAt(0) + "***" + n.charAt(n.length() - 1);
    }

    /**
     * A phone number with its middle four digits hidden (see StringUtil.hidePhoneNum).
     */
    public static String setPhone(String tel) {
        return StringUtil.hidePhoneNum(tel);
    }
}
