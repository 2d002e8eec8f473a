/*
 * Glide utilities that size images for display. Screen sizes and dp-derived sizes are computed
 * once when the class loads. One target rescales a loaded bitmap before setting it on an
 * ImageView; another sets a drawable unchanged. The loaders report each loaded image together with
 * its width and height. Because the constants read BaseApp.getContext() at class load, the
 * application context must be ready before this class is first used.
 */
package com.velbevo.meipinxiu.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Size;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velbevo.core.common.Function;
import com.velbevo.core.utils.ScreenUtil;
import com.velbevo.meipinxiu.base.BaseApp;

public class GlideHelper {

    public static final int screenWidth= ScreenUtil.getScreenWidth(BaseApp.getContext());
    public static final int screenHeight= ScreenUtil.getScreenHeight(BaseApp.getContext());

    private static final int dp35 = ScreenUtil.dip2px(BaseApp.getContext(), 35);
    public static final int dp14 = ScreenUtil.dip2px(BaseApp.getContext(), 14);
    private static final int dp16 = ScreenUtil.dip2px(BaseApp.getContext(), 16);

    // 单个图片预览尺寸
    private static final int dp150 = ScreenUtil.dip2px(BaseApp.getContext(), 150);

    /**
     * Half the screen width after removing dp16: screenWidth 1080 with dp16 48 gives (1080 - 48) /
     * 2 = 516.
     */
    public static final int itemSize=(screenWidth-dp16)/2;

    public static final int size=dp150;

    /**
     * 非正方形图片缩小为一半(超出屏幕时按屏幕尺寸的一半)，正方形图片不超过控件宽度
     */
    public static CustomTarget<Bitmap> goodSizeCompat(ImageView view) {
        // Width is read when the target is created; a view not laid out yet (width 0) falls back
        // to size, the dp150 value.
        int viewWidth=view.getWidth()==0?size:view.getWidth();
        return new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int w = resource.getWidth();
                int h = resource.getHeight();
                // Non-square images are halved. An image wider or taller than the screen is first
                // replaced by the screen size. On a 1080x2340 screen, 800x600 becomes 400x300 and
                // 2000x1000 becomes 540x1170.
                if(w!=h){
                    if(w<=screenWidth&&h<=screenHeight){
                            w/=2;
                            h/=2;
                    }else{
                        w = screenWidth;
                        h = screenHeight;
                        w/=2;
                        h/=2;
                    }
                    Bitmap bitmap = scale(resource, w,h);
                    view.setImageBitmap(bitmap);
                }else{
                    // Square images are capped at viewWidth, so 500x500 in a 300-wide view becomes
                    // 300x300 and 200x200 stays 200x200.
                    w= Math.min(w,viewWidth);
                    h= Math.min(h,viewWidth);
                    Bitmap bitmap = scale(resource, w, h);
                    view.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        };
    }
    /**
     * Sets the loaded drawable on the view unchanged, with no resizing.
     */
    public static CustomTarget<Drawable> goodSizeDrawableCompat(ImageView view) {

        return new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                view.setImageDrawable(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        };
    }


    public static void getUrlSize(String url, Function.Fun2<Drawable,Size> call) {
        getUrlSize(url,null,call);
    }

    /**
     * Glide is tied to the application instance, so the load is not cancelled along with any
     * activity. override applies only when both sides are positive. The callback receives the
     * drawable and its intrinsic size and runs only on success; a null call discards the result.
     */
    public static void getUrlSize(String url, @Nullable Size overSize, Function.Fun2<Drawable,Size> call)  {
        RequestBuilder<Drawable> drawableRequestBuilder = Glide.with(BaseApp.getInstance()).asDrawable().load(url);
        if(overSize!=null&&overSize.getWidth()>0&&overSize.getHeight()>0){
            drawableRequestBuilder.override(overSize.getWidth(),overSize.getHeight());
        }
        drawableRequestBuilder.into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if(call!=null){
                    call.apply(resource,new Size(resource.getIntrinsicWidth(), resource.getIntrinsicHeight()));
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable d) {
            }
        });

    }

    public static void getUrlSizeAsBitmap(String url, Function.Fun2<Bitmap, Size> call) {
        getUrlSizeAsBitmap(url, null, call);
    }

    /**
     * Same flow as getUrlSize, but decodes a Bitmap and reports its pixel width and height.
     */
    public static void getUrlSizeAsBitmap(String url, @Nullable Size overSize, Function.Fun2<Bitmap, Size> call) {
        RequestBuilder<Bitmap> drawableRequestBuilder = Glide.with(BaseApp.getInstance()).asBitmap().load(url);
        if (overSize != null && overSize.getWidth() > 0 && overSize.getHeight() > 0) {
            drawableRequestBuilder.override(overSize.getWidth(),overSize.getHeight());
        }
        drawableRequestBuilder.into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (call != null) {
                    call.apply(resource, new Size(resource.getWidth(), resource.getHeight()));
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable d) {
            }
        });
    }

    public static Bitmap scale(Bitmap bitmap,int x,int y){
        // Filtered scaling to exactly x by y; the aspect ratio is kept only if the caller's x and
        // y keep it.
        return Bitmap.createScaledBitmap(bitmap,x, y,true);
    }
}
