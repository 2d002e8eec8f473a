/*
 * Configures the picker by writing each option straight into the shared PVSpec singleton, then
 * forResult starts PVSelectionActivity. The intent carries no extras: the activity reads every
 * setting from PVSpec, so options must be set before forResult, and creating another creator
 * resets them all.
 */
package jfz.photovideo.picker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.Set;

import jfz.photovideo.picker.impl.PVEngine;
import jfz.photovideo.picker.impl.PVSpec;
import jfz.photovideo.picker.impl.PhotoVideoMimeType;
import jfz.photovideo.picker.strategy.DefaultCaptureStrategy;
import jfz.photovideo.picker.ui.PVSelectionActivity;

/**
 * The options of one picker, written into PVSpec; forResult opens the picker.
 */
public final class SelectionCreator {
    private final PVSelection selection;
    private final PVSpec spec;

    SelectionCreator(PVSelection selection, Set<PhotoVideoMimeType> mimeTypes) {
        this.selection = selection;
        // freshSpec resets the singleton now, so any options a previous creator wrote are
        // discarded here, not at forResult.
        this.spec = PVSelection.freshSpec(mimeTypes);
    }

    public SelectionCreator showSingleMediaType(boolean single) {
        spec.showSingleMediaType = single;
        return this;
    }

    public SelectionCreator maxSelectNumber(int max) {
        // Checked at once; zero or a negative number throws instead of reaching the picker.
        if (max < 1) {
            throw new IllegalArgumentException("maxSelectNumber must be at least 1");
        }
        spec.maxSelectNumber = max;
        return this;
    }

    public SelectionCreator spanCount(int spanCount) {
        // The picker divides the grid width by this value for its cell size, so it must be at
        // least 1.
        if (spanCount < 1) {
            throw new IllegalArgumentException("spanCount must be at least 1");
        }
        spec.spanCount = spanCount;
        return this;
    }

    public SelectionCreator theme(int theme) {
        // 0 means no style is applied over the picker's base theme.
        spec.theme = theme;
        return this;
    }

    public SelectionCreator engine(PVEngine engine) {
        // Without an engine the picker shows cells and folders but loads no pictures into them.
        spec.engine = engine;
        return this;
    }

    public SelectionCreator useCapture(boolean useCapture) {
        spec.useCapture = useCapture;
        return this;
    }

    public SelectionCreator captureStrategy(DefaultCaptureStrategy strategy) {
        spec.captureStrategy = strategy;
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = selection.getActivity();
        // The activity is held weakly; once it is gone, forResult returns without opening
        // anything.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, PVSelectionActivity.class);
        Fragment fragment = selection.getFragment();
        // Starting from the fragment sends the result to the fragment's own onActivityResult.
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
