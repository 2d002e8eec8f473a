/*
 * Gives web page script a way to open an image preview. The page passes a start index and image
 * URLs, and the call is moved onto the main thread. It then opens the full-size preview for the
 * activity, which is held weakly.
 */
package com.velbevo.meipinxiu.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.velbevo.core.utils.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class AndroidWebJsHelper {
    /**
     * Held weakly so that the WebView's reference to this object does not keep a finished activity
     * alive; every use checks it again for null.
     */
    private WeakReference<Activity> weak;

    public AndroidWebJsHelper(Activity weak) {
        this.weak = new WeakReference<>(weak);
    }


    private final Handler handler=new Handler(Looper.getMainLooper());

    @JavascriptInterface
    public void previewImage(int index, String[] urls){
        Logger.e("======>"+index);
        // Script-interface calls arrive off the main thread, so the preview is posted to the main
        // looper before the activity is touched.
        handler.post(()->{
            try {
                ArrayList<String> imgs =new ArrayList<>();
                for (int i = 0; i < urls.length; i++) {
                    imgs.add(urls[i]);
                }
                Logger.e("imgSize:"+imgs.size());
                if(imgs.size()>0){
                    if(weak.get()!=null){
                        if(!weak.get().isFinishing()) {
                            JumpHelper.toBigImagePreview(weak.get(), index, imgs);
                        }
                    }
                }
            } catch (Exception e) {
            }
        });
    }
}
