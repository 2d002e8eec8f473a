/*
 * Receives the loader's loading, empty and completed-result notifications.
 */
package jfz.photovideo.picker.impl;

import java.util.List;

public interface PhotoVideoLoaderCallback {
    void onLoading();

    void onEmpty();

    void onLoaderComplete(List<List<PhotoVideoItem>> resultStandby);
}
