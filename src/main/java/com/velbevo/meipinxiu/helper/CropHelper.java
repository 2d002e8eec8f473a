package com.velbevo.meipinxiu.helper;

import android.net.Uri;

import com.velbevo.meipinxiu.base.BaseApp;

import java.io.File;

/**
 * Where the crop screen writes a cropped picture.
 */
public class CropHelper {

    /**
     * A new file in the app's cache folder, named by the time, for one crop result.
     */
    public static Uri getOutUri() {
        File dir = new File(BaseApp.getContext().getCacheDir(), "crop");
        dir.mkdirs();
        return Uri.fromFile(new File(dir, "crop_" + System.currentTimeMillis() + ".jpg"));
    }
}
