package jfz.photovideo.picker.impl;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the pictures of the picker: grid cells, folder covers and the full-size preview.
 */
public interface PVEngine {
    void loadSelectionImage(Context context, ImageView imageView, PhotoVideoItem item, int index);

    void loadSelectionFolderImage(Context context, ImageView imageView, PhotoVideoItem item);

    void loadPreview(Context context, ImageView imageView, PhotoVideoItem item);
}
