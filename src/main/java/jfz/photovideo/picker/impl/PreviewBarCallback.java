/*
 * Provides an activity and a request to show or hide a bar.
 */
package jfz.photovideo.picker.impl;

import android.app.Activity;

public interface PreviewBarCallback {
    Activity getActivity();

    void showOrHideBar();
}
