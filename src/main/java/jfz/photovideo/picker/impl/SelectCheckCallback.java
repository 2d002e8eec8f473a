/*
 * Callback used to signal that data has changed.
 */
package jfz.photovideo.picker.impl;

public interface SelectCheckCallback {
    void notifyDataChanged();
}
