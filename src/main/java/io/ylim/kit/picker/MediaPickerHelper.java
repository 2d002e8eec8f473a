/*
 * Opens the photo/video picker after a runtime permission request, and turns the picker's returned
 * intent into Picker objects. Each choose method first asks for media permissions through
 * XXPermissions. Only when all of them are granted does it build a PVSelection with the shared
 * Glide engine and theme and start it for the caller's request code. The caller's activity-result
 * handling then passes the intent to handleResult or handleOneResult. These match the request code
 * and result code before reading any items.
 */
package io.ylim.kit.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.XXPermissions;
import com.velbevo.core.bean.Picker;

import io.ylim.kit.R;
import io.ylim.lib.listener.IMFunction;

import java.util.ArrayList;
import java.util.List;

import jfz.media.picker.core.utils.PathUtils;
import jfz.photovideo.picker.PVSelection;
import jfz.photovideo.picker.impl.PVEngine;
import jfz.photovideo.picker.impl.PhotoVideoItem;
import jfz.photovideo.picker.impl.PhotoVideoMimeType;
import jfz.photovideo.picker.strategy.DefaultCaptureStrategy;

public class MediaPickerHelper {

    /**
     * The theme and the engine are shared by every selection started from here.
     */
    private static final int theme = R.style.ImagePickerTheme;
    private static final PVEngine engine = new GlideEngine();

    /**
     * These are the granular media-read permissions Android introduced for images and video. A new
     * array is built on each call.
     */
    private static String[] getPermission() {
        return new String[]{
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO"
        };
    }

    /**
     * Copies the two media permissions and appends camera as the last entry, giving three entries
     * in a new array.
     */
    public static String[] getPermissionAndCamera(){
        String[] p = getPermission();
        String[] pp = new String[p.length + 1];
        for (int i = 0; i < p.length; i++) {
            pp[i] = p[i];
        }
        pp[pp.length-1] = "android.permission.CAMERA";
        return pp;
    }

    /**
     * The callback runs only when every requested permission is granted. A partial grant or a
     * denial opens no picker and reports nothing to the caller.
     */
    private static void check(Context context,boolean withCamera ,IMFunction.Fun function) {
        XXPermissions.with(context)
                .permission(withCamera ? MediaPickerHelper.getPermissionAndCamera() : MediaPickerHelper.getPermission())
                .request((permissions, allGranted) -> {
                    if (allGranted) {
                        function.apply();
                    }
                });
    }

    public static void chooseSingle(Activity activity, int requestCode) {
        // Any media type, with no capture entry. No selection limit is set here, so the library's
        // default applies.
        check(activity,false,()->
                PVSelection.from(activity)
                        .choose(PhotoVideoMimeType.ofAll())
                        .useCapture(false)
                        .engine(engine)
                        .showSingleMediaType(true)
                        .theme(theme)
                        .forResult(requestCode));
    }

    public static void chooseSingleWithVideo(Fragment fragment, int requestCode) {
        // The permission request goes through the fragment's activity, but the selection starts
        // from the fragment, so the result is delivered to that fragment.
        check(fragment.getActivity(),false,()->
                PVSelection.from(fragment)
                        .choose(PhotoVideoMimeType.ofAll())
                        .useCapture(false)
                        .captureStrategy(new DefaultCaptureStrategy() {
                            @Override
                            public boolean isVideo() {
                                return true;
                            }
                        })
                        .engine(engine)
                        .showSingleMediaType(true)
                        .theme(theme)
                        .forResult(requestCode));
    }

    public static void chooseMax(Activity activity, int maxCount, int requestCode) {
        // maxCount is passed through unchanged as the selection limit.
        check(activity,false,()->
                PVSelection.from(activity)
                        .choose(PhotoVideoMimeType.ofAll())
                        .useCapture(false)
                        .maxSelectNumber(maxCount)
                        .engine(engine)
                        .showSingleMediaType(true)
                        .theme(theme)
                        .forResult(requestCode));
    }

    public static void chooseMaxByImage(Activity activity, int maxCount, int requestCode) {
        check(activity,false,()->
                PVSelection.from(activity)
                        .choose(PhotoVideoMimeType.ofImageNotGif())
                        .useCapture(false)
                        .maxSelectNumber(maxCount)
                        .engine(engine)
                        .showSingleMediaType(true)
                        .theme(theme)
                        .forResult(requestCode));
    }

    public static void chooseSingle(Fragment fragment, int requestCode) {
        // Images only. Neither useCapture nor a limit is set, so library defaults apply for both.
        check(fragment.getActivity(),false,()->
                PVSelection.from(fragment)
                        .choose(PhotoVideoMimeType.ofImage())
                        .engine(engine)
                        .showSingleMediaType(true)
                        .theme(theme)
                        .forResult(requestCode));
    }

    /**
     * Returns the first Picker, or null when handleResult yields nothing. That happens on a
     * different request code, a cancelled result, missing data or no items.
     */
    public static Picker handleOneResult(Context context, int requestCode, int resultCode, Intent data, int expectRequestCode) {
        List<Picker> res = handleResult(context, requestCode, resultCode, data, expectRequestCode);
        if (res.size() > 0) {
            return res.get(0);
        } else {
            return null;
        }
    }

    /**
     * Never returns null. Any failed check leaves the list empty.
     */
    public static List<Picker> handleResult(Context context, int requestCode, int resultCode, Intent data, int expectRequestCode) {
        List<Picker> pickers = new ArrayList<>();
        if (requestCode == expectRequestCode && data != null && resultCode == Activity.RESULT_OK) {
            // Preferred shape: full items, each giving its MIME type, a file path resolved from
            // the content URI, the URI itself and its dimensions.
            ArrayList<PhotoVideoItem> ls = data.getParcelableArrayListExtra("extra_result_item");
            if (ls != null) {
                for (int i = 0; i < ls.size(); i++) {
                    PhotoVideoItem item = ls.get(i);
                    pickers.add(new Picker(item.getMimeType(), PathUtils.getPath(context, item.getContentUri()), item.getContentUri(), item.getWidth(), item.getHeight(), false));
                }
            } else {
                // fallback: parallel lists of uris, paths and mime types
                ArrayList<Uri> aa = data.getParcelableArrayListExtra("extra_result_selection");
                ArrayList<String> bb = data.getStringArrayListExtra("extra_result_selection_path");
                ArrayList<String> cc = data.getStringArrayListExtra("extra_result_selection_mimetype");
                // All three lists must exist and have equal length, or the result stays empty. For
                // example, 3 URIs with 2 paths gives no pickers. Width and height are passed as 0
                // because these lists carry no dimensions.
                if (aa != null && bb != null && cc != null && aa.size() == bb.size() && aa.size() == cc.size()) {
                    for (int i = 0; i < aa.size(); i++) {
                        pickers.add(new Picker(cc.get(i), bb.get(i), aa.get(i), 0, 0, false));
                    }
                }
            }
        }
        return pickers;
    }


}
