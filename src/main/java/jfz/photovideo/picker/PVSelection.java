package jfz.photovideo.picker;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.Set;

import jfz.photovideo.picker.impl.PVSpec;
import jfz.photovideo.picker.impl.PhotoVideoMimeType;

/**
 * Entry of the photo and video picker: PVSelection.from(activity or fragment).choose(types), then
 * the options, then forResult(requestCode). The picker answers in onActivityResult with the chosen
 * items (see PVSelectionActivity for the extras).
 */
public final class PVSelection {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    private PVSelection(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public static PVSelection from(Activity activity) {
        return new PVSelection(activity, null);
    }

    public static PVSelection from(Fragment fragment) {
        return new PVSelection(fragment.getActivity(), fragment);
    }

    /** Starts a new configuration offering these types. */
    public SelectionCreator choose(Set<PhotoVideoMimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    Activity getActivity() {
        return activity.get();
    }

    Fragment getFragment() {
        return fragment.get();
    }

    static PVSpec freshSpec(Set<PhotoVideoMimeType> mimeTypes) {
        PVSpec spec = PVSpec.getInstance();
        spec.reset();
        spec.mimeTypeSet = mimeTypes;
        return spec;
    }
}
